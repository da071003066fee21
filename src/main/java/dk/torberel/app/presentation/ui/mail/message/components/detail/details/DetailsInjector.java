package dk.torberel.app.presentation.ui.mail.message.components.detail.details;

/**
 * Implemented by the object generatedComponent() returns; BaseDetailsFragment.inject() casts to this type.
 */
public interface DetailsInjector {
   void inject(DetailsComponentFragment fragment);
}
