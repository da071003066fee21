package dk.torberel.app.presentation.base;

/**
 * InjectableActivity.inject() gets this by casting the generatedComponent() result.
 */
public interface InjectableActivityInjector {
  void inject(BottomSheetActivity activity);
}
