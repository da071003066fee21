/*
 * Writes dependencies straight into a MessageActivity's fields, one static setter per field,
 * storing each value as given.
 */
package dk.torberel.app.presentation.ui.mail.message.screens;

import dk.torberel.app.domain.managers.Formatter;

/**
 * Assigns fields directly: injectFormatter sets formatter.
 */
public final class MessageActivityFieldInjector
{
    public static void injectFormatter(MessageActivity instance, Formatter formatter) {
        instance.formatter = formatter;
    }

    /**
     * Sets viewModel the same way.
     */
    public static void injectViewModel(MessageActivity instance, MessageViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
