/*
 * Implements BusyView by setting static refreshNeeded flags on fragment classes, not by showing
 * any indicator. Each setter targets one fragment, and setEmpty and isShowing share the
 * SenderAddFragment flag. dismiss marks several screens for refresh at once.
 */
package app.presentation.common

import dk.torberel.app.presentation.base.BusyView
import dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewFragment
import dk.torberel.app.presentation.ui.home.screens.HomeFragment
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListFragment
import dk.torberel.app.presentation.ui.mail.folder.components.FolderListFragment
import dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoFragment
import dk.torberel.app.presentation.ui.uploads.components.UploadsFragment
import senders.SenderAddFragment

class FeatureFlagsImpl: BusyView {
    override fun setLoading(value: Boolean) {
        MyInfoFragment.refreshNeeded = value
    }

    override fun setRefreshing(value: Boolean) {
        HomeFragment.refreshNeeded = value

    }

    override fun setEmpty(value: Boolean) {
       SenderAddFragment.refreshNeeded = value
    }

    /**
     * Reads the flag that setEmpty writes, so it reports the last value passed to setEmpty.
     */
    override fun isShowing(): Boolean {
        return SenderAddFragment.refreshNeeded
    }

    /**
     * Only sets flags to true and never clears any; it reaches HomeFragment and MyInfoFragment
     * through setRefreshing and setLoading.
     */
    override fun dismiss() {

        MailListFragment.refreshNeeded = true
        setRefreshing(true)
        setLoading(true)
        ChannelOverviewFragment.setRefreshOnResume(true)
        FolderListFragment.refreshNeeded = true
        UploadsFragment.refreshNeeded = true

    }
}
