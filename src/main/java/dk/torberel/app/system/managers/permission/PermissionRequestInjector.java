/*
 * Contract that PermissionRequestBaseActivity casts its component to, in order to inject a
 * PermissionRequestActivity.
 */
package dk.torberel.app.system.managers.permission;

public interface PermissionRequestInjector {
    void inject(PermissionRequestActivity permissionRequestActivity);
}
