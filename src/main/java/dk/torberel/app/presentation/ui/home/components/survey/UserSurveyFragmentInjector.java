/*
 * Component contract BaseUserSurveyFragment casts to when injecting a UserSurveyFragment.
 */
package dk.torberel.app.presentation.ui.home.components.survey;

public interface UserSurveyFragmentInjector {
  void inject(UserSurveyFragment fragment);
}
