package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation;

/**
 * Injects the dependencies of {@link MultiPromulgationActivity}.
 */
public interface NewFolderPromulgationActivityInjector {
    /**
     * NewFolderPromulgationActivityBase calls this at most once per activity instance.
     */
    void injectPromulgationActivity(MultiPromulgationActivity activity);
}
