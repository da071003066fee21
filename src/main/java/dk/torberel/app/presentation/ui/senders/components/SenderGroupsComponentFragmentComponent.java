package dk.torberel.app.presentation.ui.senders.components;

/**
 * Supplies the fragment's dependencies through the cast in
 * BaseSenderGroupsComponentFragment.inject().
 */
public interface SenderGroupsComponentFragmentComponent {
  /**
   * Injects the dependencies into the given fragment.
   */
  void inject(SenderGroupsComponentFragment fragment);
}
