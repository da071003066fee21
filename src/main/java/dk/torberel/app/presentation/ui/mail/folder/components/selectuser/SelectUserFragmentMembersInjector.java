/*
 * Static setter that assigns the given presenter, null included, directly to the fragment's field.
 */
package dk.torberel.app.presentation.ui.mail.folder.components.selectuser;

public final class SelectUserFragmentMembersInjector {
    public static void injectPresenter(SelectUserFragment instance, FolderSelectUserPresenter presenter) {
        instance.presenter = presenter;
    }
}
