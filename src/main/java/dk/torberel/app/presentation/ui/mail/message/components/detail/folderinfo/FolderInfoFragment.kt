/*
 * Shows the folder name of the opened message and, for NGDP folders, an extra type marker. The
 * presenter is attached once the view exists and then calls setFolderName.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentFolderinfoComponentBinding
import javax.inject.Inject
import app.viewbinding.viewBinding

class FolderInfoFragment : FolderInfoFragment2(), FolderInfoView
{
    companion object

    private val binding by viewBinding(FragmentFolderinfoComponentBinding::bind)

    @Inject lateinit
    var presenter: FolderInfoPresenter

    override fun setFolderName(name: String)
    {
        this.binding.folderName.text = name
        // The marker shows only when the ngdpFolder argument is true; missing arguments or a
        // missing key hide it. It is recomputed on every name update.
        this.binding.ngdpFolderType.visibility = if(this.arguments?.getBoolean("ngdpFolder") != true) View.GONE else View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_folderinfo_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(this)
    }
}
