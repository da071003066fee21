/*
 * Holds typed references to the nineteen child views of a screen whose root is a FrameLayout. The
 * static bind method looks each view up by resource id in a fixed order and stops at the first one
 * that is absent. It then throws a NullPointerException that names that resource. Only when every
 * lookup succeeds does it cast the root and call the private constructor. The resulting object
 * just holds these references and does no lookups of its own afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class DetailScreenBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the View return type of
   * ViewBinding.getRoot to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView label6;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView label7;

  /**
   * Looked up under ResourceIds.fourthButton, not an id named after this field; FormBinding3 binds
   * its fourthButton to the same constant.
   */
  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DetailScreenBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageButton closeButton,
      @NonNull ImageButton backButton, @NonNull Button submitButton,
      @NonNull LinearLayout actionBar, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull ImageButton menuButton, @NonNull TextView label6,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView label7,
      @NonNull ImageButton iconButton, @NonNull TextView label8, @NonNull TextView label9,
      @NonNull TextView label10) {
    this.root = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.actionBar = actionBar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.menuButton = menuButton;
    this.label6 = label6;
    this.contentLayout = contentLayout;
    this.label7 = label7;
    this.iconButton = iconButton;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each missing child view breaks out to the shared error below.
    missingId: {
      // Lookup order decides which id the error reports: if titleView is found but subtitleView is
      // not, id still holds ResourceIds.screenSubtitle and the message names that resource, even
      // when later views are missing too.
      id = ResourceIds.screenTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.screenSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.firstLabel;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.thirdLabel;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.fourthLabel;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.fifthLabel;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ResourceIds.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ResourceIds.sixthLabel;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.seventhLabel;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      // Each lookup is typed by the local it is assigned to; a view of an incompatible class under
      // this id throws ClassCastException at the assignment instead of breaking out.
      id = ResourceIds.fourthButton;
      ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = ResourceIds.eighthLabel;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ResourceIds.ninthLabel;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = ResourceIds.tenthLabel;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all nineteen lookups, so a root of another
      // type still reports any missing child first and fails with ClassCastException only when
      // every child is present.
      return new DetailScreenBinding((FrameLayout) rootView, titleView, subtitleView, closeButton,
          backButton, submitButton, actionBar, label1, label2, label3, label4, label5, menuButton,
          label6, contentLayout, label7, iconButton, label8, label9, label10);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout that lacks a
    // required view fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
