package dk.torberel.app.presentation.ui.mail.message.screens.embedded;

import dk.torberel.app.domain.managers.Formatter;
import dk.torberel.app.presentation.base.BusyView;

/**
 * Assigns fields directly. The method names differ from the fields: injectManager sets formatter,
 * and injectTracker sets busyView.
 */
public final class MessageEmbeddedFieldInjector
{
    public static void injectManager(MessageEmbeddedActivity instance, Formatter formatter) {
        instance.formatter = formatter;
    }

    public static void injectViewModel(MessageEmbeddedActivity instance, MessageEmbeddedViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectTracker(MessageEmbeddedActivity instance, BusyView busyView) {
        instance.busyView = busyView;
    }
}
