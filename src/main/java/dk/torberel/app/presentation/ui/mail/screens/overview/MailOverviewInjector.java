package dk.torberel.app.presentation.ui.mail.screens.overview;

import config.AppConfig;

import dk.torberel.app.domain.managers.Formatter;
import dk.torberel.app.presentation.base.BusyView;

/**
 * Assigns injected members of {@link MailOverviewFragment}.
 */
public final class MailOverviewInjector {
  /**
   * Each setter writes one field: AppConfig to appConfig, Formatter to torberelFormatter,
   * MailOverviewContract to presenter, BusyView to viewController.
   */
  public static void injectPresenter(MailOverviewFragment fragment, AppConfig presenter) {
    fragment.appConfig = presenter;
  }

  public static void injectDomainManager(MailOverviewFragment fragment, Formatter domainManager) {
    fragment.torberelFormatter = domainManager;
  }

  public static void injectNavigator(MailOverviewFragment fragment, MailOverviewContract navigator) {
    fragment.presenter = navigator;
  }

  public static void injectDelegate(MailOverviewFragment fragment, BusyView view) {
    fragment.viewController = view;
  }
}
