/*
 * Base activity that injects its dependencies once, when the activity's context first becomes
 * available. Both constructors register a context-available listener, and that listener calls
 * inject. inject asks the Hilt generated component for a CameraAuthenticationInjector and hands it
 * this instance cast to CameraAuthenticationActivity.
 */
package dk.torberel.app.presentation.ui.authentication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class CameraAuthenticationActivityBase extends BaseActivity {
	/**
	 * Set before the injector runs, so a second context-available callback does not inject twice.
	 */
	private boolean injected9 = false;

	CameraAuthenticationActivityBase() {
		registerContextListener();
	}

	CameraAuthenticationActivityBase(int contentLayoutId) {
		super(contentLayoutId);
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
		if (!injected9) {
			injected9 = true;
			CameraAuthenticationInjector injector = (CameraAuthenticationInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
			injector.inject((CameraAuthenticationActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
