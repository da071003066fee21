/*
 * Binds a ScrollView-rooted form with a title, a message, a progress bar, two text inputs in their
 * TextInputLayouts, a submit button and an included content-state layout. inflate and
 * inflateWithParent inflate LayoutIds.scrollForm and pass the root to bind. bind resolves the
 * children in order, casts the root and binds the included layout through ContentStateBinding. It
 * throws naming the first missing id. The constructor also exposes the two input widgets a second
 * time under other field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ScrollFormBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button submitButton;

  /**
   * The root itself: bind stores the cast view as both rootView and scrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ContentStateBinding contentState;

  /**
   * The reset password form's names for the two inputs: the new password, then its repeat.
   */
  @NonNull
  public final TextInputEditText resetPasswordEt;

  /**
   * Set from passwordInput in the constructor, so it refers to the same widget.
   */
  @NonNull
  public final TextInputEditText resetPasswordRepeatEt;

  private ScrollFormBinding2(@NonNull final ScrollView rootView, @NonNull final TextView titleView,
      @NonNull final TextView messageView, @NonNull final ProgressBar progressBar,
      @NonNull final TextInputEditText emailInput, @NonNull final TextInputEditText passwordInput,
      @NonNull final TextInputLayout emailLayout, @NonNull final TextInputLayout passwordLayout,
      @NonNull final Button submitButton, @NonNull final ScrollView scrollView,
      @NonNull final ContentStateBinding contentState) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.contentState = contentState;
    // These two assignments alias the existing inputs rather than looking up further ids.
    // resetPasswordEt is emailInput and resetPasswordRepeatEt is passwordInput, so text set
    // through one name shows through the other.
    this.resetPasswordEt = emailInput;
    this.resetPasswordRepeatEt = passwordInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding2 bind(@NonNull final View view) {
    // As in the other bindings, resourceId tracks the id being tried. For example, if
    // passwordLayout is absent, the chain stops there and the message names
    // ResourceIds.passwordLayout.
    int resourceId = ResourceIds.formTitle;
    final TextView titleView = ViewBindings.findChildViewById(view, resourceId);
    if (titleView != null) {
      // The same id LinearItemBinding uses for its third text view; changing it affects both
      // bindings.
      resourceId = ResourceIds.messageText;
      final TextView messageView = ViewBindings.findChildViewById(view, resourceId);
      if (messageView != null) {
        resourceId = ResourceIds.progressBar;
        final ProgressBar progressBar = ViewBindings.findChildViewById(view, resourceId);
        if (progressBar != null) {
          resourceId = ResourceIds.emailInput;
          final TextInputEditText emailInput = ViewBindings.findChildViewById(view, resourceId);
          if (emailInput != null) {
            resourceId = ResourceIds.passwordInput;
            final TextInputEditText passwordInput = ViewBindings.findChildViewById(view, resourceId);
            if (passwordInput != null) {
              resourceId = ResourceIds.emailLayout;
              final TextInputLayout emailLayout = ViewBindings.findChildViewById(view, resourceId);
              if (emailLayout != null) {
                resourceId = ResourceIds.passwordLayout;
                final TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, resourceId);
                if (passwordLayout != null) {
                  resourceId = ResourceIds.submitButton;
                  final Button submitButton = ViewBindings.findChildViewById(view, resourceId);
                  if (submitButton != null) {
                    // The root is cast after eight lookups succeed. A root that is not a
                    // ScrollView throws ClassCastException here, before the content-state lookup.
                    final var scrollView = (ScrollView) view;
                    resourceId = ResourceIds.contentState;
                    final View contentStateView = ViewBindings.findChildViewById(view, resourceId);
                    if (contentStateView != null) {
                      // Exceptions from ContentStateBinding.bind are not caught here and reach the
                      // caller as thrown.
                      final var contentState = ContentStateBinding.bind(contentStateView);
                      return new ScrollFormBinding2(scrollView, titleView, messageView,
                          progressBar, emailInput, passwordInput, emailLayout, passwordLayout,
                          submitButton, scrollView, contentState);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    final var missingId = view.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollFormBinding2 inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so inflate returns the form's own root and parent only supplies
    // layout params. Attaching then needs a non-null parent.
    final var view = inflater.inflate(LayoutIds.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Forwards all three arguments unchanged. Unlike the one-argument inflate of the other
    // bindings, this one takes a parent and the attach flag.
    return inflateWithParent(inflater, parent, attachToParent);
  }
}
