/*
 * EkeyContentComponentActivity casts its component to this type to inject EkeyContentActivity.
 */
package dk.torberel.app.presentation.ui.channels.screens.content.ekey;

public interface EkeyContentActivityInjector {
  void inject(EkeyContentActivity ekeyContentActivity);
}
