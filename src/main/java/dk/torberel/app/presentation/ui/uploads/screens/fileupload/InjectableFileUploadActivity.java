/*
 * Runs dependency injection for the file upload activity once, as soon as the activity has a
 * context. The constructor registers a listener, and that listener calls inject(). inject() casts
 * this to Hilt's GeneratedComponentManager, treats its component as a FileUploadInjector and hands
 * it the activity cast to FileUploadActivity, so the instance must really be one.
 */
package dk.torberel.app.presentation.ui.uploads.screens.fileupload;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dk.torberel.app.presentation.base.BottomSheetActivity;

public abstract class InjectableFileUploadActivity extends BottomSheetActivity
{
   private boolean injected_dk_torberel_app_presentation_ui_uploads_screens_fileupload_FileUploadActivity = false;

   InjectableFileUploadActivity() {
      super();
      this.registerContextListener();
   }

   private final void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context it) {
            InjectableFileUploadActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag is set before injecting, so a repeated onContextAvailable or any later call to
      // inject() does nothing.
      if(!this.injected_dk_torberel_app_presentation_ui_uploads_screens_fileupload_FileUploadActivity) {
         this.injected_dk_torberel_app_presentation_ui_uploads_screens_fileupload_FileUploadActivity = true;
         ((FileUploadInjector)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FileUploadActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }
}
