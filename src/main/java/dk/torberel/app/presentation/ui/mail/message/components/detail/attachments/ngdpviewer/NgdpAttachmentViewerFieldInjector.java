/*
 * Writes an AttachmentPresenter, a type from the parent attachments package, into the presenter
 * field of an NgdpAttachmentFullScreenViewerActivity.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer;

import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentPresenter;

public final class NgdpAttachmentViewerFieldInjector {
   public static void setPresenter(NgdpAttachmentFullScreenViewerActivity activity, AttachmentPresenter presenter) {
      activity.presenter = presenter;
   }
}
