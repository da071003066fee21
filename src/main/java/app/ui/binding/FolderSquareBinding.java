/*
 * Wraps a layout whose root is itself a FolderSquareView and exposes it both as the root and as
 * folderView. bind checks only for null and casts, with no child lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import dk.torberel.app.presentation.ui.mail.folder.newfolders.view.FolderSquareView;

public final class FolderSquareBinding implements ViewBinding {
    @NonNull
    private final FolderSquareView rootView;

    @NonNull
    public final FolderSquareView folderView;

    private FolderSquareBinding(@NonNull FolderSquareView rootView,
            @NonNull FolderSquareView folderView) {
        this.rootView = rootView;
        this.folderView = folderView;
    }

    @Override
    @NonNull
    public FolderSquareView getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderSquareBinding bind(@NonNull View rootView) {
        // Explicit null check, because casting null would succeed and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both arguments are the same object; a root of another view class throws
        // ClassCastException.
        return new FolderSquareBinding((FolderSquareView) rootView,
             (FolderSquareView) rootView);
    }
}
