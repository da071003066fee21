/*
 * Static setter that writes a FolderShortcutsComponentFragment's presenter field directly, so that
 * field must stay package-visible.
 */
package dk.torberel.app.presentation.ui.mail.components.foldershortcuts;

public final class FolderShortcutsFieldInjector {
  public static void injectPresenter(FolderShortcutsComponentFragment fragment,
      FolderShortcutsPresenter presenter) {
    fragment.presenter = presenter;
  }
}
