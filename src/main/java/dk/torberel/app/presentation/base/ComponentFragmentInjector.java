package dk.torberel.app.presentation.base;

/**
 * ComponentFragment.inject() gets this by casting the h3() result.
 */
public interface ComponentFragmentInjector {
  void inject(BaseFragment fragment);
}
