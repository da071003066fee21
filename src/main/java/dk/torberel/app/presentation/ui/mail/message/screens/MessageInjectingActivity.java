/*
 * Gives a MessageActivity its Hilt dependencies once a context exists. The constructor registers a
 * context-available listener, and that listener calls inject(), which hands the activity to the
 * generated component's MessageActivityInjector method.
 */
package dk.torberel.app.presentation.ui.mail.message.screens;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class MessageInjectingActivity extends BaseActivity
{
    /**
     * Guards inject(), so a repeated listener call or a direct call does nothing after the first.
     */
    private boolean injected = false;

    MessageInjectingActivity() {
        initInjection();
    }

    // Injects as soon as a context is available.
    private void initInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MessageInjectingActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MessageActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMessageActivity((MessageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
