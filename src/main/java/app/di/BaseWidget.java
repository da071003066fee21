package app.di;

import context.ContextUtils;
import managers.RetainedManager;
import managers.DomainManager;
import generated.GeneratedComponent;
import bindings.AppBindings;

import dk.torberel.feature.home.widget.WidgetEntryPoint;
import dk.torberel.feature.home.widget.WidgetDependencies;
import dk.torberel.feature.wallet.credential.PassportProvider;

/**
 * Of the types shown, only this one includes AppInjectable, the interface that BaseApplication
 * casts its component to.
 */
public abstract class BaseWidget implements ContextUtils.ContextEntryPoint, RetainedManager.RetainedBuilderEntryPoint, DomainManager.DomainBuilderEntryPoint, GeneratedComponent, AppInjectable, WidgetEntryPoint, WidgetDependencies, PassportProvider, AppBindings {
}
