/*
 * Binds the fragment_storeboxconnect_userinfo layout: a LinearLayout root, a confirm Button and
 * two TextInputLayouts. inflate builds the view tree and delegates to bind. bind looks up the
 * three children by id in field order, then builds the instance through the private constructor,
 * or throws naming the first missing id.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_storeboxconnect_userinfo.xml that its screen uses.
 */
public final class FragmentStoreboxconnectUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * firstInputLayout and secondInputLayout are distinct views from different ids; neither inner
   * text field has its own field, so callers go through each layout to reach it.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  private FragmentStoreboxconnectUserinfoBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton, @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreboxconnectUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and attached by addView only on request, so
   * passing true requires a non-null parent.
   */
  @NonNull
  public static FragmentStoreboxconnectUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storeboxconnect_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreboxconnectUserinfoBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // id is updated before each search, so a break leaves the failing id in it. If
    // firstInputLayout and secondInputLayout are both missing, the message names firstInputLayout,
    // the earlier check.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }
      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException for any other root type, even when all
      // three children were found.
      return new FragmentStoreboxconnectUserinfoBinding((LinearLayout) rootView, confirmButton, firstInputLayout, secondInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
