/*
 * Binds an already inflated tree whose root is a ConstraintLayout, holding two Material Components
 * MaterialSwitch controls, a button, a progress bar, a divider and five text views. bind looks the
 * ten views up by ID inside a labelled block, stops at the first one not found and reports it by
 * resource name in a NullPointerException. Otherwise it hands all ten to the private constructor.
 * There is no inflate method, so the caller supplies the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchSettingsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final Button actionButton;

    @NonNull public final TextView bottomText;

    @NonNull public final MaterialSwitch firstSwitch;

    @NonNull public final TextView infoText;

    @NonNull public final ProgressBar progressBar;

    /**
     * Typed as plain View; bind does not cast it, so any view class at ResourceIds.switchDivider
     * is accepted.
     */
    @NonNull public final View secondDivider;

    @NonNull public final TextView secondText;

    @NonNull public final MaterialSwitch secondSwitch;

    @NonNull public final TextView stateText;

    @NonNull public final TextView topText;

    /**
     * Parameters run in alphabetical field order while bind looks views up in another order. The
     * two switches share a type, as do the five text views, so a swapped argument compiles but
     * binds the wrong control.
     */
    private SwitchSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull TextView bottomText,
            @NonNull MaterialSwitch firstSwitch, @NonNull TextView infoText,
            @NonNull ProgressBar progressBar, @NonNull View secondDivider,
            @NonNull TextView secondText, @NonNull MaterialSwitch secondSwitch,
            @NonNull TextView stateText, @NonNull TextView topText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bottomText = bottomText;
        this.firstSwitch = firstSwitch;
        this.infoText = infoText;
        this.progressBar = progressBar;
        this.secondDivider = secondDivider;
        this.secondText = secondText;
        this.secondSwitch = secondSwitch;
        this.stateText = stateText;
        this.topText = topText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is bottom text, first switch, info text, top text, button, progress bar,
        // second text, second switch, divider, state text; it decides which ID the message names
        // when several views are missing.
        missingId: {
            id = ResourceIds.switchBottomText;
            TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = ResourceIds.switchFirst;
            // A view at this ID that is not a MaterialSwitch throws ClassCastException, not the
            // missing-view exception.
            MaterialSwitch firstSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }

            id = ResourceIds.switchInfoText;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = ResourceIds.switchTopText;
            TextView topText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (topText == null) {
                break missingId;
            }

            id = ResourceIds.switchActionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.switchProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.switchSecondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds.switchSecond;
            MaterialSwitch secondSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }

            id = ResourceIds.switchDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = ResourceIds.switchStateText;
            TextView stateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new SwitchSettingsBinding((ConstraintLayout) rootView, actionButton, bottomText,
                    firstSwitch, infoText, progressBar, secondDivider, secondText, secondSwitch,
                    stateText, topText);
        }
        // Only reachable through a break; id then holds the last ID assigned, which is the one
        // whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
