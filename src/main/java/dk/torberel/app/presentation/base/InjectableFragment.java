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

/**
 * Fragment base that wraps its context and injects itself on attach.
 */
public abstract class InjectableFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean superContextPresent;

  private boolean injected = false;

  InjectableFragment() {
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper existingWrapper = this.contextWrapper;
    // Passes on the first attach. Fails if the stored wrapper's f_2.d value is another Activity.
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
    // Created once. superContextPresent is captured at that same moment.
    if (this.contextWrapper == null) {
      this.contextWrapper = f_2.b(super.getContext(), this);
      this.superContextPresent = P7.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this, and the flag limits injection to one run.
    if (this.injected) {
      return;
    }
    this.injected = true;
    ((FragmentInjector) ((c_2) e_2.a(this)).h3()).inject((FragmentTarget) e_2.a(this));
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // Null only when the base context is null and P7.a_2.a was false at wrapper creation.
    if (super.getContext() == null && !this.superContextPresent) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    return defaultInflater.cloneInContext(f_2.c(defaultInflater, this));
  }
}
