package dk.torberel.app.presentation.ui.uploads.components;

import dk.torberel.app.domain.managers.Formatter;

/**
 * Setters assign fields directly. The last call wins, and null is not rejected.
 */
public final class UploadsBinder {
    public static void setUploadsManager(UploadsFragment instance, Formatter uploadsManager) {
        instance.uploadsManager = uploadsManager;
    }

    public static void setUploadsListener(UploadsFragment instance, ListenerModel listener) {
        instance.listener = listener;
    }
}
