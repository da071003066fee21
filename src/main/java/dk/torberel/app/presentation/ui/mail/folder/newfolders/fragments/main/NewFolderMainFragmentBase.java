/*
 * Gives the main new-folder fragment Hilt field injection and a fragment-scoped context. Attaching
 * builds one FragmentComponentManager wrapper around the base context. Then inject takes the
 * generated component from this object and passes it the NewFolderMainFragment subclass.
 * getContext and onGetLayoutInflater both hand out that wrapper instead of the host context. The
 * contextWrapper and injected fields guard each step to a single run.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class NewFolderMainFragmentBase extends BaseFragment {
   private ContextWrapper contextWrapper;
   private boolean injected = false;
   private boolean getContextFix;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A repeat attach is only accepted from the activity the current wrapper belongs to; any
      // other activity fails the state check.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   /**
    * The layout id goes to BaseFragment; package-private, so only same-package subclasses can call
    * it.
    */
   NewFolderMainFragmentBase( int contentLayoutId) {
      super(contentLayoutId);
   }

   private void ensureContextWrapper() {
      if(this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Assigned only with the first wrapper; until then it is false, so getContext returns
         // null on an unattached fragment.
         this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      if(!this.injected) {
         // Flagged before injection so the second onAttach overload does nothing.
         this.injected = true;
          ((NewFolderMainFragmentInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((NewFolderMainFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      if(super.getContext() == null && !this.getContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      // A fresh wrapper per call lets views inflated here resolve through the fragment's
      // component.
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
   }
}
