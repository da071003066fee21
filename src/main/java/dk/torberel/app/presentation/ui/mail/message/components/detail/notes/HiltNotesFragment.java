/*
 * Gives a BaseFragment subclass Hilt injection and a fragment-bound context. On attach,
 * ensureContextWrapper creates the wrapper and reads the get-context flag once. Then inject()
 * passes this object as a NotesComponentFragment to the component's NotesInjector. Later calls to
 * getContext() and onGetLayoutInflater() build on that state.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.notes;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class HiltNotesFragment extends BaseFragment {
  private ContextWrapper contextWrapper;

  private boolean contextAvailable;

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
    // Captured before ensureContextWrapper, so the check sees the wrapper from an earlier attach,
    // not one made now.
    ContextWrapper wrapper = contextWrapper;
    // Holds on first attach, or when FragmentComponentManager.findActivity(wrapper) is this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  HiltNotesFragment() {
    super();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is the host context, and it is wrapped only once, so every later
      // getContext() call returns this same object.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // The casts succeed only if the runtime object is a GeneratedComponentManager whose component
    // implements NotesInjector, and is itself a NotesComponentFragment; otherwise a
    // ClassCastException is thrown.
    if (!injected) {
      // Injects this fragment only once, through the component's injector interface.
      injected = true;
      ((NotesInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NotesComponentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach contextAvailable is still false, so with no host context this
    // returns null rather than building a wrapper.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
