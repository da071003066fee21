/*
 * Binds the views of the web login layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_web_login and passes its root to bind. bind looks up the toolbar include, the
 * WebView, the error panel and its retry button, in that order. It either returns a binding with
 * every field filled or throws, so no field is null once an instance exists. The toolbar include
 * is wrapped in a ContentStateBinding as soon as it is found.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ContentStateBinding;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_web_login.xml that the web login screens use.
 */
public final class FragmentWebLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentStateBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webViewErrorCl;

  @NonNull
  public final Button webViewErrorRetryBtn;

  private FragmentWebLoginBinding(@NonNull LinearLayout rootView, @NonNull ContentStateBinding toolbarLayout, @NonNull WebView webView, @NonNull ConstraintLayout webViewErrorCl, @NonNull Button webViewErrorRetryBtn) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
    this.webViewErrorCl = webViewErrorCl;
    this.webViewErrorRetryBtn = webViewErrorRetryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when attaching, so parent only supplies layout
    // params; addView then attaches it, and with attachToParent true a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLoginBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // for example, a missing WebView leaves R.id.webView, whose full resource name goes into the
    // message.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ContentStateBinding toolbarLayout = ContentStateBinding.bind(toolbarLayoutView);
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.webViewErrorCl;
      ConstraintLayout webViewErrorCl = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorCl == null) {
        break missingId;
      }
      id = R.id.webViewErrorRetryBtn;
      Button webViewErrorRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorRetryBtn == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // instead of the missing-view error.
      return new FragmentWebLoginBinding((LinearLayout) rootView, toolbarLayout, webView, webViewErrorCl, webViewErrorRetryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
