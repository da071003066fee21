/*
 * Wraps the ngdp_reply layout and exposes four handles: a message text, a progress bar, a sender
 * name text, and a nested binding built by ContentStateBinding.bind from the view under
 * toolbarInclude. inflate produces the view tree and delegates to bind, which finds the four
 * children in order and throws for the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import app.ui.binding.ContentStateBinding;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of ngdp_reply.xml that its screen uses.
 */
public final class NgdpReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with this ID may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView etMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView senderName;

  /**
   * Not a view but a binding object. It is created in bind from the included view, after the null
   * check on that view.
   */
  @NonNull
  public final ContentStateBinding toolbarInclude;

  private NgdpReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView etMessage, @NonNull ProgressBar progress, @NonNull TextView senderName, @NonNull ContentStateBinding toolbarInclude) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.progress = progress;
    this.senderName = senderName;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NgdpReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgdpReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater create layout parameters but nothing is attached here. The
    // branch below does the attaching and requires parent non-null.
    View root = inflater.inflate(R.layout.ngdp_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgdpReplyBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    missingId: {
      id = R.id.etMessage;
      TextView etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }
      id = R.id.toolbarInclude;
      // Looked up as plain View because its handle is wrapped next rather than stored directly. If
      // it is absent, the error reports toolbarInclude like any other missing view.
      View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIncludeView == null) {
        break missingId;
      }
      ContentStateBinding toolbarInclude = ContentStateBinding.bind(toolbarIncludeView);
      return new NgdpReplyBinding((LinearLayout) rootView, etMessage, progress, senderName, toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
