package dk.torberel.app.domain;

// Injects the dependencies of the messaging service
public interface MessagingServiceInjector {
    /**
     * InjectingFirebaseService.injectIfNeeded calls this before super.onCreate, guarded by its
     * injected flag.
     */
    void inject(MyFirebaseMessagingService service);
}
