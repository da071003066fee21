package dk.torberel.app.presentation.ui.profile.components.nemsms;

import T7.f_2;

import W7.d_2;
import W7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

/**
 * Base for NemsmsFragment. Wrapper and injection state are created lazily and never cleared.
 */
public abstract class NemSmsHiltBase extends BaseFragment {
  private boolean injected136 = false;

  private ContextWrapper hiltContext;

  private boolean hasParentContext;

  NemSmsHiltBase(int paramInt) {
    super(paramInt);
  }

  @Override
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    ensureContextWrapper();
    // Injection follows wrapper creation, so getContext() already returns the wrapper while
    // members are injected.
    inject();
  }

  @Override
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    d_2.c(
        (this.hiltContext == null || f_2.d(this.hiltContext) == paramActivity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  // Wraps the host context once, on first use
  private void ensureContextWrapper() {
    if (this.hiltContext == null) {
      this.hiltContext = f_2.b(super.getContext(), this);
      this.hasParentContext = P7.a_2.a(super.getContext());
    }
  }

  // Members are injected only on the first attach
  @Override
  protected void inject() {
    if (!this.injected136) {
      // The guard flips before injection runs, so repeated onAttach calls never inject twice.
      this.injected136 = true;
      ((NemSmsInjector) ((W7.c_2) e_2.a(this)).h3())
          .injectFragment((NemsmsFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached without a recorded parent context, this returns null rather than the cached
    // wrapper.
    if (super.getContext() == null && !this.hasParentContext)
      return null;
    ensureContextWrapper();
    return (Context)this.hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    return layoutInflater
      .cloneInContext(f_2.c(layoutInflater, this));
  }
}
