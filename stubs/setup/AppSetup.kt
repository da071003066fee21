// Stand-in for the multidex installer that App calls from attachBaseContext: the runtime (API 21+)
// loads every dex file of the app itself, so there is nothing left to install.
package setup

import android.content.Context

object AppSetup {
    fun install(context: Context) {}
}
