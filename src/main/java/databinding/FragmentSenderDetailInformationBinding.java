/*
 * Wraps the fragment_sender_detail_information layout and exposes eight TextViews, named in pairs
 * for address, description, phone and website, one ending in LL and one in Tv. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves all eight IDs in order and
 * either returns a fully populated binding or throws for the first ID it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_sender_detail_information.xml that its screen uses.
 */
public final class FragmentSenderDetailInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView senderInfoAddressTv;

  /**
   * Typed TextView like its neighbors, despite the LL suffix. bind requires a TextView under the
   * ID senderInfoAdressLL, spelled as here.
   */
  @NonNull
  public final TextView senderInfoAdressLL;

  @NonNull
  public final TextView senderInfoDescriptionLL;

  @NonNull
  public final TextView senderInfoDescriptionTv;

  @NonNull
  public final TextView senderInfoPhoneLL;

  @NonNull
  public final TextView senderInfoPhoneTv;

  @NonNull
  public final TextView senderInfoWebsiteLL;

  @NonNull
  public final TextView senderInfoWebsiteTv;

  /**
   * Parameter order matches the field order and the order of lookups in bind. Swapping two
   * same-typed arguments would compile but store the wrong views.
   */
  private FragmentSenderDetailInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView senderInfoAddressTv, @NonNull TextView senderInfoAdressLL, @NonNull TextView senderInfoDescriptionLL, @NonNull TextView senderInfoDescriptionTv, @NonNull TextView senderInfoPhoneLL, @NonNull TextView senderInfoPhoneTv, @NonNull TextView senderInfoWebsiteLL, @NonNull TextView senderInfoWebsiteTv) {
    this.rootView = rootView;
    this.senderInfoAddressTv = senderInfoAddressTv;
    this.senderInfoAdressLL = senderInfoAdressLL;
    this.senderInfoDescriptionLL = senderInfoDescriptionLL;
    this.senderInfoDescriptionTv = senderInfoDescriptionTv;
    this.senderInfoPhoneLL = senderInfoPhoneLL;
    this.senderInfoPhoneTv = senderInfoPhoneTv;
    this.senderInfoWebsiteLL = senderInfoWebsiteLL;
    this.senderInfoWebsiteTv = senderInfoWebsiteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenderDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenderDetailInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters during inflation. The view is attached below only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sender_detail_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenderDetailInformationBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      // Eight lookups follow, each setting id before the search so a break leaves id on the failed
      // one. For example, if both phone views are missing, the message names senderInfoPhoneLL,
      // which is checked before senderInfoPhoneTv.
      id = R.id.senderInfoAddressTv;
      TextView senderInfoAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoAddressTv == null) {
        break missingId;
      }
      id = R.id.senderInfoAdressLL;
      TextView senderInfoAdressLL = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoAdressLL == null) {
        break missingId;
      }
      id = R.id.senderInfoDescriptionLL;
      TextView senderInfoDescriptionLL = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoDescriptionLL == null) {
        break missingId;
      }
      id = R.id.senderInfoDescriptionTv;
      TextView senderInfoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoDescriptionTv == null) {
        break missingId;
      }
      id = R.id.senderInfoPhoneLL;
      TextView senderInfoPhoneLL = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoPhoneLL == null) {
        break missingId;
      }
      id = R.id.senderInfoPhoneTv;
      TextView senderInfoPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoPhoneTv == null) {
        break missingId;
      }
      id = R.id.senderInfoWebsiteLL;
      TextView senderInfoWebsiteLL = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoWebsiteLL == null) {
        break missingId;
      }
      id = R.id.senderInfoWebsiteTv;
      TextView senderInfoWebsiteTv = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoWebsiteTv == null) {
        break missingId;
      }
      // All eight TextViews are non-null here. The argument order must match the constructor,
      // since every parameter after the root has the same type.
      return new FragmentSenderDetailInformationBinding((LinearLayout) rootView, senderInfoAddressTv, senderInfoAdressLL, senderInfoDescriptionLL, senderInfoDescriptionTv, senderInfoPhoneLL, senderInfoPhoneTv, senderInfoWebsiteLL, senderInfoWebsiteTv);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
