/*
 * Contract through which a component fills a NewFolderComponentFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.newfolder;

public interface NewFolderInjector {
  void inject(NewFolderComponentFragment fragment);
}
