package dk.torberel.app.presentation.ui.home.components.survey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class BaseUserSurveyFragment extends BaseFragment {
  /**
   * The wrapper is built on the first attach and then reused. The onAttach(Activity) check
   * requires every later attach to come from the same activity.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContext;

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
    // Make sure it's the same activity that was attached in a previous onAttach call
    W7.d_2.c(
            this.componentContext == null
                    || T7.f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained."
    );
    ensureContextWrapper();
    inject();
  }

  BaseUserSurveyFragment() {
    super();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = T7.f_2.b(super.getContext(), this);
      // This is read from the first attached context only, and later attaches keep the value.
      disableGetContext = P7.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject, so the flag keeps injection to a single run.
    if (!BaseUserSurveyFragment.this.injected) {
      BaseUserSurveyFragment.this.injected = true;
      ((UserSurveyFragmentInjector) ((W7.c_2) W7.e_2.a(this)).h3()).inject((UserSurveyFragment) W7.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless disableGetContext is set, in which case the wrapper
    // is still returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  // Inflates views with a context that wraps this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    Context inflaterContext = T7.f_2.c(original, this);
    return original.cloneInContext(inflaterContext);
  }
}
