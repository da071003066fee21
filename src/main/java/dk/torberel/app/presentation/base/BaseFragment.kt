/*
 * Base for the app's fragments: error display, finishing and fragment navigation are forwarded to
 * the hosting BaseActivity through getBaseActivity, and those calls do nothing when it returns
 * null. On every onCreate the fragment runs an integrity scan that lists processes with ps and
 * reads the host's private file names, passing each to StringCodec.containsHookSignature. Any
 * match shows a dialog that cannot be cancelled and closes the task. Lazy members that call
 * requireContext must first be read while the fragment is attached.
 */
package dk.torberel.app.presentation.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.presentation.common.StringCodec
import app.presentation.common.isBiometricOrCredentialAvailable
import biometric.BiometricState
import bootstrap.Bootstrap
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.BufferedReader
import java.io.InputStreamReader

abstract class BaseFragment : ComponentFragment, MessageView {


    /**
     * Built on first use with a callback that sends a back press to the host's dispatcher, so
     * handling an error pops this screen instead of finishing the activity outright.
     */
    open val errorHandler: ViewErrorController by lazy {
        ViewErrorController(
            requireContext()
        ) { getBaseActivity()?.onBackPressedDispatcher?.onBackPressed() }
    }
    override fun showError(error: ViewError) {
        errorHandler.showError(error)
    }

    /**
     * Both resource ids are resolved through getNSString before being wrapped in a ViewError.
     */
    override fun showErrorMessage(titleResId: Int, messageResId: Int) {
        showError(ViewError(getNSString(titleResId), getNSString(messageResId)))
    }


    val inflater: LayoutInflater by lazy { LayoutInflater.from(requireContext()) }

    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)

    /**
     * Adds the fragment on top through the hosting BaseActivity; a null fragment is ignored.
     */
    fun addFragment(containerId: Int, fragment: BaseFragment?, addToBackStack: Boolean) {
        getBaseActivity()?.addFragmentOnTop(containerId, fragment, addToBackStack)
    }


    /**
     * The result code is set only when one is given, and the activity is finished either way;
     * neither step runs when getBaseActivity returns null.
     */
    fun finishActivity(resultCode: Int? = null) {
        resultCode?.let {
            getBaseActivity()?.setResult(it)
        }
        getBaseActivity()?.finish()
    }

    override fun showToast(msg: String, showLongTime: Boolean) {
        Toast.makeText(context, msg, if (showLongTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Look for hooking tools before the fragment is used
        checkDeviceIntegrity()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Build type check, only true for debug builds
        if ("release".equals("debug", ignoreCase = true)) {
            timber.log.Timber.d("${this::class.java.simpleName} onViewCreated")
        }
    }

    /**
     * Runs three checks in order, and any of them can return false: the device-credential helper,
     * a non-null fingerprint system service from the host, and an OK status from
     * Bootstrap.biometricChecker. Without a host activity the service lookup yields null, so the
     * result is false.
     */
    open fun isBiometricAvailable(): Boolean {
        if (!isBiometricOrCredentialAvailable()) {
            return false
        }

        if (getBaseActivity()?.getSystemService(Context.FINGERPRINT_SERVICE) == null) {
            return false
        }

        when (Bootstrap.biometricChecker.checkStatus()) {
            BiometricState.Status.OK -> {
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Builds the same intent as BaseActivity.openComponentDrawer but starts it from the fragment,
     * so with a request code the result is delivered to this fragment's onActivityResult.
     */
    fun openComponentDrawer(cls: Class<out BaseFragment>, arguments: Bundle? = null, requestCode: Int? = null) {
        val intent = Intent(requireContext(), SheetComponentActivity::class.java)
        intent.putExtra("component", cls.name)
        arguments?.let {
            intent.putExtra("arguments", it)
        }
        requestCode?.let {
            startActivityForResult(intent, it)
        } ?: startActivity(intent)
        getBaseActivity()?.overridePendingTransition(0, 0)
    }

    // The name the folder and mail screens call openComponentDrawer by.
    fun openSheetComponent(cls: Class<out BaseFragment>, arguments: Bundle? = null, requestCode: Int? = null) =
        openComponentDrawer(cls, arguments, requestCode)

    /**
     * Reads the ps output in 4096-character chunks until read returns zero or less; a read error
     * keeps whatever was already collected. Each name in the host's private file list is checked
     * as well, and every match, whether in the process list or a file name, shows its own dialog.
     * Any Throwable, such as a refused exec, ends the check silently.
     */
    private fun checkDeviceIntegrity() {
        try {
            timber.log.Timber.d("Safetycheck: ${this.javaClass.simpleName}")

            val process = Runtime.getRuntime().exec("ps")
            val stdInput = BufferedReader(InputStreamReader(process.inputStream))

            val buffer = CharArray(4096)
            var output = StringBuffer()
            var n: Int

            try {
                n = stdInput.read(buffer)
                while (n > 0) {
                    output.append(buffer, 0, n)
                    n = stdInput.read(buffer)
                }
            } catch (e: Exception) {
            }

            stdInput.close()

            // wait for the process to be finished
            process.waitFor()

            val malwareToCheck = output.toString()
            if (StringCodec.containsHookSignature(malwareToCheck)) {
                showHookDetectedDialog()
            }

            getBaseActivity()?.fileList()?.forEach { filename ->
                if (StringCodec.containsHookSignature(filename)) {
                    showHookDetectedDialog()
                }
            }
        } catch (e: Throwable) {
        }
    }


    /**
     * Back and outside touches cannot cancel the dialog. Both the OK button and any dismissal call
     * finishAffinity on the host. It throws RuntimeException when the fragment has no context or
     * host.
     */
    private fun showHookDetectedDialog() {
        MaterialAlertDialogBuilder(context ?: throw RuntimeException())
            .setTitle(Translation.error.hookDetectedTitle)
            .setMessage(Translation.error.hookDetectedMsg)
            .setCancelable(false)
            .setPositiveButton(Translation.defaultSection.ok) { di: DialogInterface, i: Int ->
                ActivityCompat.finishAffinity(getBaseActivity() ?: throw RuntimeException())
            }
            .setOnDismissListener {
                ActivityCompat.finishAffinity(getBaseActivity() ?: throw RuntimeException())
            }
            .create()
            .show()
    }
}
