/*
 * Binds a ConstraintLayout root holding a text view under ResourceIds.dividerText and a plain View
 * under ResourceIds.dividerLine. bind checks both in that order, names the first missing one in a
 * NullPointerException, and casts the root only after both are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextAndDividerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView messageView;

  /**
   * Typed as a plain View, so any view class under dividerLine is accepted.
   */
  @androidx.annotation.NonNull
  public final View dividerView;

  private TextAndDividerBinding(@androidx.annotation.NonNull final ConstraintLayout rootView, @androidx.annotation.NonNull final TextView messageView,
       @androidx.annotation.NonNull final View dividerView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.dividerView = dividerView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TextAndDividerBinding bind(@androidx.annotation.NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.dividerText;
      final TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ResourceIds.dividerLine;
      final View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-id message.
      return new TextAndDividerBinding((ConstraintLayout) rootView, messageView, dividerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
