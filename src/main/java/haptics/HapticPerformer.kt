package haptics

/** Triggers framework-provided haptic effects. */
interface HapticPerformer {
    /** Triggers the specified [hapticType] as defined in [HapticConstants]. */
    fun perform(hapticType: Int)
}
