/*
 * Inflates or wraps a form rooted at a ConstraintLayout and holds nine of its children: a divider,
 * a button, two EditTexts, four TextViews and a progress bar. inflate builds the views and passes
 * the root to bind. bind finds each child by id in the same order the constructor takes them, and
 * throws NullPointerException naming the first absent one. The root is cast to ConstraintLayout
 * only after all nine lookups have succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class FormBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * A plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull public final View divider;

  @NonNull public final Button formButton;

  @NonNull public final EditText formInput;

  @NonNull public final TextView formMessage;

  @NonNull public final TextView formStatus;

  @NonNull public final TextView formSubtitle;

  @NonNull public final EditText formSubtitleInput;

  @NonNull public final TextView formSubtitleNext;

  /**
   * Looked up with ResourceIds.progress, the constant ExtendedFormBinding also uses.
   */
  @NonNull public final ProgressBar progress;

  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button formButton, @NonNull EditText formInput, @NonNull TextView formMessage,
      @NonNull TextView formStatus, @NonNull TextView formSubtitle,
      @NonNull EditText formSubtitleInput, @NonNull TextView formSubtitleNext,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.divider = divider;
    this.formButton = formButton;
    this.formInput = formInput;
    this.formMessage = formMessage;
    this.formStatus = formStatus;
    this.formSubtitle = formSubtitle;
    this.formSubtitleInput = formSubtitleInput;
    this.formSubtitleNext = formSubtitleNext;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root itself,
    // which bind casts.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's order, so the first absent view in that order is the one
      // named in the error.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.formButton;
      Button formButton = ViewBindings.findChildViewById(rootView, id);
      if (formButton == null) {
        break missingId;
      }

      id = ResourceIds.formInput;
      EditText formInput = ViewBindings.findChildViewById(rootView, id);
      if (formInput == null) {
        break missingId;
      }

      id = ResourceIds.formMessage;
      TextView formMessage = ViewBindings.findChildViewById(rootView, id);
      if (formMessage == null) {
        break missingId;
      }

      id = ResourceIds.formStatus;
      TextView formStatus = ViewBindings.findChildViewById(rootView, id);
      if (formStatus == null) {
        break missingId;
      }

      id = ResourceIds.formSubtitle;
      TextView formSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (formSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.formSubtitleInput;
      EditText formSubtitleInput = ViewBindings.findChildViewById(rootView, id);
      if (formSubtitleInput == null) {
        break missingId;
      }

      id = ResourceIds.formSubtitleNext;
      TextView formSubtitleNext = ViewBindings.findChildViewById(rootView, id);
      if (formSubtitleNext == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Two EditTexts and four TextViews are passed by position, so reordering them would compile
      // yet bind the wrong widgets.
      return new FormBinding((ConstraintLayout) rootView, divider, formButton, formInput,
          formMessage, formStatus, formSubtitle, formSubtitleInput, formSubtitleNext, progress);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not contain,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
