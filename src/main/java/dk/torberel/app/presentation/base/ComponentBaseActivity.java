package dk.torberel.app.presentation.base;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base Activity that builds its component manager lazily and injects itself when its context
 * becomes available.
 */
public abstract class ComponentBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private SavedStateHandleHolder cleanup;

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ComponentBaseActivity() {
    registerContextListener();
  }

  ComponentBaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(final Context context) {
        inject();
      }
    });
  }

  private void injectOnCreate() {
    // Cleanup is set up only when the Application is a dagger.hilt.internal.GeneratedComponentManager. Otherwise cleanup stays null and
    // onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      this.cleanup = getComponentManager().getSavedStateHandleHolder();
      if (cleanup.isInvalid()) {
        cleanup.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    // The volatile field plus the lock mean createComponentManager runs at most once, even with
    // concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager; subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the Activity, if it hasn't been done already.
   */
  protected void inject() {
    // The context listener can reach this after injection has already happened. The flag keeps it
    // to one run.
    if (injected) {
      return;
    }
    injected = true;
    final BaseActivityInjector injector = ((BaseActivityInjector) generatedComponent());
    injector.inject((BaseActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a dagger.hilt.internal.GeneratedComponentManager.
    if (cleanup != null)  {
      cleanup.clear();
    }
  }

  /**
   * BaseActivity's toolbar. Declared here, in Java, so that Kotlin screens may read it both as
   * getToolbar() and as the property toolbar.
   */
  public abstract androidx.appcompat.widget.Toolbar getToolbar();

  /** The holder form of the component manager, as the screens' Hilt bases read it. */
  @Override
  public final ActivityComponentManager componentManager() {
    return getComponentManager();
  }
}
