/*
 * Adds Hilt injection to the channel content auth activity on top of BaseActivity. The constructor
 * registers a context-available listener. When the context arrives, inject() has the generated
 * component, seen as WebAuthInjector, fill the concrete ChannelContentAuthActivity.
 */
package dk.torberel.app.presentation.ui.channels.components.content.web;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class ChannelContentAuthBaseActivity extends BaseActivity {
    /**
     * Set before injecting, so a repeated context callback does not inject twice.
     */
    private boolean injected = false;

    ChannelContentAuthBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ChannelContentAuthBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((WebAuthInjector) ((GeneratedComponentManager)(UnsafeCasts.unsafeCast(this))).generatedComponent())
                    .injectAuth(((dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentAuthActivity)(UnsafeCasts.unsafeCast(this))));
        }
    }
}
