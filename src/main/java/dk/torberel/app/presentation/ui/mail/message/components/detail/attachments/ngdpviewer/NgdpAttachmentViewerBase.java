package dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer;

import android.content.Context;

import dk.torberel.app.presentation.base.BottomSheetActivity;

public abstract class NgdpAttachmentViewerBase extends BottomSheetActivity {
   private boolean injected = false;

   NgdpAttachmentViewerBase() {
      // Registered in the constructor, so the callback is in place before any context exists; the
      // injected fields stay null until it fires.
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new g.b_2() {
         @Override
         public void a(Context context) {
            NgdpAttachmentViewerBase.this.inject();
         }
      });
   }

   // Member injection through the generated component runs only once.
   @Override
   protected void inject() {
      // Set before the call, so any later callback skips injection.
      if(!this.injected) {
         this.injected = true;
         ((NgdpAttachmentViewerInjector)((W7.c_2)W7.e_2.a(this)).h3()).inject((NgdpAttachmentFullScreenViewerActivity)W7.e_2.a(this));
      }

   }
}
