/*
 * Binds the fragment_subscription_details layout: a LinearLayout root, four TextViews, a
 * MaterialSwitch and a ProgressBar. inflate creates the tree and hands it to bind, which resolves
 * the six children by id in field order. The instance is constructed only when all six are
 * present; otherwise bind throws naming the first absent id.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.materialswitch.MaterialSwitch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_subscription_details.xml that its screen uses.
 */
public final class FragmentSubscriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consentPrivacyTV;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as MaterialSwitch, so the view found at this id must be that class or a subclass. The
   * assignment from findChildViewById is cast to the target type, and a different widget throws
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final MaterialSwitch ngdpSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  private FragmentSubscriptionDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView consentPrivacyTV, @NonNull TextView nameText, @NonNull MaterialSwitch ngdpSwitch, @NonNull ProgressBar progressBar, @NonNull TextView statusText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.consentPrivacyTV = consentPrivacyTV;
    this.nameText = nameText;
    this.ngdpSwitch = ngdpSwitch;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and calls addView itself when attachToParent is true, so that path
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDetailsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failing view. The order
    // is consentPrivacyTV, nameText, ngdpSwitch, progressBar, statusText, valueText; with
    // ngdpSwitch and valueText both missing, ngdpSwitch is reported.
    missingId: {
      id = R.id.consentPrivacyTV;
      TextView consentPrivacyTV = ViewBindings.findChildViewById(rootView, id);
      if (consentPrivacyTV == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.ngdpSwitch;
      MaterialSwitch ngdpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ngdpSwitch == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // Reached only after all six lookups succeeded; a root that is not a LinearLayout still
      // throws ClassCastException at this cast.
      return new FragmentSubscriptionDetailsBinding((LinearLayout) rootView, consentPrivacyTV, nameText, ngdpSwitch, progressBar, statusText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
