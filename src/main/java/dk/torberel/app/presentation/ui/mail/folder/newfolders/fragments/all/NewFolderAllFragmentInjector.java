package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all;

/**
 * Injects the dependencies of {@link NewFolderAllFragment}.
 */
public interface NewFolderAllFragmentInjector {
    /**
     * NewFolderAllFragmentBase calls this at most once per fragment instance.
     */
    void injectFragment(NewFolderAllFragment fragment);
}
