/*
 * Static setter that puts the given presenter, null or not, into the fragment's field.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all;

public final class NewFolderAllFragmentMembersInjector {
    public static void injectPresenter(NewFolderAllFragment instance, AllFoldersPresenter presenter) {
        instance.presenter = presenter;
    }
}
