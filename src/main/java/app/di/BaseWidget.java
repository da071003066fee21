package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import managers.RetainedManager;
import managers.DomainManager;
import dagger.hilt.internal.GeneratedComponent;
import bindings.AppBindings;

import dk.torberel.feature.home.widget.WidgetEntryPoint;
import dk.torberel.feature.home.widget.WidgetDependencies;
import dk.torberel.feature.wallet.credential.PassportProvider;

/**
 * Of the types shown, only this one includes AppInjectable, the interface that BaseApplication
 * casts its component to.
 */
public abstract class BaseWidget implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, RetainedManager.RetainedBuilderEntryPoint, DomainManager.DomainBuilderEntryPoint, GeneratedComponent, AppInjectable, WidgetEntryPoint, WidgetDependencies, PassportProvider, AppBindings {
}
