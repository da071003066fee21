package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments;

/**
 * Implemented by the object generatedComponent() returns; AttachmentFullScreenViewerBase.inject() casts to this
 * type.
 */
public interface AttachmentViewerInjector {
   void inject(AttachmentFullScreenViewerActivity activity);
}
