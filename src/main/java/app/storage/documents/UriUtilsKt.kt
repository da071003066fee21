package app.storage.documents

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Check, whether the URI is a [File] type or other.
 */
public fun Uri.isRawFile(): Boolean = scheme == ContentResolver.SCHEME_FILE

/**
 * Given URI is a `DownloadsDocument`
 */
public fun Uri.isDownloadsDocument(): Boolean = authority == "com.android.providers.downloads.documents"

/**
 * Given URI is tree.
 */
public fun Uri.isTreeDocumentFile(): Boolean {
    val path = path ?: return false
    // Only the path prefix is checked, so scheme and authority are ignored; a null path is false.
    return path.startsWith("/tree/")
}

/**
 * Opens an [InputStream] for the given [Uri].
 */
public fun Uri.openInputStream2(context: Context): InputStream? {
    return try {
        when {
            // A null path makes the whole function return null instead of throwing.
            isRawFile() -> FileInputStream(File(path ?: return null))
            else -> context.contentResolver.openInputStream(this)
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Creates an instance of [DocumentFile] which access this [Uri].
 */
public fun Uri.toDocumentFile(context: Context): DocumentFile? = com.anggrayudi.storage.file.a_2.k(context, this)
