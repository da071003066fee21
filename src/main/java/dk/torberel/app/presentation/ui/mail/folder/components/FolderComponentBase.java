/*
 * Base fragment for folder screens that injects on first attach and returns a cached context
 * wrapper from getContext(). Each onAttach overload ensures the wrapper and flag exist, then calls
 * inject(), which only runs once. The constructor forwards a content layout id to BaseFragment,
 * and onGetLayoutInflater() wraps the inflater's context for inflated views.
 */
package dk.torberel.app.presentation.ui.mail.folder.components;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class FolderComponentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Prevents a second injection when both attach overloads or other callers invoke inject().
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
    }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final Activity newActivity = activity;
    // Resolves the activity of an earlier attach; the check fails if this fragment is attached to
    // another activity.
    final Context oldActivity = contextWrapper == null ? null : FragmentComponentManager.findActivity(contextWrapper);
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || oldActivity == newActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
    }

  FolderComponentBase(int contentLayoutId) {
    // The content layout id is passed straight through to BaseFragment.
    super(contentLayoutId);
    }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Fixed at first attach together with the wrapper.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // Requires this object to implement GeneratedComponentManager and its component
      // FolderComponentInjector; otherwise ClassCastException.
      FolderComponentInjector injector = ((FolderComponentInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.inject((FolderComponentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the base context gone this returns null, unless the fix is disabled and the stored
    // wrapper is returned instead.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation gets its own wrapper around the inflater's context, not the cached one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
