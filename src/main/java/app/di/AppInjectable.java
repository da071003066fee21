/*
 * Declares the one method a component uses to fill in an App instance's members.
 */
package app.di;

import dk.torberel.app.App;

public interface AppInjectable {
  void injectApp(App app);
}
