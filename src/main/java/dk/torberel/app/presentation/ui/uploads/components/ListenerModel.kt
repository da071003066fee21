package dk.torberel.app.presentation.ui.uploads.components

/** The uploads screen's listener, as UploadsBinder sets it (missing from the first commit; no member is called). */
interface ListenerModel
