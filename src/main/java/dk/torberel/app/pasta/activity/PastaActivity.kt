/*
 * Screen that inflates its layout and then hands itself to its presenter as the MessageView.
 */
package dk.torberel.app.pasta.activity

import android.os.Bundle
import app.di.LayoutIds
import dk.torberel.app.presentation.base.MessageView

class PastaActivity : PastaBaseActivity(), MessageView
{
    // Must be assigned before onCreate runs, because reading an unset lateinit property throws.
    lateinit var presenter: PastaPresenter

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_pasta)
        presenter.onViewCreated(this)
    }
}
