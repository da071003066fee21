package dk.torberel.app.presentation.ui.uploads.components

/** The uploads screen's listener, as UploadsBinder sets it (no member is called). */
interface ListenerModel
