/*
 * Subclass of BaseEkeyFragment that adds its own Hilt context wrapping and one-time injection as
 * an EkeyComponentFragment. Each onAttach overload calls super first, then lazily builds this
 * class's wrapper and injects. The Activity overload rejects a reattach to a different activity.
 * getContext and onGetLayoutInflater expose wrapped contexts for callers and inflated views.
 */
package dk.torberel.app.presentation.ui.channels.components.content.ekey;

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

public abstract class EkeySubFragmentBase extends BaseEkeyFragment {
	/**
	 * Private to this class, so it stays separate from any wrapper a superclass keeps. It is built
	 * from super.getContext() on first need.
	 */
	private ContextWrapper wrappedContext2;
	private boolean hasHiltContext2;
	private boolean injected15 = false;

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		inject();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = wrappedContext2;
		// Throws IllegalStateException if this class's wrapper already points at a different
		// activity than the one now attaching.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should"
						+ " not be retained.");
		ensureContextWrapper();
		inject();
	}

	EkeySubFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}

	private void ensureContextWrapper() {
		if (wrappedContext2 == null) {
			wrappedContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Captured once with the wrapper. If true, getContext returns the wrapper even after
			// the plain context becomes null.
			hasHiltContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	protected void inject() {
		if (!injected15) {
			// Set ahead of the injector call, so repeated attach callbacks do not inject again.
			injected15 = true;
			EkeySubFragmentInjector injector = (EkeySubFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
			injector.inject((EkeyComponentFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// While detached, report no context unless the get-context fix is disabled.
		if (super.getContext() == null && !hasHiltContext2) {
			return null;
		}
		ensureContextWrapper();
		return wrappedContext2;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater around a wrapper tied to this fragment, so inflated views resolve
		// through its component.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}
}
