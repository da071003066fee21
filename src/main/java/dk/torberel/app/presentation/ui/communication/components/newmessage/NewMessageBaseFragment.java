package dk.torberel.app.presentation.ui.communication.components.newmessage;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class NewMessageBaseFragment extends BaseFragment {
  private ContextWrapper contextWrapper9;

  private boolean hiltEnabled;

  private boolean injected31 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only while no wrapper exists yet or FragmentComponentManager.findActivity of the wrapper is this same activity.
    // Attaching to a different activity gives Preconditions.checkState false along with the retained-fragment
    // message.
    Preconditions.checkState(contextWrapper9 == null || FragmentComponentManager.findActivity(contextWrapper9) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  NewMessageBaseFragment() {
  }

  private void ensureContextWrapper() {
    // Set once. Later attaches keep the first wrapper and the hiltEnabled value read with it.
    if (contextWrapper9 == null) {
      contextWrapper9 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject(), and the framework can run both during one attach. The
    // flag keeps injection to a single run.
    if (!injected31) {
      injected31 = true;
      ((NewMessageInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(((NewMessageFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  // Before attaching, the wrapped context is only handed out when hiltEnabled is set.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hiltEnabled) {
      return null;
    }
    // hiltEnabled is only set together with the wrapper, so this creates the wrapper only when
    // super.getContext() is non-null.
    ensureContextWrapper();
    return contextWrapper9;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated here get the context from FragmentComponentManager.createContextWrapper, not the inflater's
    // own.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
