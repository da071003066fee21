package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

/**
 * StoreboxComponentFragment casts its own h3() result to this type.
 */
public interface StoreboxFragmentInjector {
  void inject(ConnectConfirmFragment connectConfirmFragment);
}
