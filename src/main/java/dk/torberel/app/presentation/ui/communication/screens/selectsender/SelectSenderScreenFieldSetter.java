/*
 * Stores a CommunicationPresenter, the same presenter type CommunicationActivity receives, into
 * SelectSenderActivity's presenter field.
 */
package dk.torberel.app.presentation.ui.communication.screens.selectsender;

import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenter;

// Assigns the injected presenter to the activity.
public final class SelectSenderScreenFieldSetter {
  /**
   * A null instance throws NullPointerException; presenter is stored unchecked.
   */
  public static void setSelectSenderComponent(SelectSenderActivity instance,
      CommunicationPresenter presenter) {
    instance.presenter = presenter;
  }
}
