/*
 * Routes a BaseFragment subclass's context through a wrapper from
 * FragmentComponentManager.createContextWrapper and injects the fragment once on attach. Both
 * onAttach overloads build the wrapper if none exists and then call inject(). inject() reads the
 * generated component as a FragmentInjector and passes this on as a FragmentTarget. getContext()
 * and onGetLayoutInflater() hand out wrapped contexts, so callers and inflated views see the
 * wrapper rather than the host's own context.
 */
package dk.torberel.app.presentation.base;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  /**
   * Holds the isFragmentGetContextFixDisabled result for the base context. It is recorded once,
   * together with the wrapper, and getContext() reads it to decide whether a null base context
   * still returns the wrapper.
   */
  private boolean superContextPresent;

  /**
   * inject() can be reached from both onAttach overloads, but this flag makes it run only once.
   */
  private boolean injected = false;

  InjectableFragment() {
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper existingWrapper = this.contextWrapper;
    // Passes on the first attach. Fails if the stored wrapper's FragmentComponentManager.findActivity value is another Activity.
    Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Built only once, so later attaches reuse the first wrapper, which the Activity check in
    // onAttach(Activity) relies on.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.superContextPresent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (this.injected) {
      return;
    }
    this.injected = true;
    ((FragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FragmentTarget) UnsafeCasts.unsafeCast(this));
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // Null only when the base context is null and dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled was false at wrapper creation.
    if (super.getContext() == null && !this.superContextPresent) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
  }
}
