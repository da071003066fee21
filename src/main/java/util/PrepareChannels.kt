package util

import dk.torberel.app.domain.models.channel.Channel

/** The channels as a list shows them: by name, case aside, as the eKey list sorts its items. */
fun prepareChannels(channels: List<Channel>): List<Channel> =
    channels.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
