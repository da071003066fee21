/*
 * Binds a LinearLayout-rooted form with a button, two texts, one edit field, a progress bar and an
 * included sub-layout wrapped in its own ContentStateBinding. Callers create it through inflate or
 * bind; both paths perform the same ordered, fail-fast id checks, so a returned object carries six
 * non-null references.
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
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_enter_mobile_access_password.xml that its screen uses.
 */
public final class FragmentEnterMobileAccessPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  /**
   * Nested binding produced from the view found under R.id.includedLayout, not that view itself.
   */
  @NonNull
  public final ContentStateBinding includedLayout;

  @NonNull
  public final EditText mobilePasswordEt;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentEnterMobileAccessPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView footerText, @NonNull TextView headerText, @NonNull ContentStateBinding includedLayout, @NonNull EditText mobilePasswordEt, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.headerText = headerText;
    this.includedLayout = includedLayout;
    this.mobilePasswordEt = mobilePasswordEt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any container; callers must add the root themselves.
   */
  @NonNull
  public static FragmentEnterMobileAccessPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterMobileAccessPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; addView below attaches it when
    // requested, assuming parent is non-null in that case.
    View root = inflater.inflate(R.layout.fragment_enter_mobile_access_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterMobileAccessPasswordBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Labeled block: each break skips the constructor and lands on the error path with id set to
    // the lookup that just failed.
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
      // The include is first located as a View so its absence produces this method's usual
      // message; only after that is it wrapped.
      id = R.id.includedLayout;
      View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutView == null) {
        break missingId;
      }
      // Nested binding happens before mobilePasswordEt is searched, so a failure inside it leaves
      // the two later children unchecked.
      ContentStateBinding includedLayout = ContentStateBinding.bind(includedLayoutView);
      id = R.id.mobilePasswordEt;
      EditText mobilePasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (mobilePasswordEt == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new FragmentEnterMobileAccessPasswordBinding((LinearLayout) rootView, actionButton, footerText, headerText, includedLayout, mobilePasswordEt, progressBar);
    }
    // For example, a layout lacking only mobilePasswordEt breaks with id equal to
    // R.id.mobilePasswordEt, and getResourceName supplies its qualified name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
