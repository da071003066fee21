package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details;

/**
 * Injects the dependencies of {@link FolderDetailsFragment}.
 */
public interface NewFolderDetailsFragmentInjector {
    /**
     * NewFolderDetailsFragmentBase calls this at most once per fragment instance.
     */
    void injectFragment(FolderDetailsFragment fragment);
}
