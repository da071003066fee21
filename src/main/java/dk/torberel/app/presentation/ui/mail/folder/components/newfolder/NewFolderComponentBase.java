/*
 * Base fragment for creating a folder that injects once on attach and exposes a wrapped context.
 * The constructor passes a content layout id to BaseFragment; each onAttach overload ensures the
 * cached wrapper and flag exist and then calls inject(), which runs only once. getContext()
 * returns the cached wrapper, while onGetLayoutInflater() builds a fresh wrapper around the
 * inflater's context.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.newfolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class NewFolderComponentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Ensures the component injects this fragment only once, however many times attach runs.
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
    final Context oldActivity = contextWrapper == null ? null : FragmentComponentManager.findActivity(contextWrapper);
    // A second attach must reach the same activity as the cached wrapper, or the check fails with
    // its message.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || oldActivity == newActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
    }

  NewFolderComponentBase(int contentLayoutId) {
    // Forwards the layout id to BaseFragment unchanged.
    super(contentLayoutId);
    }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the first attach context and kept for later getContext() calls.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // This object must implement GeneratedComponentManager and its component NewFolderInjector,
      // or these casts throw ClassCastException.
      NewFolderInjector injector = ((NewFolderInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.inject((NewFolderComponentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null once detached, unless the fix is disabled, which keeps returning the cached
    // wrapper.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapping the inflater's, bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
