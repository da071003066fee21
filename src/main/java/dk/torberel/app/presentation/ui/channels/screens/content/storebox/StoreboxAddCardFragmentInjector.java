/*
 * StoreboxAddCardComponentFragment casts its component to this type to inject the nested
 * StoreboxAddCardFragment.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

public interface StoreboxAddCardFragmentInjector {
  void inject(StoreboxAddCardActivity.StoreboxAddCardFragment storeboxAddCardFragment);
}
