/*
 * Configures Glide for the app, keeping the default options and limiting its log output.
 */
package dk.torberel.app.util

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

class TorberelAppGlideModule: AppGlideModule()
{
    override fun applyOptions(context: Context, builder: GlideBuilder)
    {
        super.applyOptions(context, builder)
        // Only error-level messages are logged.
        builder.setLogLevel(Log.ERROR)

        // result is not used
        "release".equals("debug", ignoreCase = true)
    }
}
