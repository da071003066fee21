/*
 * Wraps the SDK's MRZ scanner screen in a composable that shows it only while isActive is true.
 * Each successful SDK result is mapped into MrzData, and SDK errors are logged and then passed to
 * the caller. The scanner config is remembered for the life of the composition, and two effects
 * keyed on isActive log each activation change.
 */
package dk.torberel.core.passport

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torrifen.passportsdk.mrz.MrzScannerConfig
import com.torrifen.passportsdk.ui.MrzScannerScreen

@Composable
fun PassportMrzScanner(
    isActive: Boolean,
    onMrzScanned: (MrzData) -> Unit,
    onError: (Throwable) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered without keys, so the config is built once and kept across recompositions.
    val config = remember {
        MrzScannerConfig(
            minOcrIntervalMs = 80,
            requiredStable = 2,
            bandHeightRatio = 0.18f,
            maxParallel = 2,
            maxQueue = 2,
            emitIntervalMs = 100
        )
    }

    // Restarts only when isActive changes, so it logs each toggle rather than each recomposition.
    LaunchedEffect(isActive) {
        Log.d("PassportMrzScanner", "active=$isActive")
        if (isActive) {
            Log.d(
                "PassportMrzScanner",
                "config interval=${config.minOcrIntervalMs} stable=${config.requiredStable} band=${config.bandHeightRatio}"
            )
        }
    }

    // The old effect is disposed before the new one starts, and onDispose sees the old isActive,
    // so leaving is logged only if the scanner had been active.
    DisposableEffect(isActive) {
        if (isActive) {
            Log.d("PassportMrzScanner", "entering active composition")
        }
        onDispose {
            if (isActive) {
                Log.d("PassportMrzScanner", "leaving active composition")
            }
        }
    }

    // Returning early leaves MrzScannerScreen out of composition entirely while inactive.
    if (!isActive) return

    // Only the document number and the two dates from the SDK result reach MrzData.
    MrzScannerScreen(
        null,
        config = config,
        modifier = modifier,
        onSuccess = { mrzInfo ->
            val mrzData = MrzData(
                passportNumber = mrzInfo.documentNumber,
                dateOfBirth = mrzInfo.dateOfBirth,
                dateOfExpiry = mrzInfo.dateOfExpiry
            )
            Log.d("PassportMrzScanner", "SDK success")
            onMrzScanned(mrzData)
        },
        onError = { throwable ->
            // Summarises at most five levels of the cause chain
            Log.e("PassportMrzScanner", "SDK error callback summary=${generateSequence(throwable) { it.cause }.take(5).joinToString(" -> ") { "${it::class.java.name}(message=${it.message})" }}", throwable)
            onError(throwable)
        }
    )
}
