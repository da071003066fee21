package dk.torberel.app.presentation.base;

/**
 * SheetActivity.inject() gets this by casting the generatedComponent() result.
 */
public interface SheetActivityInjector {
  void inject(SheetComponentActivity activity);
}
