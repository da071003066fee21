/*
 * Creates or binds a ConstraintLayout-rooted view tree holding a button and three text views. Both
 * inflate overloads inflate LayoutIds.constraintThreeText and hand its root to bind, which finds
 * each child by resource ID and stores it in a final field. bind can also be called directly on a
 * tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintThreeTextBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final Button button;

    @NonNull public final TextView firstText;

    @NonNull public final TextView secondText;

    @NonNull public final TextView thirdText;

    private ConstraintThreeTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button button, @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root element get no parent to build
        // layout params from, and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintThreeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root rather than
        // the parent, and bind needs that root; the parent only supplies layout params. Attaching
        // is done by addView below, and with attachToParent true the parent must not be null or
        // addView throws.
        View root = inflater.inflate(LayoutIds.constraintThreeText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null from ViewBindings.findChildViewById breaks out of missingId with id still set to that view, so the
     * message names it. A view of the wrong type fails its cast with ClassCastException instead of
     * this NullPointerException.
     */
    @NonNull
    public static ConstraintThreeTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.threeTextButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.threeTextFirst;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.threeTextSecond;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // thirdText is found under ResourceIds.extraText, the same ID CoordinatorRowsBinding
            // uses for its secondText.
            id = ResourceIds.extraText;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            return new ConstraintThreeTextBinding((ConstraintLayout) rootView, button, firstText,
                    secondText, thirdText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
