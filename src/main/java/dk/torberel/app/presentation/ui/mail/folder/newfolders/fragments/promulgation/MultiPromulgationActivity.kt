package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityMultiPromulgationBinding
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.ngdp.PromulgationType
import app.presentation.common.parseHtml
import dk.torberel.app.domain.models.ngdp.htmlPromulgationText
import javax.inject.Inject

class MultiPromulgationActivity : NewFolderPromulgationActivityBase(), MultiPromulgationView
{
    // Accessed only from lifecycle callbacks on the main thread, so the lazy skips
    // synchronization.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMultiPromulgationBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var presenter: MultiPromulgationPresenter

    // Message names handed over through createIntent
    private val messageArgs by lazy {
        // A missing extra or a value of another type yields an empty array, so the list shows no
        // rows instead of failing.
        @Suppress("UNCHECKED_CAST")
        intent.extras?.getSerializable(KEY_ARGS) as? Array<String> ?: arrayOf()
    }

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(Translation.accessibility.navigateBackButton)
    }
    override fun showPromulgation(type: PromulgationType)
    {
        binding.promulgationTextView.text = type.htmlPromulgationText.parseHtml()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // setupActionBar and the title go through supportActionBar?, so they take effect only once
        // this toolbar is installed as the action bar.
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()
        supportActionBar?.title = Translation.message.multiPromulgationTitle
        presenter.onViewCreated(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = PromulgationAdapter()
        binding.recyclerView?.adapter = adapter
        adapter.setItems(messageArgs.toList())

        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId) {
            // The toolbar's up arrow takes the same path as the back button, so registered back
            // callbacks still run.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object
    {
        private const val KEY_ARGS = "message_args"

        // Names travel as a String array under KEY_ARGS; messageArgs reads the same key and type
        // back, so both sides must change together.
        fun createIntent(context: Context, data: List<String>): Intent
        {
            val intent = Intent(context, MultiPromulgationActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(KEY_ARGS, data.toTypedArray())
            intent.putExtras(bundle)
            return intent
        }
    }
}
