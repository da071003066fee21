/*
 * Base for NotificationSettingsFragment that wires it into Hilt. On attach it wraps the host
 * context in a fragment-scoped context wrapper, then injects the fragment's members once through
 * NotificationComponentFragmentComponent. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so lookups and inflated views resolve against this fragment's component. The wrapper
 * is built lazily and reused, and the injected flag makes repeated attach calls harmless.
 */
package dk.torberel.app.presentation.ui.profile.components.notification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class BaseNotificationComponentFragment extends BaseFragment {
  /**
   * Wrapped host context, created on first need and never reset here, so a later attach reuses the
   * same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with componentContext; when true, getContext keeps returning the wrapper
   * even while the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call inject, so this flag keeps the component's inject to one run per
   * instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails if a cached wrapper belongs to a different activity than the one now attaching, which
    // means the same fragment instance moved to a new host.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Package-private, so subclasses must live in this package. The layout id is passed straight to
   * BaseFragment.
   */
  BaseNotificationComponentFragment(@LayoutRes int layoutId) {
    super(layoutId);
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      // Both values come from super.getContext(), the raw host context; calling this.getContext()
      // here would loop back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // The fragment is expected to implement the component-manager holder; the component it
      // returns must be this package's type or the cast throws.
      NotificationComponentFragmentComponent fragmentComponent = ((NotificationComponentFragmentComponent) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent());
      fragmentComponent.inject(UnsafeCasts.<NotificationSettingsFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, null is returned unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when attached, or when detached with the fix disabled; each call returns the same
    // cached wrapper once it exists.
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context rather than componentContext, so views inflated for this
    // fragment can reach its component.
    return result.cloneInContext(
        FragmentComponentManager.createContextWrapper(result, this));
  }
}
