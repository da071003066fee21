package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.di.ResourceIds;
import o3.a_2;
import o3.b_2;

public final class SingleButtonFrameBinding implements a_2 {
    @NonNull private final FrameLayout rootView;

    @NonNull public final Button actionButton;

    private SingleButtonFrameBinding(@NonNull FrameLayout rootView,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the resource when b_2.a returns null for the button ID.
     * The root must itself be a FrameLayout or the final cast fails.
     */
    @NonNull
    public static SingleButtonFrameBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.singleFrameButton;
        Button actionButton = (Button) b_2.a(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new SingleButtonFrameBinding((FrameLayout) rootView, actionButton);
    }
}
