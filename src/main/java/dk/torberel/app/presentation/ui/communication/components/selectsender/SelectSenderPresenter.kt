/*
 * Loads organisations of one sender type and pushes them to the attached view. The progress bar is
 * shown first and the repository call runs in launchInScope. A null result only hides the progress
 * bar; otherwise the list is sorted by name and handed to the view.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsender

import dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository
import dk.torberel.app.network.ngdp.models.OrganisationInformation
import dk.torberel.app.network.ngdp.models.SenderType
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class SelectSenderPresenter(
    private val organisationServiceRepository: OrganisationServiceRepository
) : BasePresenterImpl<SelectSenderView>(), SelectSenderPresenterContract
{
    override fun loadOrganisations(type: SenderType?)
    {
        setLoading(true)
        launchInScope {
            // A null type skips the repository call, so it takes the same path as a null response.
            val response = type?.let { organisationServiceRepository.getOrganisations(it) }

            if(response == null)
                handleEmptyResult()
            else
                showOrganisations(response)
        }
    }

    private fun handleEmptyResult()
    {
        setLoading(false)
    }

    private fun showOrganisations(data: List<OrganisationInformation>)
    {
        // Show view, sort data
        runWithView {
            it.showLoading(false)

            when
            {
                data.isEmpty() -> it.showEmptyState()
                else -> it.showOrganisations(data.sortedWith(OrganisationNameComparator()))
            }
        }
    }

    private fun setLoading(loading: Boolean)
    {
        runWithView {
            it.showLoading(loading)
        }
    }

    private class OrganisationNameComparator : Comparator<OrganisationInformation>
    {
        override fun compare(a: OrganisationInformation?, b: OrganisationInformation?): Int {
            // compareValues ranks a null name before any other, so names B, null, A sort as null,
            // A, B.
            return compareValues(a?.name, b?.name)
        }
    }
}
