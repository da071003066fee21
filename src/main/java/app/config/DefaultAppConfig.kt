package app.config

import config.AppConfig

/** The configuration the app runs with. */
object DefaultAppConfig : AppConfig()
