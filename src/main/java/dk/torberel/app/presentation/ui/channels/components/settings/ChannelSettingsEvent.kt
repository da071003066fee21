package dk.torberel.app.presentation.ui.channels.components.settings

/** Posted on the EventBus when a channel's settings removed it: its open content screen closes. */
class ChannelSettingsEvent
