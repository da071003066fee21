/*
 * Static setters that write a FolderComponentFragment's appConfig and listener fields directly, so
 * those fields must stay package-visible.
 */
package dk.torberel.app.presentation.ui.mail.folder.components;

import config.AppConfig;

public final class FolderComponentFieldInjector {
  public static void injectPreferences(FolderComponentFragment fragment, AppConfig preferences) {
    fragment.appConfig = preferences;
  }

  public static void injectListener(FolderComponentFragment fragment,
      FolderComponentPresenter listener) {
    fragment.listener = listener;
  }
}
