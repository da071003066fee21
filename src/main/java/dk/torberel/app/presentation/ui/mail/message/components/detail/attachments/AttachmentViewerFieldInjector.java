/*
 * Single static setter writing an AttachmentPresenter into an AttachmentFullScreenViewerActivity's
 * presenter field.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments;

public final class AttachmentViewerFieldInjector {
   public static void setPresenter(AttachmentFullScreenViewerActivity activity, AttachmentPresenter presenter) {
      activity.presenter = presenter;
   }
}
