/*
 * Static setter that writes the fragment's presenter field directly from the injected
 * NewFolderPresenter.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.newfolder;

public final class NewFolderFieldInjector {
  public static void injectListener(NewFolderComponentFragment fragment,
      NewFolderPresenter listener) {
    fragment.presenter = listener;
  }
}
