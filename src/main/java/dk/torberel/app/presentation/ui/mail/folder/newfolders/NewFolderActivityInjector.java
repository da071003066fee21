package dk.torberel.app.presentation.ui.mail.folder.newfolders;

/**
 * Injects the dependencies of {@link NewFolderActivity}.
 */
public interface NewFolderActivityInjector {
    /**
     * Called at most once per activity, from NewFolderBaseActivity's guarded inject.
     */
    void injectNewFolderActivity(NewFolderActivity activity);
}
