/*
 * Abstract top-level component type. It carries the fragment-context flag entry point, the
 * builders for retained and service components, the widget entry points and AppInjectable, the
 * interface BaseApplication casts its component to when it injects the App.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import dk.torberel.feature.home.widget.WidgetEntryPoint;
import dk.torberel.feature.home.widget.WidgetDependencies;

public abstract class BaseWidget implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppInjectable, WidgetEntryPoint, WidgetDependencies {
}
