package app.di;

import dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentFragment;
import dk.torberel.app.presentation.ui.login.components.MobileAccessPasswordInjector;
import dk.torberel.app.presentation.ui.login.components.ResetMobileAccessPasswordFragment;
import dk.torberel.app.presentation.ui.login.components.LoginStepFragment;
import dk.torberel.app.presentation.ui.login.components.LoginStepFragmentMembersInjector;
import dk.torberel.app.presentation.ui.login.components.LoginChooserFragmentMembersInjector;
import dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsComponentFragment;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterFragment;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterFieldInjector;

public final class DaggerAppComponent {
    /**
     * Builder for an ApplicationComponent. It holds one value at a time, and every component it
     * builds is tied to the appComponent passed in at construction.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        private dagger.hilt.android.internal.managers.SavedStateHandleHolder module;

        private final AppComponentImpl appComponent;

        /**
         * Private, so only code inside DaggerAppComponent can create builders. Each builder stays
         * bound to the appComponent it receives here.
         */
        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder a(dagger.hilt.android.internal.managers.SavedStateHandleHolder module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public BasePresenter build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
            // Callers get this typed as BasePresenter, so they must cast to reach members that
            // only ApplicationComponent declares.
            return new ApplicationComponent(appComponent, module);
        }
    }

    // Member-injection methods for the fragments of one activity.
    private static final class FragmentComponentImpl extends BaseComponent {
        /**
         * Each injector below draws from two sources. Presenters, models and listeners come mostly
         * from activityComponent2. Settings, managers, helpers and clients come from appComponent.
         * Moving a value from one source to the other changes which component instance supplies it
         * to the fragment.
         */
        private final AppComponentImpl appComponent;

        private final ApplicationComponent activityComponent;

        private final ActivityComponentImpl activityComponent2;

        /**
         * These three are fields of this component rather than of activityComponent2. They are
         * read only by injectEkeyOpenFragment, injectEkeyPinComponentFragment and
         * injectFolderDetailsFragment. Each is dereferenced with get(), so it must be assigned
         * before the matching inject method runs.
         */
        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenItemComponent>
                ekeyOpenHelperProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinPresenter>
                ekeyPinHelperProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsPresenter>
                folderDetailsProvider;

        /**
         * Every inject method follows the same rule. It writes each field through the target's
         * helper class in the order shown, then returns the instance it received so the call can
         * be used as an expression. Each get() runs just before its own setter, so a get() that
         * throws leaves the earlier fields set and the later ones untouched.
         */
        private dk.torberel.app.presentation.ui.channels.components.requirements.RequirementsFragment
                injectRequirementsFragment(
                        dk.torberel.app.presentation.ui.channels.components.requirements.RequirementsFragment
                                instance) {
            dk.torberel.app.presentation.ui.channels.components.requirements.RequirementsMembersInjector
                    .injectPresenter(instance, activityComponent2.requirementsPresenterProvider.get());
            return instance;
        }

        /**
         * This EnableMobileAccessFragment lives under
         * providers.ngdp.mobileaccess.enablemobileaccess. A second class with the same simple name
         * under login.components.mobileaccess is handled by injectMobileAccessEnableFragment. The
         * fully qualified names keep them apart, so importing either simple name in this file
         * would make the other ambiguous.
         */
        private dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess
                .EnableMobileAccessFragment
                injectEnableMobileAccessFragment(
                        dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess
                                .EnableMobileAccessFragment
                                instance) {
            // The view model comes from newEnableMobileAccessProvider() on every call, not from a
            // stored provider field.
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess
                    .EnableMobileAccessFieldSetters
                    .setViewModel(instance, newEnableMobileAccessProvider());
            // The navigator slot is filled from appComponent.appSettings. The same pairing recurs
            // in injectMobileAccessLoginFragment and injectHomeFragment.
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess
                    .EnableMobileAccessFieldSetters
                    .setNavigator(instance, appComponent.appSettings.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess
                    .EnableMobileAccessFieldSetters
                    .setManager(instance, appComponent.managerProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.channels.components.settings.SettingsFragment
                injectSettingsFragment(
                        dk.torberel.app.presentation.ui.channels.components.settings.SettingsFragment instance) {
            // The presenter comes from activityComponent2 and the view model from
            // appComponent.mailboxManager. Swapping the two sources would change their lifetime
            // relative to the fragment.
            dk.torberel.app.presentation.ui.channels.components.settings.SettingsMembersInjector
                    .injectPresenter(instance, activityComponent2.settingsPresenterProvider.get());
            dk.torberel.app.presentation.ui.channels.components.settings.SettingsMembersInjector
                    .injectViewModel(instance, appComponent.mailboxManager.get());
            return instance;
        }

        /**
         * Same three-step shape as injectEnableMobileAccessFragment: a view model obtained per
         * call from newMobileAccessLoginProvider(), a navigator from appSettings and a manager
         * from managerProvider.
         */
        private dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login
                .NgdpMobileAccessLoginFragment
                injectMobileAccessLoginFragment(
                        dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login
                                .NgdpMobileAccessLoginFragment
                                instance) {
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login
                    .NgdpMobileAccessLoginFieldSetters
                    .setViewModel(instance, newMobileAccessLoginProvider());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login
                    .NgdpMobileAccessLoginFieldSetters
                    .setNavigator(instance, appComponent.appSettings.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login
                    .NgdpMobileAccessLoginFieldSetters
                    .setManager(instance, appComponent.managerProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedComponentFragment
                injectSignupCompletedFragment(
                        dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedComponentFragment
                                instance) {
            // The completion listener is the object returned by signupCompletedPresenterProvider,
            // so the fragment reports completion to whatever that provider supplies.
            dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedBinder
                    .setCompletedListener(instance, activityComponent2.signupCompletedPresenterProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpPinVerificationFragment
                injectNgdpPinVerificationFragment(
                        dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpPinVerificationFragment
                                instance) {
            dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpMembersInjector
                    .injectField(instance, activityComponent2.ngdpFieldProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.debug.components.DebugOptionsFragment injectDebugOptionsFragment(
                dk.torberel.app.presentation.ui.debug.components.DebugOptionsFragment instance) {
            dk.torberel.app.presentation.ui.debug.components.DebugComponentFieldSetter
                    .setDebugComponentPresenter(instance, activityComponent2.debugProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragment
                injectContactInfoFragment(
                        dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo
                                .ContactInfoFragment
                                instance) {
            // A new ContactInfoPresenter is constructed on every call. Each fragment instance gets
            // its own presenter, and injecting the same instance again replaces it with a fresh
            // one.
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo
                    .ContactInfoFragmentInjectors
                    .injectHelper(instance, new dk.torberel.app.presentation.ui.login.components.providers.ngdp
                    .signup.contactinfo.ContactInfoPresenter());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo
                    .ContactInfoFragmentInjectors
                    .injectModel(instance, appComponent.appSettings.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.debug.components.DebugUsersFragment injectDebugUsersFragment(
                dk.torberel.app.presentation.ui.debug.components.DebugUsersFragment instance) {
            dk.torberel.app.presentation.ui.debug.components.DebugFieldSetter.setDebugPresenter(
                    instance, activityComponent2.debugPresenterProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password
                .NgdpSignupPasswordFragment
                injectNgdpSignupPasswordFragment(
                        dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password
                                .NgdpSignupPasswordFragment
                                instance) {
            // The helper is obtained per call from newSignupPasswordProvider(). The model and
            // manager come from appComponent, in that order.
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password
                    .PasswordFragmentInjectors
                    .injectHelper(instance, newSignupPasswordProvider());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password
                    .PasswordFragmentInjectors
                    .injectModel(instance, appComponent.appSettings.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password
                    .PasswordFragmentInjectors
                    .injectManager(instance, appComponent.managerProvider.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentFragment
                injectDetailsComponentFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.detail.details
                                .DetailsComponentFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsFieldInjector
                    .setPresenter(instance, activityComponent2.detailsProvider.get());
            return instance;
        }

        /**
         * RetainedPresenter is constructed here rather than taken from a provider. Every call,
         * including a repeat call on an already injected instance, overwrites the presenter with a
         * new object.
         */
        private app.retained.RetainedFragment injectRetainedFragment(
                app.retained.RetainedFragment instance) {
            app.retained.RetainedFragmentMembersInjector
                    .injectPresenter(instance, new app.retained.RetainedPresenter());
            app.retained.RetainedFragmentMembersInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.login.components.LoginFragment injectLoginFragment(
                dk.torberel.app.presentation.ui.login.components.LoginFragment instance) {
            // The router is taken from activityComponent2 and the settings from appComponent. The
            // router is set first.
            dk.torberel.app.presentation.ui.login.components.LoginFragmentMembersInjector
                    .injectLoginRouter(instance, activityComponent2.loginRouterProvider.get());
            dk.torberel.app.presentation.ui.login.components.LoginFragmentMembersInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprFragment
                injectVerifyCprFragment(
                        dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprFragment
                                instance) {
            // The helper is obtained per call from newVerifyCprProvider(), and the model comes
            // from appComponent.appSettings.
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr
                    .VerifyCprFragmentInjectors
                    .injectHelper(instance, newVerifyCprProvider());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr
                    .VerifyCprFragmentInjectors
                    .injectModel(instance, appComponent.appSettings.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentFragment
                injectDocumentComponentFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.detail.document
                                .DocumentComponentFragment
                                instance) {
            // Three fields come from two sources: the presenter from activityComponent2, then the
            // mailbox and account managers from appComponent.
            dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentFieldInjector
                    .injectPresenter(instance, activityComponent2.documentPresenterProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentFieldInjector
                    .injectMailboxManager(instance, appComponent.mailboxManager.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentFieldInjector
                    .injectAccountManager(instance, appComponent.accountManager.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentFragment
                injectNotesComponentFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.detail.notes
                                .NotesComponentFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesInjectionHelper
                    .setModel(instance, activityComponent2.notesModelProvider.get());
            return instance;
        }

        private ekey.add.EkeyAddFragment injectEkeyAddFragment(
                ekey.add.EkeyAddFragment instance) {
            // The presenter slot is filled from consentsProvider, so trace this fragment's wiring
            // by this method rather than by matching names.
            ekey.add.EkeyAddFieldInjector.injectPresenter(
                    instance, activityComponent2.consentsProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsFragment
                injectNotificationSettingsFragment(
                        dk.torberel.app.presentation.ui.profile.components.notification
                                .NotificationSettingsFragment
                                instance) {
            // The presenter comes from activityComponent2.notificationManagerProvider, and the
            // settings object from appComponent.notificationSettingsProvider.
            dk.torberel.app.presentation.ui.profile.components.notification
                    .NotificationComponentFragmentMembersInjector
                    .injectPresenter(instance, activityComponent2.notificationManagerProvider.get());
            dk.torberel.app.presentation.ui.profile.components.notification
                    .NotificationComponentFragmentMembersInjector
                    .injectNotificationSettings(instance, appComponent.notificationSettingsProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenFragment
                injectEkeyOpenFragment(
                        dk.torberel.app.presentation.ui.channels.components.content.ekey.open
                                .EkeyOpenFragment
                                instance) {
            // Unlike most injectors here, this presenter comes from this component's own
            // ekeyOpenHelperProvider field, not from activityComponent2.
            dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenHelper
                    .setPresenter(instance, ekeyOpenHelperProvider.get());
            return instance;
        }

        private notificationlist.NotificationsFragment injectNotificationsFragment(
                notificationlist.NotificationsFragment instance) {
            // The presenter comes from activityComponent2.notificationActionComponent, and the
            // mailbox manager from appComponent. The presenter is set first.
            app.notificationlist.NotificationsMembersInjector
                    .injectPresenter(instance, activityComponent2.notificationActionComponent.get());
            app.notificationlist.NotificationsMembersInjector
                    .injectMailboxManager(instance, appComponent.mailboxManager.get());
            return instance;
        }

        private EkeyPinComponentFragment injectEkeyPinComponentFragment(
                EkeyPinComponentFragment instance) {
            // This presenter also comes from a field of this component, ekeyPinHelperProvider, so
            // that field must be set before this runs.
            dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinHelper
                    .setPresenter(instance, ekeyPinHelperProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptFragment
                injectReceiptFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.opening.receipt
                                .ReceiptFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.opening.receipt
                    .ReceiptInjectionHelper
                    .setModel(instance, activityComponent2.receiptOpeningComponent.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.profile.components.drawer.DrawerHeaderFragment
                injectDrawerHeaderFragment(
                        dk.torberel.app.presentation.ui.profile.components.drawer.DrawerHeaderFragment
                                instance) {
            dk.torberel.app.presentation.ui.profile.components.drawer.DrawerHeaderFieldInjector
                    .setPresenter(instance, activityComponent2.drawerActionComponent.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.start.components.signup.PasswordComponentFragment
                injectPasswordComponentFragment(
                        dk.torberel.app.presentation.ui.start.components.signup.PasswordComponentFragment
                                instance) {
            dk.torberel.app.presentation.ui.start.components.signup.SignupDelegateSetter
                    .setLoginDelegate(instance, activityComponent2.loginDelegateProvider.get());
            return instance;
        }

        /**
         * The second EnableMobileAccessFragment, from login.components.mobileaccess. Its view
         * model comes from activityComponent2.mobileAccessWizardProvider rather than a per-call
         * factory, and it receives no navigator, unlike the ngdp variant.
         */
        private dk.torberel.app.presentation.ui.login.components.mobileaccess
                .EnableMobileAccessFragment
                injectMobileAccessEnableFragment(
                        dk.torberel.app.presentation.ui.login.components.mobileaccess
                                .EnableMobileAccessFragment
                                instance) {
            dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessFieldSetters
                    .setViewModel(instance, activityComponent2.mobileAccessWizardProvider.get());
            dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessFieldSetters
                    .setManager(instance, appComponent.managerProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf
                .PdfViewComponentFragment
                injectPdfViewComponentFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf
                                .PdfViewComponentFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf
                    .PdfViewerFieldInjector
                    .injectPresenter(instance, activityComponent2.pdfViewerActionComponent.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.login.components.FingerprintEnableFragment
                injectFingerprintEnableFragment(
                        dk.torberel.app.presentation.ui.login.components.FingerprintEnableFragment
                                instance) {
            // The presenter comes from loginPresenterProvider and the manager from
            // appComponent.managerProvider, set in that order.
            dk.torberel.app.presentation.ui.login.components.FingerprintEnableFragmentMembersInjector
                    .injectPresenter(instance, activityComponent2.loginPresenterProvider.get());
            dk.torberel.app.presentation.ui.login.components.FingerprintEnableFragmentMembersInjector
                    .injectManager(instance, appComponent.managerProvider.get());
            return instance;
        }

        private DrawerFooterFragment injectDrawerFooterFragment(
                DrawerFooterFragment instance) {
            DrawerFooterFieldInjector
                    .setPresenter(instance, activityComponent2.profileDrawerProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.login.components.mobileaccess
                .MobileAccessPasswordFragment
                injectMobileAccessPasswordFragment(
                        dk.torberel.app.presentation.ui.login.components.mobileaccess
                                .MobileAccessPasswordFragment
                                instance) {
            // The manager is set before the view model here, which is the reverse of
            // injectMobileAccessEnableFragment.
            dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessViewSetters
                    .setManager(instance, appComponent.managerProvider.get());
            dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessViewSetters
                    .setViewModel(instance, activityComponent2.mobileAccessPinProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.profile.components.LegalDocumentFragment
                injectLegalDocumentFragment(
                        dk.torberel.app.presentation.ui.profile.components.LegalDocumentFragment
                                instance) {
            dk.torberel.app.presentation.ui.profile.components.ProfileComponentFieldInjector
                    .setPresenter(instance, activityComponent2.profileActionComponent.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.profile.components.drawer.EnableFingerprintFragment
                injectEnableFingerprintFragment(
                        dk.torberel.app.presentation.ui.profile.components.drawer
                                .EnableFingerprintFragment
                                instance) {
            // The presenter comes from drawerPresenterProvider, then the manager from
            // appComponent, in that order.
            dk.torberel.app.presentation.ui.profile.components.drawer.DrawerSectionFieldInjector
                    .injectPresenter(instance, activityComponent2.drawerPresenterProvider.get());
            dk.torberel.app.presentation.ui.profile.components.drawer.DrawerSectionFieldInjector
                    .injectManager(instance, appComponent.managerProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender
                .PrivateSenderFragment
                injectPrivateSenderFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender
                                .PrivateSenderFragment
                                instance) {
            // The model comes from activityComponent2, and the message helper from
            // appComponent.messageHelperProvider, which injectFolderOptionsFragment also uses.
            dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender
                    .PrivateSenderInjectionHelper
                    .setModel(instance, activityComponent2.privateSenderModelProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender
                    .PrivateSenderInjectionHelper
                    .setMessageHelper(instance, appComponent.messageHelperProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.profile.components.drawer.DrawerContainerFragment
                injectDrawerContainerFragment(
                        dk.torberel.app.presentation.ui.profile.components.drawer
                                .DrawerContainerFragment
                                instance) {
            // Three fields come from two sources, set in this order: the manager from
            // appComponent, the presenter from activityComponent2.baseFragmentProvider, then
            // appSettings from appComponent.
            dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFragmentInjector
                    .injectManager(instance, appComponent.managerProvider.get());
            dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFragmentInjector
                    .injectPresenter(instance, activityComponent2.baseFragmentProvider.get());
            dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFragmentInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            return instance;
        }

        private app.profile.deleteuser.DeleteUserMsgFragment injectDeleteUserMsgFragment(
                app.profile.deleteuser.DeleteUserMsgFragment instance) {
            app.profile.deleteuser.DeleteUserMsgMembersInjector
                    .injectPresenter(instance, activityComponent2.deleteUserPresenterProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.profile.components.drawer.FingerprintInUseFragment
                injectFingerprintInUseFragment(
                        dk.torberel.app.presentation.ui.profile.components.drawer.FingerprintInUseFragment
                                instance) {
            dk.torberel.app.presentation.ui.profile.components.drawer.DrawerPanelFieldInjector
                    .injectPresenter(instance, activityComponent2.drawerOptionsComponent.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.profile.components.main.ProfileMainFragment
                injectProfileMainFragment(
                        dk.torberel.app.presentation.ui.profile.components.main.ProfileMainFragment
                                instance) {
            dk.torberel.app.presentation.ui.profile.components.main.MainMembersInjector
                    .injectPresenter(instance, activityComponent2.profileMainPresenterProvider.get());
            dk.torberel.app.presentation.ui.profile.components.main.MainMembersInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details
                        .FolderDetailsFragment
                injectFolderDetailsFragment(
                        dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details
                                .FolderDetailsFragment
                                instance) {
            // The mailbox manager is set before the presenter. The presenter comes from this
            // component's folderDetailsProvider field, not from activityComponent2, so that field
            // must be assigned before this runs.
            dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details
                    .NewFolderDetailsFragmentMembersInjector
                    .injectMailboxManager(instance, appComponent.mailboxManager.get());
            dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details
                    .NewFolderDetailsFragmentMembersInjector
                    .injectPresenter(instance, folderDetailsProvider.get());
            return instance;
        }

        private app.mail.opening.PromulgationDialogFragment
                injectPromulgationDialogFragment(
                        app.mail.opening.PromulgationDialogFragment
                                instance) {
            app.mail.opening.PromulgationDialogMembersInjector
                    .injectPresenter(instance, activityComponent2.bravaRelProvider.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo
                        .FolderInfoFragment
                injectFolderInfoFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo
                                .FolderInfoFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo
                    .FolderInfoInjector
                    .injectListener(instance, activityComponent2.folderInfoListenerProvider.get());
            return instance;
        }

        private app.folderoptions.FolderOptionsFragment
                injectFolderOptionsFragment(
                        app.folderoptions.FolderOptionsFragment
                                instance) {
            // The presenter comes from activityComponent2. Settings and the message helper come
            // from appComponent, and all three are set in the order shown.
            app.folderoptions.FolderOptionsMembersInjector
                    .injectPresenter(instance, activityComponent2.folderOptionsProvider.get());
            app.folderoptions.FolderOptionsMembersInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            app.folderoptions.FolderOptionsMembersInjector
                    .injectMessageHelper(instance, appComponent.messageHelperProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserFragment
                injectSelectUserFragment(
                        dk.torberel.app.presentation.ui.mail.folder.components.selectuser
                                .SelectUserFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.folder.components.selectuser
                    .SelectUserFragmentMembersInjector
                    .injectPresenter(instance, activityComponent2.selectUserActionComponent.get());
            return instance;
        }

        /**
         * app.bravarel.BravaRelErrorFragment shares its simple name with
         * app.mail.opening2.BravaRelErrorFragment in injectOpeningErrorFragment. Each has its
         * own injector and presenter provider, so a change to one does not reach the other.
         */
        private app.bravarel.BravaRelErrorFragment injectBravaRelErrorFragment(
                app.bravarel.BravaRelErrorFragment instance) {
            app.bravarel.BravaRelErrorMembersInjector
                    .injectPresenter(instance, activityComponent2.bravaRelErrorProvider.get());
            return instance;
        }

        private FolderShortcutsComponentFragment
                injectFolderShortcutsComponentFragment(
                        FolderShortcutsComponentFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsFieldInjector
                    .injectPresenter(instance, activityComponent2.folderShortcutsProvider.get());
            return instance;
        }

        /**
         * The opening2 variant takes its presenter from bravaRelErrorPresenterProvider, not
         * from bravaRelErrorProvider.
         */
        private app.mail.opening2.BravaRelErrorFragment injectOpeningErrorFragment(
                app.mail.opening2.BravaRelErrorFragment instance) {
            app.mail.opening2.BravaRelErrorMembersInjector
                    .injectPresenter(instance, activityComponent2.bravaRelErrorPresenterProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.folder.components.FolderFragment
                injectFolderFragment(
                        dk.torberel.app.presentation.ui.mail.folder.components.FolderFragment
                                instance) {
            // The listener comes from activityComponent2.folderListenerProvider and the settings
            // from appComponent, in that order.
            dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentFieldInjector
                    .injectListener(instance, activityComponent2.folderListenerProvider.get());
            dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentFieldInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterFragment
                injectSenderRegisterFragment(
                        dk.torberel.app.presentation.ui.senders.components.register
                                .SenderRegisterFragment
                                instance) {
            dk.torberel.app.presentation.ui.senders.components.register.RegisterFragmentMembersInjector
                    .injectPresenter(instance, activityComponent2.registerPresenterProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.login.components.LoginOptionsFragment
                injectLoginOptionsFragment(
                        dk.torberel.app.presentation.ui.login.components.LoginOptionsFragment
                                instance) {
            // The presenter comes from activityComponent2 and the settings from appComponent, the
            // same pair as injectLoginFragment but with a presenter in place of a router.
            dk.torberel.app.presentation.ui.login.components.LoginOptionsFragmentMembersInjector
                    .injectPresenter(instance, activityComponent2.loginOptionsPresenterProvider.get());
            dk.torberel.app.presentation.ui.login.components.LoginOptionsFragmentMembersInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyActionFragment
                injectReplyActionFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.detail.reply
                                .ReplyActionFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyInjectionHelper
                    .setModel(instance, activityComponent2.replyPresenterProvider.get());
            return instance;
        }

        private LoginStepFragment injectLoginStepFragment(
                LoginStepFragment instance) {
            // The router slot is filled from loginPopupProvider. It is the only field this
            // fragment receives.
            LoginStepFragmentMembersInjector
                    .injectRouter(instance, activityComponent2.loginPopupProvider.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.mail.message.components.detail.reply
                        .ReplyHeaderComponentFragment
                injectReplyHeaderComponentFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.detail.reply
                                .ReplyHeaderComponentFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.reply
                    .ReplyDetailInjectionHelper
                    .setModel(instance, activityComponent2.replyHeaderModelProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderFragment
                injectHeaderFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.detail.header
                                .HeaderFragment
                                instance) {
            // The model comes from headerProvider. It is the only field set, so the fragment gets
            // nothing from appComponent.
            dk.torberel.app.presentation.ui.mail.message.components.detail.header
                    .HeaderInjectionHelper
                    .setModel(instance, activityComponent2.headerProvider.get());
            return instance;
        }

        private ResetMobileAccessPasswordFragment injectResetMobileAccessPasswordFragment(
                ResetMobileAccessPasswordFragment instance) {
            // The presenter comes from mobileAccessPresenterProvider, not from
            // mobileAccessPinProvider, which feeds MobileAccessPasswordFragment.
            MobileAccessPasswordInjector
                    .injectMobileAccessPresenter(
                            instance, activityComponent2.mobileAccessPresenterProvider.get());
            return instance;
        }

        /**
         * This is the widest injector here, with six fields. Only the locator comes from
         * activityComponent2; the other five come from appComponent. A get() that fails partway
         * leaves the fields before it set and the rest unset.
         */
        private dk.torberel.app.presentation.ui.home.screens.HomeFragment injectHomeFragment(
                dk.torberel.app.presentation.ui.home.screens.HomeFragment instance) {
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector
                    .injectLocator(instance, activityComponent2.homeProvider.get());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector
                    .injectManager(instance, appComponent.mailboxManager.get());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector
                    .injectNavigator(instance, appComponent.appSettings.get());
            // The provider slot is filled from appComponent.appScopeHelper, and the passport slot
            // from passportClient. Both are read only by this fragment in this class.
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector
                    .injectProvider(instance, appComponent.appScopeHelper.get());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector
                    .injectPassport(instance, appComponent.passportClient.get());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector
                    .injectRouter(instance, appComponent.routerProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderFragment
                injectSelectSenderFragment(
                        dk.torberel.app.presentation.ui.communication.components.selectsender
                                .SelectSenderFragment
                                instance) {
            dk.torberel.app.presentation.ui.communication.components.selectsender
                    .SelectSenderFieldSetter
                    .setSelectSenderPresenter(instance, activityComponent2.selectSenderActionComponent.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFragment
                injectHtmlViewerFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.viewers.html
                                .HtmlViewerFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFieldInjector
                    .injectPresenter(instance, activityComponent2.htmlViewerOptionsComponent.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectFragment
                injectSelectSenderSubjectFragment(
                        dk.torberel.app.presentation.ui.communication.components.selectsendersubject
                                .SelectSenderSubjectFragment
                                instance) {
            dk.torberel.app.presentation.ui.communication.components.selectsendersubject
                    .SelectSenderSubjectFieldSetter
                    .setSelectSenderSubjectPresenter(instance, activityComponent2.selectSenderSubjectPresenterProvider.get());
            return instance;
        }

        private app.loginprovider.LoginProviderFragment injectLoginProviderFragment(
                app.loginprovider.LoginProviderFragment instance) {
            // The presenter is obtained per call from newLoginProvider(), so each injection hands
            // the fragment a fresh value from that method.
            app.loginprovider.LoginProviderFragmentMembersInjector
                    .injectPresenter(instance, newLoginProvider());
            app.loginprovider.LoginProviderFragmentMembersInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            return instance;
        }

        private app.communication.CommunicationFragment injectCommunicationFragment(
                app.communication.CommunicationFragment instance) {
            // The presenter comes from activityComponent2.communicationPresenterProvider. It is
            // the only field this fragment receives.
            app.communication.CommunicationFragmentMembersInjector
                    .injectPresenter(instance, activityComponent2.communicationPresenterProvider.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewFragment
                injectImageViewFragment(
                        dk.torberel.app.presentation.ui.mail.message.components.viewers.image
                                .ImageViewFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.viewers.image
                    .ImageViewerFieldInjector
                    .injectPresenter(instance, activityComponent2.imageViewerActionComponent.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.senders.components.list.SenderListFragment
                injectSenderListFragment(
                        dk.torberel.app.presentation.ui.senders.components.list.SenderListFragment
                                instance) {
            dk.torberel.app.presentation.ui.senders.components.list.ListFragmentMembersInjector
                    .injectPresenter(instance, activityComponent2.senderListPresenterProvider.get());
            return instance;
        }

        private
                dk.torberel.app.presentation.ui.login.components.LoginChooserFragment
                injectLoginChooserFragment(
                        dk.torberel.app.presentation.ui.login.components.LoginChooserFragment
                                instance) {
            // Six fields in this order: the preferences manager first, then the presenter from
            // activityComponent2, then mailbox manager, settings, auth manager and manager, all
            // from appComponent. If the presenter's get() throws, only the preferences manager is
            // set.
            LoginChooserFragmentMembersInjector
                    .injectPreferencesManager(instance, appComponent.preferencesManager.get());
            LoginChooserFragmentMembersInjector
                    .injectPresenter(instance, activityComponent2.loginChooserPresenterProvider.get());
            LoginChooserFragmentMembersInjector
                    .injectMailboxManager(instance, appComponent.mailboxManager.get());
            LoginChooserFragmentMembersInjector
                    .injectAppSettings(instance, appComponent.appSettings.get());
            LoginChooserFragmentMembersInjector
                    .injectAuthManager(instance, appComponent.authManager.get());
            LoginChooserFragmentMembersInjector
                    .injectManager(instance, appComponent.managerProvider.get());
            return instance;
        }
    }
}
