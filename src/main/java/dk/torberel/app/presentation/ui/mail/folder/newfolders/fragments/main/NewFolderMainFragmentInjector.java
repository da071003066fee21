package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main;

/**
 * Injects the dependencies of {@link NewFolderMainFragment}.
 */
public interface NewFolderMainFragmentInjector {
    /**
     * NewFolderMainFragmentBase calls this at most once per fragment instance.
     */
    void injectFragment(NewFolderMainFragment fragment);
}
