/*
 * Gives the folder-details fragment Hilt field injection and a fragment-scoped context. On attach
 * the base context is wrapped once by FragmentComponentManager. Then inject takes the generated
 * component from this object and hands it the FolderDetailsFragment subclass. The wrapper, not the
 * raw host context, is what getContext and the layout inflater expose. The contextWrapper and
 * injected fields ensure each step happens once per instance.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class NewFolderDetailsFragmentBase extends BaseFragment {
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
      // If a wrapper already exists, the attaching activity must be the one it was built on;
      // otherwise the state check fails.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   /**
    * Forwards the layout id to BaseFragment; package-private so only subclasses here can extend
    * it.
    */
   NewFolderDetailsFragmentBase( int contentLayoutId) {
      super(contentLayoutId);
   }

   private void ensureContextWrapper() {
      if(this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Captured only alongside the first wrapper; while unattached it remains false and
         // getContext yields null.
         this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      if(!this.injected) {
         // Set ahead of injection so a repeat call from the other attach overload returns early.
         this.injected = true;
          ((NewFolderDetailsFragmentInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((FolderDetailsFragment)UnsafeCasts.unsafeCast(this));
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
      // The inflater is cloned with a new wrapper each time, so views inflated here reach the
      // fragment's component.
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
   }
}
