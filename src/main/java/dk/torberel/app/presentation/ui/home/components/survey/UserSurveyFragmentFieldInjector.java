/*
 * Static setter that stores a SurveyPresenter from the profile survey package in a
 * UserSurveyFragment's presenter field.
 */
package dk.torberel.app.presentation.ui.home.components.survey;

import dk.torberel.app.presentation.ui.profile.components.survey.SurveyPresenter;

public final class UserSurveyFragmentFieldInjector {
  public static void injectPresenter(UserSurveyFragment instance, SurveyPresenter presenter) {
    instance.presenter = presenter;
  }
}
