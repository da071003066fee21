package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Base class for database migrations.
 * 
 * Each migration must:
 * - Override [migrate] to perform the actual database changes
 * - Set [startVersion] and [endVersion] to define the version range
 */
abstract class Migration(
    // Version the migration starts from
    @JvmField
    val startVersion: Int, 
    // Target version after migration
    @JvmField
    val endVersion: Int, 
    ) {
    
    /**
     * Runs the changes that take the database from startVersion to endVersion.
     */
    abstract fun migrate(db: SupportSQLiteDatabase)
}
