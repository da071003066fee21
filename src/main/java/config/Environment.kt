package config

/** A backend environment the app can be pointed at: its name and the backend's root URL. */
data class Environment(val name: String, val rootUrl: String)
