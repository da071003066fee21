/*
 * Gives typed access to a FrameLayout root wrapping a single WebView, created either by binding an
 * existing view or by inflating LayoutIds.webView. inflate passes no parent to inflateAttach,
 * which inflates the layout, optionally attaches it, then calls bind to check for the WebView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final WebView webView;

  private WebViewBinding(@androidx.annotation.NonNull final FrameLayout rootView,
      @androidx.annotation.NonNull final WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WebViewBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  /**
   * A missing WebView throws NullPointerException naming ResourceIds.webView; a root other than
   * FrameLayout throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public static WebViewBinding bind(@androidx.annotation.NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.webView;
      final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((FrameLayout) rootView, webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static WebViewBinding inflateAttach(
      @androidx.annotation.NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the FrameLayout itself; addView then attaches
    // it when requested, which needs a non-null parent. If bind throws afterwards, the view
    // remains attached.
    final View view = inflater.inflate(LayoutIds.webView, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
