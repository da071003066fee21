package app.di;

import android.app.Application;

import dk.torberel.app.App;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import managers.ComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import modules.ContextModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
  private boolean initialized = false;

  /**
   * The supplier builds the component around this application as its context.
   */
  private final ComponentManager componentHolder = new ComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder().contextModule(new ContextModule(BaseApplication.this)).build();
    }
  });

  @Override
  public final Object getComponent() {
    return getComponentHolder().getGeneratedComponent();
  }

  public final ComponentManager getComponentHolder() {
    return this.componentHolder;
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected members are already set during the rest of
    // startup.
    injectMembers();
    super.onCreate();
  }

  protected void injectMembers() {
    // The flag makes repeated calls inject only once.
    if (!this.initialized) {
      this.initialized = true;
      ((AppInjectable) getComponent()).injectApp((App) UnsafeCasts.unsafeCast(this));
    }
  }
}
