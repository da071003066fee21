/*
 * Stores the given presenter contract directly into ConnectStoreboxActivity's package-visible
 * presenter field.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

public final class ConnectStoreboxMembersInjector {
  public static void injectPresenter(ConnectStoreboxActivity instance,
      StoreboxConnectPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
