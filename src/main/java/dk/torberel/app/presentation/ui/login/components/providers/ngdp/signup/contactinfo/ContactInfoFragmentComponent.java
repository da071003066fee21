/*
 * ContactInfoFragmentBase.inject calls this to fill a ContactInfoFragment's injected fields.
 */
package dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo;

public interface ContactInfoFragmentComponent {
  void injectContactInfoFragment(ContactInfoFragment fragment);
}
