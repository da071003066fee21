package dk.torberel.app.pasta.activity;

/**
 * PastaBaseActivity.inject() gets this by casting the generatedComponent() result.
 */
public interface PastaActivityInjector {
  void inject(PastaActivity activity);
}
