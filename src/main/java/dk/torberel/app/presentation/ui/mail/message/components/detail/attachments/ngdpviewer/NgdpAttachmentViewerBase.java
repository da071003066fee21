/*
 * Abstract bottom-sheet activity base that injects members into
 * NgdpAttachmentFullScreenViewerActivity once a context exists. The constructor registers an
 * OnContextAvailableListener that calls inject(), and the injected flag makes every later call do
 * nothing. inject() casts the component to NgdpAttachmentViewerInjector and this to
 * NgdpAttachmentFullScreenViewerActivity, so the concrete activity must be that class.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer;

import android.content.Context;

import dk.torberel.app.presentation.base.BottomSheetActivity;

public abstract class NgdpAttachmentViewerBase extends BottomSheetActivity {
   private boolean injected = false;

   NgdpAttachmentViewerBase() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            NgdpAttachmentViewerBase.this.inject();
         }
      });
   }

   // Member injection through the generated component runs only once.
   @Override
   protected void inject() {
      if(!this.injected) {
         this.injected = true;
         ((NgdpAttachmentViewerInjector)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NgdpAttachmentFullScreenViewerActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }
}
