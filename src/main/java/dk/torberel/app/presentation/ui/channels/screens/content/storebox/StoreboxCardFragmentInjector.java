package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

/**
 * StoreboxCardComponentFragment casts its own h3() result to this type.
 */
public interface StoreboxCardFragmentInjector {
  void inject(StoreboxUserInfoFragment storeboxUserInfoFragment);
}
