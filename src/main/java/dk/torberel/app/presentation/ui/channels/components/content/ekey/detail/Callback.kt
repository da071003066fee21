package dk.torberel.app.presentation.ui.channels.components.content.ekey.detail

/** Handed to [EkeyDetailComponentViewModel.init] beside the item edited; the view model calls no member of it. */
interface Callback
