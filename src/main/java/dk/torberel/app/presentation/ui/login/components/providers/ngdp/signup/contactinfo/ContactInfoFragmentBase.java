package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo;

import P7.a_2;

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

public abstract class ContactInfoFragmentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private boolean injected = false;

  ContactInfoFragmentBase() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True only on first attach or when f_2.d of the stored wrapper is this activity; the wrapper
    // is never rebuilt for a new host.
    d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  // Injects the fragment's dependencies only once.
  @Override
  protected void inject() {
    if (!injected) {
      // Set first, so a throwing injection is never retried.
      injected = true;
      ((ContactInfoFragmentComponent) ((c_2) e_2.a(this)).h3()).injectContactInfoFragment((ContactInfoFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a host, returns null like the framework unless disableGetContextFix; then the first
    // attach's wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(f_2.c(baseInflater, this));
  }
}
