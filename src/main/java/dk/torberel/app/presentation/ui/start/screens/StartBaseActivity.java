/*
 * Base for StartActivity that injects it through Hilt. The constructor registers a listener that
 * calls inject when a context becomes available, and inject casts the component from
 * generatedComponent() to StartActivityInjector and passes the activity in as a StartActivity. The
 * injected flag turns repeat calls into no-ops, and a subclass that is not a StartActivity fails
 * the cast.
 */
package dk.torberel.app.presentation.ui.start.screens;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StartBaseActivity extends BaseActivity {
    private boolean injected = false;

    StartBaseActivity() {
        registerContextListener();
    }

    // Injection runs as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                StartBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((StartActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStartActivity((StartActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
