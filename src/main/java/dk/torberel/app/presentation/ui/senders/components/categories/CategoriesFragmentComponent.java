package dk.torberel.app.presentation.ui.senders.components.categories;

/**
 * Supplies the fragment's dependencies through the cast in BaseCategoriesFragment.inject().
 */
public interface CategoriesFragmentComponent {
  /**
   * Injects the dependencies into the given fragment.
   */
  void inject(CategoriesComponentFragment fragment);
}
