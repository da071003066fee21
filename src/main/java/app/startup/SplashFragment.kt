/*
 * Shows the themed logo on the splash screen and offers two exits that replace it in the fragment
 * container, one to the user carousel and one to the welcome screen. Each exit moves the logo as a
 * shared element, applies a second transition to the other views, and adds the change to the back
 * stack so Back returns to the splash.
 */
package app.startup

import android.os.Bundle
import android.transition.TransitionInflater
import app.di.LayoutIds
import app.di.ResourceIds
import app.theme.ThemeConfig
import app.ui.binding.ImageOnlyBinding
import app.viewbinding.viewBinding
import dk.torberel.app.presentation.ui.login.components.UserCarouselComponentFragment

class SplashFragment : SplashBaseFragment(LayoutIds.fragmentSplashComponent) {
    private val binding by viewBinding(ImageOnlyBinding::bind)

    override fun onResume() {
        super.onResume()
        // The logo resource is fetched again on every resume rather than once, so the value from
        // ThemeConfig at that moment is shown.
        binding.imageView.setImageResource(ThemeConfig.getLogoResId())
    }

    fun navigateToLogin(goToSignUp: Boolean = false) {
        val move = TransitionInflater.from(getBaseActivity()).inflateTransition(android.R.transition.move)
        val fade = TransitionInflater.from(getBaseActivity()).inflateTransition(android.R.transition.fade)

        val fragment = UserCarouselComponentFragment()

        val b = Bundle()
        // The flag goes into the arguments under the key the carousel exposes, so it survives the
        // system recreating the fragment from its arguments.
        b.putBoolean(UserCarouselComponentFragment.getArgumentKey(), goToSignUp)
        fragment.arguments = b

        // Transitions are set on both fragments before the commit because they are read when the
        // transaction runs; setting them afterwards has no effect on this change.
        this.sharedElementReturnTransition = move
        this.exitTransition = fade

        fragment.sharedElementEnterTransition = move
        fragment.enterTransition = fade

        // The shared move only works if the incoming fragment has a view named
        // torberelLogoTransition to match the logo.
        parentFragmentManager
            .beginTransaction()
            .replace(ResourceIds.fragmentContainer, fragment)
            .addToBackStack("root_fragment")
            .addSharedElement(binding.imageView, "torberelLogoTransition")
            .commit()
    }

    fun openWelcome(firstOpen: Boolean) {
        val move = TransitionInflater.from(getBaseActivity()).inflateTransition(android.R.transition.move)
        // Here the non-shared views slide toward the bottom instead of fading as in
        // navigateToLogin.
        val fade = TransitionInflater.from(getBaseActivity()).inflateTransition(android.R.transition.slide_bottom)
        val fragment = WelcomeFragment.newInstance(firstOpen)

        this.sharedElementReturnTransition = move
        this.exitTransition = fade

        fragment.sharedElementEnterTransition = move
        fragment.enterTransition = fade

        parentFragmentManager
            .beginTransaction()
            .replace(ResourceIds.fragmentContainer, fragment)
            .addToBackStack("root_fragment")
            .addSharedElement(binding.imageView, "torberelLogoTransition")
            .commit()
    }
}
