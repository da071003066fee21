/*
 * Companion helpers that give the primary external storage path and check the storage permissions
 * granted to a Context.
 */
package storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

import androidx.core.content.ContextCompat

class StoragePermissions {
    companion object {
        /**
         * Get the absolute path of the primary external storage directory.
         */
        public fun getExternalStoragePath() : String {
            return android.os.Environment.getExternalStorageDirectory().absolutePath
        }

        public fun hasWritePermission(context: Context) : Boolean {
            // Write access counts only when WRITE_EXTERNAL_STORAGE is granted and the read check
            // also passes, so a grant of write alone returns false.
            return ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED && hasReadPermission(context)
        }
        public fun hasReadPermission(context: Context) : Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }
}
