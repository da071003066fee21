package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments;

/**
 * Implemented by the object generatedComponent() returns; BaseAttachmentFragment.inject() casts to this type.
 */
public interface AttachmentListInjector {
   void inject(AttachmentsFragment fragment);
}
