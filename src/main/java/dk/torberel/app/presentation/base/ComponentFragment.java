package dk.torberel.app.presentation.base;

import T7.f_2;

import W7.c_2;
import W7.d_2;
import W7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base Fragment that wraps its context and injects itself on attach.
 */
public abstract class ComponentFragment extends Fragment implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean superContextPresent;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ComponentFragment() {
  }

  ComponentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper existingWrapper = this.contextWrapper;
    // Passes on the first attach, or when the stored wrapper's f_2.d value is this same Activity.
    // Otherwise it fails with the message shown.
    d_2.c(existingWrapper == null || f_2.d(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    // Built only once. Later attaches reuse the first wrapper.
    if (this.contextWrapper == null) {
      this.contextWrapper = f_2.b(super.getContext(), this);
      this.superContextPresent = P7.a_2.a(super.getContext());
    }
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  public final f_2 getComponentManager() {
    // The volatile field plus the lock mean createComponentManager runs at most once.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected void inject() {
    // Both onAttach overloads call this, so only the first call injects.
    if (this.injected) {
      return;
    }
    this.injected = true;
    ((ComponentFragmentInjector) h3()).inject((BaseFragment) e_2.a(this));
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // Null only when the base context is null and P7.a_2.a was false when the wrapper was built.
    if (super.getContext() == null && !this.superContextPresent) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override // androidx.fragment.app.Fragment
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return S7.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h3() {
    return getComponentManager().h3();
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context from f_2.c, not the inflater's own.
    return defaultInflater.cloneInContext(f_2.c(defaultInflater, this));
  }
}
