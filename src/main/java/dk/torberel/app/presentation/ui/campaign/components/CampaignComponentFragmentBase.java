/*
 * Base fragment that wraps its host context for Hilt and injects dependencies once, on first
 * attach. Both onAttach overloads build the context wrapper lazily and then call inject. The
 * Activity overload first checks that the fragment is not being reattached to a different
 * activity. getContext and onGetLayoutInflater hand out wrapped contexts, so callers and inflated
 * views resolve through this fragment's component.
 */
package dk.torberel.app.presentation.ui.campaign.components;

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

public abstract class CampaignComponentFragmentBase extends BaseFragment {
	/**
	 * Built once, on the first attach or the first getContext call that passes the detached check,
	 * and reused after that.
	 */
	private ContextWrapper wrappedContext;
	private boolean hasHiltContext;
	private boolean injected11 = false;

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
		// A retained fragment attached again to another activity would keep a wrapper around the
		// old one, so this throws IllegalStateException instead.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should"
						+ " not be retained.");
		ensureContextWrapper();
		inject();
	}

	CampaignComponentFragmentBase(int contentLayoutId) {
		super(contentLayoutId);
	}

	private void ensureContextWrapper() {
		if (wrappedContext == null) {
			wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read only when the wrapper is first built. getContext uses it to decide whether to
			// return the wrapper while detached.
			hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	protected void inject() {
		if (!injected11) {
			// Flipped before injecting, so repeated onAttach calls inject only once.
			injected11 = true;
			CampaignComponentInjector injector = (CampaignComponentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
			injector.inject((CampaignWebViewFragment) UnsafeCasts.unsafeCast(this));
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
		// Inflated views get a context wrapper tied to this fragment rather than the plain
		// inflater context.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}
}
