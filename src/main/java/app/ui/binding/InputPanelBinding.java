/*
 * Inflates or binds a ConstraintLayout-rooted panel with an EditText, a title, a FrameLayout
 * container, a button and an included tabbed toolbar. The inflate overloads build the tree from
 * LayoutIds.inputPanel and delegate to bind. bind resolves the children in order and wraps the
 * toolbar in its own binding. It throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class InputPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button button;

  /**
   * A nested binding rather than a view; the toolbar view itself is reached through
   * toolbar.getRoot().
   */
  @NonNull
  public final TabbedToolbarBinding toolbar;

  private InputPanelBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull TextView title, @NonNull FrameLayout container, @NonNull Button button,
      @NonNull TabbedToolbarBinding toolbar) {
    this.root = rootView;
    this.input = input;
    this.title = title;
    this.container = container;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so the returned root is this layout's view, not the parent; the
    // parent still supplies layout params and is added to by hand when requested.
    View root = inflater.inflate(LayoutIds.inputPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child view breaks out to the shared error below.
    missingId: {
      id = ResourceIds.panelInput;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.panelTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.panelContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.panelButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.panelToolbar;
      // Looked up as a plain View because its type is checked by TabbedToolbarBinding.bind, which
      // casts it to AppBarLayout and validates its children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TabbedToolbarBinding binding_toolbar = TabbedToolbarBinding.bind(toolbar);

      // The ConstraintLayout cast runs only after the toolbar and all four other children are
      // resolved.
      return new InputPanelBinding((ConstraintLayout) rootView, input, title, container, button,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
