/*
 * Binds the settings layout, which holds ten required children under a LinearLayout root: two
 * buttons, four TextViews, a FrameLayout, two row layouts and a MaterialSwitch. inflateAttached
 * inflates the layout and passes its root to bind. bind resolves the children in order and throws
 * a NullPointerException naming the first missing id. Several field names do not match their ids:
 * secondButton uses the actionButton id and labelOne uses the helperText id. These are the same
 * ids ButtonPanelBinding and LoginFormBinding use.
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

import com.google.android.material.materialswitch.MaterialSwitch;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The fields are numbered by position, not by their ids, so check bind for the id behind each
   * one.
   */
  @NonNull public final Button firstButton;
  @NonNull public final Button secondButton;

  @NonNull public final TextView labelOne;

  @NonNull public final FrameLayout frame;

  @NonNull public final TextView labelTwo;

  @NonNull public final LinearLayout rowOne;

  @NonNull public final MaterialSwitch switchToggle;

  @NonNull public final TextView labelThree;

  @NonNull public final LinearLayout rowTwo;

  @NonNull public final TextView labelFour;

  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull TextView labelOne, @NonNull FrameLayout frame,
      @NonNull TextView labelTwo, @NonNull LinearLayout rowOne, @NonNull MaterialSwitch switchToggle,
      @NonNull TextView labelThree, @NonNull LinearLayout rowTwo, @NonNull TextView labelFour) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.labelOne = labelOne;
    this.frame = frame;
    this.labelTwo = labelTwo;
    this.rowOne = rowOne;
    this.switchToggle = switchToggle;
    this.labelThree = labelThree;
    this.rowTwo = rowTwo;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done separately and only when
    // attachToParent is true.
    final View root = inflater.inflate(LayoutIds.settings, parent, false);
    // parent must be non-null in this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in constructor order, so the first button is the first one checked.
      id = ResourceIds.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // secondButton is found by the actionButton id, the same id ButtonPanelBinding uses for its
      // primaryButton.
      id = ResourceIds.actionButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // labelOne is found by the helperText id, shared with LoginFormBinding's helperText field.
      id = ResourceIds.helperText;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.settingsFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.settingsSummary;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.settingsRow;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.settingsSwitch;
      // The view must be a MaterialSwitch. A view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      MaterialSwitch switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = ResourceIds.switchLabel;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.switchRow;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // The footer is checked last, so it is reported only when every earlier view was found.
      id = ResourceIds.settingsFooter;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
      // lookups.
      return new SettingsBinding((LinearLayout) rootView, firstButton, secondButton, labelOne,
          frame, labelTwo, rowOne, switchToggle, labelThree, rowTwo, labelFour);
    }
    // getResourceName turns the int id into its resource name for the message. It throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
