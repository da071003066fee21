/*
 * Gives an App instance the CompositeAppInitializer it should use by assigning its appInitializers
 * field.
 */
package app.di;

import dk.torberel.app.App;

import app.startup2.CompositeAppInitializer;

public final class AppInitializer {
  public static void bindComponent(App injectedApp, CompositeAppInitializer appInitializers) {
    injectedApp.appInitializers = appInitializers;
  }
}
