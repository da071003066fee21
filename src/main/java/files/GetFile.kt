package files

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/** The file that a file: or content: uri names; a content uri is copied into the app's cache first. */
fun getFile(context: Context, uriString: String): File {
    val uri = Uri.parse(uriString)
    if (uri.scheme == null || uri.scheme == "file") return File(uri.path ?: uriString)
    val name = uri.lastPathSegment?.substringAfterLast('/') ?: "upload"
    val target = File(context.cacheDir, name)
    val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uriString)
    input.use { source -> target.outputStream().use { source.copyTo(it) } }
    return target
}
