package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer;

/**
 * Implemented by the object generatedComponent() returns; NgdpAttachmentViewerBase.inject() casts to this type.
 */
public interface NgdpAttachmentViewerInjector {
   void inject(NgdpAttachmentFullScreenViewerActivity activity);
}
