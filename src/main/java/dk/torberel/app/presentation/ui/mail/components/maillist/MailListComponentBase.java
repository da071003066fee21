/*
 * Base fragment for the mail list that runs injection once on attach and replaces its context with
 * a cached wrapper. Both onAttach overloads call ensureContextWrapper() before inject(), so the
 * wrapper exists by the time dependencies are filled. getContext() hands back that wrapper, and
 * onGetLayoutInflater() clones the inflater into a wrapper of its own.
 */
package dk.torberel.app.presentation.ui.mail.components.maillist;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class MailListComponentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Makes inject() idempotent across both onAttach overloads and any extra calls.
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
    // On reattach, finds the activity the cached wrapper belongs to; a different activity makes
    // the check below fail with its message.
    final Context oldActivity = contextWrapper == null ? null : FragmentComponentManager.findActivity(contextWrapper);
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || oldActivity == newActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
    }

  MailListComponentBase() {
    }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the same first context as the wrapper and never refreshed.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // The runtime object must implement GeneratedComponentManager and its component
      // MailListInjector, or these casts throw ClassCastException.
      MailListInjector injector = ((MailListInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.inject((MailListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null here unless the fix is disabled, in which case the earlier
    // wrapper comes back.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a fresh wrapper around the inflater's context rather than the cached one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
