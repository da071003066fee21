/*
 * Android Application base class that owns the dependency-injection component holder and injects
 * the App subclass before normal startup. onCreate calls injectMembers. injectMembers gets the
 * component through generatedComponent, casts it to AppInjectable and hands it this object to fill
 * in. The initialized flag limits that injection to one run.
 */
package app.di;

import android.app.Application;

import dk.torberel.app.App;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set on the first injectMembers call, so any later call, such as one from an override calling
   * super, does nothing.
   */
  private boolean initialized = false;

  /**
   * The supplier builds the component with an ApplicationContextModule that wraps this
   * application.
   */
  private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder().appContextModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return getComponentHolder().generatedComponent();
  }

  public final ApplicationComponentManager getComponentHolder() {
    return this.componentHolder;
  }

  /** The holder form of the component manager. */
  @Override
  public final ApplicationComponentManager componentManager() {
    return getComponentHolder();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected members are already in place when the
    // superclass call and anything after it run.
    injectMembers();
    super.onCreate();
  }

  protected void injectMembers() {
    if (!this.initialized) {
      // The concrete class must be App, because this object is cast to App here.
      this.initialized = true;
      ((AppInjectable) generatedComponent()).injectApp((App) UnsafeCasts.unsafeCast(this));
    }
  }
}
