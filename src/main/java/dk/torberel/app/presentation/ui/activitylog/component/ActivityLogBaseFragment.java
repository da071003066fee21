/*
 * Injects an NgdpActivityLogFragment once it attaches and routes its context through a wrapper
 * from FragmentComponentManager.createContextWrapper. Either onAttach overload creates the wrapper
 * when first needed and then calls inject(), which casts the generated component to
 * ActivityLogComponentInjector. getContext() hands out that stored wrapper, while
 * onGetLayoutInflater clones the default inflater into a new wrapper for view inflation.
 */
package dk.torberel.app.presentation.ui.activitylog.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class ActivityLogBaseFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  /**
   * Holds the isFragmentGetContextFixDisabled result, captured once when the wrapper is built.
   * getContext() reads it to decide whether a missing base context yields null or the wrapper.
   */
  private boolean superContextPresent;

  /**
   * inject() can be reached from both onAttach overloads, but this flag makes it run only once.
   */
  private boolean injected = false;

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper existingWrapper = this.contextWrapper;
    // Passes on the first attach. Fails if the stored wrapper's findActivity value is another Activity.
    dagger.hilt.internal.Preconditions.checkState(existingWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  /**
   * This is the only constructor, so subclasses must pass a content layout id, which goes straight
   * to BaseFragment.
   */
  ActivityLogBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      // Wraps super.getContext(), the host context, rather than this class's override, so building
      // the wrapper never recurses back into getContext().
      this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.superContextPresent = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (this.injected) {
      return;
    }
    this.injected = true;
    ((ActivityLogComponentInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NgdpActivityLogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
    // Inflated views get the context from dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper.
    return defaultInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultInflater, this));
  }
}
