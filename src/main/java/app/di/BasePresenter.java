package app.di;

import scopes.PresenterScope;
import managers.ScreenManager;
import managers.RetainedManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Has no members; it gathers presenter-scope entry points into one type.
 */
public abstract class BasePresenter implements PresenterScope, ScreenManager.ScreenBuilderEntryPoint, RetainedManager.RetainedLifecycleEntryPoint, GeneratedComponent {
}
