/*
 * Declares one method, inject, which InjectableFileUploadActivity calls on its generated
 * component.
 */
package dk.torberel.app.presentation.ui.uploads.screens.fileupload;

public interface FileUploadInjector
{
   void inject(FileUploadActivity injectable);
}
