package dk.torberel.app.presentation.ui.activitylog.component;

/**
 * ActivityLogBaseFragment.inject() gets this by casting the generatedComponent() result.
 */
public interface ActivityLogComponentInjector {
  void inject(NgdpActivityLogFragment fragment);
}
