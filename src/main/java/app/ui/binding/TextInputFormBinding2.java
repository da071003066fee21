/*
 * Inflates or wraps a layout rooted at a FrameLayout that holds a text field, a toolbar frame, a
 * route row with a back button and a subtitle action, and an action row with a confirm button.
 * inflate builds the views and hands the root to bind. bind resolves ten children by id in
 * constructor order and throws with the first absent one's resource name. The generic lookup is
 * assigned to each field's type, so a view of a different type under an id throws
 * ClassCastException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class TextInputFormBinding2 implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * A TextInputEditText found directly by its own id, separately from the layout that wraps it.
   */
  @NonNull public final TextInputEditText fieldInput;

  @NonNull public final TextInputLayout fieldInputLayout;

  @NonNull public final LinearLayout topActionRow;

  @NonNull public final Button topActionRowConfirm;

  /**
   * Looked up with ResourceIds.stack, the constant CoordinatorFrameBinding resolves as a
   * FrameLayout; here the result must be a LinearLayout.
   */
  @NonNull public final LinearLayout topRoute;

  @NonNull public final Button topRouteBack;

  @NonNull public final TextView topRouteSubtitle;

  @NonNull public final Button topRouteSubtitleAction;

  @NonNull public final TextView topSubtitleMessage;

  @NonNull public final FrameLayout topToolbar;

  private TextInputFormBinding2(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText fieldInput,
      @NonNull TextInputLayout fieldInputLayout, @NonNull LinearLayout topActionRow,
      @NonNull Button topActionRowConfirm, @NonNull LinearLayout topRoute,
      @NonNull Button topRouteBack, @NonNull TextView topRouteSubtitle,
      @NonNull Button topRouteSubtitleAction, @NonNull TextView topSubtitleMessage,
      @NonNull FrameLayout topToolbar) {
    this.rootView = rootView;
    this.fieldInput = fieldInput;
    this.fieldInputLayout = fieldInputLayout;
    this.topActionRow = topActionRow;
    this.topActionRowConfirm = topActionRowConfirm;
    this.topRoute = topRoute;
    this.topRouteBack = topRouteBack;
    this.topRouteSubtitle = topRouteSubtitle;
    this.topRouteSubtitleAction = topRouteSubtitleAction;
    this.topSubtitleMessage = topSubtitleMessage;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(LayoutIds.textInputForm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup. If, for example, only the back button is
      // absent, the block is left with id set to topRouteBack.
      id = ResourceIds.fieldInput;
      TextInputEditText fieldInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldInput == null) {
        break missingId;
      }

      id = ResourceIds.fieldInputLayout;
      TextInputLayout fieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.topActionRow;
      LinearLayout topActionRow = ViewBindings.findChildViewById(rootView, id);
      if (topActionRow == null) {
        break missingId;
      }

      id = ResourceIds.topActionRowConfirm;
      Button topActionRowConfirm = ViewBindings.findChildViewById(rootView, id);
      if (topActionRowConfirm == null) {
        break missingId;
      }

      // The route row is resolved through the stack constant, so the error for a missing row names
      // stack, not a route id.
      id = ResourceIds.stack;
      LinearLayout topRoute = ViewBindings.findChildViewById(rootView, id);
      if (topRoute == null) {
        break missingId;
      }

      id = ResourceIds.topRouteBack;
      Button topRouteBack = ViewBindings.findChildViewById(rootView, id);
      if (topRouteBack == null) {
        break missingId;
      }

      id = ResourceIds.topRouteSubtitle;
      TextView topRouteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (topRouteSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.topRouteSubtitleAction;
      Button topRouteSubtitleAction = ViewBindings.findChildViewById(rootView, id);
      if (topRouteSubtitleAction == null) {
        break missingId;
      }

      id = ResourceIds.topSubtitleMessage;
      TextView topSubtitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (topSubtitleMessage == null) {
        break missingId;
      }

      id = ResourceIds.topToolbar;
      FrameLayout topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // Three Buttons and two LinearLayouts are passed by position. Swapping any two of the same
      // type would compile and bind the wrong views.
      return new TextInputFormBinding2((FrameLayout) rootView, fieldInput, fieldInputLayout,
          topActionRow, topActionRowConfirm, topRoute, topRouteBack, topRouteSubtitle,
          topRouteSubtitleAction, topSubtitleMessage, topToolbar);
    }
    // The message names the resource of the first id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
