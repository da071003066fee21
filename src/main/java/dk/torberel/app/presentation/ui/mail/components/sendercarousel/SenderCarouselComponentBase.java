/*
 * Base fragment for the sender carousel that injects once on attach and serves a wrapped context.
 * The first onAttach creates and caches the context wrapper and the get-context flag, then calls
 * inject(), which a guard limits to one run. getContext() answers from that cache, and
 * onGetLayoutInflater() hands inflation a separate wrapper around the inflater's context.
 */
package dk.torberel.app.presentation.ui.mail.components.sendercarousel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class SenderCarouselComponentBase extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Set on the first inject(), so reattaching never injects again.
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
    // Null on first attach; otherwise the activity found through the cached wrapper, which must
    // equal the new one or the check fails.
    final Context oldActivity = contextWrapper == null ? null : FragmentComponentManager.findActivity(contextWrapper);
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || oldActivity == newActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
    }

  SenderCarouselComponentBase() {
    }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Decided once from the first attach context and used by getContext() afterwards.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless this object implements GeneratedComponentManager and its
      // component SenderCarouselInjector.
      SenderCarouselInjector injector = ((SenderCarouselInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent());
      injector.inject((SenderCarouselComponentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Detached with the fix active gives null; with the fix disabled the cached wrapper is
    // returned even after detach.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here see a context wrapping the inflater's own, tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
