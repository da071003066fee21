package dk.torberel.app.domain.models

import dk.torberel.app.domain.models.folder.Folder
import dk.torberel.app.domain.models.login.LoginState
import dk.torberel.app.domain.models.login.SealedSharedUser
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.message.Message
import dk.torberel.app.domain.models.login.UserSettings
import dk.torberel.app.domain.models.login.VerificationState

/** The app's session: the current user, their login and settings, and whose mailbox is shown. */
class AppState(user: User? = null) {
    var currentUser: User? = user
    var currentSettings: UserSettings? = null
    var loginState: LoginState? = LoginState(lastUser = user)
    var openingState: OpeningState? = OpeningState()
    var impersoniateUser: SealedSharedUser? = null
    var ngdpConsent: Boolean? = null
    var selectedFolders: List<Folder>? = null
    // the folder whose messages are listed, where a message names none of its own
    var currentFolder: Folder? = null
    var currentMessage: Message? = null
    var currentViewerFileName: String? = null
    var verificationState: VerificationState? = null
}
