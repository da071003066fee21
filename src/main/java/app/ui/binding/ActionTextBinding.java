/*
 * Wraps an already inflated LinearLayout root and looks up a button and two text views beneath it,
 * keeping typed references so callers skip repeated lookups. The private constructor leaves the
 * static bind method as the only way to build an instance; it runs the lookups in a fixed order
 * and fails on the first view that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ActionTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ActionTextBinding(
            @NonNull LinearLayout root,
            @NonNull Button actionButton,
            @NonNull TextView firstText,
            @NonNull TextView secondText) {

        this.root = root;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionTextBinding bind(@NonNull View rootView) {

        // Holds whichever ID was looked up last; each lookup assigns it inline so the exception
        // below names the view that was missing.
        int id;

        Button actionButton =
                ViewBindings.findChildViewById(rootView, id = ResourceIds.actionButton);

        if (actionButton != null) {

            TextView firstText =
                    ViewBindings.findChildViewById(rootView, id = ResourceIds.actionFirstText);

            if (firstText != null) {

                TextView secondText =
                        ViewBindings.findChildViewById(rootView, id = ResourceIds.actionSecondText);

                if (secondText != null) {

                    // The cast to LinearLayout throws ClassCastException if the root is another
                    // view type, even after all three children were found.
                    return new ActionTextBinding(
                            (LinearLayout) rootView,
                            actionButton,
                            firstText,
                            secondText);
                }
            }
        }

        // Reached when any lookup returned null; if the button and first text exist but the second
        // text does not, id still holds ResourceIds.actionSecondText and its resource name goes
        // into the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        +
                        rootView.getResources().getResourceName(id));
    }

}
