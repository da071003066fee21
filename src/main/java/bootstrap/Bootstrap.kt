package bootstrap

import biometric.BiometricChecker

/**
 * What the application sets up at start for the screens to read.
 */
object Bootstrap {
    lateinit var biometricChecker: BiometricChecker
}
