/*
 * Static setters that write a presenter and a formatter straight into a FileUploadActivity's
 * fields, so those fields must be reachable from this package.
 */
package dk.torberel.app.presentation.ui.uploads.screens.fileupload;

import dk.torberel.app.domain.managers.Formatter;

public final class FileUploadInjectorHelper
{
   public static void setPresenter(FileUploadActivity target, FileUploadPresenter presenter) {
      target.presenter = presenter;
   }

   public static void setFormatter(FileUploadActivity target, Formatter formatter) {
      target.formatter = formatter;
   }
}
