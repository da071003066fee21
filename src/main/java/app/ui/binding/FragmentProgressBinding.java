/*
 * Binds a CoordinatorLayout root holding a fragment container view and a progress bar, either by
 * inflating LayoutIds.allFolders or by wrapping an existing root. inflate and inflateInto both end
 * in bind, which finds the container first and then the progress bar, failing with a
 * NullPointerException on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class FragmentProgressBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentProgressBinding(
            @NonNull CoordinatorLayout root,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull ProgressBar progressBar) {

        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentProgressBinding inflate(
            @NonNull LayoutInflater inflater) {

        // No parent and no attachment; the caller adds the returned root to a view tree.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static FragmentProgressBinding bind(@NonNull View rootView) {

        // id keeps the last ID searched, so the message below names whichever lookup failed.
        int id;

        FragmentContainerView fragmentContainer =
                ViewBindings.findChildViewById(rootView, id = ResourceIds.contentContainer);

        if (fragmentContainer != null) {

            ProgressBar progressBar =
                    ViewBindings.findChildViewById(rootView, id = ResourceIds.fragmentProgressBar);

            if (progressBar != null) {

                // The root cast comes after both lookups, so a wrong root type surfaces as
                // ClassCastException only when both children exist.
                return new FragmentProgressBinding(
                        (CoordinatorLayout) rootView,
                        fragmentContainer,
                        progressBar);
            }
        }

        // If the container is found but the progress bar is not, id equals
        // ResourceIds.fragmentProgressBar and that name appears in the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        +
                        rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static FragmentProgressBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        View root =
                inflater.inflate(
                        LayoutIds.allFolders,
                        parent,
                        false);

        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
