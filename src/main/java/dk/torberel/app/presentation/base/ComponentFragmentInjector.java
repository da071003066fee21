package dk.torberel.app.presentation.base;

/**
 * ComponentFragment.inject() gets this by casting the generatedComponent() result.
 */
public interface ComponentFragmentInjector {
  void inject(BaseFragment fragment);
}
