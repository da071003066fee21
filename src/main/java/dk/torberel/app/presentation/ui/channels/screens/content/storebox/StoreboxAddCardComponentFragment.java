/*
 * Connects StoreboxAddCardActivity.StoreboxAddCardFragment, a FragmentTarget subclass, to its Hilt
 * component. On attach it wraps the host context with one tied to this fragment, then has the
 * component fill the nested fragment's fields, only once. getContext and the layout inflater
 * return that wrapper rather than the host context.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.FragmentTarget;

public abstract class StoreboxAddCardComponentFragment extends FragmentTarget {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // super first so that super.getContext() is set. For an activity host,
    // Fragment.onAttach(Context) calls onAttach(Activity), which usually does the setup, so these
    // calls then find it done.
    super.onAttach(context);
    initializeComponentContext();
    this.inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is reattached to an activity other than the one the cached wrapper was
    // built for.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    this.inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // injected stops the second onAttach overload from injecting again. The casts require this
    // object to implement GeneratedComponentManager and be a StoreboxAddCardFragment.
    if (!injected) {
      injected = true;
      ((StoreboxAddCardFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((StoreboxAddCardActivity.StoreboxAddCardFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach. With the fix disabled, it returns the cached wrapper
    // after detach.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a context that wraps this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
