/*
 * Binds a form layout rooted in a LinearLayout: a button, two texts, an included sub-layout, three
 * edit fields, a Material TextInputLayout and a progress bar. bind checks the children one at a
 * time in a fixed order and hands the found include view to ContentStateBinding.bind, so that
 * field holds a nested binding rather than a raw view. The holder is built only once every check
 * has passed.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import app.ui.binding.ContentStateBinding;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_enable_mobile_access.xml that its screen uses.
 */
public final class FragmentEnableMobileAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  /**
   * Nested binding built by ContentStateBinding.bind from the view found under
   * R.id.includedLayout, not that view itself.
   */
  @NonNull
  public final ContentStateBinding includedLayout;

  @NonNull
  public final EditText mobileCprEt;

  /**
   * Looked up by its own id, independently of mobileCprEt; both ids must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextInputLayout mobileCprTil;

  @NonNull
  public final EditText mobilePasswordEt;

  @NonNull
  public final EditText mobilePasswordRepeatEt;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentEnableMobileAccessBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView footerText, @NonNull TextView headerText, @NonNull ContentStateBinding includedLayout, @NonNull EditText mobileCprEt, @NonNull TextInputLayout mobileCprTil, @NonNull EditText mobilePasswordEt, @NonNull EditText mobilePasswordRepeatEt, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.headerText = headerText;
    this.includedLayout = includedLayout;
    this.mobileCprEt = mobileCprEt;
    this.mobileCprTil = mobileCprTil;
    this.mobilePasswordEt = mobilePasswordEt;
    this.mobilePasswordRepeatEt = mobilePasswordRepeatEt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableMobileAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnableMobileAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params to the inflater but is not attached there, so the returned view
    // is the layout root bind expects; attachToParent true then adds it and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_enable_mobile_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableMobileAccessBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Order matters for the error: the first null lookup in this sequence decides which id is
    // reported, and later children are not searched.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.includedLayout;
      // Found as a plain View first, so a missing include is reported like any other id before any
      // nested binding is attempted.
      View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutView == null) {
        break missingId;
      }
      // Runs mid-sequence, so if the nested bind throws, the remaining ids from mobileCprEt onward
      // are never looked up and its exception reaches the caller instead of this method's message.
      ContentStateBinding includedLayout = ContentStateBinding.bind(includedLayoutView);
      id = R.id.mobileCprEt;
      EditText mobileCprEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileCprEt == null) {
        break missingId;
      }
      id = R.id.mobileCprTil;
      TextInputLayout mobileCprTil = ViewBindings.findChildViewById(rootView, id);
      if (mobileCprTil == null) {
        break missingId;
      }
      id = R.id.mobilePasswordEt;
      EditText mobilePasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (mobilePasswordEt == null) {
        break missingId;
      }
      id = R.id.mobilePasswordRepeatEt;
      EditText mobilePasswordRepeatEt = ViewBindings.findChildViewById(rootView, id);
      if (mobilePasswordRepeatEt == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new FragmentEnableMobileAccessBinding((LinearLayout) rootView, actionButton, footerText, headerText, includedLayout, mobileCprEt, mobileCprTil, mobilePasswordEt, mobilePasswordRepeatEt, progressBar);
    }
    // Example: if every view up to mobilePasswordRepeatEt is found but progressBar is not, id
    // holds R.id.progressBar and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
