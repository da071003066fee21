/*
 * Binds fragment_campaign_web_view: two buttons, a progress bar and a WebView under a root
 * LinearLayout. inflate creates the tree, and bind finds the children by ID in the order button,
 * progressBar, registerSkipBtn, webView. The binding is returned only when all four exist;
 * otherwise bind throws with the name of the first missing ID.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_campaign_web_view.xml that its screen uses.
 */
public final class FragmentCampaignWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button registerSkipBtn;

  @NonNull
  public final WebView webView;

  private FragmentCampaignWebViewBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull ProgressBar progressBar, @NonNull Button registerSkipBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.registerSkipBtn = registerSkipBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; that is left to the addView below, which requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_campaign_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignWebViewBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Breaking out leaves id set to the lookup that failed. If only webView is missing, three
    // lookups succeed and the error names R.id.webView.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.registerSkipBtn;
      Button registerSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerSkipBtn == null) {
        break missingId;
      }
      id = R.id.webView;
      // findChildViewById searches only below rootView, not rootView itself, so the root cannot
      // stand in for this WebView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed, so none of the fields can be null.
      return new FragmentCampaignWebViewBinding((LinearLayout) rootView, button, progressBar, registerSkipBtn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
