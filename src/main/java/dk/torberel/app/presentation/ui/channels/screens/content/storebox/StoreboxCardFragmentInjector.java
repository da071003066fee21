package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

/**
 * StoreboxCardComponentFragment casts its own generatedComponent() result to this type.
 */
public interface StoreboxCardFragmentInjector {
  void inject(StoreboxUserInfoFragment storeboxUserInfoFragment);
}
