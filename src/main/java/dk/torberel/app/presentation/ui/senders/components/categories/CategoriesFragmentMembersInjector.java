/*
 * Stores the given CategoriesPresenter in the fragment's presenter field.
 */
package dk.torberel.app.presentation.ui.senders.components.categories;

public final class CategoriesFragmentMembersInjector {
  public static void injectPresenter(CategoriesComponentFragment instance,
      CategoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
