/*
 * ResetMobileAccessPasswordActivityBase.inject calls this to fill the activity's injected fields.
 */
package dk.torberel.app.presentation.ui.login.screens;

public interface ResetMobileAccessPasswordComponent {
  void injectResetMobileAccessPassword(ResetMobileAccessPasswordActivity activity);
}
