/*
 * Shows a survey button only when the presenter reports a link, and opens that link outside the
 * app when tapped. The view attaches itself to the presenter once created; loadSurvey asks the
 * presenter to check availability, and the presenter answers through showSurveyLink.
 */
package dk.torberel.app.presentation.ui.home.components.survey

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewbinding.viewBinding
import dk.torberel.app.R
import dk.torberel.app.databinding.FragmentUserSurveyBinding
import dk.torberel.app.domain.models.shared.Link
import dk.torberel.app.presentation.ui.profile.components.survey.SurveyPresenter
import dk.torberel.app.presentation.ui.profile.components.survey.SurveyView
import javax.inject.Inject

class UserSurveyFragment : BaseUserSurveyFragment(), SurveyView
{
    // Reads the inflated layout, so it is usable only after onCreateView has returned a view.
    private val binding by viewBinding(FragmentUserSurveyBinding::bind)

    companion object
    {
        // Reports the click, hides the button and opens the survey link in a browser
        @JvmStatic
        private fun openSurveyLink(fragment: UserSurveyFragment, link: Link?, view: View)
        {
            fragment.presenter.onUserSurveyBtnClicked()

            // The button is hidden after any tap, even when no URL gets opened.
            fragment.binding.userSurveyBtn.visibility = View.GONE

            // A null link or null URL opens nothing, but the click is still reported.
            if (link != null)
            {
                link.url?.let { url ->

                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    fragment.startActivity(intent)
                }
            }
        }
    }

    // Field injection must finish before loadSurvey or onViewCreated use it, or lateinit access
    // throws.
    @Inject
    lateinit var presenter: SurveyPresenter

    fun loadSurvey()
    {
        presenter.checkForSurveyAvailability()
    }

    override fun showSurveyLink(link: Link?)
    {
        binding.userSurveyBtn.visibility = if (link != null) View.VISIBLE else View.GONE
        // The listener captures this call's link, so a later call replaces it.
        binding.userSurveyBtn.setOnClickListener { openSurveyLink(this, link, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_user_survey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }
}
