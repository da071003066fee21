package dk.torberel.app.presentation.ui.debug.components;

import T7.f_2;

import W7.c_2;
import W7.d_2;
import W7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class DebugComponentBaseFragment extends BaseFragment {
  private ContextWrapper contextWrapper12;

  private boolean hiltEnabled;

  private boolean injected36 = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only while no wrapper exists yet or f_2.d of the wrapper is this same activity. A
    // different activity gives d_2.c false with the message.
    d_2.c(contextWrapper12 == null || f_2.d(contextWrapper12) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  DebugComponentBaseFragment() {
  }

  private void ensureContextWrapper() {
    // Set once. Later attaches keep the first wrapper and the hiltEnabled value read with it.
    if (contextWrapper12 == null) {
      contextWrapper12 = f_2.b(super.getContext(), this);
      hiltEnabled = P7.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject(), and the framework can run both during one attach. The
    // flag keeps injection to a single run.
    if (!injected36) {
      injected36 = true;
      ((DebugComponentInjector) ((c_2) e_2.a(this)).h3()).injectFragment(((DebugOptionsFragment) e_2.a(this)));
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
    return contextWrapper12;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated here get the context from f_2.c.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
