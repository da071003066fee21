/*
 * Binds a LinearLayout-rooted layout to typed references. bind looks up a button, a text view and
 * an included view by id, and wraps the included view in a ContentStateBinding. It returns a
 * holder of final fields whose getRoot is the bound root, or raises a NullPointerException naming
 * the resource of the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView text;

  /**
   * Found under content_state and kept as a nested ContentStateBinding rather than as a raw view.
   */
  @NonNull
  public final ContentStateBinding toolbar;

  private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView text, @NonNull ContentStateBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, so when several views are absent the error names the earliest one.
   * The LinearLayout cast happens only after all three are found.
   */
  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.bar_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.bar_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.content_state;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ContentStateBinding toolbarBinding = ContentStateBinding.bind(toolbar);

      return new ButtonBarBinding((LinearLayout) rootView, button, text, toolbarBinding);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
