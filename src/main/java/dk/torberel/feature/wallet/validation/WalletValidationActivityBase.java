/*
 * Supplies a WalletValidationActivity with its dependencies and a Hilt view-model factory. A
 * single ActivityComponentManager is created lazily and shared by generatedComponent,
 * componentManager and the saved-state setup. The constructor registers a context-available
 * listener that ComponentActivity runs within super.onCreate, and that listener starts injection.
 * onCreate then fetches the SavedStateHandleHolder, and onDestroy clears it.
 */
package dk.torberel.feature.wallet.validation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class WalletValidationActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Lock used only when componentManager is first built.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile, so a non-null value read without the lock always refers to a fully initialized
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Makes injectActivity a no-op after its first run.
     */
    private boolean injected = false;
    /**
     * Written by setupActivityComponent and later read only in onDestroy.
     */
    private SavedStateHandleHolder activityComponent;

    /**
     * ComponentActivity fires context-available listeners in onCreate, so registration has to
     * happen before that, here in the constructor.
     */
    WalletValidationActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                WalletValidationActivityBase.this.injectActivity();
            }
        });
    }

    private void setupActivityComponent() {
        // Only setup the activity component if the application is a GeneratedComponentManager
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponent = getComponentManager().getSavedStateHandleHolder();
            // A holder that reports itself invalid is given this activity's default view-model
            // creation extras; otherwise the holder is left unchanged.
            if (activityComponent.isInvalid()) {
                activityComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. Readers skip the lock once the field is set, and the re-check
        // inside the lock ensures that only one manager is ever stored.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this to return another manager. It is called from
     * getComponentManager under componentLock, once at most.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // With the flag set before the component is fetched, a failure during injection is not
            // retried by later calls.
            injected = true;
            // The component has to implement WalletValidationInjector, and this object has to be a
            // WalletValidationActivity, or ClassCastException is thrown.
            Object component = generatedComponent();
            ((WalletValidationInjector) component).inject((WalletValidationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles this activity's Hilt view models and delegates everything else to
        // the factory from ComponentActivity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Routing through getComponentManager makes the first of injection or onCreate the caller
        // that creates the shared manager.
        return getComponentManager().generatedComponent();
    }

    /** The holder form of the component manager. */
    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, by which time the context listener has finished injection.
        setupActivityComponent();
    }

    @Override
    protected void onDestroy() {
        // The handle stays null unless the application is a GeneratedComponentManager, so nothing is
        // released.
        super.onDestroy();
        // release the activity component
        if (activityComponent != null) {
            activityComponent.clear();
        }
    }
}
