/*
 * Contract through which a component fills a FolderShortcutsComponentFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.mail.components.foldershortcuts;

public interface FolderShortcutsInjector {
  void inject(FolderShortcutsComponentFragment fragment);
}
