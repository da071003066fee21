/*
 * Contract through which a component fills a FolderComponentFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.mail.folder.components;

public interface FolderComponentInjector {
  void inject(FolderComponentFragment fragment);
}
