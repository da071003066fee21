package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import bindings.AppBindings;

import dk.torberel.feature.home.widget.WidgetEntryPoint;
import dk.torberel.feature.home.widget.WidgetDependencies;
import dk.torberel.feature.wallet.credential.PassportProvider;

/**
 * Of the types shown, only this one includes AppInjectable, the interface that BaseApplication
 * casts its component to.
 */
public abstract class BaseWidget implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppInjectable, WidgetEntryPoint, WidgetDependencies, PassportProvider, AppBindings {
}
