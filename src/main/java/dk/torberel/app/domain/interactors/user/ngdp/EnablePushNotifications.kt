/*
 * Suspendable contract to switch push notifications, optionally passing a consent flag.
 */
package dk.torberel.app.domain.interactors.user.ngdp

interface EnablePushNotifications {
    suspend operator fun invoke(
        enablePush: Boolean,
        ngdpConsent: Boolean? = null
    ): Result<Unit>
}
