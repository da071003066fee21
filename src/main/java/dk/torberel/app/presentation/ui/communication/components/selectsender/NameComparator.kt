/*
 * Orders organisation records by their name field, for use in sorting.
 */
package dk.torberel.app.presentation.ui.communication.components.selectsender

import dk.torberel.app.network.ngdp.models.OrganisationInformation

internal class NameComparator : Comparator<OrganisationInformation>
{
    override fun compare(o1: OrganisationInformation, o2: OrganisationInformation): Int
    {
        // compareValues sorts null names first, then uses the names' natural ordering.
        return compareValues(o1.name, o2.name)
    }
}
