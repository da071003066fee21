package dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton;

/**
 * Implemented by the object generatedComponent() returns; BaseActionButtonFragment.inject() casts to this type.
 */
public interface ActionButtonInjector {
   void inject(ActionButtonComponentFragment fragment);
}
