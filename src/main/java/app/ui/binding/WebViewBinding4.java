/*
 * Wraps an existing ConstraintLayout root and binds six children: a progress bar, a button, a text
 * view, a WebView and two plain views. bind searches for them in that order and returns a binding
 * only when all six were found, otherwise throwing a NullPointerException naming the ID of the
 * first one missing. Fields carry no nullness annotations, though bind never passes null for any
 * of them.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class WebViewBinding4 implements ViewBinding {

    private final ConstraintLayout root;

    public final ProgressBar progressBar;
    public final Button button;
    public final TextView textView;
    public final WebView webView;
    /**
     * firstView and secondView are typed only as View, so any widget carrying their IDs is
     * accepted.
     */
    public final View firstView;
    public final View secondView;

    private WebViewBinding4(
            ConstraintLayout root,
            ProgressBar progressBar,
            Button button,
            TextView textView,
            WebView webView,
            View firstView,
            View secondView) {
        this.root = root;
        this.progressBar = progressBar;
        this.button = button;
        this.textView = textView;
        this.webView = webView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public static WebViewBinding4 bind(View rootView) {

        // Each lookup stores its ID here first, so the exception reports the one that came back
        // null.
        int id;

        // Uses the shared ResourceIds.progressBar ID, which other bindings in this package also
        // look up.
        ProgressBar progressBar =
                ViewBindings.findChildViewById(rootView, id = ResourceIds.progressBar);

        if (progressBar != null) {

            Button button =
                    ViewBindings.findChildViewById(rootView, id = ResourceIds.webViewButton);

            if (button != null) {

                TextView textView =
                        ViewBindings.findChildViewById(rootView, id = ResourceIds.webViewText);

                if (textView != null) {

                    // A view with this ID that is not a WebView throws ClassCastException at this
                    // assignment instead of reaching the null check.
                    WebView webView =
                            ViewBindings.findChildViewById(rootView, id = ResourceIds.webView);

                    if (webView != null) {

                        View view1 =
                                ViewBindings.findChildViewById(rootView, id = ResourceIds.webViewFirstView);

                        if (view1 != null) {

                            View view2 =
                                    ViewBindings.findChildViewById(rootView, id = ResourceIds.webViewSecondView);

                            if (view2 != null) {

                                // The root cast comes last; a root that is not a ConstraintLayout
                                // throws ClassCastException here.
                                return new WebViewBinding4(
                                        (ConstraintLayout) rootView,
                                        progressBar,
                                        button,
                                        textView,
                                        webView,
                                        view1,
                                        view2);
                            }
                        }
                    }
                }
            }
        }

        // If the progress bar, button, text and WebView exist but the first plain view does not,
        // id equals ResourceIds.webViewFirstView and the second plain view is never looked up.
        throw new NullPointerException(
                "Missing required view with ID: "
                        +
                        rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
