package app.storage.documents

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * Extension function for make null safe creation of [DocumentFile]
 */
public fun Context.fromSingleUriOrNull(fileUri: Uri): DocumentFile? {
    // Any exception thrown while creating the file becomes null, so callers cannot tell the
    // failure causes apart.
    return try {
        DocumentFile.fromSingleUri(this, fileUri)
    } catch (e: Exception) {
        null
    }
}

/**
 * Extension function for make null safe creation of [DocumentFile]
 */
public fun Context.fromTreeUriOrNull(fileUri: Uri): DocumentFile? {
    // Same rule as above: every exception maps to null.
    return try {
        DocumentFile.fromTreeUri(this, fileUri)
    } catch (e: Exception) {
        null
    }
}
