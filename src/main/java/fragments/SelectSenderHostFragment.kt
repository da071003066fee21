/*
 * Builds the sender-type list in code, without a layout. A vertical LinearLayout gets one text row
 * per SenderType value, in declaration order, and each row's tap goes to the host activity.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import dk.torberel.app.network.ngdp.models.SenderType
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity

/**
 * The first step of SelectSenderActivity: one row per sender type; a tap opens that type's list of
 * authorities (SelectSenderActivity.showSenderTypeList).
 */
class SelectSenderHostFragment : Fragment()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (type in SenderType.values())
        {
            list.addView(TextView(requireContext()).apply {
                // The row shows the enum's toString, which by default is the constant's name.
                text = type.toString()
                setPadding(48, 48, 48, 48)
                // The as? cast makes a tap do nothing when another activity hosts the fragment or
                // when it is detached.
                setOnClickListener { (activity as? SelectSenderActivity)?.showSenderTypeList(type) }
            })
        }
        return list
    }
}
