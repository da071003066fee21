/*
 * Binds one consent_subscription_item row: two ImageViews, logo and logoImage, the nameText
 * TextView and the root LinearLayout. inflate creates the row and passes it to bind, which
 * searches the tree for the three IDs in declared order and constructs the binding only when all
 * are found. If any lookup fails, bind stops there and throws with that ID's resource name. A
 * caller thus gets either a complete binding or an exception.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of consent_subscription_item.xml that its screen uses.
 */
public final class ConsentSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  private ConsentSubscriptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull ImageView logoImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoImage = logoImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the row is added by hand below. That needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consent_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentSubscriptionItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Breaking out of this block skips the constructor and leaves id at the failed lookup. If logo
    // and logoImage are found but nameText is not, the exception names R.id.nameText.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // The root cast assumes the layout's top element is a LinearLayout.
      return new ConsentSubscriptionItemBinding((LinearLayout) rootView, logo, logoImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
