/*
 * Writes a PrivateSenderModel and a BusyView straight into a PrivateSenderFragment's model and
 * presenter fields; the two setters are independent.
 */
package dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender;

import dk.torberel.app.presentation.base.BusyView;

public final class PrivateSenderInjectionHelper
{
    public static void setModel(PrivateSenderFragment fragment, PrivateSenderModel model)
    {
        fragment.model = model;
    }

    public static void setPresenter(PrivateSenderFragment fragment, BusyView presenter)
    {
        fragment.presenter = presenter;
    }
}
