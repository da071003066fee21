/*
 * Static setter that assigns the given presenter directly to the activity's field, with no null
 * check.
 */
package dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation;

public final class PromulgationActivityMembersInjector {
    public static void injectPresenter(MultiPromulgationActivity instance, MultiPromulgationPresenter presenter) {
        instance.presenter = presenter;
    }
}
