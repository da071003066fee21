/*
 * Gives ProfileMainFragment its Hilt setup. Attaching creates a single ContextWrapper over the
 * host context and then asks the generated component to inject the fragment, once per instance.
 * After that, getContext returns the wrapper, and layout inflation runs on an inflater cloned
 * around a wrapper. The wrapper has to exist before injection, so both attach paths build it
 * first.
 */
package dk.torberel.app.presentation.ui.profile.components.main;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

/**
 * Base fragment that wraps its context for the component and injects dependencies on attach.
 */
public abstract class MainInjectableFragment extends BaseFragment {

  /**
   * It stays null until the first attach or getContext call, and once built it is never replaced.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Whether the component has been injected.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built here, after super.onAttach, so that super.getContext returns the newly
    // attached host context.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach from a different activity. The same activity passes, and the
    // existing wrapper and injection are reused.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // This only returns null when the base context is gone and disableGetContext is false.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Every call makes a new wrapper around the base inflater. The cached componentContext is not
    // reused.
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    Context wrappedContext = FragmentComponentManager.createContextWrapper(baseInflater, this);
    return baseInflater.cloneInContext(wrappedContext);
  }

  /**
   * The layout id is passed straight to BaseFragment. Package-private, so only subclasses in this
   * package can extend this class.
   */
  MainInjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // If both onAttach overloads run, only the first one injects. The casts require the runtime
    // instance to be a ProfileMainFragment and a GeneratedComponentManager whose component
    // implements MainFragmentInjector.
    if (!injected) {
      injected = true;
      ((MainFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ProfileMainFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
