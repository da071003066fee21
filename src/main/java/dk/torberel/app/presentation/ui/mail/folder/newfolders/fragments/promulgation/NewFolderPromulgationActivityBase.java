/*
 * Injects the multi-promulgation activity through Hilt as soon as its context becomes available.
 * The constructor registers a listener whose callback calls inject. That method takes the
 * generated component from this object and passes it the MultiPromulgationActivity subclass, and
 * the injected flag limits this to one run.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dk.torberel.app.presentation.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NewFolderPromulgationActivityBase extends BaseActivity {
   private boolean injected = false;

   NewFolderPromulgationActivityBase() {
      // Registered in the constructor so the listener is in place before the activity's context
      // arrives.
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            NewFolderPromulgationActivityBase.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      if(!this.injected) {
         // Marked first, so any later call to inject returns without injecting again.
         this.injected = true;
          ((NewFolderPromulgationActivityInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPromulgationActivity((MultiPromulgationActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
