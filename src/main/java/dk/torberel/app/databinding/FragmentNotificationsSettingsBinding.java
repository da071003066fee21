/*
 * Wraps the notification settings layout: a LinearLayout root with three SwitchCompat toggles and
 * a FrameLayout used as a loading area. Both inflate overloads end in bind. bind resolves the four
 * children by id in alphabetical order of their names and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final, so a binding stays tied to one view tree.
 */
package dk.torberel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_notifications_settings.xml that its screen uses.
 */
public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SwitchCompat from AppCompat rather than the platform Switch; a view of another class under
   * this id makes bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat firstSwitch;

  /**
   * A FrameLayout, not a progress widget, so showing or hiding it is done through its own
   * visibility.
   */
  @NonNull
  public final FrameLayout notificationSettingsLoadingFl;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  /**
   * Private; the parameter order is firstSwitch, then the loading frame, then the other two
   * switches, which is the order bind passes them.
   */
  private FragmentNotificationsSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat firstSwitch, @NonNull FrameLayout notificationSettingsLoadingFl, @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.notificationSettingsLoadingFl = notificationSettingsLoadingFl;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the error.
    int id;
    // Lookups stop at the first miss. With firstSwitch found and notificationSettingsLoadingFl
    // missing, id is R.id.notificationSettingsLoadingFl, and secondSwitch and thirdSwitch are
    // never searched.
    missingId: {
      id = R.id.firstSwitch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }
      id = R.id.notificationSettingsLoadingFl;
      FrameLayout notificationSettingsLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsLoadingFl == null) {
        break missingId;
      }
      id = R.id.secondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }
      id = R.id.thirdSwitch;
      SwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }
      // All four lookups have succeeded here. The root cast is unchecked, so a root of another
      // class throws ClassCastException.
      return new FragmentNotificationsSettingsBinding((LinearLayout) rootView, firstSwitch, notificationSettingsLoadingFl, secondSwitch, thirdSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
