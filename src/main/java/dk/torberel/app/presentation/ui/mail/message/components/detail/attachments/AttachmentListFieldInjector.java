/*
 * Stores a Formatter and an AttachmentDetailPresenter in an AttachmentsFragment's formatter and
 * presenter fields; setFragment is the setter that assigns presenter.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments;

import dk.torberel.app.domain.managers.Formatter;

public final class AttachmentListFieldInjector {
   public static void setManager(AttachmentsFragment fragment, Formatter formatter) {
      fragment.formatter = formatter;
   }

   public static void setFragment(AttachmentsFragment fragment, AttachmentDetailPresenter presenter) {
      fragment.presenter = presenter;
   }
}
