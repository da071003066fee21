package dk.torberel.app.pasta.activity;

/**
 * PastaBaseActivity.inject() gets this by casting the h3() result.
 */
public interface PastaActivityInjector {
  void inject(PastaActivity activity);
}
