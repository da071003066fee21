package dk.torberel.app.presentation.ui.login.components.mobileaccess;

public interface MobileAccessComponent {
  /**
   * MobileAccessOtherFragmentBase casts generatedComponent()'s result to this type before injecting.
   */
  void injectMobileAccessView(MobileAccessPasswordFragment fragment);
}
