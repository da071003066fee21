/*
 * Shows organisations as clickable image cards with Epoxy. setData replaces the stored list and
 * addData appends to it, and both ask for a rebuild. buildModels turns each stored organisation
 * into one SelectSenderModel, whose card click reports that organisation to onMessageClicked.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsender

import com.airbnb.epoxy.EpoxyController
import dk.torberel.app.R
import app.ui.binding.ImageCardBinding
import dk.torberel.app.network.ngdp.models.OrganisationInformation
import app.epoxy.ViewBindingEpoxyModel

class SelectSenderEpoxyController : EpoxyController()
{
    /**
     * Read only when models are built, so a listener set later reaches the cards only after the
     * next rebuild; while it is null, clicks do nothing.
     */
    var onMessageClicked: ((data: OrganisationInformation) -> Unit)? = null
    private val organisations = ArrayList<OrganisationInformation>()

    override fun buildModels()
    {
        for((index: Int, service: OrganisationInformation) in organisations.withIndex())
        {
            // Ids come from list position, so after setData the first card keeps id 0 even if it
            // now shows a different organisation.
            SelectSenderModel(
                data = service,
                clickListener = onMessageClicked ?: {}
            ).id(index).addTo(this)
        }
    }

    fun setData(data: List<OrganisationInformation>)
    {
        organisations.clear()
        organisations.addAll(data)
        requestModelBuild()
    }

    fun addData(data: List<OrganisationInformation>)
    {
        organisations.addAll(data)
        requestModelBuild()
    }

    data class SelectSenderModel(
        val data: OrganisationInformation,
        val clickListener: (data: OrganisationInformation) -> Unit
    ) : ViewBindingEpoxyModel<ImageCardBinding>(R.layout.image_card)
    {
        override fun ImageCardBinding.bind()
        {
            featureCard.setOnClickListener {
                clickListener(data)
            }

            featureTitle.text = data.name
        }
    }
}
