// Stand-in for Multipaz's unlock reason (org.multipaz, not served): why a key is unlocked, shown by a real prompt.
package org.multipaz.prompt

open class UnlockReason {
    object Unspecified : UnlockReason()
}
