package dk.torberel.app.presentation.ui.mail.message.components.detail.reply;

import P7.a_2;
import T7.f_2;

import W7.c_2;
import W7.d_2;
import W7.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

/**
 * Wraps the context and injects ReplyHeaderComponentFragment once per instance.
 */
public abstract class HiltReplyDetailFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean contextAvailable;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // super.onAttach(Context) also calls onAttach(Activity); the guards make that repeat a no-op.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Holds on first attach, or when f_2.d(wrapper) is this activity.
    d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Package-private, so subclasses live in this package; the layout id goes to BaseFragment.
   */
  HiltReplyDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextAvailable = a_2.a(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // The flag is set first, so a failed injection is never retried.
    if (!injected) {
      // Injects this fragment only once, through the component's injector interface.
      injected = true;
      ((ReplyDetailInjector) ((c_2) e_2.a(this)).h3()).inject((ReplyHeaderComponentFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, the wrapper is returned only if contextAvailable was set.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }
}
