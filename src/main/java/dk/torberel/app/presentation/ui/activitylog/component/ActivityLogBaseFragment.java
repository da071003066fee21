package dk.torberel.app.presentation.ui.activitylog.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class ActivityLogBaseFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean superContextPresent;

  private boolean injected = false;

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper existingWrapper = this.contextWrapper;
    // Passes on the first attach. Fails if the stored wrapper's f_2.d value is another Activity.
    W7.d_2.c(existingWrapper == null || T7.f_2.d(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  /**
   * The only constructor, so subclasses must pass a layout resource id.
   */
  ActivityLogBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    // Created once. superContextPresent is captured at the same time.
    if (this.contextWrapper == null) {
      this.contextWrapper = T7.f_2.b(super.getContext(), this);
      this.superContextPresent = P7.a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this, and the flag limits injection to one run.
    if (this.injected) {
      return;
    }
    this.injected = true;
    ((ActivityLogComponentInjector) ((W7.c_2) W7.e_2.a(this)).h3()).inject((NgdpActivityLogFragment) W7.e_2.a(this));
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // Null only when the base context is null and P7.a_2.a was false at wrapper creation.
    if (super.getContext() == null && !this.superContextPresent) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get the context from T7.f_2.c.
    return defaultInflater.cloneInContext(T7.f_2.c(defaultInflater, this));
  }
}
