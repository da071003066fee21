/*
 * Gives the all-folders fragment Hilt field injection and a fragment-scoped context. Attaching
 * builds one FragmentComponentManager wrapper around the base context. Then inject takes the
 * generated component from this object and passes it the NewFolderAllFragment subclass. getContext
 * and onGetLayoutInflater return that wrapper in place of the host context. The contextWrapper and
 * injected fields make both steps run once, however many attach calls arrive.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all;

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

public abstract class NewFolderAllFragmentBase extends BaseFragment {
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
      // A repeat attach with a different activity than the wrapper's own fails the state check
      // rather than reusing a wrapper tied to the old host.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   /**
    * The layout id is passed on to BaseFragment; package-private, so only same-package subclasses
    * can use it.
    */
   NewFolderAllFragmentBase( int contentLayoutId) {
      super(contentLayoutId);
   }

   private void ensureContextWrapper() {
      if(this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Set only when the wrapper is first created; before attach it stays false, so getContext
         // returns null then.
         this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      if(!this.injected) {
         // Marked before injecting so the second onAttach overload skips it.
         this.injected = true;
          ((NewFolderAllFragmentInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((NewFolderAllFragment)UnsafeCasts.unsafeCast(this));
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
      // Each call wraps the inflater anew so inflated views see the fragment's component.
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
   }
}
