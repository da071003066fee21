/*
 * Presenter that fetches a sender's contact-group data from the organisation repository inside a
 * launched scope and passes it to the view. It also toggles the view's loading indicator. A null
 * sender id or a null result only clears loading.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsendersubject

import dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository
import dk.torberel.app.network.ngdp.models.OrganisationContactGroupsWithContactPoints
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SelectSenderSubjectPresenter2(
    private val organisationServiceRepository: OrganisationServiceRepository,
) : BasePresenterImpl<SelectSenderSubjectView>(),
    SelectSenderSubjectPresenter {
    /**
     * Unlike restoreSelection, this does not turn loading on first. With a null senderId no
     * repository call is made and loading is simply switched off.
     */
    override fun selectSender(id: String, senderId: String?) {
        launchInScope {
            val organisation =
                senderId?.let { organisationServiceRepository.getSubContactGroup(id, senderId) }
            if (organisation == null) {
                onOrganisationsEmpty()
            } else {
                showOrganisations(organisation)
            }
        }
    }

    override fun restoreSelection(senderId: String?) {
        // Loading is switched on before the coroutine is launched so it shows while
        // getContactPoints runs. Both result branches switch it off again.
        showLoading(true)
        launchInScope {
            val organisation =
                senderId?.let { organisationServiceRepository.getContactPoints(senderId) }
            if (organisation == null) {
                onOrganisationsEmpty()
            } else {
                showOrganisations(organisation)
            }
        }
    }

    private fun onOrganisationsEmpty() {
        showLoading(false)
    }

    private fun showLoading(show: Boolean) {
        runWithView {
            setLoading(show)
        }
    }

    private fun showOrganisations(data: OrganisationContactGroupsWithContactPoints) {
        showLoading(false)
        runWithView {
            showData(data)
        }
    }
}
