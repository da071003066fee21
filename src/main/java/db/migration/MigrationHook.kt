package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase as g_2

/**
 * Hook that receives the database; does nothing unless overridden.
 */
interface MigrationHook {
    
    /**
     * Implementations override this only when they need to act on the database.
     */
    fun onMigrate(db: g_2) {
        // Default implementation does nothing
    }
}
