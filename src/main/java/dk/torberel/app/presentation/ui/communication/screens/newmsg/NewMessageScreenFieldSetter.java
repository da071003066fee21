package dk.torberel.app.presentation.ui.communication.screens.newmsg;

// Assigns the injected presenter to the activity.
public final class NewMessageScreenFieldSetter {
  /**
   * A plain field write, so a second call replaces the presenter set earlier.
   */
  public static void setNewMessageComponent(CommunicationActivity instance,
      CommunicationPresenter presenter) {
    instance.presenter = presenter;
  }
}
