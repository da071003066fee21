/*
 * Wraps the fragment_debug_options_component layout and exposes twelve child views: eight buttons,
 * two spinners, a swipe-refresh layout and one view of unrestricted type. inflate creates the tree
 * and delegates to bind, which resolves the twelve IDs one after another in a labeled block. The
 * first unresolved ID ends the block and is reported in a NullPointerException. Full success
 * yields an instance whose fields are all final and set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_debug_options_component.xml that its screen uses.
 */
public final class FragmentDebugOptionsComponentBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button biometricLoginButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button dnssecButton;

  @NonNull
  public final Spinner environmentSpinner;

  @NonNull
  public final Button futureTestButton;

  @NonNull
  public final Spinner languageSpinner;

  /**
   * Declared as plain View, so whatever class the layout uses under this ID is accepted without a
   * cast failure.
   */
  @NonNull
  public final View legacyView;

  @NonNull
  public final Button ngdpLoginButton;

  @NonNull
  public final Button ngdpOptionsButton;

  /**
   * Despite the Button-like name, this field is a SwipeRefreshLayout, and bind requires that class
   * under refreshButton.
   */
  @NonNull
  public final SwipeRefreshLayout refreshButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button updateOptionsButton;

  private FragmentDebugOptionsComponentBinding(@NonNull LinearLayout rootView, @NonNull Button biometricLoginButton, @NonNull Button closeButton, @NonNull Button dnssecButton, @NonNull Spinner environmentSpinner, @NonNull Button futureTestButton, @NonNull Spinner languageSpinner, @NonNull View legacyView, @NonNull Button ngdpLoginButton, @NonNull Button ngdpOptionsButton, @NonNull SwipeRefreshLayout refreshButton, @NonNull Button resetButton, @NonNull Button updateOptionsButton) {
    this.rootView = rootView;
    this.biometricLoginButton = biometricLoginButton;
    this.closeButton = closeButton;
    this.dnssecButton = dnssecButton;
    this.environmentSpinner = environmentSpinner;
    this.futureTestButton = futureTestButton;
    this.languageSpinner = languageSpinner;
    this.legacyView = legacyView;
    this.ngdpLoginButton = ngdpLoginButton;
    this.ngdpOptionsButton = ngdpOptionsButton;
    this.refreshButton = refreshButton;
    this.resetButton = resetButton;
    this.updateOptionsButton = updateOptionsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugOptionsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugOptionsComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater. The branch below adds the root to parent only
    // when attachToParent is true, and then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_debug_options_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugOptionsComponentBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. If both
      // closeButton and resetButton are absent, the message names closeButton, since its break
      // comes first.
      id = R.id.biometricLoginButton;
      Button biometricLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoginButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.dnssecButton;
      Button dnssecButton = ViewBindings.findChildViewById(rootView, id);
      if (dnssecButton == null) {
        break missingId;
      }
      id = R.id.environmentSpinner;
      Spinner environmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (environmentSpinner == null) {
        break missingId;
      }
      id = R.id.futureTestButton;
      Button futureTestButton = ViewBindings.findChildViewById(rootView, id);
      if (futureTestButton == null) {
        break missingId;
      }
      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }
      id = R.id.legacyView;
      // Unlike the other lookups, this one has no class requirement beyond View, so only absence
      // can end the block here.
      View legacyView = ViewBindings.findChildViewById(rootView, id);
      if (legacyView == null) {
        break missingId;
      }
      id = R.id.ngdpLoginButton;
      Button ngdpLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (ngdpLoginButton == null) {
        break missingId;
      }
      id = R.id.ngdpOptionsButton;
      Button ngdpOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (ngdpOptionsButton == null) {
        break missingId;
      }
      id = R.id.refreshButton;
      // The assignment to SwipeRefreshLayout enforces the class. A plain Button with this ID would
      // cause a ClassCastException rather than the missing-view error.
      SwipeRefreshLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }
      id = R.id.updateOptionsButton;
      Button updateOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (updateOptionsButton == null) {
        break missingId;
      }
      // Reached only when all twelve lookups returned non-null, so every @NonNull field holds a
      // real view. The root cast can still throw if the layout root is not a LinearLayout.
      return new FragmentDebugOptionsComponentBinding((LinearLayout) rootView, biometricLoginButton, closeButton, dnssecButton, environmentSpinner, futureTestButton, languageSpinner, legacyView, ngdpLoginButton, ngdpOptionsButton, refreshButton, resetButton, updateOptionsButton);
    }
    // The labeled block is left either by the return above or by a break, so this line runs only
    // after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
