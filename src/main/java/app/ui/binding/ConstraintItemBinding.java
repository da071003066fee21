/*
 * Exposes the child views of a ConstraintLayout item, including a constraint Group, through public
 * final fields filled by the static bind method. bind resolves each child by id in a fixed order
 * and converts the first absent id into a NullPointerException that names it. The root is cast
 * rather than searched for, and that same object is passed twice, as rootView and as
 * containerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView logoView;

  @androidx.annotation.NonNull
  public final TextView headerView;

  /**
   * Typed as a plain View, so any view class under ResourceIds.divider is accepted;
   * SwipeItemBinding2 looks up the same id for its dividerView.
   */
  @androidx.annotation.NonNull
  public final View overlayView;

  /**
   * A constraint Group draws nothing itself; changing its visibility changes the visibility of the
   * views it references.
   */
  @androidx.annotation.NonNull
  public final Group contentGroup;

  /**
   * Same object as the private rootView, readable here as a public field as well as through
   * getRoot.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout containerLayout;

  @androidx.annotation.NonNull
  public final TextView captionView;

  @androidx.annotation.NonNull
  public final Button primaryButton;

  @androidx.annotation.NonNull
  public final Button secondaryButton;

  @androidx.annotation.NonNull
  public final TextView hintView;

  @androidx.annotation.NonNull
  public final ImageView closeView;

  private ConstraintItemBinding(@androidx.annotation.NonNull final ConstraintLayout rootView,
      @androidx.annotation.NonNull final ImageView logoView,
      @androidx.annotation.NonNull final TextView headerView,
      @androidx.annotation.NonNull final View overlayView,
      @androidx.annotation.NonNull final Group contentGroup,
      @androidx.annotation.NonNull final ConstraintLayout containerLayout,
      @androidx.annotation.NonNull final TextView captionView,
      @androidx.annotation.NonNull final Button primaryButton,
      @androidx.annotation.NonNull final Button secondaryButton,
      @androidx.annotation.NonNull final TextView hintView,
      @androidx.annotation.NonNull final ImageView closeView) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.headerView = headerView;
    this.overlayView = overlayView;
    this.contentGroup = contentGroup;
    this.containerLayout = containerLayout;
    this.captionView = captionView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.hintView = hintView;
    this.closeView = closeView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout, but only after the first four
   * lookups succeed, since the cast sits between the Group lookup and the caption lookup. A
   * missing logo, header, divider or group is reported first as a NullPointerException.
   */
  @androidx.annotation.NonNull
  public static ConstraintItemBinding bind(@androidx.annotation.NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.itemLogo;
      final ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = ResourceIds.itemHeader;
      final TextView headerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      final View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ResourceIds.itemContentGroup;
      final Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // Taken from the root itself instead of a lookup, so no id is assigned here. If this cast
      // fails, the exception is a ClassCastException, not the missing-id message.
      final ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.itemCaption;
      final TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ResourceIds.itemPrimaryButton;
      final Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.itemSecondaryButton;
      final Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.itemHint;
      final TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = ResourceIds.itemClose;
      final ImageView closeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // containerLayout fills both the root parameter and the containerLayout parameter, so
      // getRoot and the public field return the same view.
      return new ConstraintItemBinding(containerLayout, logoView, headerView,
          overlayView, contentGroup, containerLayout, captionView, primaryButton, secondaryButton,
          hintView, closeView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
