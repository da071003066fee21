/*
 * ConnectStoreboxComponentActivity casts its component to this type to inject
 * ConnectStoreboxActivity.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.storebox;

public interface ConnectStoreboxActivityInjector {
  void inject(ConnectStoreboxActivity connectStoreboxActivity);
}
