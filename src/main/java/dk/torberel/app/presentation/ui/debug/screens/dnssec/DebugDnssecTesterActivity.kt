/*
 * Renders the host list in a vertical RecyclerView and forwards button and row actions to the
 * injected presenter, which calls back through showUrls and showResult. The three buttons add the
 * typed host, clear the list and restore the defaults.
 */
package dk.torberel.app.presentation.ui.debug.screens.dnssec

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EditRecyclerScreenBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dk.torberel.app.domain.models.Translation
import javax.inject.Inject

class DebugDnssecTesterActivity : BaseDebugDnssecTesterActivity(), DnssecView {
    private lateinit var binding: EditRecyclerScreenBinding

    @Inject
    lateinit var presenter: DnssecPresenter

    private val adapter =
        UrlAdapter()

    private fun setupList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.removeHandler = { url: String ->
            presenter.removeUrl(url)
        }
        adapter.testHandler = { url: String ->
            presenter.testUrl(url)
        }
    }

    private fun setupClicks() {
        binding.secondButton.setOnClickListener {
            presenter.clearUrls()
        }
        binding.thirdButton.setOnClickListener {
            presenter.resetUrls()
        }
        binding.firstButton.setOnClickListener {
            // Surrounding whitespace is removed before the host goes to the presenter; no other
            // validation happens here.
            val url = binding.inputField.text?.trim().toString()
            presenter.addUrl(url)
        }
    }

    override fun showUrls(data: List<String>) {
        adapter.setUrls(data)
        // A full refresh is used because the list is replaced wholesale on every change.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditRecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupClicks()
        setupList()
        // The view must be attached before loadUrls, since loadUrls pushes the default list
        // straight to it. setupList runs earlier, so the adapter and its handlers exist when that
        // list arrives.
        presenter.onViewCreated(this)
        presenter.loadUrls()
    }

    /**
     * The dialog title is the tested host and the message is the verdict text built by the
     * presenter.
     */
    override fun showResult(url: String, res: String) {
        MaterialAlertDialogBuilder(this).setTitle(url)
            .setMessage(res)
            .setPositiveButton(Translation.defaultSection.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }
}
