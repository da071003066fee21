/*
 * Stores a HeaderModel directly into a HeaderFragment's model field, null included.
 */
package dk.torberel.app.presentation.ui.mail.message.components.detail.header;

public final class HeaderInjectionHelper
{
    public static void setModel(HeaderFragment fragment, HeaderModel model)
    {
        fragment.model = model;
    }
}
