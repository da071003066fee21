/*
 * Abstract type that joins into one type the fragment-scoped component interface, the fragment
 * view-model factory entry point and a set of fragment injector interfaces. One component object
 * of this type can then inject each of those fragment kinds.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import dk.torberel.app.presentation.base.ComponentFragmentInjector;
import dk.torberel.app.presentation.base.FragmentInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxFragmentInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxCardFragmentInjector;
import dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewerInjector;
import dk.torberel.app.presentation.ui.profile.components.main.settings.language.LanguageSettingsInjector;
import dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountInjector;
import dk.torberel.app.presentation.ui.profile.components.notification.NotificationComponentFragmentComponent;

/**
 * The class has no body of its own, so supporting another fragment injector means adding its
 * interface to this implements list.
 */
public abstract class BaseComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, ComponentFragmentInjector, FragmentInjector, StoreboxFragmentInjector, StoreboxCardFragmentInjector, PdfViewerInjector, LanguageSettingsInjector, NgdpAccountInjector, NotificationComponentFragmentComponent {
}
