/*
 * Extends the plain AndroidX Fragment and keeps its own lazily created FragmentComponentManager,
 * whose component generatedComponent() returns. On attach it wraps the host context with one bound
 * to this fragment, then has that component fill ConnectConfirmFragment's fields, at most once.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt rather
 * than the bare host objects.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class StoreboxComponentFragment extends androidx.fragment.app.Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked check in componentManager() sees a fully constructed manager from any
   * thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private boolean injected = false;

  StoreboxComponentFragment() {
  }

  @Override
  public void onAttach(Context context) {
    // When hosted by an activity, Fragment.onAttach(Context) calls onAttach(Activity), so setup
    // usually happens there and these calls find it done.
    super.onAttach(context);
    ensureContextWrapper();
    this.inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a retained instance is reattached to an activity other than the one the cached
    // wrapper was built for.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    this.inject();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Subclasses may override this hook, but componentManager() invokes it at most once per
   * instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids locking after creation, and the inner test
    // stops two threads that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The injector comes from this fragment's own generatedComponent(), so that object must implement
    // StoreboxFragmentInjector. The subclass must be a ConnectConfirmFragment, or the cast throws
    // ClassCastException.
    if (!injected) {
      // Setting the flag first means a call that throws is not retried by the second onAttach.
      injected = true;
      ((StoreboxFragmentInjector) this.generatedComponent()).inject((ConnectConfirmFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach. With the fix disabled, it returns the stale cached
    // wrapper after detach.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, so ViewModels requested from this fragment
    // can be built by Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through componentManager(), so the manager is created on first use.
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context that wraps this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
