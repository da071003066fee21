/*
 * Wraps an inflated settings layout rooted at a LinearLayout, with typed fields for two buttons, a
 * frame, a switch, two row containers, six text views and a nested toolbar binding. bind checks
 * each required child in a fixed order, one guard at a time, and stops at the first one that is
 * missing. Once every lookup succeeds, it binds the included toolbar view and builds the instance.
 * There is no inflate method, so the caller inflates the layout and passes its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.di.ResourceIds;

public final class SettingsRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final MaterialSwitch toggle;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    /**
     * Nested binding for the included toolbar layout, built from the view found under
     * ResourceIds.toolbar.
     */
    @NonNull
    public final AppBarToolbarBinding include;

    private SettingsRowBinding(
            @NonNull LinearLayout root,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull TextView firstText,
            @NonNull FrameLayout frame,
            @NonNull TextView secondText,
            @NonNull LinearLayout firstContainer,
            @NonNull MaterialSwitch toggle,
            @NonNull TextView thirdText,
            @NonNull LinearLayout secondContainer,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull AppBarToolbarBinding include
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.frame = frame;
        this.secondText = secondText;
        this.firstContainer = firstContainer;
        this.toggle = toggle;
        this.thirdText = thirdText;
        this.secondContainer = secondContainer;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.include = include;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a LinearLayout; the cast only runs after all thirteen lookups and the
     * nested bind, so a missing child is reported before a wrong root type.
     */
    @NonNull
    public static SettingsRowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a guard breaks out it still holds the id that returned
        // null; the throw below reports that id.
        int viewId;

        missingId:
        {
            // Each step sets viewId, looks up the view, and breaks to the throw if it is null, so
            // later lookups run only when every earlier one succeeded.
            viewId = ResourceIds.primaryButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (firstButton == null) {
                break missingId;
            }

            viewId = ResourceIds.secondaryButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (secondButton == null) {
                break missingId;
            }

            viewId = ResourceIds.titleText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (firstText == null) {
                break missingId;
            }

            viewId = ResourceIds.contentFrame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (frame == null) {
                break missingId;
            }

            viewId = ResourceIds.descriptionText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (secondText == null) {
                break missingId;
            }

            // switchRow and detailsRow are both bound as LinearLayouts; if the view under either
            // id has a different type, the cast throws ClassCastException instead of reaching the
            // missing-view error.
            viewId = ResourceIds.switchRow;
            LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (firstContainer == null) {
                break missingId;
            }

            viewId = ResourceIds.settingsSwitch;
            MaterialSwitch toggle = (MaterialSwitch) ViewBindings.findChildViewById(rootView, viewId);
            if (toggle == null) {
                break missingId;
            }

            viewId = ResourceIds.switchLabel;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (thirdText == null) {
                break missingId;
            }

            viewId = ResourceIds.detailsRow;
            LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (secondContainer == null) {
                break missingId;
            }

            viewId = ResourceIds.detailsText;
            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (fourthText == null) {
                break missingId;
            }

            viewId = ResourceIds.detailsSubtext;
            TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (fifthText == null) {
                break missingId;
            }

            viewId = ResourceIds.footerText;
            TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (sixthText == null) {
                break missingId;
            }

            // The included toolbar is fetched as a plain View, because only its presence is
            // checked here; its own children are resolved by AppBarToolbarBinding.bind.
            viewId = ResourceIds.toolbar;
            View includeView = ViewBindings.findChildViewById(rootView, viewId);
            if (includeView == null) {
                break missingId;
            }

            // Runs only after the toolbar view is known to exist, so bind is never handed a null
            // view.
            AppBarToolbarBinding include = AppBarToolbarBinding.bind(includeView);
            return new SettingsRowBinding(
                    (LinearLayout) rootView,
                    firstButton,
                    secondButton,
                    firstText,
                    frame,
                    secondText,
                    firstContainer,
                    toggle,
                    thirdText,
                    secondContainer,
                    fourthText,
                    fifthText,
                    sixthText,
                    include
            );
        }

        // Reached only through a break; getResourceName turns the failing numeric id into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
