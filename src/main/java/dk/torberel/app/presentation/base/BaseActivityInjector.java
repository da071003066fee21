package dk.torberel.app.presentation.base;

/**
 * ComponentBaseActivity.inject() gets this by casting the generatedComponent() result.
 */
public interface BaseActivityInjector {
  void inject(BaseActivity activity);
}
