/*
 * Stores a Channel in, and reads it from, Intents and Bundles under the key "channel", using the
 * compat typed lookups, which give null when the key is missing.
 */
package app.presentation.common

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import dk.torberel.app.domain.models.channel.Channel

fun Intent.getChannel(): Channel? {
    return IntentCompat.getParcelableExtra(this, "channel", Channel::class.java)
}

fun Bundle.getChannel(): Channel? {
    return BundleCompat.getParcelable(this, "channel", Channel::class.java)
}

/**
 * Uses the same "arguments" key as ArgumentsBundler.
 */
fun Parcelable.toArgumentsBundle(): Bundle {
    return bundleOf("arguments" to this)
}
fun Channel.toChannelBundle(): Bundle {
    return bundleOf("channel" to this)
}
