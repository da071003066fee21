/*
 * Inflates or wraps a form rooted at a ConstraintLayout and holds ten of its children: a divider,
 * a button, two EditTexts, five TextViews and a progress bar. inflate builds the views and hands
 * the root to bind, which finds every child by id, throws on the first absent one with its
 * resource name, and only then casts the root. The lookup order, the field order and the
 * constructor's parameter order differ from one another. Only the lookup order matters for which
 * missing view gets reported.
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

public final class ExtendedFormBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying this id is accepted.
   */
  @NonNull public final View divider;

  @NonNull public final Button messageButton;

  /**
   * An EditText, unlike the Material input layouts used by ButtonInputsBinding.
   */
  @NonNull public final EditText messageFormInput;

  @NonNull public final TextView messageFormMessage;

  @NonNull public final TextView messageFormStatus;

  @NonNull public final TextView messageFormSubtitle;

  @NonNull public final EditText messageFormSubtitleInput;

  @NonNull public final TextView messageFormSubtitleNext;

  @NonNull public final TextView messageFormTitle;

  /**
   * Found under ResourceIds.progress, the same constant FormBinding uses for its progress bar.
   */
  @NonNull public final ProgressBar progressBar;

  private ExtendedFormBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button messageButton, @NonNull EditText messageFormInput,
      @NonNull TextView messageFormMessage, @NonNull TextView messageFormStatus,
      @NonNull TextView messageFormSubtitle, @NonNull EditText messageFormSubtitleInput,
      @NonNull TextView messageFormSubtitleNext, @NonNull TextView messageFormTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.messageButton = messageButton;
    this.messageFormInput = messageFormInput;
    this.messageFormMessage = messageFormMessage;
    this.messageFormStatus = messageFormStatus;
    this.messageFormSubtitle = messageFormSubtitle;
    this.messageFormSubtitleInput = messageFormSubtitleInput;
    this.messageFormSubtitleNext = messageFormSubtitleNext;
    this.messageFormTitle = messageFormTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent. The parent still
    // supplies layout parameters.
    View root = inflater.inflate(LayoutIds.extendedForm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, not in field order. For example, if both the subtitle input and
      // the title are absent, the message names messageFormSubtitleInput because it is checked
      // first.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.messageButton;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      // The message text view is checked before the input, the reverse of how the fields are
      // declared.
      id = ResourceIds.messageFormMessage;
      TextView messageFormMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageFormMessage == null) {
        break missingId;
      }

      id = ResourceIds.messageFormInput;
      EditText messageFormInput = ViewBindings.findChildViewById(rootView, id);
      if (messageFormInput == null) {
        break missingId;
      }

      id = ResourceIds.messageFormSubtitle;
      TextView messageFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageFormSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.messageFormSubtitleInput;
      EditText messageFormSubtitleInput = ViewBindings.findChildViewById(rootView, id);
      if (messageFormSubtitleInput == null) {
        break missingId;
      }

      id = ResourceIds.messageFormSubtitleNext;
      TextView messageFormSubtitleNext = ViewBindings.findChildViewById(rootView, id);
      if (messageFormSubtitleNext == null) {
        break missingId;
      }

      id = ResourceIds.messageFormStatus;
      TextView messageFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageFormStatus == null) {
        break missingId;
      }

      id = ResourceIds.messageFormTitle;
      TextView messageFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageFormTitle == null) {
        break missingId;
      }

      // The id constant is named progress while the field is progressBar, so a renamed id must be
      // changed here and in FormBinding.
      id = ResourceIds.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order. Swapping two arguments
      // of the same type, such as two TextViews, would still compile but bind the wrong views, so
      // a new view must go into the same position in both places.
      return new ExtendedFormBinding((ConstraintLayout) rootView, divider, messageButton,
          messageFormInput, messageFormMessage, messageFormStatus, messageFormSubtitle,
          messageFormSubtitleInput, messageFormSubtitleNext, messageFormTitle, progressBar);
    }
    // id still holds the constant from the last step that broke out, so the message names exactly
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
