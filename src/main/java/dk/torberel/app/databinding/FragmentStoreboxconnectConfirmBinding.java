/*
 * Binds the fragment_storeboxconnect_confirm layout to its LinearLayout root and one
 * TextInputLayout. inflate creates the tree and passes it to bind, which finds that single child
 * by id or throws naming it.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_storeboxconnect_confirm.xml that its screen uses.
 */
public final class FragmentStoreboxconnectConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the TextInputLayout is bound; the text field inside it has no field here, so callers
   * reach it through the layout, for example with getEditText.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  private FragmentStoreboxconnectConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreboxconnectConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root with addView when attachToParent is true; a null
   * parent in that case throws NullPointerException.
   */
  @NonNull
  public static FragmentStoreboxconnectConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storeboxconnect_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreboxconnectConfirmBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // With a single lookup, a failure here always reports inputLayout.
    missingId: {
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      return new FragmentStoreboxconnectConfirmBinding((LinearLayout) rootView, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
