/*
 * Base fragment that injects its dependencies on first attach and hands out a wrapped context in
 * place of the plain one. Either onAttach overload builds and caches the context wrapper before
 * calling inject(), which runs at most once per instance. Afterwards getContext() returns that
 * cached wrapper, and onGetLayoutInflater() gives inflation its own wrapper around the inflater's
 * context.
 */
package dk.torberel.app.presentation.ui.mail.components.foldershortcuts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class FolderShortcutsComponentBase extends BaseFragment {
  /**
   * Built lazily from the first non-wrapped context and then kept for the fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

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
    // The activity behind an earlier wrapper, or null on first attach; attaching to a different
    // activity later fails the check below.
    final Context oldActivity = contextWrapper == null ? null : FragmentComponentManager.findActivity(contextWrapper);
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || oldActivity == newActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
    }

  FolderShortcutsComponentBase() {
    }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured once alongside the wrapper, from the context seen at first attach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless this object implements GeneratedComponentManager and its
      // component implements FolderShortcutsInjector.
      FolderShortcutsInjector injector = ((FolderShortcutsInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.inject((FolderShortcutsComponentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null and this returns null too, unless the flag turned the
    // fix off; then the cached wrapper is still returned.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this fragment get a context that wraps the inflater's, bound to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
