package dk.torberel.app.presentation.ui.uploads.screens.fileupload;

import dk.torberel.app.domain.managers.Formatter;

/**
 * Static setters that write the activity's package-visible fields directly. The target must not be
 * null.
 */
public final class FileUploadInjectorHelper
{
   public static void setNavigator(FileUploadActivity target, FileUploadPresenter navigator) {
      target.presenter = navigator;
   }

   public static void setManager(FileUploadActivity target, Formatter navigator) {
      target.domainManager = navigator;
   }
}
