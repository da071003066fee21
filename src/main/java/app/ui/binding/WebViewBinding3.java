/*
 * Binds a FrameLayout-rooted web view screen: an included view bound through ContentStateBinding
 * as toolbar, a WebView, a ConstraintLayout container, a title text and a close button. The
 * inflate overloads load the layout and hand its root to bind, which resolves the ids in order and
 * stops at the first missing one with a NullPointerException naming its resource. On success the
 * root is cast and all references are held in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class WebViewBinding3 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the content_state id, the same id the other bindings here wrap in
   * ContentStateBinding.
   */
  @NonNull
  public final ContentStateBinding toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button closeButton;

  private WebViewBinding3(@NonNull FrameLayout rootView, @NonNull ContentStateBinding toolbar,
      @NonNull WebView webView, @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.container = container;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static WebViewBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately so that bind
    // always receives the web layout root.
    View root = inflater.inflate(LayoutIds.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings with an included view, this one resolves and binds content_state
   * first. A broken included view is therefore hit before the WebView and the rest are checked.
   */
  @NonNull
  public static WebViewBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.content_state;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ContentStateBinding.bind propagates unchanged, since nothing here
      // catches it.
      ContentStateBinding toolbarBinding = ContentStateBinding.bind(toolbar);

      id = ResourceIds.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = ResourceIds.web_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.web_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.web_close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new WebViewBinding3((FrameLayout) rootView, toolbarBinding, webView, container,
          titleText, closeButton);
    }
    // If web_title is missing, the included view, the web view and the container have already been
    // bound, and the message names web_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
