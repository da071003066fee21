/*
 * Gives DetailsComponentFragment a wrapped context and member injection that runs once. Each
 * onAttach overload builds the wrapper before calling inject(). inject() casts the component to
 * DetailsInjector and this fragment to DetailsComponentFragment, so the concrete subclass must be
 * that class. getContext() and onGetLayoutInflater() both expose wrapped contexts in place of the
 * host's. Because the wrapper is never replaced, onAttach(Activity) stops an attach to a second
 * activity with an IllegalStateException from checkState.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class BaseDetailsFragment extends BaseFragment {
   private ContextWrapper contextWrapper;
   private boolean hasParentContext;
   private boolean injected = false;

   @Override
   public Context getContext() {
      // Returns null before the first attach, since both operands are false then; after detach it
      // still returns the wrapper if hasParentContext was set true.
      if(super.getContext() != null || hasParentContext) {
         this.ensureContextWrapper();
         return this.contextWrapper;
      } else {
         return null;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated for this fragment use a clone of the host inflater, bound to the context
      // dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper returns.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Member injection through the generated component runs only once.
   @Override
   protected void inject() {
      if(!this.injected) {
         this.injected = true;
         ((DetailsInjector)((dagger.hilt.internal.GeneratedComponentManager)dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DetailsComponentFragment)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // With no wrapper yet this is a first attach and passes; otherwise the wrapper's activity
      // must be the one passed in.
      if(wrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   private void ensureContextWrapper() {
      // Builds the wrapper and reads the flag only once, from the context present at that moment;
      // later calls return early.
      if(this.contextWrapper == null) {
         this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Package-private, so only classes in this package can extend it.
    */
   BaseDetailsFragment() {
   }
}
