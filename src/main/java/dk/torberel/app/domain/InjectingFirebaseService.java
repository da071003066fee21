package dk.torberel.app.domain;

import T7.h_2;

import W7.e_2;

import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class InjectingFirebaseService extends FirebaseMessagingService implements W7.c_2 {

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile h_2 componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object h3() {
        return getComponentManager().h3();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the fields are set before the base service's own
        // creation code runs.
        injectIfNeeded();
        super.onCreate();
    }

    public final h_2 getComponentManager() {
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
    protected h_2 createComponentManager() {
        return new h_2(this);
    }

    protected void injectIfNeeded() {
        if (!injected)
        {
            // The flag is set before inject is called, so a failing inject is not retried on a
            // later call.
            injected = true;
            // Resolve the generated injector for this concrete class
            ((MessagingServiceInjector) h3()).inject(
                    e_2.a(this)
            );

        }
    }
}
