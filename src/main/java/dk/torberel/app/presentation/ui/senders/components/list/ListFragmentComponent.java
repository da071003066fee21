package dk.torberel.app.presentation.ui.senders.components.list;

/**
 * Supplies the fragment's dependencies through the cast in BaseListFragment.inject().
 */
public interface ListFragmentComponent {
  /**
   * Injects the dependencies into the given fragment.
   */
  void inject(SenderListFragment fragment);
}
