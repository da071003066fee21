/*
 * Binds a layout whose root is itself a CheckBox, so bind does no child lookup, and both the root
 * and checkBox refer to that one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxBinding implements ViewBinding {
  @NonNull private final CheckBox rootView;

  @NonNull public final CheckBox checkBox;

  private CheckBoxBinding(@NonNull CheckBox rootView, @NonNull CheckBox formCheckbox) {
    this.rootView = rootView;
    this.checkBox = formCheckbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View rootView) {
    // Fails early with an exception that names the argument, before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox formCheckbox = (CheckBox) rootView;

    return new CheckBoxBinding((CheckBox) rootView, formCheckbox);
  }
}
