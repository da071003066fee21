package dk.torberel.app.presentation.ui.mail.message.screens.embedded;

import dk.torberel.app.domain.managers.Formatter;
import dk.torberel.app.presentation.base.BusyView;

/**
 * Assigns fields directly. Each method is named after its field: injectFormatter sets formatter,
 * and injectBusyView sets busyView.
 */
public final class MessageEmbeddedFieldInjector
{
    public static void injectFormatter(MessageEmbeddedActivity instance, Formatter formatter) {
        instance.formatter = formatter;
    }

    public static void injectViewModel(MessageEmbeddedActivity instance, MessageEmbeddedViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectBusyView(MessageEmbeddedActivity instance, BusyView busyView) {
        instance.busyView = busyView;
    }
}
