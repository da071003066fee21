/*
 * Gives the select-user fragment Hilt field injection and a fragment-scoped context. On attach,
 * the base context is wrapped once by FragmentComponentManager. Then inject takes the generated
 * component from this object and hands it the SelectUserFragment subclass. Afterwards getContext
 * and the layout inflater expose that wrapper instead of the raw host context. The contextWrapper
 * and injected fields keep both steps to one run per instance.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.selectuser;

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

public abstract class SelectUserBaseFragment extends BaseFragment {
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
      // A repeat attach must come from the activity the existing wrapper was built on; any other
      // activity fails the state check instead of reusing the old wrapper.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   /**
    * Package-private, so only classes in this package can extend it.
    */
   SelectUserBaseFragment() {
   }

   private void ensureContextWrapper() {
      if(this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Set only when the wrapper is first built; until then it stays false, so getContext on a
         // never-attached fragment returns null.
         this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void inject() {
      if(!this.injected) {
         // Set before injecting, so a repeat call from either onAttach overload is skipped.
         this.injected = true;
          ((SelectUserFragmentInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((SelectUserFragment)UnsafeCasts.unsafeCast(this));
      }
   }

   // Without a base context, null is returned unless the flag read on attach says otherwise.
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
      // A fresh wrapper on each call makes views inflated here resolve through the fragment's
      // component.
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
   }
}
