package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentFragment;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardActivity;
import dk.torberel.app.presentation.ui.home.components.survey.UserSurveyFragment;
import dk.torberel.app.presentation.ui.login.components.LoginStepComponentFragment;
import dk.torberel.app.presentation.ui.login.components.ResetMobileAccessPasswordFragment;
import dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsComponentFragment;
import dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentFragment;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerComponentFragment;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerComponentFragment_MembersInjector;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerSettingsComponentFragment;
import dk.torberel.app.presentation.ui.senders.components.SenderGroupsComponentFragment;

/**
 * Generated dependency graph of the application.
 */
public final class DaggerAppComponent {

    /**
     * Builder for the activity-retained component. It takes exactly one required input, the
     * saved-state holder, and passes the shared app component down to everything it builds.
     */
    private static final class ActivityRetainedComponentBuilder
            implements app.di.ActivityRetainedComponentBuilder {
        /**
         * Stays null until the setter runs, and build treats null as not provided.
         */
        private SavedStateHandleHolder savedStateHandleHolder;
        /**
         * Fixed at construction, so every component built by this builder hangs off the same
         * app-level graph.
         */
        private final AppComponentImpl appComponent;

        /**
         * Private, so only code inside DaggerAppComponent creates builders, and always with an app
         * component already in hand.
         */
        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppActivityRetainedComponent build() {
            // Fails with IllegalStateException when savedStateHandleHolder was never set. A
            // missing holder therefore shows up here, not as a null deep inside the retained
            // component.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Every call to build creates a new retained component. The builder keeps its holder,
            // so building twice yields two components that share one holder and the same app
            // component.
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }

        /**
         * Returns this concrete builder type rather than the interface type. Java allows this in
         * an override because return types are covariant.
         */
        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // A null argument is rejected at once with NullPointerException, so the field is
            // either unset or non-null. Calling the setter again replaces the earlier holder.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            // Returning the builder lets the setter be chained straight into build.
            return this;
        }
    }

    /**
     * Injects the fragments of one activity.
     */
    private static final class FragmentComponentImpl extends AppFragmentComponent {
        /**
         * These provider fields are package-private and not final, unlike the component references
         * below. They come in pairs: one provider for each ViewModel and one for its factory.
         */
        Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenViewModel> ekeyOpenViewModelProvider;
        Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenViewModelFactory> ekeyOpenViewModelFactoryProvider;
        Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinViewModel> ekeyPinViewModelProvider;
        Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinViewModelFactory> ekeyPinViewModelFactoryProvider;
        Provider<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.AllFoldersViewModel> allFoldersViewModelProvider;
        Provider<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.AllFoldersViewModelFactory> allFoldersViewModelFactoryProvider;
        Provider<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsViewModel> folderDetailsViewModelProvider;
        Provider<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsViewModelFactory> folderDetailsViewModelFactoryProvider;
        /**
         * Holds this same instance, the component itself, not a copy.
         */
        private final FragmentComponentImpl fragmentComponent = this;
        /**
         * The three parent references below are fixed at construction. App-level services such as
         * analytics, mail settings, dispatchers and repositories come from appComponent.
         * Presenters and activity-bound helpers come from activityComponent.
         */
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Source of every presenter provider used by the inject helpers, and of the Hilt factory
         * factory handed to fragments.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Each inject helper sets the fragment's fields through its generated members injector and
         * returns the same fragment. Values are fetched with get at the moment of injection, so
         * injecting the same fragment twice asks the providers twice. The presenter comes from the
         * activity component, and analytics comes from the app component.
         */
        private SenderCarouselComponentFragment injectSenderCarouselComponentFragment2(SenderCarouselComponentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentFragment_MembersInjector.injectPresenter(fragment, activityComponent.senderCarouselPresenterProvider.get());
            dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentFragment_MembersInjector.injectAnalytics(fragment, appComponent.analyticsProvider.get());
            return fragment;
        }

        /**
         * Unlike the other members, the list item factory comes from a method call on the activity
         * component, not from a provider. It is requested anew on each injection.
         */
        private dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentFragment injectMailListComponentFragment2(dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentFragment_MembersInjector.injectPresenter(fragment, activityComponent.mailListPresenterProvider.get());
            dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentFragment_MembersInjector.injectMailSettings(fragment, appComponent.mailSettingsProvider.get());
            dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentFragment_MembersInjector.injectMailListItemFactory(fragment, activityComponent.mailListItemFactory());
            dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentFragment_MembersInjector.injectAnalytics(fragment, appComponent.analyticsProvider.get());
            return fragment;
        }

        private SenderGroupsComponentFragment injectSenderGroupsComponentFragment2(SenderGroupsComponentFragment fragment) {
            dk.torberel.app.presentation.ui.senders.components.SenderGroupsComponentFragment_MembersInjector.injectPresenter(fragment, activityComponent.senderGroupsPresenterProvider.get());
            return fragment;
        }

        /**
         * Sets four members in the order the members injector defines. The new-message state comes
         * from the same app-level provider that the login presenters below read.
         */
        private dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment injectMailOverviewFragment2(dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment fragment) {
            dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment_MembersInjector.injectPresenter(fragment, activityComponent.mailOverviewPresenterProvider.get());
            dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment_MembersInjector.injectAnalytics(fragment, appComponent.analyticsProvider.get());
            dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment_MembersInjector.injectMailSettings(fragment, appComponent.mailSettingsProvider.get());
            dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment_MembersInjector.injectNewMessageState(fragment, appComponent.newMessageStateProvider.get());
            return fragment;
        }

        private dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewFragment injectSenderOverviewFragment2(dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewFragment fragment) {
            dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewFragment_MembersInjector.injectPresenter(fragment, activityComponent.senderOverviewPresenterProvider.get());
            return fragment;
        }

        /**
         * Injects only the presenter; the drawer fragment takes nothing from the app component.
         */
        private DrawerComponentFragment injectDrawerComponentFragment2(DrawerComponentFragment fragment) {
            DrawerComponentFragment_MembersInjector.injectPresenter(fragment, activityComponent.drawerPresenterProvider.get());
            return fragment;
        }

        private dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsComponentFragment injectSecuritySettingsComponentFragment2(dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsComponentFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsComponentFragment_MembersInjector.injectPresenter(fragment, activityComponent.securitySettingsPresenterProvider.get());
            dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsComponentFragment_MembersInjector.injectAnalytics(fragment, appComponent.analyticsProvider.get());
            return fragment;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentFragment injectTorberelActionButtonComponentFragment2(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentFragment_MembersInjector.injectPresenter(fragment, activityComponent.torberelActionButtonPresenterProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentFragment_MembersInjector.injectAnalytics(fragment, appComponent.analyticsProvider.get());
            return fragment;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponentFragment injectSignActionComponentFragment2(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponentFragment_MembersInjector.injectPresenter(fragment, activityComponent.signActionPresenterProvider.get());
            return fragment;
        }

        /**
         * Each public inject method forwards to its private helper and drops the returned
         * fragment, because the interface declares void.
         */
        @Override
        public void injectSenderListComponentFragment(dk.torberel.app.presentation.ui.senders.components.list.SenderListComponentFragment fragment) {
            injectSenderListComponentFragment2(fragment);
        }

        @Override
        public void injectReplyComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyComponentFragment fragment) {
            injectReplyComponentFragment2(fragment);
        }

        /**
         * Builds a new presenter on every call, and nothing here caches it. Dependencies held as
         * providers are read with get, and the repositories come from app component methods. The
         * argument order must match the constructor.
         */
        dk.torberel.app.presentation.ui.login.components.providers.BasicLoginProviderPresenter basicLoginProviderPresenter() {
            return new dk.torberel.app.presentation.ui.login.components.providers.BasicLoginProviderPresenter(appComponent.newMessageStateProvider.get(), appComponent.userManagerProvider.get(), appComponent.loginRepository(),
                    appComponent.sessionRepository(), appComponent.settingsRepository(), appComponent.dispatcherProvider.get(), appComponent.analyticsProvider.get());
        }

        @Override
        public void injectNewFolderComponentFragment(dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentFragment fragment) {
            injectNewFolderComponentFragment2(fragment);
        }

        @Override
        public void injectSignActionComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponentFragment fragment) {
            injectSignActionComponentFragment2(fragment);
        }

        @Override
        public void injectCardFragment(card.CardFragment fragment) {
            injectCardFragment2(fragment);
        }

        /**
         * Empty body: calling it leaves the fragment unchanged, because this component injects no
         * members into it. The same holds for every other empty inject method in this class.
         */
        @Override
        public void injectNewFoldersMainFragment(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersMainFragment fragment) {}

        @Override
        public void injectFolderComponentFragment(dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentFragment fragment) {
            injectFolderComponentFragment2(fragment);
        }

        @Override
        public void injectDrawerSettingsComponentFragment(DrawerSettingsComponentFragment fragment) {
            injectDrawerSettingsComponentFragment2(fragment);
        }

        @Override
        public void injectStepFragment(step.StepFragment fragment) {
            injectStepFragment2(fragment);
        }

        @Override
        public void injectPdfViewComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentFragment fragment) {
            injectPdfViewComponentFragment2(fragment);
        }

        @Override
        public void injectBannerFragment(banner.BannerFragment fragment) {
            injectBannerFragment2(fragment);
        }

        @Override
        public void injectPageFragment(page.PageFragment fragment) {
            injectPageFragment2(fragment);
        }

        @Override
        public void injectMobileAccessLoginComponentFragment(dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.MobileAccessLoginComponentFragment fragment) {
            injectMobileAccessLoginComponentFragment2(fragment);
        }

        @Override
        public void injectHomeFragment(dk.torberel.app.presentation.ui.home.screens.HomeFragment fragment) {
            injectHomeFragment2(fragment);
        }

        /**
         * Takes the same seven dependencies in the same order as the basic presenter; only the
         * presenter class differs.
         */
        dk.torberel.app.presentation.ui.login.components.providers.StandardLoginProviderPresenter standardLoginProviderPresenter() {
            return new dk.torberel.app.presentation.ui.login.components.providers.StandardLoginProviderPresenter(appComponent.newMessageStateProvider.get(), appComponent.userManagerProvider.get(), appComponent.loginRepository(),
                    appComponent.sessionRepository(), appComponent.settingsRepository(), appComponent.dispatcherProvider.get(), appComponent.analyticsProvider.get());
        }

        @Override
        public void injectBaseFragment(beta.disclaimer.BaseFragment fragment) {}

        @Override
        public void injectStoreboxOverviewFragment(dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxOverviewFragment fragment) {}

        /**
         * Takes the seven dependencies of the basic presenter, with the consent and device
         * repositories appended at the end.
         */
        dk.torberel.app.presentation.ui.login.components.providers.ExtendedLoginProviderPresenter extendedLoginProviderPresenter() {
            return new dk.torberel.app.presentation.ui.login.components.providers.ExtendedLoginProviderPresenter(appComponent.newMessageStateProvider.get(), appComponent.userManagerProvider.get(), appComponent.loginRepository(),
                    appComponent.sessionRepository(), appComponent.settingsRepository(), appComponent.dispatcherProvider.get(), appComponent.analyticsProvider.get(), appComponent.consentRepository(), appComponent.deviceRepository());
        }

        @Override
        public void injectFolderDetailsFragment(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsFragment fragment) {
            injectFolderDetailsFragment2(fragment);
        }

        @Override
        public void injectCampaignComponentFragment(dk.torberel.app.presentation.ui.campaign.components.CampaignComponentFragment fragment) {
            injectCampaignComponentFragment2(fragment);
        }

        /**
         * Mixes app-level dependencies with the login navigator from the activity component. A
         * presenter built here is therefore tied to the activity that owns this component.
         */
        dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginPresenter ngdpLoginPresenter() {
            return new dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginPresenter(appComponent.ngdpAuthenticationApi(), appComponent.ngdpAuthClientProvider.get(),
                    appComponent.tokenStoreProvider.get(), appComponent.cprVerificationRepository(), appComponent.analyticsProvider.get(), appComponent.dispatcherProvider.get(), appComponent.loginStateProvider.get(), appComponent.ngdpTokenRepository(), appComponent.ngdpSessionRepository(), activityComponent.loginNavigator());
        }

        @Override
        public void injectMobileAccessComponentFragment(dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessComponentFragment fragment) {
            injectMobileAccessComponentFragment2(fragment);
        }

        @Override
        public void injectProfileMainComponentFragment(dk.torberel.app.presentation.ui.profile.components.main.ProfileMainComponentFragment fragment) {
            injectProfileMainComponentFragment2(fragment);
        }

        /**
         * Built only from app-component dependencies; nothing here depends on the activity.
         */
        dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessPresenter enableMobileAccessPresenter() {
            return new dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessPresenter(appComponent.mobileAccessRepository(),
                    appComponent.deviceInfoProvider(), appComponent.keyStoreManager(), appComponent.userManagerProvider.get(), appComponent.mobileAccessManagerProvider.get(), appComponent.dispatcherProvider.get(), appComponent.passwordValidator(), appComponent.biometricManager(), appComponent.encryptionManager());
        }

        @Override
        public void injectTorberelActionButtonComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentFragment fragment) {
            injectTorberelActionButtonComponentFragment2(fragment);
        }

        @Override
        public void injectEkeyDetailComponentFragment(dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailComponentFragment fragment) {}

        /**
         * The use case comes from the activity component and the login helper from this fragment
         * component, so both are resolved through the current activity chain. Every other argument
         * is app-level.
         */
        dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.MobileAccessLoginPresenter mobileAccessLoginPresenter() {
            return new dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.MobileAccessLoginPresenter(activityComponent.mobileAccessLoginUseCase(),
                    appComponent.biometricManager(), appComponent.encryptionManager(), appComponent.userManagerProvider.get(), appComponent.dispatcherProvider.get(), appComponent.passwordValidator(), appComponent.mobileAccessManagerProvider.get(), appComponent.mobileAccessRepository(), appComponent.mobileAccessApi(), mobileAccessLoginHelper());
        }

        @Override
        public void injectSignupComponentFragment(dk.torberel.app.presentation.ui.start.components.signup.SignupComponentFragment fragment) {
            injectSignupComponentFragment2(fragment);
        }

        @Override
        public void injectNgdpAccountComponentFragment(dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountComponentFragment fragment) {
            injectNgdpAccountComponentFragment2(fragment);
        }

        /**
         * Returns a new instance on each call, built from app-level signup, password validation,
         * encryption and biometric dependencies.
         */
        dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.SignupPasswordPresenter signupPasswordPresenter() {
            return new dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.SignupPasswordPresenter(appComponent.signupRepository(),
                    appComponent.dispatcherProvider.get(), appComponent.passwordValidator(), appComponent.encryptionManager(), appComponent.biometricManager(), appComponent.userManagerProvider.get());
        }

        @Override
        public void injectLoginWelcomeComponentFragment(dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomeComponentFragment fragment) {
            injectLoginWelcomeComponentFragment2(fragment);
        }

        @Override
        public void injectEnableMobileAccessComponentFragment(dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessComponentFragment fragment) {
            injectEnableMobileAccessComponentFragment2(fragment);
        }

        /**
         * Needs only the CPR verification repository, and each call yields a new presenter.
         */
        dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprPresenter verifyCprPresenter() {
            return new dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprPresenter(appComponent.cprVerificationRepository());
        }

        @Override
        public void injectNotesComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentFragment fragment) {
            injectNotesComponentFragment2(fragment);
        }

        @Override
        public void injectEkeyComponentFragment(dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyComponentFragment fragment) {}

        @Override
        public void injectStoreboxDetailComponentFragment(dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailComponentFragment fragment) {
            injectStoreboxDetailComponentFragment2(fragment);
        }

        @Override
        public void injectFolderInfoComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponentFragment fragment) {
            injectFolderInfoComponentFragment2(fragment);
        }

        @Override
        public void injectLoginComponentFragment(dk.torberel.app.presentation.ui.login.components.LoginComponentFragment fragment) {
            injectLoginComponentFragment2(fragment);
        }

        @Override
        public void injectDrawerFingerprintComponentFragment(dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFingerprintComponentFragment fragment) {
            injectDrawerFingerprintComponentFragment2(fragment);
        }

        @Override
        public void injectMobilePayActionComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionComponentFragment fragment) {
            injectMobilePayActionComponentFragment2(fragment);
        }

        @Override
        public void injectMailOverviewFragment(dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment fragment) {
            injectMailOverviewFragment2(fragment);
        }

        @Override
        public void injectSelectSenderSubjectComponentFragment(dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectComponentFragment fragment) {
            injectSelectSenderSubjectComponentFragment2(fragment);
        }

        @Override
        public void injectDrawerLogoutComponentFragment(dk.torberel.app.presentation.ui.profile.components.drawer.DrawerLogoutComponentFragment fragment) {
            injectDrawerLogoutComponentFragment2(fragment);
        }

        @Override
        public void injectMenuFragment(menu.MenuFragment fragment) {
            injectMenuFragment2(fragment);
        }

        @Override
        public void injectNewMessageComponentFragment(dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageComponentFragment fragment) {
            injectNewMessageComponentFragment2(fragment);
        }

        @Override
        public void injectHeaderComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderComponentFragment fragment) {
            injectHeaderComponentFragment2(fragment);
        }

        @Override
        public void injectDrawerAccountComponentFragment(dk.torberel.app.presentation.ui.profile.components.drawer.DrawerAccountComponentFragment fragment) {
            injectDrawerAccountComponentFragment2(fragment);
        }

        @Override
        public void injectNoticeFragment(notice.NoticeFragment fragment) {}

        @Override
        public void injectSignupCompletedComponentFragment(dk.torberel.app.presentation.ui.start.components.signup.completed.SignupCompletedComponentFragment fragment) {
            injectSignupCompletedComponentFragment2(fragment);
        }

        @Override
        public void injectFolderShortcutsComponentFragment(FolderShortcutsComponentFragment fragment) {
            injectFolderShortcutsComponentFragment2(fragment);
        }

        @Override
        public void injectLoginRecoveryComponentFragment(dk.torberel.app.presentation.ui.login.components.LoginRecoveryComponentFragment fragment) {
            injectLoginRecoveryComponentFragment2(fragment);
        }

        @Override
        public void injectLoginChooserComponentFragment(dk.torberel.app.presentation.ui.login.components.LoginChooserComponentFragment fragment) {
            injectLoginChooserComponentFragment2(fragment);
        }

        @Override
        public void injectTextViewComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentFragment fragment) {
            injectTextViewComponentFragment2(fragment);
        }

        @Override
        public void injectStoreboxContentFragment(dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentFragment fragment) {}

        @Override
        public void injectActivityLogComponentFragment(dk.torberel.app.presentation.ui.activitylog.component.ActivityLogComponentFragment fragment) {
            injectActivityLogComponentFragment2(fragment);
        }

        @Override
        public void injectPrivateSenderOpeningComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderOpeningComponentFragment fragment) {
            injectPrivateSenderOpeningComponentFragment2(fragment);
        }

        @Override
        public void injectLoginBaseComponentFragment(dk.torberel.app.presentation.ui.login.components.LoginBaseComponentFragment fragment) {
            injectLoginBaseComponentFragment2(fragment);
        }

        @Override
        public void injectSignupDetailsComponentFragment(dk.torberel.app.presentation.ui.start.components.signup.SignupDetailsComponentFragment fragment) {
            injectSignupDetailsComponentFragment2(fragment);
        }

        @Override
        public void injectLanguageSettingsComponentFragment(dk.torberel.app.presentation.ui.profile.components.main.settings.language.LanguageSettingsComponentFragment fragment) {}

        /**
         * Fragments get the same internal factory factory that the activity component returns,
         * rather than one of their own.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectLoginStepComponentFragment(LoginStepComponentFragment fragment) {
            injectLoginStepComponentFragment2(fragment);
        }

        @Override
        public void injectSelectUserComponentFragment(dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserComponentFragment fragment) {
            injectSelectUserComponentFragment2(fragment);
        }

        @Override
        public void injectChannelOpeningComponentFragment(dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentFragment fragment) {
            injectChannelOpeningComponentFragment2(fragment);
        }

        @Override
        public void injectLoginSetupComponentFragment(dk.torberel.app.presentation.ui.login.components.LoginSetupComponentFragment fragment) {
            injectLoginSetupComponentFragment2(fragment);
        }

        @Override
        public void injectImageViewComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentFragment fragment) {
            injectImageViewComponentFragment2(fragment);
        }

        @Override
        public void injectNgdpLoginComponentFragment(dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginComponentFragment fragment) {
            injectNgdpLoginComponentFragment2(fragment);
        }

        @Override
        public void injectMyInfoComponentFragment(dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoComponentFragment fragment) {
            injectMyInfoComponentFragment2(fragment);
        }

        @Override
        public void injectListingFragment(listing.ListingFragment fragment) {
            injectListingFragment2(fragment);
        }

        @Override
        public void injectSelectSenderComponentFragment(dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderComponentFragment fragment) {
            injectSelectSenderComponentFragment2(fragment);
        }

        @Override
        public void injectPromptFragment(prompt.PromptFragment fragment) {
            injectPromptFragment2(fragment);
        }

        @Override
        public void injectUploadsComponentFragment(dk.torberel.app.presentation.ui.uploads.components.UploadsComponentFragment fragment) {
            injectUploadsComponentFragment2(fragment);
        }

        @Override
        public void injectSenderCarouselComponentFragment(SenderCarouselComponentFragment fragment) {
            injectSenderCarouselComponentFragment2(fragment);
        }

        @Override
        public void injectDebugComponentFragment(dk.torberel.app.presentation.ui.debug.components.DebugComponentFragment fragment) {
            injectDebugComponentFragment2(fragment);
        }

        @Override
        public void injectSheetFragment(sheet.SheetFragment fragment) {
            injectSheetFragment2(fragment);
        }

        @Override
        public void injectStoreboxContentComponentFragment(dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentComponentFragment fragment) {
            injectStoreboxContentComponentFragment2(fragment);
        }

        @Override
        public void injectNgdpDrawerComponentFragment(dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpDrawerComponentFragment fragment) {
            injectNgdpDrawerComponentFragment2(fragment);
        }

        @Override
        public void injectTipFragment(tip.TipFragment fragment) {}

        @Override
        public void injectCampaignConsentComponentFragment(dk.torberel.app.presentation.ui.campaign.components.consent.CampaignConsentComponentFragment fragment) {
            injectCampaignConsentComponentFragment2(fragment);
        }

        @Override
        public void injectOverlayFragment(overlay.OverlayFragment fragment) {
            injectOverlayFragment2(fragment);
        }

        @Override
        public void injectProfileComponentFragment(dk.torberel.app.presentation.ui.profile.components.ProfileComponentFragment fragment) {
            injectProfileComponentFragment2(fragment);
        }

        @Override
        public void injectTabFragment(tab.TabFragment fragment) {
            injectTabFragment2(fragment);
        }

        /**
         * The nested fragment of StoreboxAddCardActivity is routed through this component but
         * receives nothing.
         */
        @Override
        public void injectAddCardFragment(StoreboxAddCardActivity.AddCardFragment fragment) {}

        @Override
        public void injectStepIntroFragment(step.StepIntroFragment fragment) {}

        @Override
        public void injectNotificationSettingsComponentFragment(dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsComponentFragment fragment) {
            injectNotificationSettingsComponentFragment2(fragment);
        }

        @Override
        public void injectAttachmentsComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsComponentFragment fragment) {
            injectAttachmentsComponentFragment2(fragment);
        }

        @Override
        public void injectOpenActionComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.OpenActionComponentFragment fragment) {
            injectOpenActionComponentFragment2(fragment);
        }

        @Override
        public void injectHtmlViewComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentFragment fragment) {
            injectHtmlViewComponentFragment2(fragment);
        }

        @Override
        public void injectWidgetFragment(widget.WidgetFragment fragment) {
            injectWidgetFragment2(fragment);
        }

        @Override
        public void injectNemSmsDrawerComponentFragment(dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.NemSmsDrawerComponentFragment fragment) {
            injectNemSmsDrawerComponentFragment2(fragment);
        }

        @Override
        public void injectEkeyPinComponentFragment(EkeyPinComponentFragment fragment) {
            injectEkeyPinComponentFragment2(fragment);
        }

        @Override
        public void injectDetailsComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentFragment fragment) {
            injectDetailsComponentFragment2(fragment);
        }

        @Override
        public void injectReceiptOpeningComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptOpeningComponentFragment fragment) {
            injectReceiptOpeningComponentFragment2(fragment);
        }

        @Override
        public void injectMailListComponentFragment(dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentFragment fragment) {
            injectMailListComponentFragment2(fragment);
        }

        @Override
        public void injectUserSurveyFragment(UserSurveyFragment fragment) {
            injectUserSurveyFragment2(fragment);
        }

        @Override
        public void injectChannelOverviewComponentFragment(dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentFragment fragment) {
            injectChannelOverviewComponentFragment2(fragment);
        }

        @Override
        public void injectVerifyCprComponentFragment(dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprComponentFragment fragment) {
            injectVerifyCprComponentFragment2(fragment);
        }

        @Override
        public void injectRequirementsComponentFragment(dk.torberel.app.presentation.ui.channels.components.requirements.RequirementsComponentFragment fragment) {
            injectRequirementsComponentFragment2(fragment);
        }

        @Override
        public void injectDrawerComponentFragment(DrawerComponentFragment fragment) {
            injectDrawerComponentFragment2(fragment);
        }

        @Override
        public void injectPickerFragment(picker.PickerFragment fragment) {
            injectPickerFragment2(fragment);
        }

        @Override
        public void injectNgdpContactComponentFragment(dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactComponentFragment fragment) {
            injectNgdpContactComponentFragment2(fragment);
        }

        @Override
        public void injectEkeyOpenComponentFragment(dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenComponentFragment fragment) {
            injectEkeyOpenComponentFragment2(fragment);
        }

        @Override
        public void injectSenderOverviewFragment(dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewFragment fragment) {
            injectSenderOverviewFragment2(fragment);
        }

        @Override
        public void injectWebContentComponentFragment(dk.torberel.app.presentation.ui.channels.components.content.web.WebContentComponentFragment fragment) {
            injectWebContentComponentFragment2(fragment);
        }

        @Override
        public void injectDocumentComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentFragment fragment) {
            injectDocumentComponentFragment2(fragment);
        }

        @Override
        public void injectNemSmsComponentFragment(dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsComponentFragment fragment) {
            injectNemSmsComponentFragment2(fragment);
        }

        @Override
        public void injectSignupConfirmComponentFragment(dk.torberel.app.presentation.ui.start.components.signup.SignupConfirmComponentFragment fragment) {
            injectSignupConfirmComponentFragment2(fragment);
        }

        @Override
        public void injectActionButtonComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentFragment fragment) {
            injectActionButtonComponentFragment2(fragment);
        }

        @Override
        public void injectResetMobileAccessPasswordFragment(ResetMobileAccessPasswordFragment fragment) {
            injectResetMobileAccessPasswordFragment2(fragment);
        }

        @Override
        public void injectMobileAccessPasswordComponentFragment(dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordComponentFragment fragment) {
            injectMobileAccessPasswordComponentFragment2(fragment);
        }

        @Override
        public void injectFormFragment(form.FormFragment fragment) {
            injectFormFragment2(fragment);
        }

        @Override
        public void injectSenderGroupsComponentFragment(SenderGroupsComponentFragment fragment) {
            injectSenderGroupsComponentFragment2(fragment);
        }

        @Override
        public void injectSenderRegisterComponentFragment(dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterComponentFragment fragment) {
            injectSenderRegisterComponentFragment2(fragment);
        }

        @Override
        public void injectEkeyListComponentFragment(dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyListComponentFragment fragment) {}

        @Override
        public void injectSignupPasswordComponentFragment(dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.SignupPasswordComponentFragment fragment) {
            injectSignupPasswordComponentFragment2(fragment);
        }

        @Override
        public void injectChannelSettingsComponentFragment(dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentFragment fragment) {
            injectChannelSettingsComponentFragment2(fragment);
        }

        @Override
        public void injectSenderCategoriesComponentFragment(dk.torberel.app.presentation.ui.senders.components.categories.SenderCategoriesComponentFragment fragment) {
            injectSenderCategoriesComponentFragment2(fragment);
        }

        @Override
        public void injectPanelFragment(panel.PanelFragment fragment) {
            injectPanelFragment2(fragment);
        }
    }
}
