package dk.torberel.app.presentation.ui.debug.components;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class DebugBaseFragment extends BaseFragment {
  private ContextWrapper contextWrapper13;

  private boolean hiltEnabled;

  private boolean injected37 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only while no wrapper exists yet or FragmentComponentManager.findActivity of the wrapper is this same activity. A
    // different activity gives Preconditions.checkState false with the message.
    Preconditions.checkState(contextWrapper13 == null || FragmentComponentManager.findActivity(contextWrapper13) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  DebugBaseFragment() {
  }

  private void ensureContextWrapper() {
    // Set once. Later attaches keep the first wrapper and the hiltEnabled value read with it.
    if (contextWrapper13 == null) {
      contextWrapper13 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject(), and the framework can run both during one attach. The
    // flag keeps injection to a single run.
    if (!injected37) {
      injected37 = true;
      ((DebugInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((DebugUsersFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  // Before attaching, the wrapped context is only handed out when hiltEnabled is set.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hiltEnabled) {
      return null;
    }
    // hiltEnabled is only set with the wrapper, so this creates it only when super.getContext() is
    // non-null.
    ensureContextWrapper();
    return contextWrapper13;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated here get the context from FragmentComponentManager.createContextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
