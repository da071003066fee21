package dk.torberel.app.presentation.ui;

/**
 * WebViewBaseActivity.inject() gets this by casting the h3() result.
 */
public interface WebViewActivityInjector {
  void inject(WebViewActivity activity);
}
