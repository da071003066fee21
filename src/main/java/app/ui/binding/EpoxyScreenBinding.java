/*
 * Inflates or binds a large screen with a ConstraintLayout root and 29 child views, among them an
 * EpoxyRecyclerView list, buttons, text views and plain divider views. Both inflate overloads
 * inflate LayoutIds.epoxyScreen and hand the root to bind. bind looks every view up by resource ID
 * in groups named header, section, action, footer and bottom. Only if all are found does it pass
 * them to the private constructor. The first view not found stops the search and is named in a
 * NullPointerException, so no binding is ever built with some views unset.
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

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpoxyScreenBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * Fields and constructor parameters are in alphabetical name order, so the action buttons run
     * four, one, three, two, while bind looks views up in its own order. A new view must be placed
     * to match in the field list, the constructor and the call in bind.
     */
    @NonNull public final Button actionFourButton;

    @NonNull public final Button actionOneButton;

    @NonNull public final Button actionThreeButton;

    @NonNull public final Button actionTwoButton;

    @NonNull public final TextView badgeText;

    @NonNull public final Button bottomButton;

    /**
     * Divider fields are typed as plain View and bind applies no cast to them, so any view class
     * in the layout at that ID is accepted.
     */
    @NonNull public final View bottomDivider;

    @NonNull public final TextView bottomSubtitle;

    @NonNull public final TextView bottomTitle;

    @NonNull public final Button cancelButton;

    @NonNull public final TextView captionText;

    @NonNull public final TextView countText;

    @NonNull public final TextView detailText;

    /**
     * The only list in this binding, the Epoxy library's RecyclerView subclass; bind checks it
     * last.
     */
    @NonNull public final EpoxyRecyclerView epoxyList;

    @NonNull public final Button floatingButton;

    @NonNull public final View footerDivider;

    @NonNull public final Button footerButton;

    @NonNull public final View headerDivider;

    @NonNull public final TextView headerText;

    @NonNull public final TextView infoText;

    @NonNull public final TextView noteText;

    @NonNull public final Button primaryButton;

    @NonNull public final View sectionDivider;

    @NonNull public final TextView sectionSubtitle;

    @NonNull public final TextView sectionTitle;

    @NonNull public final Button secondaryButton;

    @NonNull public final Button submitButton;

    @NonNull public final TextView summaryText;

    @NonNull public final Button tertiaryButton;

    /**
     * Twenty-nine positional parameters, many of them Button or TextView, follow the field order.
     * The call in bind must list arguments in exactly this order, since swapping two of the same
     * type compiles and wires the wrong views.
     */
    private EpoxyScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionFourButton, @NonNull Button actionOneButton,
            @NonNull Button actionThreeButton, @NonNull Button actionTwoButton,
            @NonNull TextView badgeText, @NonNull Button bottomButton,
            @NonNull View bottomDivider, @NonNull TextView bottomSubtitle,
            @NonNull TextView bottomTitle, @NonNull Button cancelButton,
            @NonNull TextView captionText, @NonNull TextView countText,
            @NonNull TextView detailText, @NonNull EpoxyRecyclerView epoxyList,
            @NonNull Button floatingButton, @NonNull View footerDivider,
            @NonNull Button footerButton, @NonNull View headerDivider,
            @NonNull TextView headerText, @NonNull TextView infoText, @NonNull TextView noteText,
            @NonNull Button primaryButton, @NonNull View sectionDivider,
            @NonNull TextView sectionSubtitle, @NonNull TextView sectionTitle,
            @NonNull Button secondaryButton, @NonNull Button submitButton,
            @NonNull TextView summaryText, @NonNull Button tertiaryButton) {
        // Only stores references: no listeners or text are set, so the views keep what the layout
        // defined until callers change them.
        this.rootView = rootView;
        this.actionFourButton = actionFourButton;
        this.actionOneButton = actionOneButton;
        this.actionThreeButton = actionThreeButton;
        this.actionTwoButton = actionTwoButton;
        this.badgeText = badgeText;
        this.bottomButton = bottomButton;
        this.bottomDivider = bottomDivider;
        this.bottomSubtitle = bottomSubtitle;
        this.bottomTitle = bottomTitle;
        this.cancelButton = cancelButton;
        this.captionText = captionText;
        this.countText = countText;
        this.detailText = detailText;
        this.epoxyList = epoxyList;
        this.floatingButton = floatingButton;
        this.footerDivider = footerDivider;
        this.footerButton = footerButton;
        this.headerDivider = headerDivider;
        this.headerText = headerText;
        this.infoText = infoText;
        this.noteText = noteText;
        this.primaryButton = primaryButton;
        this.sectionDivider = sectionDivider;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionTitle = sectionTitle;
        this.secondaryButton = secondaryButton;
        this.submitButton = submitButton;
        this.summaryText = summaryText;
        this.tertiaryButton = tertiaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpoxyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the returned binding's root is not in any
        // hierarchy yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpoxyScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the inflater returns the layout
        // root, not the parent, and bind must receive that root. Attaching happens through addView
        // when requested, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.epoxyScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpoxyScreenBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on a break it holds the ID that failed.
        // Example: if headerText, primaryButton and epoxyList are all missing, only headerText is
        // reported, since the search stops at the first miss.
        missingId: {
            id = ResourceIds.epoxyHeaderDivider;
            // No cast is needed because findChildViewById already returns a View; the same holds
            // for the three other dividers below.
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = ResourceIds.epoxyHeaderText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // A view at one of the button IDs that is not a Button fails the cast with
            // ClassCastException, not the missing-view exception; the same applies to every cast
            // lookup here.
            id = ResourceIds.epoxyPrimaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxySecondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxyTertiaryButton;
            Button tertiaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxySectionDivider;
            View sectionDivider = ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider == null) {
                break missingId;
            }

            id = ResourceIds.epoxySectionTitle;
            TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = ResourceIds.epoxySectionSubtitle;
            TextView sectionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.epoxyDetailText;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.epoxySummaryText;
            TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // Action buttons are looked up one, two, three, four, unlike their field order.
            id = ResourceIds.epoxyActionOneButton;
            Button actionOneButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionOneButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxyActionTwoButton;
            Button actionTwoButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionTwoButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxyActionThreeButton;
            Button actionThreeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionThreeButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxyActionFourButton;
            Button actionFourButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionFourButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxyCaptionText;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.epoxyFooterButton;
            Button footerButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            // In the footer group the button is looked up before its divider.
            id = ResourceIds.epoxyFooterDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = ResourceIds.epoxyInfoText;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = ResourceIds.epoxyNoteText;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ResourceIds.epoxySubmitButton;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxyCancelButton;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResourceIds.epoxyBottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = ResourceIds.epoxyBottomTitle;
            TextView bottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomTitle == null) {
                break missingId;
            }

            id = ResourceIds.epoxyBottomSubtitle;
            TextView bottomSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomSubtitle == null) {
                break missingId;
            }

            id = ResourceIds.epoxyBottomButton;
            Button bottomButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            // Badge text, count text and the floating button come after the bottom group, just
            // before the list.
            id = ResourceIds.epoxyBadgeText;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = ResourceIds.epoxyCountText;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ResourceIds.epoxyFloatingButton;
            Button floatingButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }

            // The list is the last lookup, so its absence is reported only when all 28 other views
            // exist. A view at this ID that is not an EpoxyRecyclerView throws ClassCastException.
            id = ResourceIds.epoxyList;
            EpoxyRecyclerView epoxyList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (epoxyList == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every lookup passed, so a root
            // of another type gives ClassCastException instead of the missing-view message.
            // Arguments follow the constructor's alphabetical order, not the lookup order above.
            return new EpoxyScreenBinding((ConstraintLayout) rootView, actionFourButton,
                    actionOneButton, actionThreeButton, actionTwoButton, badgeText, bottomButton,
                    bottomDivider, bottomSubtitle, bottomTitle, cancelButton, captionText,
                    countText, detailText, epoxyList, floatingButton, footerDivider, footerButton,
                    headerDivider, headerText, infoText, noteText, primaryButton, sectionDivider,
                    sectionSubtitle, sectionTitle, secondaryButton, submitButton, summaryText, tertiaryButton);
        }
        // Reached only by a break from missingId. getResourceName turns the int ID into its full
        // resource name; if the ID has no resource entry it throws Resources.NotFoundException
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
