package dk.torberel.app.presentation.ui.channels.components.opening;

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

public abstract class OpeningComponentFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * This is set before the injector call, so injection runs at most once per instance, even if
   * both onAttach overloads fire or the injector throws.
   */
  private boolean injected21 = false;

  /**
   * The package-private constructor limits subclasses to this package.
   */
  OpeningComponentFragment() {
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
    // This passes only before a wrapper is cached or when re-attached to the same activity; the
    // cached wrapper is never replaced.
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
    if (!injected21) {
      injected21 = true;
      ((OpeningFragmentInjector) ((c_2) e_2.a(this)).h3())
          .inject((ChannelOpeningFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null. After detach it returns the cached wrapper only
    // when disableGetContext was set.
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
