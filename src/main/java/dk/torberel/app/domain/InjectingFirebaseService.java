/*
 * Gives a Firebase messaging service a lazily built Hilt service component and injects the service
 * from it once, when the service is created. onCreate calls injectIfNeeded, which reaches the
 * component through getComponentManager. The manager is built on first use by
 * createComponentManager, under a lock, so only one is made.
 */
package dk.torberel.app.domain;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class InjectingFirebaseService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked read in getComponentManager sees a fully built manager
     * from any thread.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** The holder form of the component manager. */
    @Override
    public final ServiceComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so that injected fields are set before the base class's
        // creation code runs.
        injectIfNeeded();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * Creates the component manager for this service. Subclasses may override it.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected)
        {
            // Set before inject is called, so an inject that fails is not retried on a later call.
            injected = true;
            // Resolve the generated injector for this concrete class
            ((MessagingServiceInjector) generatedComponent()).inject(
                    UnsafeCasts.unsafeCast(this)
            );

        }
    }
}
