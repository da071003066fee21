package dk.torberel.app.presentation.ui;

/**
 * WebViewBaseActivity.inject() gets this by casting the generatedComponent() result.
 */
public interface WebViewActivityInjector {
  void inject(WebViewActivity activity);
}
