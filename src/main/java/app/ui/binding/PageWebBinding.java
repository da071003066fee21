package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a FrameLayout root that holds one required WebView.
 */
public final class PageWebBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final WebView webView;

  private PageWebBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWebBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block. A missing WebView throws right here,
    // naming its resource id.
    int id = ResourceIds.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PageWebBinding((FrameLayout) rootView, webView);
  }
}
