/*
 * Base fragment that injects a ConsentComponent once and serves a Hilt-wrapped context in place of
 * the host's. Either onAttach overload lazily creates the wrapper, then calls inject. The Activity
 * overload rejects reattachment to a different activity. getContext returns the wrapper, building
 * it on demand, and onGetLayoutInflater clones the inflater around a wrapper so inflated views see
 * the fragment's component.
 */
package dk.torberel.app.presentation.ui.campaign.components.consent;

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

public abstract class ConsentComponentFragmentBase extends BaseFragment {
	/**
	 * Created lazily from the host context the first time it is needed and never replaced
	 * afterwards.
	 */
	private ContextWrapper wrappedContext;
	private boolean hasHiltContext;
	private boolean injected10 = false;

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = wrappedContext;
		// The check passes on the first attach (no wrapper yet) or when the wrapper's activity is
		// this same activity; any other case throws IllegalStateException.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should"
						+ " not be retained.");
		ensureContextWrapper();
		inject();
	}

	ConsentComponentFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}

	private void ensureContextWrapper() {
		if (wrappedContext == null) {
			wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Captured with the wrapper. When true, getContext still returns the wrapper after the
			// fragment detaches.
			hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	protected void inject() {
		if (!injected10) {
			// Set first so that later attach callbacks skip injection.
			injected10 = true;
			ConsentComponentInjector injector = (ConsentComponentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
			injector.inject((ConsentComponent) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// While detached, report no context unless the get-context fix is disabled.
		if (super.getContext() == null && !hasHiltContext) {
			return null;
		}
		ensureContextWrapper();
		return wrappedContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through this inflater resolve their context through this fragment's
		// wrapper.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}
}
