/*
 * Member-injection entry point that MainBaseActivity calls for MainActivity.
 */
package dk.torberel.app.presentation.ui.main;

public interface MainComponent {
  void inject(MainActivity activity);

}
