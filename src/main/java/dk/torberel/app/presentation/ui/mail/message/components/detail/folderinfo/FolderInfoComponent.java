/*
 * Declares the member-injection method that the fragment's Hilt component exposes for
 * FolderInfoFragment.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo;

public interface FolderInfoComponent {
   void inject(FolderInfoFragment fragment);
}
