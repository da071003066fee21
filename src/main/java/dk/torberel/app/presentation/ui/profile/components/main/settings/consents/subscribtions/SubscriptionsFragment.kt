package dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions

/** MainActivity opens the subscription given by the SUBSCRIPTION_ID extra under this name. */
typealias SubscriptionsFragment = ConsentSubscriptionDetailsFragment
