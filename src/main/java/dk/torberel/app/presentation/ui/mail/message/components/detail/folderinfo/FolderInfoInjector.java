/*
 * Assigns the injected presenter directly to a FolderInfoFragment field, which must be visible
 * from this package.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo;

public final class FolderInfoInjector {
   public static void injectPresenter(FolderInfoFragment instance, FolderInfoPresenter presenter) {
      instance.presenter = presenter;
   }
}
