/*
 * StoreboxAddCardComponentActivity casts its component to this type to inject
 * StoreboxAddCardActivity.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

public interface StoreboxAddCardActivityInjector {
  void inject(StoreboxAddCardActivity storeboxAddCardActivity);
}
