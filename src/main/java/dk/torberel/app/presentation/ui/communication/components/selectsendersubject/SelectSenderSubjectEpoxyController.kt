/*
 * Builds a recycler list for choosing a sender: contact groups first, then contact points, both
 * taken from the last value passed to setData. Each row uses the same image-and-text layout. A
 * group row passes its id to onGroupClicked. A point row passes its ContactPoint to
 * onPointclicked, and if that point is already in selectedSenders it is drawn with the selected
 * background and made non-clickable. The callbacks are read when models are built, so set them
 * before data arrives; if one is null when a build runs, that build's rows get a no-op listener.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsendersubject

import com.airbnb.epoxy.EpoxyController
import app.ui.binding.ImageTextBinding3
import dk.torberel.app.network.ngdp.models.ContactPoint
import dk.torberel.app.network.ngdp.models.OrganisationContactGroupsWithContactPoints
import app.epoxy.ViewBindingEpoxyModel
import app.di.LayoutIds
import app.di.ResColor

class SelectSenderSubjectEpoxyController(private val selectedSenders: List<ContactPoint>) : EpoxyController()
{
    /**
     * Null until setData is first called; until then buildModels treats both lists as empty and
     * produces no rows.
     */
    private var data: OrganisationContactGroupsWithContactPoints? = null

    var onGroupClicked: ((groupId: String) -> Unit)? = null
    var onPointclicked: ((ContactPoint: ContactPoint) -> Unit)? = null

    fun setData(data: OrganisationContactGroupsWithContactPoints)
    {
        this.data = data
        requestModelBuild()
    }

    override fun buildModels()
    {
        val contactGroups = data?.contactGroups?.items ?: listOf()
        val contactPoints = data?.contactPoints?.items ?: listOf()

        // Groups are added before points, so 2 groups and 3 points give two group rows followed by
        // three point rows; a null group name or id becomes an empty string.
        contactGroups.forEachIndexed { index, contactGroup ->
            SelectSenderSubjectGroupModel(name = contactGroup.name ?: "", id = contactGroup.id ?: "", clickListener = onGroupClicked
            ?: {}).id(index.toLong()).addTo(this)
        }

        contactPoints.forEachIndexed { index, contactPoint ->
            SelectSenderSubjectModel(
                contactPoint,
                onPointclicked ?: {},
                selectedSenders.contains(contactPoint)
            ).id(index.toLong())
                .addTo(this)
        }
    }

    data class SelectSenderSubjectModel(
        private val data: ContactPoint,
        private val clickListener: (data: ContactPoint) -> Unit,
        private val alreadySelected: Boolean
    ) : ViewBindingEpoxyModel<ImageTextBinding3>(LayoutIds.imageTextItem) {
        override fun ImageTextBinding3.bind()
        {
            labelText.setText(data.name)

            container.setOnClickListener {   clickListener.invoke(data) }

            // This must come after setOnClickListener, because setting a listener makes the view
            // clickable again; placed here, a selected row ignores taps.
            container.setClickable(!alreadySelected)
            container.setBackgroundColor(container.context.resources.getColor(if (alreadySelected) ResColor.selectedBackground else ResColor.defaultBackground))
        }
    }

    data class SelectSenderSubjectGroupModel(
        private val name: String,
        private val id: String,
        private val clickListener: (groupId: String) -> Unit
    ) : ViewBindingEpoxyModel<ImageTextBinding3>(LayoutIds.imageTextItem) {

        override fun ImageTextBinding3.bind()
        {
            labelText.setText(name)
            container.setOnClickListener { clickListener.invoke(id) }
        }
    }
}
