/*
 * Shows whether the app with the package id in digstPackageName is installed, and wires one button
 * to open that app or its store listing. onCreate inflates the binding, attaches the presenter and
 * then sets up the button, so the binding exists before setupLaunchButton writes to it.
 */
package dk.torberel.app.presentation.ui.debug.screens.future

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.binding.ConstraintThreeTextBinding
import dk.torberel.app.presentation.base.MessageView
import javax.inject.Inject

class DebugFutureTestActivity : BaseDebugFutureTestActivity(), MessageView {
    private lateinit var binding: ConstraintThreeTextBinding

    @Inject
    lateinit var presenter: FuturePresenter

   private val digstPackageName="dk.digst.mdl"

    /**
     * Returns true when getPackageInfo finds the package, and false when it throws
     * NameNotFoundException.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        val packageManager: PackageManager = getPackageManager()
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun openStoreListing(appPackageName: String) {
        try {
            // The market: scheme is tried first. If no activity handles it,
            // ActivityNotFoundException leads to the web listing for the same package id.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            return
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    // Launches the app, falling back to its store listing when it cannot be started
    private fun launchPackage(packageName: String) {
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName))
        } catch (e: Exception) {
            openStoreListing(packageName)
        }
    }


    private fun setupLaunchButton(packageName: String) {
        // The label is computed once here, so it keeps its value if the app is installed or
        // removed while the screen stays open.
        binding.firstText.text = "Installed ${isPackageInstalled(packageName)}"
        binding.button.setOnClickListener { onLaunchClick(packageName,it) }

    }

    private fun onLaunchClick(packageName: String,v: View) {
        launchPackage(packageName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConstraintThreeTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onViewCreated(this)
        setupLaunchButton(digstPackageName)
    }
}
