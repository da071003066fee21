package dk.torberel.app.presentation.ui.profile.components.drawer

/**
 * The drawer the security settings open when biometric login is already enabled and switched on
 * again: the enable flow runs once more for this device.
 */
class DrawerContainerFragment : EnableFingerprintFragment()
