package dk.torberel.app.presentation.ui.communication.components.selectsender;

import T7.f_2;

import W7.d_2;
import W7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class SelectSenderBaseFragment extends BaseFragment {
  private ContextWrapper contextWrapper10;

  private boolean hiltEnabled;

  private boolean injected32 = false;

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
    d_2.c(contextWrapper10 == null || f_2.d(contextWrapper10) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  SelectSenderBaseFragment() {
  }

  private void ensureContextWrapper() {
    // Set once. Later attaches keep the first wrapper and the hiltEnabled value read with it.
    if (contextWrapper10 == null) {
      contextWrapper10 = f_2.b(super.getContext(), this);
      hiltEnabled = P7.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject(), and the framework can run both during one attach. The
    // flag keeps injection to a single run.
    if (!injected32) {
      injected32 = true;
      ((SelectSenderInjector) ((W7.c_2) e_2.a(this)).h3()).injectFragment(((SelectSenderFragment) e_2.a(this)));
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
    return contextWrapper10;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated here get the context from f_2.c.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
