package dk.torberel.app.presentation.ui.mail.folder.components.selectuser;

/**
 * Injects the dependencies of {@link SelectUserFragment}.
 */
public interface SelectUserFragmentInjector {
    /**
     * SelectUserBaseFragment calls this at most once per instance, guarded by its injected flag.
     */
    void injectFragment(SelectUserFragment fragment);
}
