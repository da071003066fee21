/*
 * Connects SettingsFragment to its Hilt component. On attach it wraps the host context with one
 * tied to this fragment, then has the component set the subclass's fields, guarded to run once.
 * getContext and the layout inflater hand out that wrapper instead of the host context.
 */
package dk.torberel.app.presentation.ui.channels.components.settings;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class SettingsComponentFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private boolean injected24 = false;

  SettingsComponentFragment() {
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() non-null for the wrapper. Because
    // Fragment.onAttach(Context) calls onAttach(Activity) for an activity host, setup normally
    // happens in that overload first.
    super.onAttach(context);
    ensureContextWrapper();
    this.inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when a retained instance is reattached to an activity other than the one its cached
    // wrapper was built for.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    this.inject();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // injected24 makes the repeat call from the other onAttach overload a no-op.
    if (!injected24) {
      injected24 = true;
      ((SettingsFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((SettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach. If the fix is disabled, a detached fragment still gets
    // its cached wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapping this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
