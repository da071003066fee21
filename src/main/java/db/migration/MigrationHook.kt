package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Hook that receives the database; does nothing unless overridden.
 */
interface MigrationHook {
    
    /**
     * Implementations override this only when they need to act on the database.
     */
    fun onMigrate(db: SupportSQLiteDatabase) {
        // Default implementation does nothing
    }
}
