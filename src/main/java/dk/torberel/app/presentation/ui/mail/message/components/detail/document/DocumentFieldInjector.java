/*
 * Static setters that write a Formatter, a DocumentPresenter and a FolderManager into a
 * DocumentComponentFragment, each as its own direct assignment.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.document;

import dk.torberel.app.domain.managers.Formatter;
import dk.torberel.app.domain.managers.FolderManager;

public final class DocumentFieldInjector {
   public static void setManager(DocumentComponentFragment fragment, Formatter formatter) {
      fragment.formatter = formatter;
   }

   public static void setPresenter(DocumentComponentFragment fragment, DocumentPresenter presenter) {
      fragment.presenter = presenter;
   }

   /**
    * The FolderManager is stored in the field named attachmentManager.
    */
   public static void setDataSource(DocumentComponentFragment fragment, FolderManager folderManager) {
      fragment.attachmentManager = folderManager;
   }
}
