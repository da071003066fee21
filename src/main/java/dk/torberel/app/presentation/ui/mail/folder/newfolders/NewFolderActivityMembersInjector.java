/*
 * Static setter writing the given presenter straight into the activity's field, unchecked.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders;

public final class NewFolderActivityMembersInjector {
    public static void injectPresenter(NewFolderActivity instance, NewFolderPresenter presenter) {
        instance.presenter = presenter;
    }
}
