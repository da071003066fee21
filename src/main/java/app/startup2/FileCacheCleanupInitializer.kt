package app.startup2

import android.app.Application

/** Deletes the files that earlier runs left in the cache folder (opened attachments, reply drafts). */
class FileCacheCleanupInitializer : Initializer {
    override fun initialize(application: Application) {
        application.cacheDir.listFiles()?.filter { it.isFile }?.forEach { it.delete() }
    }
}
