/*
 * Abstract activity-scoped component type that also serves as the entry point for activity
 * view-model factories, for creating view models and for building fragment components.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import dk.torberel.app.presentation.base.BaseActivityInjector;
import dk.torberel.app.presentation.base.InjectableActivityInjector;
import dk.torberel.app.presentation.base.SheetActivityInjector;
import dk.torberel.app.presentation.ui.start.screens.HelpActivityInjector;

/**
 * The four injector interfaces at the end let one activity component inject each of those activity
 * types, and a new activity injector is added to this list.
 */
public abstract class BaseScreen implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, BaseActivityInjector, InjectableActivityInjector, SheetActivityInjector, HelpActivityInjector {
}
