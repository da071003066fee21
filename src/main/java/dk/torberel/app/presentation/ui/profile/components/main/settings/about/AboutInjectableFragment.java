package dk.torberel.app.presentation.ui.profile.components.main.settings.about;

import T7.f_2;

import W7.d_2;
import W7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

/**
 * Base fragment that wraps its context for the component and injects dependencies on attach.
 */
public abstract class AboutInjectableFragment extends BaseFragment {

  /**
   * Built once, on the first attach or the first non-null getContext call, and then kept for the
   * fragment's lifetime. It is never reset.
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
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on the first attach, or when this activity is the one the existing
    // wrapper was built from.
    d_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless disableGetContext was set. Otherwise callers get
    // the wrapper, never the base context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    Context wrappedContext = f_2.c(baseInflater, this);
    return baseInflater.cloneInContext(wrappedContext);
  }

  /**
   * The layout id is passed straight to BaseFragment. Package-private, so only subclasses in this
   * package can extend this class.
   */
  AboutInjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContext = P7.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // The flag is set before the call, so a second attach overload or a reentrant call does
    // nothing.
    if (!injected) {
      injected = true;
      ((AboutFragmentInjector) ((W7.c_2) e_2.a(this)).h3()).inject((SettingsAboutFragment) e_2.a(this));
    }
  }
}
