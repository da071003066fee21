/*
 * Adds DebugActivity's injection plumbing on top of AppCompatActivity. One lazily built
 * ActivityComponentManager is reached through getComponentManager by generatedComponent,
 * componentManager and inject. Members are injected when the context becomes available, the
 * default view model factory is wrapped, and a saved-state holder is given creation extras in
 * onCreate and cleared in onDestroy.
 */
package dk.torberel.app.presentation.ui.debug.screens;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseDebugActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Null until first requested; volatile so the unlocked check in getComponentManager sees a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseDebugActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Hands the view model creation extras to the holder when it still needs them.
  private void initializeComponent() {
    // componentManager is set only when the application is a dagger.hilt.internal.GeneratedComponentManager; otherwise it stays null and
    // onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      if (componentManager.isInvalid()) {
        componentManager.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking: once the manager exists no lock is taken, and the inner check keeps
   * two racing threads from building two managers.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (this.generatedComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = this.createComponentManager();
        }
      }
    }
    return this.generatedComponentManager;
  }

  /**
   * Runs at most once per instance, under the lock; a subclass may override it to supply its own
   * manager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void inject() {
    if (!this.injected) {
      // Set before the injector call, so repeated context callbacks inject at most once.
      this.injected = true;
      ((DebugActivityInjector) this.generatedComponent()).inject((DebugActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // The superclass factory is passed in and wrapped, and the wrapped result becomes this
    // activity's default view model factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  /** The holder form of the component manager. */
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected this
    // activity.
    initializeComponent();
  }

  /**
   * Not what the componentManager() method returns; this holds the SavedStateHandleHolder set in
   * initializeComponent.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // This is null when initializeComponent found the application was not a dagger.hilt.internal.GeneratedComponentManager.
    if (componentManager != null) {
      componentManager.clear();
    }
  }
}
