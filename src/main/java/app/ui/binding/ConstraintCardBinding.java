/*
 * Binds a card layout rooted at a ConstraintLayout, giving typed access to a divider, a button, an
 * icon and two text views. inflateAndAttach inflates the layout without attaching it, adds it to
 * the parent only on request, then hands the root to bind. bind checks five required children in a
 * fixed order and throws, naming the first one that is missing. The public container field and the
 * private root hold the same ConstraintLayout, because bind passes rootView for both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ConstraintCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    /**
     * Same object that getRoot returns; bind assigns the cast rootView to both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ConstraintCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull ConstraintLayout container,
            @NonNull Button button,
            @NonNull ImageView icon,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.root = root;
        this.divider = divider;
        this.container = container;
        this.button = button;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with false lets the parent supply layout params without adding the view, so the
     * addView below is the only attach step and the view is added at most once. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ConstraintCardBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.constraintCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws even though the view has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ConstraintCardBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so on failure it names the view that came back null; if
        // cardIcon is missing, for example, the message names ResourceIds.cardIcon, not
        // cardButton.
        int id;
        missingId:
        {
            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // The cast runs as soon as the divider is found, before the other lookups, so a
                // root that is not a ConstraintLayout throws ClassCastException even when later
                // children are also missing.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = ResourceIds.cardButton;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = ResourceIds.cardIcon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = ResourceIds.cardText;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = ResourceIds.captionText;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                return new ConstraintCardBinding(
                                        container,
                                        divider,
                                        container,
                                        button,
                                        icon,
                                        firstText,
                                        secondText
                                );
                            }
                        }
                    }
                }
                // Only reached when the divider exists but a later lookup failed; a missing
                // divider skips this and leaves the block directly, reaching the same throw.
                break missingId;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
