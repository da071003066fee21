/*
 * Hands a PermissionManager to a PermissionRequestActivity by writing that activity's
 * package-visible permissionManager field directly.
 */
package dk.torberel.app.system.managers.permission;

import dk.torberel.app.domain.managers.PermissionManager;

public final class PermissionManagerBinder {
    public static void bindManager(final PermissionRequestActivity activity, final PermissionManager manager) {
        activity.permissionManager = manager;
    }
}
