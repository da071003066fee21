package app.theme

import app.config.DefaultAppConfig

/** The start screens' theme: their logo is the app's configured one, the same the user carousel shows. */
object ThemeConfig {
    fun getLogoResId(): Int = DefaultAppConfig.logoResId
}
