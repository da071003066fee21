/*
 * Inflates or wraps a layout whose root is itself a BottomNavigationView, exposing that one view
 * as both root and navigationView; inflateInto inflates and then hands the result to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.LayoutIds;

public final class BottomNavBinding implements ViewBinding {

    @NonNull
    private final BottomNavigationView root;

    @NonNull
    public final BottomNavigationView navigationView;

    private BottomNavBinding(
            @NonNull BottomNavigationView root,
            @NonNull BottomNavigationView navigationView) {

        this.root = root;
        this.navigationView = navigationView;
    }

    @NonNull
    @Override
    public BottomNavigationView getRoot() {
        return root;
    }

    @NonNull
    public static BottomNavBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflating detached and adding the view by hand lets the parent supply layout parameters
        // only; when attachToParent is true the parent must be non-null.
        View root =
                inflater.inflate(
                        LayoutIds.bottomNav,
                        parent,
                        false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {

        // Rejects null, which the cast below would otherwise let through into both fields.
        if (rootView == null)
            throw new NullPointerException("rootView");

        BottomNavigationView nav =
                (BottomNavigationView) rootView;

        // Both fields refer to the same object; no child lookup takes place.
        return new BottomNavBinding(nav, nav);
    }

}
