/*
 * Static setters that write the formatter and the presenter straight into FolderDetailsFragment's
 * fields; each overwrites its field with whatever is passed, null included.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details;

import dk.torberel.app.domain.managers.Formatter;

public final class NewFolderDetailsFragmentMembersInjector {
    public static void injectTorberelFormatter(FolderDetailsFragment instance, Formatter torberelFormatter) {
        instance.torberelFormatter = torberelFormatter;
    }

    public static void injectPresenter(FolderDetailsFragment instance, FolderDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
