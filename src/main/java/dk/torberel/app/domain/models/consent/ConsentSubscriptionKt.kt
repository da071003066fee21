@file:JvmName("ConsentSubscriptionKt")

package dk.torberel.app.domain.models.consent

import logging.Logger

// Builds an HTML list of the request texts of all consents
fun ConsentSubscription.generateConsentsText(): String {
    // No consents gives an empty string rather than an empty list.
    if (consents.isEmpty()) {
        return ""
    }

    val sb = StringBuilder("<ul>")
    consents.forEach {
        // Three non-breaking spaces indent each item's text.
        sb.append("<li>&nbsp;&nbsp;&nbsp;").append(it.requestText).append("</li>")
    }
    sb.append("</ul>")

    Logger.debug("generateConsentsText: $sb")
    return sb.toString()
}
