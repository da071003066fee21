/*
 * Binds fragment_campaign_cpraddress: a button, a progress bar, two SwitchCompat toggles and a
 * value TextView under a root LinearLayout. inflate creates the view tree and passes it to bind,
 * which resolves the five children in a fixed order and constructs the binding only when every one
 * is present. A missing child ends the search at once and raises a NullPointerException naming
 * that child's resource, so later children are not looked up.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_campaign_cpraddress.xml that its screen uses.
 */
public final class FragmentCampaignCpraddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cprAddressBtn;

  @NonNull
  public final ProgressBar cprAddressLoadingPb;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final TextView valueText;

  private FragmentCampaignCpraddressBinding(@NonNull LinearLayout rootView, @NonNull Button cprAddressBtn, @NonNull ProgressBar cprAddressLoadingPb, @NonNull SwitchCompat firstSwitch, @NonNull SwitchCompat secondSwitch, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.cprAddressBtn = cprAddressBtn;
    this.cprAddressLoadingPb = cprAddressLoadingPb;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignCpraddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignCpraddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the result is this layout's root. The addView below attaches it
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_campaign_cpraddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignCpraddressBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // The order of the lookups decides which ID is reported. If firstSwitch and secondSwitch are
    // both absent, the block breaks at firstSwitch and the message names R.id.firstSwitch.
    missingId: {
      id = R.id.cprAddressBtn;
      Button cprAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (cprAddressBtn == null) {
        break missingId;
      }
      id = R.id.cprAddressLoadingPb;
      ProgressBar cprAddressLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (cprAddressLoadingPb == null) {
        break missingId;
      }
      id = R.id.firstSwitch;
      // The view with this ID must be a SwitchCompat or a subclass of it, or the implicit cast
      // throws ClassCastException.
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }
      id = R.id.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed. The root is cast to LinearLayout and must be
      // one.
      return new FragmentCampaignCpraddressBinding((LinearLayout) rootView, cprAddressBtn, cprAddressLoadingPb, firstSwitch, secondSwitch, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
