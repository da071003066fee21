package dk.torberel.app.presentation.base;

/**
 * InjectableFragment.inject() gets this by casting the generatedComponent() result.
 */
public interface FragmentInjector {
  void inject(FragmentTarget fragment);
}
