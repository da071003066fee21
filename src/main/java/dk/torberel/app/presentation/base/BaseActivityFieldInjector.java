/*
 * Static setter that stores an EkeyManager into a BaseActivity's vaultManager field.
 */
package dk.torberel.app.presentation.base;

import dk.torberel.app.domain.managers.EkeyManager;

public final class BaseActivityFieldInjector {
  public static void setDomainManager(BaseActivity injectedTarget, EkeyManager domainManager) {
    injectedTarget.vaultManager = domainManager;
  }
}
