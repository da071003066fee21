package dk.torberel.app.presentation.base;

/**
 * SheetActivity.inject() gets this by casting the h3() result.
 */
public interface SheetActivityInjector {
  void inject(SheetComponentActivity activity);
}
