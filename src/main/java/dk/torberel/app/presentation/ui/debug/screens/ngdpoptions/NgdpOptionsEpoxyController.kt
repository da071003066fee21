/*
 * Turns the user list passed to setData into one row per user, keyed by user id, and gives each
 * row the selection callback. Before the first setData the list is null and no rows are built.
 */
package dk.torberel.app.presentation.ui.debug.screens.ngdpoptions

import com.airbnb.epoxy.EpoxyController
import dk.torberel.app.domain.models.login.User
import app.ui.rows.NgdpDebugUserRowModel

class NgdpOptionsEpoxyController(
    private val callback: UserSelectionListener) : EpoxyController() {
    private var users: List<User>? = null


    private fun addUser(user: User) {
        NgdpDebugUserRowModel(user,callback)
            .id(user.id)
            .addTo(this)
    }

    override fun buildModels() {
        users.orEmpty().forEach {
            addUser(it)
        }
    }

    fun setData(users: List<User>) {
        synchronized(this) {
            this.users = users
            requestModelBuild()
        }
    }

    interface UserSelectionListener {
        fun onUserSelected(user: User)
    }

}
