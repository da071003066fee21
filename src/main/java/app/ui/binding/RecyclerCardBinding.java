/*
 * Wraps an existing FrameLayout root and binds ten typed children: two buttons, two texts, left
 * and right linear containers, a RecyclerView, a CardView, a summary text and an inner frame. bind
 * runs ten lookups in a fixed chain, each nested inside the success of the previous one, and
 * constructs the binding only at the innermost level. If any lookup returns null the chain falls
 * through to a single NullPointerException naming the last ID tried. The type has no inflate
 * method, so callers must already hold the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class RecyclerCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button firstButton;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView summaryText;
    /**
     * Found through ResourceIds.frame by lookup, unlike rootView, which is the view passed to
     * bind.
     */
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout rightContainer;

    /**
     * Private, so each instance comes from bind with all ten children already found.
     */
    private RecyclerCardBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button firstButton,
            @NonNull TextView firstText,
            @NonNull Button secondButton,
            @NonNull TextView secondText,
            @NonNull LinearLayout leftContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull CardView cardView,
            @NonNull TextView summaryText,
            @NonNull FrameLayout frame,
            @NonNull LinearLayout rightContainer) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.firstText = firstText;
        this.secondButton = secondButton;
        this.secondText = secondText;
        this.leftContainer = leftContainer;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.summaryText = summaryText;
        this.frame = frame;
        this.rightContainer = rightContainer;
    }

    @NonNull
    public static RecyclerCardBinding bind(@NonNull View rootView) {
        // Updated inline by each of the ten lookups; its value when a lookup fails is the ID put
        // into the error.
        int id;
        // Lookup order sets which missing view is reported: with both firstButton and
        // rightContainer absent, the message names firstButton.
        Button firstButton = ViewBindings.findChildViewById(rootView, id = ResourceIds.firstButton);
        if (firstButton != null) {
            TextView firstText = ViewBindings.findChildViewById(rootView, id = ResourceIds.firstText);

            if (firstText != null) {
                Button secondButton = ViewBindings.findChildViewById(rootView, id = ResourceIds.secondButton);

                if (secondButton != null) {
                    TextView secondText = ViewBindings.findChildViewById(rootView, id = ResourceIds.secondText);

                    if (secondText != null) {
                        LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id = ResourceIds.leftContainer);

                        if (leftContainer != null) {
                            // A view carrying this ID that is not a RecyclerView throws
                            // ClassCastException at this assignment, because the generic result is
                            // cast to the declared type.
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = ResourceIds.recyclerView);

                            if (recyclerView != null) {
                                CardView cardView = ViewBindings.findChildViewById(rootView, id = ResourceIds.cardView);

                                if (cardView != null) {
                                    TextView summaryText = ViewBindings.findChildViewById(rootView, id = ResourceIds.summaryText);

                                    if (summaryText != null) {
                                        FrameLayout frame = ViewBindings.findChildViewById(rootView, id = ResourceIds.frame);

                                        if (frame != null) {
                                            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id = ResourceIds.rightContainer);

                                            if (rightContainer != null) {
                                                // The root cast is the last check; a root that is
                                                // not a FrameLayout throws ClassCastException even
                                                // though every child was found.
                                                return new RecyclerCardBinding(
                                                        (FrameLayout) rootView,
                                                        firstButton,
                                                        firstText,
                                                        secondButton,
                                                        secondText,
                                                        leftContainer,
                                                        recyclerView,
                                                        cardView,
                                                        summaryText,
                                                        frame,
                                                        rightContainer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the ten null checks. For instance, if the first seven views exist
        // and summaryText is absent, id equals ResourceIds.summaryText, the frame and
        // rightContainer lookups are skipped, and getResourceName supplies the readable name for
        // the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
