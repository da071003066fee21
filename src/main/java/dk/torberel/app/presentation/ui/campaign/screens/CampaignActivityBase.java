/*
 * Base activity for the campaign screen that injects its dependencies once its context is
 * available. The constructor registers a listener whose callback calls inject. inject fetches a
 * CampaignActivityInjector from the Hilt generated component and passes this instance cast to
 * CampaignActivity.
 */
package dk.torberel.app.presentation.ui.campaign.screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class CampaignActivityBase extends BaseActivity {
	/**
	 * Keeps injection to a single run even if the listener fires again.
	 */
	private boolean injected12 = false;

	CampaignActivityBase() {
		registerContextListener();
	}

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	protected void inject() {
		if (!injected12) {
			injected12 = true;
			CampaignActivityInjector injector = (CampaignActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
			injector.inject((CampaignActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
