/*
 * Writes a supplied MessageOpeningState2 straight into a MessageOpeningActivity's state field.
 */
package dk.torberel.app.presentation.ui.mail.message.screens.opening;

public final class MessageOpeningFieldInjector
{
    public static void injectState(MessageOpeningActivity instance, MessageOpeningState2 state) {
        instance.state = state;
    }
}
