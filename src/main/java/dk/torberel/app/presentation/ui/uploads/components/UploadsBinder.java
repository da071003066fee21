/*
 * Static setters that write a Formatter into UploadsFragment's formatter field and a ListenerModel
 * into its listener field, so both fields must be visible from this package.
 */
package dk.torberel.app.presentation.ui.uploads.components;

import dk.torberel.app.domain.managers.Formatter;

public final class UploadsBinder {
    public static void setFormatter(UploadsFragment instance, Formatter formatter) {
        instance.formatter = formatter;
    }

    public static void setUploadsListener(UploadsFragment instance, ListenerModel listener) {
        instance.listener = listener;
    }
}
