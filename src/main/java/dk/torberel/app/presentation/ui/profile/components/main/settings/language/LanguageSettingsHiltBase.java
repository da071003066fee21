/*
 * Gives the language settings fragment Hilt member injection by wrapping the host context and
 * injecting when the fragment attaches. Both onAttach overloads build the context wrapper and then
 * inject. The wrapper is built once and then reused by getContext. A flag makes injection run once
 * per instance. The Activity overload rejects a re-attach to a different activity. Inflated views
 * go through an inflater cloned onto a Hilt wrapper.
 */
package dk.torberel.app.presentation.ui.profile.components.main.settings.language;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class LanguageSettingsHiltBase extends BaseFragment {
  /**
   * Set on the first inject so that repeated attaches do not inject members again.
   */
  private boolean injected133 = false;

  /**
   * Null until the first attach or getContext call that reaches the builder; once set, it is never
   * replaced.
   */
  private ContextWrapper hiltContext;

  /**
   * Read together with the wrapper; when true, getContext keeps returning the wrapper after the
   * host context is gone.
   */
  private boolean hasParentContext;

  LanguageSettingsHiltBase(int paramInt) {
    super(paramInt);
  }

  @Override
  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    // A first attach always passes because hiltContext is still null; a later attach fails unless
    // the wrapper's activity is this same activity.
    Preconditions.checkState(
        (this.hiltContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.hiltContext) == paramActivity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  // Wraps the host context once, on first use
  private void ensureContextWrapper() {
    if (this.hiltContext == null) {
      this.hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Members are injected only on the first attach
  @Override
  protected void inject() {
    if (!this.injected133) {
      // The flag flips before the component call, so an injection that throws is not retried. The
      // casts require the concrete class to be a SettingsLanguageFragment implementing
      // GeneratedComponentManager.
      this.injected133 = true;
      ((LanguageSettingsInjector) ((dagger.hilt.internal.GeneratedComponentManager) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectFragment((SettingsLanguageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach, returns null unless the flag captured at wrap time says to keep the wrapper.
    if (super.getContext() == null && !this.hasParentContext)
      return null;
    // Builds the wrapper here if getContext runs before either onAttach.
    ensureContextWrapper();
    return (Context)this.hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated through this clone resolve dependencies against the fragment's component, not
    // only the activity's.
    return layoutInflater
      .cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
