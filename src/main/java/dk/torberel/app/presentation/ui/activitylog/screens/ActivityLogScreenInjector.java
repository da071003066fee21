package dk.torberel.app.presentation.ui.activitylog.screens;

/**
 * ActivityLogScreenBaseActivity.inject() gets this by casting the h3() result.
 */
public interface ActivityLogScreenInjector {
  void inject(NgdpActivityLogActivity activity);
}
