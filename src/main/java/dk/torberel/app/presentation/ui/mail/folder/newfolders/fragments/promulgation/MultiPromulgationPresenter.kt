package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.models.ngdp.PromulgationType
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import dk.taltaren.arch.presentation.base.BaseView

class MultiPromulgationPresenter(private val appState: AppStateManager) : BasePresenterImpl<MultiPromulgationView>(), BaseView<MultiPromulgationView>
{
    // Picks the text once, at construction. The SHARE variant is used when appState.state has an
    // impersoniateUser, and the plain one when that user or the state is null.
    init
    {
        if(appState.state?.impersoniateUser == null)
        {
            runWithView { it.showPromulgation(PromulgationType.MULTIPLE_PROMULGATED_MESSAGES) }
        }
        else
        {
            runWithView { it.showPromulgation(PromulgationType.MULTIPLE_PROMULGATED_MESSAGES_SHARE) }
        }

    }
}
