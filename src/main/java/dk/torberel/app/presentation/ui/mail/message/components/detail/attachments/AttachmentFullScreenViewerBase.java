package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments;

import android.content.Context;

import dk.torberel.app.presentation.base.BaseActivity;

public abstract class AttachmentFullScreenViewerBase extends BaseActivity {
   private boolean injected = false;

   AttachmentFullScreenViewerBase() {
      // Registered in the constructor, so the callback is in place before any context exists; the
      // injected fields stay null until it fires.
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new g.b_2() {
         @Override
         public void a(Context context) {
            AttachmentFullScreenViewerBase.this.inject();
         }
      });
   }

   // Member injection through the generated component runs only once.
   @Override
   protected void inject() {
      // Set before the call, so any later callback skips injection.
      if(!this.injected) {
         this.injected = true;
         ((AttachmentViewerInjector)((W7.c_2)W7.e_2.a(this)).h3()).inject((AttachmentFullScreenViewerActivity)W7.e_2.a(this));
      }

   }
}
