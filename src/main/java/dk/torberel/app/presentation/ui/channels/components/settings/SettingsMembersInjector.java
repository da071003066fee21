/*
 * Static setters that write the formatter and presenter straight into SettingsFragment's fields,
 * which must therefore be visible within this package.
 */
package dk.torberel.app.presentation.ui.channels.components.settings;

import dk.torberel.app.domain.managers.Formatter;

public final class SettingsMembersInjector {
  public static void injectFormatter(SettingsFragment instance, Formatter formatter) {
    instance.formatter = formatter;
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
