package dk.torberel.app.presentation.ui.login.components.loginwelcome;

public interface LoginWelcomeInjector {
  /**
   * The fragment base class casts generatedComponent()'s result to this type before injecting.
   */
  void injectLoginWelcome(NewUserFragment fragment);
}
