package settingsabout

/** The about settings screen's presenter; it declares nothing beyond its base. */
interface SettingsAboutContract
