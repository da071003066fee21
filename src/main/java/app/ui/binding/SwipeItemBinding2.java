/*
 * Holds typed references to the children of a list item whose root is the imported SwipeLayout.
 * bind resolves twenty children by id in a fixed order, casts the root partway through, and
 * reports the first missing id by resource name in a NullPointerException. The root object ends up
 * in two fields, the private rootView and the public swipeContainer. Two of the ids, divider and
 * infoText, are also used by other bindings in this package.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.di.ResourceIds;

import com.daimajia.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeItemBinding2 implements ViewBinding {
  /**
   * Returned by getRoot and identical to swipeContainer.
   */
  @androidx.annotation.NonNull
  private final SwipeLayout rootView;

  /**
   * Typed as a plain View, so any view class under ResourceIds.swipeContent is accepted.
   */
  @androidx.annotation.NonNull
  public final View contentView;

  @androidx.annotation.NonNull
  public final ImageButton actionButton;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final LinearLayout leftPanel;

  @androidx.annotation.NonNull
  public final LinearLayout rightPanel;

  @androidx.annotation.NonNull
  public final TextView titleView;

  /**
   * Found under ResourceIds.divider, the id ConstraintItemBinding also uses for its overlayView.
   */
  @androidx.annotation.NonNull
  public final View dividerView;

  @androidx.annotation.NonNull
  public final ImageView arrowView;

  /**
   * Found under ResourceIds.infoText, the id AuthFormBinding and SignInFormBinding use for their
   * errorView.
   */
  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final ImageView thumbView;

  @androidx.annotation.NonNull
  public final ImageView badgeView;

  @androidx.annotation.NonNull
  public final TextView countView;

  @androidx.annotation.NonNull
  public final LinearLayout bottomPanel;

  @androidx.annotation.NonNull
  public final LinearLayout deletePanel;

  /**
   * Same object as rootView, readable as a public field as well as through getRoot.
   */
  @androidx.annotation.NonNull
  public final SwipeLayout swipeContainer;

  @androidx.annotation.NonNull
  public final LinearLayout startPanel;

  @androidx.annotation.NonNull
  public final LinearLayout endPanel;

  @androidx.annotation.NonNull
  public final TextView statusView;

  /**
   * Typed as a plain View like contentView and dividerView, so any view class under
   * ResourceIds.swipeSeparator is accepted.
   */
  @androidx.annotation.NonNull
  public final View separatorView;

  @androidx.annotation.NonNull
  public final FrameLayout frameContainer;

  @androidx.annotation.NonNull
  public final TextView footerView;

  private SwipeItemBinding2(
      @androidx.annotation.NonNull final SwipeLayout rootView,
      @androidx.annotation.NonNull final View contentView,
      @androidx.annotation.NonNull final ImageButton actionButton,
      @androidx.annotation.NonNull final ImageView iconView,
      @androidx.annotation.NonNull final LinearLayout leftPanel,
      @androidx.annotation.NonNull final LinearLayout rightPanel,
      @androidx.annotation.NonNull final TextView titleView,
      @androidx.annotation.NonNull final View dividerView,
      @androidx.annotation.NonNull final ImageView arrowView,
      @androidx.annotation.NonNull final TextView subtitleView,
      @androidx.annotation.NonNull final ImageView thumbView,
      @androidx.annotation.NonNull final ImageView badgeView,
      @androidx.annotation.NonNull final TextView countView,
      @androidx.annotation.NonNull final LinearLayout bottomPanel,
      @androidx.annotation.NonNull final LinearLayout deletePanel,
      @androidx.annotation.NonNull final SwipeLayout swipeContainer,
      @androidx.annotation.NonNull final LinearLayout startPanel,
      @androidx.annotation.NonNull final LinearLayout endPanel,
      @androidx.annotation.NonNull final TextView statusView,
      @androidx.annotation.NonNull final View separatorView,
      @androidx.annotation.NonNull final FrameLayout frameContainer,
      @androidx.annotation.NonNull final TextView footerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.arrowView = arrowView;
    this.subtitleView = subtitleView;
    this.thumbView = thumbView;
    this.badgeView = badgeView;
    this.countView = countView;
    this.bottomPanel = bottomPanel;
    this.deletePanel = deletePanel;
    this.swipeContainer = swipeContainer;
    this.startPanel = startPanel;
    this.endPanel = endPanel;
    this.statusView = statusView;
    this.separatorView = separatorView;
    this.frameContainer = frameContainer;
    this.footerView = footerView;
  }

  @Override
  @androidx.annotation.NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Order decides which error surfaces. Fourteen lookups run before the root cast, so a missing
   * child among them is reported as NullPointerException even if the root is not a SwipeLayout. A
   * wrong root type with those fourteen present throws ClassCastException before the last six ids
   * are checked.
   */
  @androidx.annotation.NonNull
  public static SwipeItemBinding2 bind(@androidx.annotation.NonNull final View rootView) {
    // Assigned before every lookup, so a break leaves the failing id here for the message built
    // after the block.
    int id;
    // When every lookup succeeds the block ends in a return, so only a break reaches the code
    // after it.
    missingId: {
      id = ResourceIds.swipeContent;
      final View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ResourceIds.swipeActionButton;
      final ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.swipeIcon;
      final ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.swipeLeftPanel;
      final LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.swipeRightPanel;
      final LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.swipeTitle;
      final TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.swipeArrow;
      final ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = ResourceIds.infoText;
      final TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.swipeThumb;
      final ImageView thumbView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = ResourceIds.swipeBadge;
      final ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ResourceIds.swipeCount;
      final TextView countView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = ResourceIds.swipeBottomPanel;
      final LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.swipeDeletePanel;
      final LinearLayout deletePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deletePanel == null) {
        break missingId;
      }

      // No id is assigned for the root. If this cast fails, the exception is ClassCastException
      // rather than the missing-id message, and the stale swipeDeletePanel id in the variable goes
      // unused.
      final SwipeLayout swipeContainer = (SwipeLayout) rootView;

      id = ResourceIds.swipeStartPanel;
      final LinearLayout startPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startPanel == null) {
        break missingId;
      }

      id = ResourceIds.swipeEndPanel;
      final LinearLayout endPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endPanel == null) {
        break missingId;
      }

      id = ResourceIds.swipeStatus;
      final TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ResourceIds.swipeSeparator;
      final View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.swipeFrame;
      final FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ResourceIds.swipeFooter;
      final TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // swipeContainer is passed twice, as rootView and as swipeContainer, so both fields refer to
      // the same SwipeLayout.
      return new SwipeItemBinding2(swipeContainer, contentView, actionButton, iconView,
          leftPanel, rightPanel, titleView, dividerView, arrowView, subtitleView, thumbView,
          badgeView, countView, bottomPanel, deletePanel, swipeContainer, startPanel, endPanel,
          statusView, separatorView, frameContainer, footerView);
    }
    // Example: with every child present except swipeStatus, the first sixteen lookups pass, the
    // break happens with id set to ResourceIds.swipeStatus, and the message ends with that id's
    // full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
