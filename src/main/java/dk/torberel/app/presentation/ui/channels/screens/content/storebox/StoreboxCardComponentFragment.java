package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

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

import androidx.lifecycle.j0_2;

public abstract class StoreboxCardComponentFragment extends androidx.fragment.app.p_2
    implements c_2 {
  /**
   * This is volatile so the unlocked first check in componentManager() sees only a fully built
   * manager.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private boolean injected = false;

  StoreboxCardComponentFragment() {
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
    // A later attach must reach the same activity the first wrapper maps to, because
    // componentContext is never reset.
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

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Double-checked locking means createComponentManager runs at most once per instance, even under
   * concurrent calls.
   */
  public final f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The injector comes from this fragment's own h3(). The subclass must be a
    // StoreboxUserInfoFragment, or the cast throws ClassCastException.
    if (!injected) {
      injected = true;
      ((StoreboxCardFragmentInjector) this.h3()).inject((StoreboxUserInfoFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // This is null before attach; after detach it returns the old wrapper only when
    // disableGetContext is true.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public j0_2.c_2 getDefaultViewModelProviderFactory() {
    return S7.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h3() {
    return componentManager().h3();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
