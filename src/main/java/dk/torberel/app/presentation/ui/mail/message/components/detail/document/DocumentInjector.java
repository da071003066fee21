package dk.torberel.app.presentation.ui.mail.message.components.detail.document;

/**
 * Implemented by the object generatedComponent() returns; BaseDocumentFragment.inject() casts to this type.
 */
public interface DocumentInjector {
   void inject(DocumentComponentFragment fragment);
}
