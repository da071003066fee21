package dk.torberel.app.presentation.ui.activitylog.screens;

/**
 * ActivityLogScreenBaseActivity.inject() gets this by casting the generatedComponent() result.
 */
public interface ActivityLogScreenInjector {
  void inject(NgdpActivityLogActivity activity);
}
