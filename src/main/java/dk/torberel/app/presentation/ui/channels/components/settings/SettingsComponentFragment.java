package dk.torberel.app.presentation.ui.channels.components.settings;

import T7.f_2;

import W7.c_2;
import W7.d_2;
import W7.e_2;

import P7.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class SettingsComponentFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * This is set before the injector runs, so repeated onAttach calls or a throwing injector never
   * re-inject.
   */
  private boolean injected24 = false;

  /**
   * The package-private constructor keeps subclasses inside this package.
   */
  SettingsComponentFragment() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    this.inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is only accepted for the same activity, since the wrapper built on the first
    // attach is reused forever.
    d_2.c(
        componentContext == null || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    this.inject();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContext = a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected24) {
      injected24 = true;
      ((SettingsFragmentInjector) ((c_2) e_2.a(this)).h3())
          .inject((SettingsFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // This returns null before attach. After detach it returns the stale wrapper only if
    // disableGetContext is true.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
