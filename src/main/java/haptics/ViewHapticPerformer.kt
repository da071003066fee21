/*
 * Turns a haptic type int from HapticConstants.types into the matching Android
 * HapticFeedbackConstants value and plays it on the held View. This is the View-backed
 * HapticPerformer; the feedback goes through the framework's view haptics.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

/** Uses a [View] to trigger framework-handled haptics. */
class ViewHapticPerformer(
    private val view: View,
) : HapticPerformer {
    /**
     * The `when` checks branches in order and takes the first match, so if two accessors return
     * the same int, the earlier branch wins. An int that matches no accessor falls through with no
     * effect, because there is no else branch. The Boolean from performHapticFeedback is ignored.
     */
    override fun perform(hapticType: Int) {
        // Each branch condition calls its accessor at match time, so the ints compared are
        // whatever PlatformHapticTypes returns at that moment.
        with(HapticConstants.types) {
            when (hapticType) {
                confirm() -> view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                contextClick() -> view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                gestureEnd() -> view.performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
                gestureThresholdActivate() ->
                    view.performHapticFeedback(HapticFeedbackConstants.GESTURE_THRESHOLD_ACTIVATE)
                keyboardTap() -> view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                longPress() -> view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                reject() -> view.performHapticFeedback(HapticFeedbackConstants.REJECT)
                segmentFrequentTick() ->
                    view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
                segmentTick() -> view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_TICK)
                textHandleMove() ->
                    view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
                toggleOff() -> view.performHapticFeedback(HapticFeedbackConstants.TOGGLE_OFF)
                toggleOn() -> view.performHapticFeedback(HapticFeedbackConstants.TOGGLE_ON)
                virtualKey() -> view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }
}
