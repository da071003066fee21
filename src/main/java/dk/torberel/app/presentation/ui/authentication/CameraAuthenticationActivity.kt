/*
 * Runs a QR-code sign-in screen with the camera and renders each state emitted by
 * CameraAuthenticationViewModel. A state picks one of four panels and can also show a dialog,
 * request the camera permission, reset the slider or finish the activity. Events go back the other
 * way: permission results, decoded frames from QrCodeAnalyzer, the completed slide and dialog
 * confirmations all reach the view model, which then emits the next state. onResume reports the
 * camera permission again, so returning from the system app settings updates the screen. A single
 * dialog reference keeps at most one state dialog open, and that dialog is dismissed on destroy.
 */
package dk.torberel.app.presentation.ui.authentication

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ncorti.slidetoact.SlideToActView
import app.ui.binding.CameraSlideBinding
import dk.torberel.app.domain.models.Translation
import app.presentation.common.hideKeyboard
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di.LayoutIds
import app.di.ResDrawable

class CameraAuthenticationActivity: CameraAuthenticationActivityBase(LayoutIds.CAMERA_AUTHENTICATION)
{
    companion object
    {
        fun start(context: Context) = context.startActivity(
            Intent(context, CameraAuthenticationActivity::class.java)
        )
    }

    private val binding: CameraSlideBinding by lazy(mode = LazyThreadSafetyMode.NONE)
    {
        CameraSlideBinding.inflate(layoutInflater)
    }

    /**
     * Built once and reused by every camera binding.
     */
    private val previewView by lazy {
        createPreviewView()
    }

    /**
     * Decode results go straight to the view model. Because the analyzer is lazy, repeated
     * bindings reuse the same instance.
     */
    private val imageAnalysis by lazy {
        createImageAnalysis()
    }

    private fun createImageAnalysis() = QrCodeAnalyzer(
        viewModel::onDecodeResult
    )

    private fun createPreviewView() = LifecycleCameraController(this)

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->

            onPermissionResult(granted)
        }


    private fun onPermissionResult(granted: Boolean)
    {
        viewModel.onPermissionResult(granted)
    }

    private val viewModel: CameraAuthenticationViewModel by viewModels()

    private var dialog: AlertDialog? = null

    /**
     * Title and message come from the same two flags, and the first-time flag wins. A state with
     * both flags set shows the first-time texts, and its button calls onFirstTimeMessageShown
     * rather than onScanReset. With neither flag set, the method returns and leaves any open
     * dialog as it is.
     */
    private fun showStateDialog(state: CameraAuthenticationViewModel.State)
    {
        val title =
            when
            {
                state.showFirstTimeMessage   -> Translation.appAuthentication.dialogFirstTimeTitle
                state.showInvalidCodeMessage -> Translation.appAuthentication.dialogInvalidCodeTitle

                else                         -> null
            } ?: return

        val message =
            if (state.showFirstTimeMessage) Translation.appAuthentication.dialogFirstTimeMessage
            else if (state.showInvalidCodeMessage) Translation.appAuthentication.dialogInvalidCodeMessage
            else null
                ?: return

        showDialog(title, message)
        {
            if (state.showFirstTimeMessage) viewModel.onFirstTimeMessageShown()
            else if (state.showInvalidCodeMessage)
            {
                viewModel.onScanReset()
            }
        }
    }

    /**
     * Each panel is visible only for its own screen value, so at most one of the four shows at a
     * time.
     */
    private fun showScreen(screen: CameraAuthenticationViewModel.State.Screen)
    {
        binding.apply {
            leftColumn.visibility =
                if (screen == CameraAuthenticationViewModel.State.Screen.REQUEST_PERMISSION) View.VISIBLE
                else View.GONE

            contentPanel.visibility =
                if (screen == CameraAuthenticationViewModel.State.Screen.CAMERA) View.VISIBLE
                else View.GONE

            rightColumn.visibility =
                if (screen == CameraAuthenticationViewModel.State.Screen.SLIDE_TO_APPROVE) View.VISIBLE
                else View.GONE

            bottomPanel.visibility =
                if (screen == CameraAuthenticationViewModel.State.Screen.SUCCESS) View.VISIBLE
                else View.GONE

            // Runs on every state emission whose screen is CAMERA, binding the controller to this
            // activity's lifecycle each time.
            if (screen == CameraAuthenticationViewModel.State.Screen.CAMERA) bindCamera()
        }
    }

    private fun hasCameraPermission() = checkSelfPermission(Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    private fun observeState()
    {
        // Collection stops when the activity drops below STARTED and starts again when it is
        // started, so panels and dialogs are only touched while the activity is visible.
        viewModel.stateFlow.flowWithLifecycle(lifecycle)
            .onEach { state ->

                showStateDialog(state)
                showScreen(state.screen)

                // The result comes back through permissionLauncher to onPermissionResult and from
                // there to the view model.
                if (state.askCameraPermission)
                {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }

                if (state.showInvalidCodeMessage)
                {
                    binding.slideToAct.resetSlider()
                }

                if (state.vibrate)
                {
                    binding.root.hideKeyboard()
                    viewModel.resetErrors()
                }

                if (state.finish)
                {
                    finish()
                }

            }
            .launchIn(lifecycleScope)
    }

    private fun bindListeners()
    {
        binding.apply {
            actionButton.setOnClickListener { openAppSettings() }
            // Completing the slide is the only path to onApproved.
            slideToAct.onSlideCompleteListener = object: SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView)
                {
                    viewModel.onApproved()
                }
            }
        }
    }

    /**
     * The package URI opens this app's own details page, where the camera permission can be
     * granted; onResume then reports the new permission state.
     */
    private fun openAppSettings() = startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data = Uri.fromParts("package", packageName, null)
    })

    private fun initViews()
    {
        binding.apply {
            headerSection.toolbar.apply {
                setNavigationOnClickListener { navigateBack() }
                setNavigationIcon(ResDrawable.NAVIGATION_ICON)
                title = Translation.appAuthentication.title
            }
            slideToAct.text = Translation.appAuthentication.approveSlide
        }
    }

    private fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    private fun showDialog(
        title: String,
        message: String,
        onPositiveButton: () -> Unit
    )
    {
        // Closing the previous dialog before replacing the reference keeps a single dialog on
        // screen.
        dialog?.dismiss()

        dialog = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(Translation.defaultSection.ok)
            { _, _ ->

                onPositiveButton()
                // Runs after the state-specific callback, whichever message the dialog showed.
                viewModel.onFirstTimeMessageShown()
            }
            .setCancelable(false)
            .create()
            .also(AlertDialog::show)
    }

    private fun bindCamera()
    {
        previewView.bindToLifecycle(this)
        previewView.setCameraSelector(CameraSelector.DEFAULT_BACK_CAMERA)
        // The analyzer runs on the main executor, so onDecodeResult is called on the main thread.
        previewView.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(this), imageAnalysis)
        // The preview view shows the feed only once the controller is attached to it.
        binding.cameraPreview.controller = previewView
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The binding is inflated on this first access, before initViews and the state observer
        // use it.
        setContentView(binding.root)

        initViews()
        observeState()
        bindListeners()
    }

    override fun onResume()
    {
        super.onResume()
        // A permission granted in the system settings is picked up here once the user comes back.
        viewModel.onPermissionResult(hasCameraPermission())
    }

    override fun onDestroy()
    {
        // Dismissing here keeps the dialog from outliving the activity's window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }
}
