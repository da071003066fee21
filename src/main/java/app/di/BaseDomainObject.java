/*
 * Abstract service-scoped component type that also takes on the messaging service injector
 * interface.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import dk.torberel.app.domain.MessagingServiceInjector;

public abstract class BaseDomainObject implements ServiceComponent, GeneratedComponent, MessagingServiceInjector {
}
