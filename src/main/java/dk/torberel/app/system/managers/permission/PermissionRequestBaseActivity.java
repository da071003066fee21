/*
 * Injects a PermissionRequestActivity's dependencies once. The constructor registers a listener
 * that runs when a context becomes available. That listener calls inject, which takes this
 * object's component and passes the activity to it through PermissionRequestInjector.
 */
package dk.torberel.app.system.managers.permission;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dk.torberel.app.presentation.base.BaseActivity;

public abstract class PermissionRequestBaseActivity extends BaseActivity {
    private boolean injected = false;

    PermissionRequestBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                PermissionRequestBaseActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set first, so any later call to inject, from the listener or elsewhere,
            // returns without injecting again.
            injected = true;
            final GeneratedComponentManager holder = UnsafeCasts.unsafeCast(this);
            // The component must implement PermissionRequestInjector, and this object must be a
            // PermissionRequestActivity, or the next call throws ClassCastException.
            final Object component = holder.generatedComponent();
            ((PermissionRequestInjector) component).inject((PermissionRequestActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
