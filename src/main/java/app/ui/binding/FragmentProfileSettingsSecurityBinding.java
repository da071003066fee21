/*
 * Binds the profile security settings layout: a LinearLayout root with one MaterialSwitch. inflate
 * creates the layout, optionally attaches it, and then calls bind. bind checks only the root for
 * null and takes the switch from a plain findViewById lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.materialswitch.MaterialSwitch;
import dk.torberel.app.R;

/**
 * Typed handles to the views of fragment_profile_settings_security.xml that its screen uses.
 */
public final class FragmentProfileSettingsSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSwitch switchSecurityBiometric;

  private FragmentProfileSettingsSecurityBinding(@NonNull LinearLayout rootView, @NonNull MaterialSwitch switchSecurityBiometric) {
    this.rootView = rootView;
    this.switchSecurityBiometric = switchSecurityBiometric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSettingsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingsSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the new root rather than parent depends on attachToRoot being false. Parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_settings_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSettingsSecurityBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before the cast and the
    // lookup run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Unlike the id lookups in the other bindings, the switch is fetched with findViewById on the
    // root. The root must be a LinearLayout for the cast to succeed.
    return new FragmentProfileSettingsSecurityBinding((LinearLayout) rootView, rootView.findViewById(R.id.switchSecurityBiometric));
  }
}
