package dk.torberel.app.network.managers

import dk.torberel.app.domain.managers.AuthService

/** The app's sign-in client, as RestModule hands it on: the AuthService that [NetworkManager] is. */
interface AuthCredentialsManager : AuthService
