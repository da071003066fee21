/*
 * Abstract activity base that injects members into AttachmentFullScreenViewerActivity once a
 * context exists. The constructor registers an OnContextAvailableListener whose callback calls
 * inject(), and the injected flag turns every later call into a no-op. inject() casts this to
 * AttachmentFullScreenViewerActivity and the component to AttachmentViewerInjector, so the
 * concrete activity must be that type.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class AttachmentFullScreenViewerBase extends BaseActivity {
   private boolean injected = false;

   AttachmentFullScreenViewerBase() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            AttachmentFullScreenViewerBase.this.inject();
         }
      });
   }

   // Member injection through the generated component runs only once.
   @Override
   protected void inject() {
      if(!this.injected) {
         this.injected = true;
         ((AttachmentViewerInjector)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AttachmentFullScreenViewerActivity)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }
}
