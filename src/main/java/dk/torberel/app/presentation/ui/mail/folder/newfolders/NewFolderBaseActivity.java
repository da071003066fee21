/*
 * Injects the new-folder activity through Hilt once its context becomes available. The constructor
 * registers a listener, and its callback calls inject. That method takes the generated component
 * from this object and passes it the NewFolderActivity subclass, and the injected flag limits this
 * to one run.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dk.torberel.app.presentation.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NewFolderBaseActivity extends BaseActivity {
   private boolean injected = false;

   NewFolderBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            NewFolderBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if(!this.injected) {
         // Flagged first, so a later direct call to inject does nothing.
         this.injected = true;
          ((NewFolderActivityInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewFolderActivity((NewFolderActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
