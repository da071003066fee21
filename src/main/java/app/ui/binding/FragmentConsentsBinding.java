/*
 * Binds the consents screen under a LinearLayout root: a content FrameLayout and a loading view,
 * three SwitchCompat toggles, a text view and a RecyclerView of subscriptions. inflate builds the
 * layout, optionally attaches it, and then calls bind. bind checks the seven ids one after another
 * and either builds the binding with all of them or throws a NullPointerException naming the first
 * id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_consents.xml that its screen uses.
 */
public final class FragmentConsentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final SwitchCompat cprSwitch;

  /**
   * Held as plain View, so this binding places no constraint on the loading indicator's view type.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final SwitchCompat nagMeSwitch;

  @NonNull
  public final SwitchCompat ngdpSwitch;

  @NonNull
  public final TextView ngdpText;

  @NonNull
  public final RecyclerView subscriptionsList;

  private FragmentConsentsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentView, @NonNull SwitchCompat cprSwitch, @NonNull View loadingView, @NonNull SwitchCompat nagMeSwitch, @NonNull SwitchCompat ngdpSwitch, @NonNull TextView ngdpText, @NonNull RecyclerView subscriptionsList) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cprSwitch = cprSwitch;
    this.loadingView = loadingView;
    this.nagMeSwitch = nagMeSwitch;
    this.ngdpSwitch = ngdpSwitch;
    this.ngdpText = ngdpText;
    this.subscriptionsList = subscriptionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root while letting parent supply
    // layout params. Attaching is left to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Order matters only for the error. Ids are tried as contentView, cprSwitch, loadingView,
    // nagMeSwitch, ngdpSwitch, ngdpText, subscriptionsList, and id holds the last one tried. If
    // ngdpSwitch is absent, the first four succeed and the message names ngdpSwitch.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.cprSwitch;
      // Each typed local casts the found view on assignment. A view with the right id but the
      // wrong class, such as a plain android.widget.Switch here, throws ClassCastException rather
      // than reaching the missing-view error.
      SwitchCompat cprSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cprSwitch == null) {
        break missingId;
      }
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.nagMeSwitch;
      SwitchCompat nagMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nagMeSwitch == null) {
        break missingId;
      }
      id = R.id.ngdpSwitch;
      SwitchCompat ngdpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ngdpSwitch == null) {
        break missingId;
      }
      id = R.id.ngdpText;
      TextView ngdpText = ViewBindings.findChildViewById(rootView, id);
      if (ngdpText == null) {
        break missingId;
      }
      id = R.id.subscriptionsList;
      RecyclerView subscriptionsList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsList == null) {
        break missingId;
      }
      return new FragmentConsentsBinding((LinearLayout) rootView, contentView, cprSwitch, loadingView, nagMeSwitch, ngdpSwitch, ngdpText, subscriptionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
