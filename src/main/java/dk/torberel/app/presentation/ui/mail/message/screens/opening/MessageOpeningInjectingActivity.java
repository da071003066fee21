/*
 * Gives a MessageOpeningActivity its Hilt dependencies once a context is available. The
 * constructor registers the listener, so it is in place before the context appears, and the
 * listener calls inject(), which passes the activity to the generated component's
 * MessageOpeningActivityInjector method.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.opening;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class MessageOpeningInjectingActivity extends BaseActivity
{
    /**
     * Guards inject(), so later listener or direct calls return without injecting again.
     */
    private boolean injected = false;

    MessageOpeningInjectingActivity() {
        initInjection();
    }

    // Injects as soon as a context is available.
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MessageOpeningInjectingActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MessageOpeningActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMessageOpeningActivity((MessageOpeningActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
