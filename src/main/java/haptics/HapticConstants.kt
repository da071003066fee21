/*
 * Exposes haptic type IDs as Int values taken from PlatformHapticTypes through one shared
 * HapticTypes instance, plus two small helpers for comparing and passing through those IDs. Each
 * accessor asks PlatformHapticTypes again on every call, so nothing is cached here.
 */
package haptics

object HapticConstants {
    /**
     * Shared accessor instance; callers such as ViewHapticPerformer bring it into scope with
     * `with` and compare its results against incoming ints.
     */
    val types = HapticTypes()

    class HapticTypes {
        fun confirm(): Int = PlatformHapticTypes.confirm()

        fun contextClick(): Int = PlatformHapticTypes.contextClick()

        fun gestureEnd(): Int = PlatformHapticTypes.gestureEnd()

        fun gestureThresholdActivate(): Int = PlatformHapticTypes.gestureThresholdActivate()

        fun keyboardTap(): Int = PlatformHapticTypes.keyboardTap()

        fun longPress(): Int = PlatformHapticTypes.longPress()

        fun reject(): Int = PlatformHapticTypes.reject()

        fun segmentFrequentTick(): Int = PlatformHapticTypes.segmentFrequentTick()

        fun segmentTick(): Int = PlatformHapticTypes.segmentTick()

        fun textHandleMove(): Int = PlatformHapticTypes.textHandleMove()

        fun toggleOff(): Int = PlatformHapticTypes.toggleOff()

        fun toggleOn(): Int = PlatformHapticTypes.toggleOn()

        fun virtualKey(): Int = PlatformHapticTypes.virtualKey()
    }

    /**
     * Plain integer equality, so two types count as the same only when PlatformHapticTypes returns
     * equal ints for them.
     */
    fun isSameType(
        eventA: Int,
        eventB: Int,
    ): Boolean {
        return eventA == eventB
    }

    /**
     * Returns its argument unchanged.
     */
    fun identity(input: Int): Int {
        return input
    }
}
