/*
 * Base for SenderListFragment that wires it into Hilt. On attach it wraps the host context and
 * injects the fragment once through ListFragmentComponent. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so lookups and inflation use this fragment's component. The wrapper and
 * the injected flag persist across attach calls.
 */
package dk.torberel.app.presentation.ui.senders.components.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class BaseListFragment extends BaseFragment {
  /**
   * Wrapped host context, built lazily and reused on every later attach.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext returns the wrapper even while the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * Keeps injection to one run, although both onAttach overloads call inject.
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
    // Throws if a cached wrapper was made for a different activity than the one now attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * No-arg and package-private, so subclasses must live in this package.
   */
  BaseListFragment() {
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      // Uses super.getContext() because this.getContext() would call back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // Here the fragment itself is cast to a GeneratedComponentManager and asked for its
      // component directly.
      ListFragmentComponent fragmentComponent = ((ListFragmentComponent) UnsafeCasts.<GeneratedComponentManager<?>>unsafeCast(this).generatedComponent());
      fragmentComponent.inject(UnsafeCasts.<SenderListFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, null is returned unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when attached, or when detached with the fix disabled; returns the cached wrapper.
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context, so inflated views can reach the fragment's component.
    return result.cloneInContext(
        FragmentComponentManager.createContextWrapper(result, this));
  }
}
