package dk.torberel.app.presentation.base;

/**
 * ComponentBaseActivity.inject() gets this by casting the h3() result.
 */
public interface BaseActivityInjector {
  void inject(BaseActivity activity);
}
