package dk.torberel.app.presentation.base;

/**
 * InjectableFragment.inject() gets this by casting the h3() result.
 */
public interface FragmentInjector {
  void inject(FragmentTarget fragment);
}
