package dk.torberel.app.presentation.ui.debug.screens;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseDebugActivity extends AppCompatActivity implements W7.c_2 {
  /**
   * volatile is required by the double-checked locking below; without it another thread could see
   * a partly constructed object.
   */
  private volatile T7.a_2 generatedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseDebugActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  // Hands the view model creation extras to the holder when it still needs them.
  private void initializeComponent() {
    // componentManager is set only when the application is a W7.b_2; otherwise it stays null and
    // onDestroy skips it.
    if (getApplication() instanceof W7.b_2) {
      componentManager = getComponentManager().b();
      if (componentManager.b()) {
        componentManager.c(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  public final T7.a_2 getComponentManager() {
    // The object is created at most once; the second null check inside the lock stops two racing
    // threads from each creating one.
    if (this.generatedComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = this.createComponentManager();
        }
      }
    }
    return this.generatedComponentManager;
  }

  protected T7.a_2 createComponentManager() {
    return new T7.a_2(this);
  }

  protected void inject() {
    // The flag keeps injection to one run even if the listener fires again.
    if (!this.injected) {
      this.injected = true;
      ((DebugActivityInjector) this.h3()).inject((DebugActivity) W7.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return S7.a_2.a(this, defaultFactory);
  }

  @Override
  public final Object h3() {
    return this.getComponentManager().h3();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so the context listener has already injected members by this
    // point.
    initializeComponent();
  }

  private T7.g_2 componentManager;

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // This is null when initializeComponent found the application was not a W7.b_2.
    if (componentManager != null) {
      componentManager.a();
    }
  }
}
