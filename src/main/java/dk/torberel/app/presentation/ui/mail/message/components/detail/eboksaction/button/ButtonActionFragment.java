/*
 * Base fragment that connects its subclass to Hilt. Each attach path first builds a single context
 * wrapper tied to this fragment, then injects the concrete MessageActionButtonFragment through its
 * component. getContext and onGetLayoutInflater both hand out wrappers, so lookups from the
 * fragment and from its inflated views reach that component. The wrapper and the injected flag are
 * set once and never reset.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dk.torberel.app.presentation.base.BaseFragment;

public abstract class ButtonActionFragment extends BaseFragment {
   /**
    * Null until the first attach or getContext call, then reused for the fragment's whole life.
    */
   private ContextWrapper componentContext;
   /**
    * Copied from the Hilt flag when the wrapper is made, so it can only be true once the wrapper
    * exists.
    */
   private boolean contextFromParent;
   private boolean injected;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A null wrapper means this is the first attach. Otherwise the activity must match, because
      // the wrapper is never rebuilt and would still point at the earlier activity.
      if(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   ButtonActionFragment(int layoutId) {
      super(layoutId);
      this.injected = false;
   }

   private void ensureContextWrapper() {
      if(this.componentContext == null) {
         // Reads super.getContext() because the getContext override below calls back into this
         // method.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Members are injected only once, through the generated component.
   @Override
   protected void inject() {
      if(!this.injected) {
         this.injected = true;
         ((ButtonActionComponent)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MessageActionButtonFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      Context context;
      // Detached with the flag false gives null. With the flag true, the earlier wrapper is still
      // returned after detach.
      if(super.getContext() == null && !this.contextFromParent) {
         context = null;
      } else {
         this.ensureContextWrapper();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
