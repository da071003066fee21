/*
 * Static setter that stores a PastaPresenter into a PastaActivity's presenter field.
 */
package dk.torberel.app.pasta.activity;

public final class PastaActivityFieldInjector {
  public static void setComponent(PastaActivity injectedTarget, PastaPresenter component) {
    injectedTarget.presenter = component;
  }
}
