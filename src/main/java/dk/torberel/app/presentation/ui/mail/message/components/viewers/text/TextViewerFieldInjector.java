/*
 * Writes a supplied TextViewPresenter straight into a TextViewerFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.mail.message.components.viewers.text;

public final class TextViewerFieldInjector
{
    public static void injectPresenter(TextViewerFragment instance, TextViewPresenter presenter) {
        instance.presenter = presenter;
    }
}
