/*
 * Binds a swipeable list row whose root is a SwipeLayout, with typed fields for four icons, five
 * containers, five text views and two dividers. bind resolves seventeen required children in one
 * fixed nested order and either returns an instance with every field filled or throws, naming the
 * first one that is missing. The row root is stored twice, as the private root and as the public
 * swipeContent. Separate getters look up four more views by id on each call; bind does not check
 * those.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import app.di.ResourceIds;

public final class SwipeItemBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout root;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextView firstText;

    /**
     * Looked up under ResourceIds.divider; lookups search only within this row's root, so another
     * layout using the same id does not affect it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout thirdContainer;

    /**
     * Same SwipeLayout instance that getRoot returns; bind passes the cast rootView for both root
     * and swipeContent.
     */
    @NonNull
    public final SwipeLayout swipeContent;

    @NonNull
    public final LinearLayout fourthContainer;

    @NonNull
    public final LinearLayout fifthContainer;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Found under ResourceIds.bottomDivider, a different id from the divider field, so the two
     * fields reference distinct views.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView fifthText;

    private SwipeItemBinding(
            @NonNull SwipeLayout root,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull LinearLayout firstContainer,
            @NonNull LinearLayout secondContainer,
            @NonNull TextView firstText,
            @NonNull View divider,
            @NonNull ImageView thirdIcon,
            @NonNull ImageView fourthIcon,
            @NonNull TextView secondText,
            @NonNull LinearLayout thirdContainer,
            @NonNull SwipeLayout swipeContent,
            @NonNull LinearLayout fourthContainer,
            @NonNull LinearLayout fifthContainer,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull View bottomDivider,
            @NonNull TextView fifthText
    ) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstText = firstText;
        this.divider = divider;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.secondText = secondText;
        this.thirdContainer = thirdContainer;
        this.swipeContent = swipeContent;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.bottomDivider = bottomDivider;
        this.fifthText = fifthText;
    }

    @NonNull
    @Override
    public SwipeLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a SwipeLayout. The cast runs after the first ten lookups succeed but before
     * the remaining seven, so a wrong root type throws ClassCastException before any of those
     * seven missing views would be reported.
     */
    @NonNull
    public static SwipeItemBinding bind(@NonNull View rootView) {
        // Reassigned before each of the seventeen lookups, so at the throw it holds the id that
        // came back null; if everything up to subtitleText exists but captionText does not, the
        // message names ResourceIds.captionText.
        int id;
        missingId:
        {
            // Each nested if runs only when every earlier lookup returned non-null, so the lookup
            // order here decides which missing view gets reported when several are absent.
            id = ResourceIds.leadingIcon;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon != null) {
                id = ResourceIds.trailingIcon;
                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondIcon != null) {
                    id = ResourceIds.itemContainer;
                    LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (firstContainer != null) {
                        id = ResourceIds.infoContainer;
                        LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (secondContainer != null) {
                            id = ResourceIds.itemText;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (firstText != null) {
                                id = ResourceIds.divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    id = ResourceIds.statusIcon;
                                    ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdIcon != null) {
                                        id = ResourceIds.actionIcon;
                                        ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (fourthIcon != null) {
                                            id = ResourceIds.actionText;
                                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (secondText != null) {
                                                id = ResourceIds.actionContainer;
                                                LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (thirdContainer != null) {
                                                    // Cast here, mid-sequence, and reused for both the
                                                    // root and the swipeContent arguments below; id is
                                                    // not changed by this step, so a later failure still
                                                    // reports the correct child id.
                                                    SwipeLayout swipeContent = (SwipeLayout) rootView;
                                                    id = ResourceIds.frontContainer;
                                                    LinearLayout fourthContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (fourthContainer != null) {
                                                        id = ResourceIds.backContainer;
                                                        LinearLayout fifthContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (fifthContainer != null) {
                                                            id = ResourceIds.subtitleText;
                                                            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (thirdText != null) {
                                                                id = ResourceIds.captionText;
                                                                TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (fourthText != null) {
                                                                    id = ResourceIds.bottomDivider;
                                                                    View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomDivider != null) {
                                                                        id = ResourceIds.labelText;
                                                                        TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (fifthText != null) {
                                                                            // The first and twelfth arguments are the same
                                                                            // SwipeLayout, filling the private root and the
                                                                            // public swipeContent field.
                                                                            return new SwipeItemBinding(
                                                                                    swipeContent,
                                                                                    firstIcon,
                                                                                    secondIcon,
                                                                                    firstContainer,
                                                                                    secondContainer,
                                                                                    firstText,
                                                                                    divider,
                                                                                    thirdIcon,
                                                                                    fourthIcon,
                                                                                    secondText,
                                                                                    thirdContainer,
                                                                                    swipeContent,
                                                                                    fourthContainer,
                                                                                    fifthContainer,
                                                                                    thirdText,
                                                                                    fourthText,
                                                                                    bottomDivider,
                                                                                    fifthText
                                                                            );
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
                                }
                            }
                        }
                    }
                }
                // Reached when leadingIcon was found but a later lookup failed; a missing
                // leadingIcon falls off the end of the labeled block instead, and both paths reach
                // the same throw.
                break missingId;
            }
        }
        // getResourceName turns the failing numeric id into its resource name so the exception
        // message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The home screen's message row reads these four views from the same row layout.
    public TextView getStatusTitleTv() {
        // Searches the row tree from root on every call, with no caching, and returns null when no
        // view has this id; the return type is inferred from the method, so a view of another type
        // fails with ClassCastException at the call.
        return root.findViewById(dk.torberel.app.R.id.statusTitleTv);
    }

    /**
     * Like the other getters, this is resolved on each call rather than in bind, so a missing clip
     * view shows up as null here instead of an exception when binding.
     */
    public ImageView getClipIv() {
        return root.findViewById(dk.torberel.app.R.id.clipIv);
    }

    /**
     * Same lookup-per-call rule: it returns whatever view under root has this id, or null if none
     * does.
     */
    public ImageView getFlagIv() {
        return root.findViewById(dk.torberel.app.R.id.flagIv);
    }

    /**
     * Typed as plain View, so any view type under this id is returned without a cast failure; it
     * returns null when the id is absent from the row.
     */
    public View getMessageContainer() {
        return root.findViewById(dk.torberel.app.R.id.messageContainer);
    }
}
