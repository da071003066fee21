package dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login;

import W7.c_2;
import W7.d_2;
import W7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import P7.a_2;
import T7.f_2;

import dk.torberel.app.presentation.base.BaseFragment;

/**
 * Builds its context wrapper once and injects fields once, whichever onAttach overload runs first.
 */
public abstract class NgdpMobileAccessLoginFragmentBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFlag;

  private boolean injected;

  NgdpMobileAccessLoginFragmentBase() {
    this.injected = false;
  }

  @Override
  public void onAttach(Context target) {
    super.onAttach(target);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity target) {
    super.onAttach(target);
    ContextWrapper contextWrapper = this.componentContext;
    // The wrapper is built only once, so a later attach must reach the same Activity or find no
    // wrapper yet.
    d_2.c((contextWrapper == null || f_2.d(contextWrapper) == target), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflaterWithInjector = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflaterWithInjector.cloneInContext(f_2.c(layoutInflaterWithInjector, this));
  }

  @Override
  public Context getContext() {
    // contextFlag is set only with the wrapper, so when true the cached wrapper is returned even
    // after super's context is gone.
    if (super.getContext() == null && !this.contextFlag)
      return null; 
    ensureContextWrapper();
    return this.componentContext;
  }

  private void ensureContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = f_2.b(super.getContext(), this);
      this.contextFlag = a_2.a(super.getContext());
    } 
  }

  // Runs the component's members injection only once per instance.
  @Override
  protected void inject() {
    // The flag is set before injecting and never cleared, so a repeat attach, or a failed
    // injection, never injects again.
    if (!this.injected) {
      this.injected = true;
      ((NgdpMobileAccessLoginInjector) ((c_2) e_2.a(this)).h3()).injectNgdpMobileAccessLogin((NgdpMobileAccessLoginFragment) e_2.a(this));
    } 
  }
}
