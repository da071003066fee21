package dk.torberel.app.presentation.base;

import T7.a_2;
import T7.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base Activity that builds its component manager lazily and injects itself when its context
 * becomes available.
 */
public abstract class ComponentBaseActivity extends AppCompatActivity implements W7.c_2 {
  private g_2 cleanup;

  private volatile a_2 componentManager;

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
    // Cleanup is set up only when the Application is a W7.b_2. Otherwise cleanup stays null and
    // onDestroy skips it.
    if (getApplication() instanceof W7.b_2) {
      this.cleanup = getComponentManager().b();
      if (cleanup.b()) {
        cleanup.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final a_2 getComponentManager() {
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
  protected a_2 createComponentManager() {
    return new a_2(this);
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
    final BaseActivityInjector injector = ((BaseActivityInjector) h3());
    injector.inject((BaseActivity) W7.e_2.a(this));
  }

  @Override
  public final Object h3() {
    return getComponentManager().h3();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return S7.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectOnCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a W7.b_2.
    if (cleanup != null)  {
      cleanup.a();
    }
  }
}
