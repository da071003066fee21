package files

import android.content.Context
import java.io.File

/** The file that a viewer's uri argument names (a path, a file: or a content: uri), or null when there is none. */
object UriFileHelper
{
    fun resolveFile(context: Context, uri: String): File? = runCatching { getFile(context, uri) }.getOrNull()?.takeIf { it.exists() }
}
