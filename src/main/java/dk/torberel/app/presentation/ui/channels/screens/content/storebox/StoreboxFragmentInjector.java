package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

/**
 * StoreboxComponentFragment casts its own generatedComponent() result to this type.
 */
public interface StoreboxFragmentInjector {
  void inject(ConnectConfirmFragment connectConfirmFragment);
}
