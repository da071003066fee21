package dk.torberel.app.presentation.ui.senders.components.register;

/**
 * Supplies the fragment's dependencies through the cast in BaseRegisterFragment.inject().
 */
public interface RegisterFragmentComponent {
  /**
   * Injects the dependencies into the given fragment.
   */
  void inject(SenderRegisterFragment fragment);
}
