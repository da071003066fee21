package dk.torberel.app.presentation.ui.communication.components.selectsendersubject;

// Assigns the injected presenter to the fragment.
public final class SelectSenderSubjectFieldSetter {
  /**
   * A plain field write, so a second call replaces the presenter set earlier.
   */
  public static void setSelectSenderSubjectPresenter(SelectSenderSubjectFragment instance,
      SelectSenderSubjectPresenter presenter) {
    instance.presenter = presenter;
  }
}
