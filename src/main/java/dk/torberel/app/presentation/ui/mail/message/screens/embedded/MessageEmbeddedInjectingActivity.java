/*
 * Gives a MessageEmbeddedActivity its Hilt dependencies as soon as it has a context. The listener
 * registered in the constructor calls inject(), which casts this activity and passes it to the
 * generated component's MessageEmbeddedActivityInjector method.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.embedded;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class MessageEmbeddedInjectingActivity extends BaseActivity
{
    /**
     * Guards inject(): after the first run, further calls from the listener or elsewhere return
     * without touching the component.
     */
    private boolean injected = false;

    MessageEmbeddedInjectingActivity() {
        initInjection();
    }

    // Injects as soon as a context is available.
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MessageEmbeddedInjectingActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MessageEmbeddedActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMessageEmbeddedActivity((MessageEmbeddedActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
