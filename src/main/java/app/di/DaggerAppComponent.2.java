package app.di;

import app.context.AppContextModule;
import app.di2.AppModule;
import app.di2.DatabaseModule;
import app.di2.DispatcherModule;
import app.di2.ExecutorModule;
import app.di2.UtilityModule;
import app.ui.rows.SelectionState;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import database.MailboxDao3;

import dk.torberel.app.App;
import dk.torberel.app.domain.interactors.user.ngdp.UpdateVaultItemInteractorImpl;
import dk.torberel.app.domain.interactors.user.ngdp.VerifyNgdpContactInteractorImpl;
import dk.torberel.app.domain.managers.FolderManager;
import dk.torberel.app.domain.managers.UserManager;
import dk.torberel.app.domain.managers.UserSettingsManager;
import dk.torberel.app.domain.models.login.LoginState;
import dk.torberel.app.domain.repositories.CollectionsRestRepository;
import dk.torberel.app.domain.repositories.NgdpMessageRepository;
import dk.torberel.app.domain.repositories.NgdpSenderRepository;
import dk.torberel.app.domain.repositories.SettingsRepository;
import dk.torberel.app.domain.repositories.SignupRestRepository;
import dk.torberel.app.domain.repositories.SurveyPreferenceRepository;
import dk.torberel.app.domain.repositories.SurveyRepository;
import dk.torberel.app.domain.repositories.UserRepository;
import dk.torberel.app.domain.repositories.UserRestRepository;
import dk.torberel.app.domain.repositories.UserRoleRepository;
import dk.torberel.app.domain.repositories.WalletRepository;
import dk.torberel.app.injection.WalletClient;
import dk.torberel.app.injection.WalletSessionManager;
import dk.torberel.app.network.Api;
import dk.torberel.app.network.NgdpApi;
import dk.torberel.app.network.OperationIssuesApi;
import dk.torberel.app.network.RestModule;
import dk.torberel.app.network.ngdp.apis.ContactServiceApi;
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi;
import dk.torberel.app.network.ngdp.apis.OrganisationServiceApi;
import dk.torberel.app.network.wallet.WalletApi;

import java.util.List;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent {

    /**
     * appContextModule must be supplied. Every other module is created with its no-argument
     * constructor when none was set.
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;

        private AppContextModule appContextModule;

        private DispatcherModule dispatcherModule;

        private ExecutorModule executorModule;

        private UtilityModule utilityModule;

        private RestModule restModule;

        private DatabaseModule databaseModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder appContextModule(AppContextModule appContextModule) {
            // A null module fails here, at the call site, rather than later in build().
            this.appContextModule = Preconditions.checkNotNull(appContextModule);
            return this;
        }

        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // This throws when appContextModule(...) was never called, because it is the only
            // module without a default.
            Preconditions.checkBuilderRequirement(appContextModule, AppContextModule.class);
            if (dispatcherModule == null) {
                this.dispatcherModule = new DispatcherModule();
            }
            if (executorModule == null) {
                this.executorModule = new ExecutorModule();
            }
            if (utilityModule == null) {
                this.utilityModule = new UtilityModule();
            }
            if (restModule == null) {
                this.restModule = new RestModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            // The argument order must match the AppComponentImpl constructor's parameter order.
            return new AppComponentImpl(appModule, appContextModule, dispatcherModule, executorModule, utilityModule, restModule, databaseModule);
        }
    }

    /**
     * Bindings held in DoubleCheck-wrapped Provider fields exist once per component. Every method
     * below that returns a new object builds a fresh instance on each call and pulls its shared
     * parts from those providers.
     */
    private static final class AppComponentImpl extends AppComponent {
        Provider<app.vellanor.HttpCollectorInterceptor> httpCollectorInterceptor;

        Provider<Retrofit> retrofit;

        Provider<WalletSessionManager> walletSessionManager;

        Provider<app.network.interceptor.AccessTokenInterceptor> accessTokenInterceptor;

        Provider<MailboxServiceApi> mailboxServiceApi;

        Provider<WalletClient> walletClient;

        Provider<FolderManager> folderManager;

        Provider<NgdpApi> ngdpApi;

        Provider<OrganisationServiceApi> organisationServiceApi;

        Provider<crypto.CryptoHelper> cryptoHelper;

        Provider<dk.torberel.app.system.managers.BiometricCipherManager> biometricCipherManager;

        Provider<dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository> organisationServiceRepository;

        Provider<SettingsRepository> settingsRepository;

        Provider<List<LoginState>> loginStates;

        Provider<UserRestRepository> userRestRepository;

        Provider<dk.torberel.app.domain.managers.DataSourceManager> dataSourceManager;

        Provider<UserRepository> userRepository;

        Provider<dk.torberel.app.injection.ProfileProvider> profileProvider;

        Provider<dk.torberel.app.domain.managers.CryptoManager> cryptoManager;

        Provider<dk.torberel.core.passport.PassportClient> passportClient;

        Provider<dk.torberel.app.domain.managers.LoginManager> loginManager;

        Provider<database.MailboxDatabase> mailboxDatabase;

        Provider<Retrofit> walletRetrofit;

        Provider<MailboxDao3> mailboxDao;

        Provider<WalletApi> walletApi;

        Provider<dk.torberel.app.domain.repositories.FolderRepository> folderRepository;

        Provider<WalletRepository> walletRepository;

        Provider<dk.torberel.app.injection.AppProvider> appProvider;

        Provider<dk.torberel.app.domain.wallet.WalletRepositoryImpl> walletRepositoryImpl;

        Provider<Api> api;

        Provider<OkHttpClient> okHttpClient;

        Provider<Retrofit> operationIssuesRetrofit;

        Provider<OperationIssuesApi> operationIssuesApi;

        Provider<NgdpMessageRepository> ngdpMessageRepository;

        Provider<dk.torberel.app.domain.managers.PushManager> pushManager;

        Provider<dk.torberel.app.domain.managers.ConfigurationManager> configurationManager;

        Provider<SelectionState> selectionState;

        Provider<SurveyRepository> surveyRepository;

        Provider<UserManager> userManager;

        Provider<SurveyPreferenceRepository> surveyPreferenceRepository;

        Provider<dk.torberel.app.domain.repositories.UserProfileRepository> userProfileRepository;

        Provider<ContactServiceApi> contactServiceApi;

        Provider<dk.torberel.app.domain.managers.MailboxManager> mailboxManager;

        Provider<CollectionsRestRepository> collectionsRestRepository;

        Provider<dk.torberel.app.domain.repositories.CollectionsRepository> collectionsRepository;

        Provider<SignupRestRepository> signupRestRepository;

        Provider<dk.torberel.app.domain.repositories.SignupRepository> signupRepository;

        Provider<dk.torberel.app.domain.repositories.AddressRepositoryImpl> addressRepositoryImpl;

        Provider<dk.torberel.app.domain.repositories.AddressRepository> addressRepository;

        Provider<dk.torberel.app.injection.StorageInjection> storageInjection;

        Provider<dk.torberel.core.passport.PassportSession> passportSession;

        Provider<dk.torberel.app.domain.repositories.PaymentRepositoryImpl> paymentRepositoryImpl;

        Provider<com.google.gson.Gson> gson;

        Provider<dk.torberel.app.domain.repositories.PaymentRepository> paymentRepository;

        Provider<settings.AppSettings> appSettings;

        Provider<dk.torberel.app.domain.managers.AppSessionManager> appSessionManager;

        Provider<dk.torberel.app.domain.repositories.MailCategoriesRepository> mailCategoriesRepository;

        Provider<dk.taltaren.arch.domain.executor.Executor> executor;

        Provider<dk.torberel.app.domain.managers.MailboxSyncManager> mailboxSyncManager;

        Provider<dk.torberel.app.domain.managers.NotificationManager> notificationManager;

        Provider<dk.torberel.app.domain.managers.PreferencesManager> preferencesManager;

        Provider<dk.torberel.app.domain.managers.EkeyManager> ekeyManager;

        Provider<logging.AnalyticsLogger> analyticsLogger;

        Provider<logging.CrashReporter> crashReporter;

        Provider<dk.torberel.app.storage.managers.StorageManager> storageManager;

        Provider<dk.torberel.app.domain.managers.AuthManager> authManager;

        Provider<UserSettingsManager> userSettingsManager;

        /**
         * This is handed to each SwitchingProvider so it can reach this component's fields when
         * its get() is first called.
         */
        private final AppComponentImpl self = this;

        private final AppModule appModule;

        private final RestModule restModule;

        // Each id tells SwitchingProvider which dependency to build.
        private void initializeLateProviders(AppModule appModule, AppContextModule appContextModule,
                DispatcherModule dispatcherModule, ExecutorModule executorModule,
                UtilityModule utilityModule, RestModule restModule,
                DatabaseModule databaseModule) {
            // Nothing is built here. DoubleCheck waits for the first get(), then returns that same
            // object for the life of this component, even when the first calls arrive on several
            // threads at once. Because creation is deferred, the order of these assignments does
            // not matter as long as every field is set before any get() runs.
            organisationServiceRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 94));
            // One list instance is shared by every consumer of loginStates, so any change made to
            // that list is seen by all of them.
            loginStates = DoubleCheck.provider(new SwitchingProvider<>(self, 96));
            // userRestRepository holds the bare SwitchingProvider, and userRepository wraps that
            // same provider in DoubleCheck. So userRepository.get() always returns one shared
            // instance, while userRestRepository.get() may build a new object on every call. Pick
            // the field based on whether callers must share the instance.
            userRepository = DoubleCheck.provider(userRestRepository = new SwitchingProvider<>(self, 97));
            profileProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 99));
            // The ids are not in field order: 99 comes before 98 here, and 104 counts down to 100
            // below. A field is tied to its id, not its position, so moving a line changes
            // nothing, but changing an id changes what that field yields.
            passportClient = DoubleCheck.provider(new SwitchingProvider<>(self, 98));
            walletRetrofit = DoubleCheck.provider(new SwitchingProvider<>(self, 104));
            walletApi = DoubleCheck.provider(new SwitchingProvider<>(self, 103));
            walletRepository = DoubleCheck.provider(new SwitchingProvider<>(self, 102));
            appProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 101));
            walletRepositoryImpl = DoubleCheck.provider(new SwitchingProvider<>(self, 100));
            okHttpClient = DoubleCheck.provider(new SwitchingProvider<>(self, 107));
            operationIssuesRetrofit = DoubleCheck.provider(new SwitchingProvider<>(self, 106));
            operationIssuesApi = DoubleCheck.provider(new SwitchingProvider<>(self, 105));
            pushManager = DoubleCheck.provider(new SwitchingProvider<>(self, 108));
            // This is scoped like the fields around it, so every holder of selectionState works on
            // the same object.
            selectionState = DoubleCheck.provider(new SwitchingProvider<>(self, 109));
            // This is the same split as userRepository. surveyPreferenceRepository caches one
            // instance, and surveyRepository is the unwrapped provider beneath it, which is not
            // cached.
            surveyPreferenceRepository = DoubleCheck.provider(surveyRepository = new SwitchingProvider<>(self, 110));
            contactServiceApi = DoubleCheck.provider(new SwitchingProvider<>(self, 111));
            // collectionsRepository caches its instance, and collectionsRestRepository is the
            // uncached provider it wraps, so the two can hand out different objects.
            collectionsRepository = DoubleCheck.provider(collectionsRestRepository = new SwitchingProvider<>(self, 112));
            // signupRepository caches its instance, and signupRestRepository is the uncached
            // provider it wraps.
            signupRepository = DoubleCheck.provider(signupRestRepository = new SwitchingProvider<>(self, 113));
            // addressRepository caches its instance, and addressRepositoryImpl is the uncached
            // provider it wraps.
            addressRepository = DoubleCheck.provider(addressRepositoryImpl = new SwitchingProvider<>(self, 114));
        }

        private void initializeFinalProviders(AppModule appModule, AppContextModule appContextModule,
                DispatcherModule dispatcherModule, ExecutorModule executorModule,
                UtilityModule utilityModule, RestModule restModule,
                DatabaseModule databaseModule) {
            storageInjection = DoubleCheck.provider(new SwitchingProvider<>(self, 115));
            passportSession = DoubleCheck.provider(new SwitchingProvider<>(self, 116));
            // paymentRepository caches its instance, and paymentRepositoryImpl is the uncached
            // provider it wraps, so the two can hand out different objects.
            paymentRepository = DoubleCheck.provider(paymentRepositoryImpl = new SwitchingProvider<>(self, 117));
        }

        /**
         * Only the app initializer is injected, and the same App object that was passed in is
         * returned.
         */
        private App injectApp(App app) {
            AppMembersInjector.injectAppInitializer(app, compositeAppInitializer());
            return app;
        }

        dk.torberel.app.domain.interactors.DomainInteractorImpl domainInteractorImpl() {
            // Java evaluates these arguments left to right. Any scoped dependency not yet created
            // is therefore built in this order, starting with executor, and a failure in one stops
            // the rest from being requested.
            return new dk.torberel.app.domain.interactors.DomainInteractorImpl(executor.get(), dataSourceManager.get(), settingsRepository.get(), authManager.get(), mailboxSyncManager.get(), appSessionManager.get(),
                    userManager.get(), api.get(), preferencesManager.get(), appSettings.get(), notificationManager.get());
        }

        app.garvelio.tokendialog.GetNgdpNoTokenDialogShownInteractor getNgdpNoTokenDialogShownInteractor() {
            return new app.garvelio.tokendialog.GetNgdpNoTokenDialogShownInteractor(executor.get(), preferencesManager.get());
        }

        dk.torberel.app.keychain.interactors.authentication.LoginPasswordInteractorImpl loginPasswordInteractorImpl() {
            // userSessionInteractorImpl() is created fresh for this login interactor, so it is not
            // the same instance any other caller receives.
            return new dk.torberel.app.keychain.interactors.authentication.LoginPasswordInteractorImpl(executor.get(), loginManager.get(), authManager.get(), userSettingsManager.get(), userSessionInteractorImpl());
        }

        dk.torberel.app.mail.domain.interactors.messageoperations.UpdateMessageInteractorImpl updateMessageInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.messageoperations.UpdateMessageInteractorImpl(executor.get(), authManager.get(), folderRepository.get(), ngdpMessageRepository.get(),
                    userRoleRepository(), userProfileRepository.get());
        }

        dk.torberel.app.domain.interactors.campaign.CampaignStateInteractorImpl campaignStateInteractorImpl() {
            return new dk.torberel.app.domain.interactors.campaign.CampaignStateInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.mail.domain.interactors.message.GetLatestUploadsInteractorImpl getLatestUploadsInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.GetLatestUploadsInteractorImpl(executor.get(), folderRepository.get());
        }

        dk.torberel.app.keychain.interactors.authentication.LoginSsoInteractorImpl loginSsoInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.authentication.LoginSsoInteractorImpl(executor.get(), loginManager.get(), authManager.get(), userManager.get(),
                    userSettingsManager.get(), appSessionManager.get(), mailCategoriesRepository.get(), api.get());
        }

        dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInfoDateInteractorImpl updateNgdpContactInfoDateInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInfoDateInteractorImpl(executor.get(), mailboxServiceApi.get(), ngdpApi.get(), preferencesManager.get());
        }

        dk.torberel.app.keychain.interactors.mobileacces.ChangeMobileAccessPasswordInteractorImpl changeMobileAccessPasswordInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.mobileacces.ChangeMobileAccessPasswordInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractorImpl getLoginMethodInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractorImpl(executor.get(), api.get(), preferencesManager.get(), appSettings.get());
        }

        dk.torberel.app.storage.room.converter.MailboxAccessConverter mailboxAccessConverter() {
            // A new converter is made per call, but every converter gets the one gson instance
            // held by its scoped provider.
            return new dk.torberel.app.storage.room.converter.MailboxAccessConverter(gson.get());
        }

        dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInteractorImpl updateNgdpContactInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInteractorImpl(executor.get(), userRoleRepository(), userProfileRepository.get(), mailboxServiceApi.get(), mailboxManager.get(),
                    preferencesManager.get());
        }

        dk.torberel.app.keychain.interactors.authentication.CheckRSAKeyPresenceInteractorImpl checkRSAKeyPresenceInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.authentication.CheckRSAKeyPresenceInteractorImpl(executor.get(), cryptoManager.get());
        }

        dk.torberel.app.mail.domain.interactors.categories.GetMailCategoriesInteractorImpl getMailCategoriesInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.categories.GetMailCategoriesInteractorImpl(mailCategoriesRepository.get());
        }

        dk.torberel.app.profile.interactors.ClearProfileInteractorImpl clearProfileInteractorImpl() {
            return new dk.torberel.app.profile.interactors.ClearProfileInteractorImpl(userRepository.get(), executor.get());
        }

        dk.torberel.app.domain.interactors.user.ngdp.NgdpUserSetupInteractorImpl ngdpUserSetupInteractorImpl() {
            // Every call creates new GetNgdpUser, GetNgdpMailboxes and contact interactors. Only
            // the values obtained through get() are shared with other callers.
            return new dk.torberel.app.domain.interactors.user.ngdp.NgdpUserSetupInteractorImpl(getNgdpUserInteractorImpl(), getNgdpMailboxesInteractorImpl(), ngdpMailboxContactInteractorImpl(), configurationManager.get(), appSettings.get(), settingsRepository.get());
        }

        dk.torberel.app.keychain.interactors.signup.SignupInteractorImpl signupInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.signup.SignupInteractorImpl(executor.get(), signupRepository.get());
        }

        dk.torberel.app.mail.domain.interactors.message.GetMessageInteractorImpl getMessageInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.GetMessageInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.keychain.interactors.authentication.LoginTokenInteractorImpl loginTokenInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.authentication.LoginTokenInteractorImpl(executor.get(), api.get(), authManager.get(), userManager.get(),
                    userSettingsManager.get(), loginManager.get(), appSessionManager.get(), mailCategoriesRepository.get());
        }

        dk.torberel.app.domain.interactors.storebox.StoreboxReceiptInteractorImpl storeboxReceiptInteractorImpl() {
            return new dk.torberel.app.domain.interactors.storebox.StoreboxReceiptInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.keychain.interactors.user.GetSurveyPreferenceInteractorImpl getSurveyPreferenceInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.user.GetSurveyPreferenceInteractorImpl(executor.get(), surveyPreferenceRepository.get());
        }

        dk.torberel.app.mail.domain.interactors.message.OpenMessageInteractorImpl openMessageInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.OpenMessageInteractorImpl(executor.get(), folderRepository.get(), ngdpMessageRepository.get(), mailboxManager.get(), userRoleRepository());
        }

        dk.torberel.app.domain.interactors.encryption.EncryptionKeyInteractorImpl encryptionKeyInteractorImpl() {
            return new dk.torberel.app.domain.interactors.encryption.EncryptionKeyInteractorImpl(executor.get(), encryptionGson.get(), userManager.get(), encryptionManager.get());
        }

        dk.torberel.app.profile.interactors.UpdateSurveyPreferenceInteractorImpl updateSurveyPreferenceInteractorImpl() {
            return new dk.torberel.app.profile.interactors.UpdateSurveyPreferenceInteractorImpl(executor.get(), surveyPreferenceRepository.get());
        }

        dk.torberel.app.domain.interactors.MailboxSyncInteractorImpl mailboxSyncInteractorImpl() {
            return new dk.torberel.app.domain.interactors.MailboxSyncInteractorImpl(mailRepository.get(), mailFolderRepository.get(), folderRepository.get(), ngdpMessageRepository.get(), appSessionManager.get(), coroutineScope.get(),
                    userRoleRepository(), folderCache.get(), ngdpDialogInteractor());
        }

        dk.torberel.app.mail.domain.interactors.message.OpenAttachmentInteractorImpl openAttachmentInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.OpenAttachmentInteractorImpl(executor.get(), folderRepository.get(), ngdpMessageRepository.get(), mailboxManager.get(), userRoleRepository());
        }

        dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessageInteractorImpl deleteMessageInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessageInteractorImpl(executor.get(), folderRepository.get(), ngdpMessageRepository.get(), userRoleRepository(),
                    userProfileRepository.get());
        }

        dk.torberel.app.domain.interactors.user.UserSessionInteractorImpl userSessionInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.UserSessionInteractorImpl(executor.get(), userSettingsManager.get());
        }

        initializers.MailboxSyncInitializer mailboxSyncInitializer() {
            return new initializers.MailboxSyncInitializer(mailboxSyncManager.get(), preferencesManager.get());
        }

        dk.torberel.app.keychain.interactors.mobileacces.MobileAccessStatusInteractorImpl mobileAccessStatusInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.mobileacces.MobileAccessStatusInteractorImpl(executor.get(), api.get());
        }

        initializers.AppSettingsInitializer appSettingsInitializer() {
            return new initializers.AppSettingsInitializer(appSettings.get());
        }

        dk.torberel.app.domain.interactors.StartupInteractorImpl startupInteractorImpl() {
            // configurationInteractorImpl() builds its own NgdpUserSetupInteractorImpl, and this
            // call builds a second one. For example, one startupInteractorImpl() call yields two
            // separate setup interactors, each with its own sub-interactors.
            return new dk.torberel.app.domain.interactors.StartupInteractorImpl(executor.get(), api.get(), configurationManager.get(), configurationInteractorImpl(), ngdpUserSetupInteractorImpl());
        }

        dk.torberel.app.profile.interactors.ProfileSurveyInteractorImpl profileSurveyInteractorImpl() {
            return new dk.torberel.app.profile.interactors.ProfileSurveyInteractorImpl(executor.get(), surveyPreferenceRepository.get(), appSettings.get());
        }

        dk.torberel.app.keychain.interactors.ngdp.NgdpTokenInteractorImpl ngdpTokenInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.ngdp.NgdpTokenInteractorImpl(executor.get(), ngdpManager.get());
        }

        tokens.NgdpTokenProvider ngdpTokenProvider() {
            return new tokens.NgdpTokenProvider(ngdpManager.get());
        }

        UpdateVaultItemInteractorImpl updateVaultItemInteractorImpl() {
            return new UpdateVaultItemInteractorImpl(vaultManager.get());
        }

        dk.torberel.app.domain.interactors.storebox.StoreboxCardsInteractorImpl storeboxCardsInteractorImpl() {
            return new dk.torberel.app.domain.interactors.storebox.StoreboxCardsInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.domain.interactors.user.ngdp.GetNgdpUserInteractorImpl getNgdpUserInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.ngdp.GetNgdpUserInteractorImpl(executor.get(), api.get(), authManager.get(), preferencesManager.get());
        }

        NgdpSenderRepository ngdpSenderRepository() {
            // Like userRoleRepository(), this is not cached. Each call also builds its own
            // UserRoleRepository for the new sender repository.
            return new NgdpSenderRepository(senderServiceApi.get(), userRoleRepository(), appSessionManager.get(), app.context.AppContextFactory.provideContext(appContextModule), gson.get());
        }

        dk.torberel.app.mail.domain.interactors.message.MarkMessageReadInteractorImpl markMessageReadInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.MarkMessageReadInteractorImpl(executor.get(), folderRepository.get());
        }

        /**
         * The result is not cached here. Each call goes back to the factory, passing the context
         * taken from appContextModule.
         */
        CookieJar cookieJar() {
            return dk.torberel.app.network.CookieJarFactory.provideCookieJar(restModule, app.context.AppContextFactory.provideContext(appContextModule));
        }

        dk.torberel.app.domain.interactors.user.ngdp.GetNgdpMailboxesInteractorImpl getNgdpMailboxesInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.ngdp.GetNgdpMailboxesInteractorImpl(executor.get(), mailboxServiceApi.get());
        }

        /**
         * The result is not cached here. Each call goes back to the factory with the current
         * httpCollectorInterceptor and appSettings values.
         */
        OkHttpClient.Builder okHttpClientBuilder() {
            return dk.torberel.app.network.OkHttpClientBuilderFactory.provideOkHttpClientBuilder(restModule, httpCollectorInterceptor.get(), appSettings.get());
        }

        /**
         * This is not cached. Each caller gets a new UserRoleRepository, and with it a new
         * GetNgdpUserInteractorImpl. Interactors built from separate calls, such as open-message
         * and delete-message, therefore never hold the same UserRoleRepository object.
         */
        UserRoleRepository userRoleRepository() {
            return new UserRoleRepository(mailboxServiceApi.get(), appSessionManager.get(), app.context.AppContextFactory.provideContext(appContextModule), gson.get(), getNgdpUserInteractorImpl());
        }

        dk.torberel.app.mail.domain.interactors.folder.torberel.GetTorberelFoldersInteractorImpl getTorberelFoldersInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.folder.torberel.GetTorberelFoldersInteractorImpl(executor.get(), mailRepository.get(), mailFolderRepository.get(), userRoleRepository());
        }

        dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersInteractorImpl getNgdpFoldersInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersInteractorImpl(mailFolderRepository.get(), folderCache.get());
        }

        dk.torberel.app.mail.domain.interactors.message.GetMessageContentInteractorImpl getMessageContentInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.GetMessageContentInteractorImpl(executor.get(), messageCache.get(), mailboxSyncManager.get());
        }

        dk.torberel.app.domain.interactors.ekey.EkeyVaultInteractorImpl ekeyVaultInteractorImpl() {
            return new dk.torberel.app.domain.interactors.ekey.EkeyVaultInteractorImpl(vaultManager.get());
        }

        dk.torberel.app.keychain.interactors.mobileacces.ActivateMobileAccessInteractorImpl activateMobileAccessInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.mobileacces.ActivateMobileAccessInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpMailboxInteractorImpl updateNgdpMailboxInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpMailboxInteractorImpl(executor.get(), mailboxServiceApi.get());
        }

        dk.torberel.app.mail.domain.interactors.folder.torberel.FolderSelectionInteractorImpl folderSelectionInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.folder.torberel.FolderSelectionInteractorImpl(folderManager.get(), folderInteractor());
        }

        dk.torberel.app.profile.interactors.SurveyConsentInteractorImpl surveyConsentInteractorImpl() {
            return new dk.torberel.app.profile.interactors.SurveyConsentInteractorImpl(executor.get(), surveyPreferenceRepository.get());
        }

        dk.torberel.app.keychain.interactors.ngdp.NgdpLoginInteractorImpl ngdpLoginInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.ngdp.NgdpLoginInteractorImpl(executor.get(), api.get(), cryptoManager.get(), settingsRepository.get(), loginManager.get(), authManager.get(),
                    userManager.get(), userSettingsManager.get(), appSessionManager.get(), ngdpManager.get());
        }

        dk.torberel.app.domain.interactors.ServerStatusInteractorImpl serverStatusInteractorImpl() {
            return new dk.torberel.app.domain.interactors.ServerStatusInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.mail.domain.interactors.message.MessageListInteractorImpl messageListInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.MessageListInteractorImpl(executor.get(), authManager.get(), folderManager.get(), messageCache.get(), mailboxSyncManager.get(),
                    folderRepository.get(), ngdpMessageRepository.get(), appSettings.get(), preferencesManager.get());
        }

        VerifyNgdpContactInteractorImpl verifyNgdpContactInteractorImpl() {
            return new VerifyNgdpContactInteractorImpl(executor.get(), ngdpApi.get());
        }

        dk.torberel.app.domain.interactors.storebox.StoreboxProfileInteractorImpl storeboxProfileInteractorImpl() {
            return new dk.torberel.app.domain.interactors.storebox.StoreboxProfileInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.keychain.interactors.OperationIssuesInteractorImpl operationIssuesInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.OperationIssuesInteractorImpl(executor.get(), operationIssuesApi.get(), appSettings.get());
        }

        dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractorImpl storeboxReceiptsInteractorImpl() {
            return new dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.profile.interactors.SurveySettingsInteractorImpl surveySettingsInteractorImpl() {
            return new dk.torberel.app.profile.interactors.SurveySettingsInteractorImpl(executor.get(), surveyPreferenceRepository.get(), appSettings.get());
        }

        dk.torberel.app.keychain.interactors.user.UserInfoInteractorImpl userInfoInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.user.UserInfoInteractorImpl(executor.get(), api.get(), appSettings.get());
        }

        dk.torberel.app.mail.domain.interactors.message.payment.GetPaymentInteractorImpl getPaymentInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.payment.GetPaymentInteractorImpl(executor.get(), folderRepository.get());
        }

        dk.torberel.app.domain.interactors.ConfigurationInteractorImpl configurationInteractorImpl() {
            // This builds a fresh NgdpUserSetupInteractorImpl per call, separate from the one any
            // other caller receives.
            return new dk.torberel.app.domain.interactors.ConfigurationInteractorImpl(executor.get(), api.get(), configurationManager.get(), ngdpUserSetupInteractorImpl());
        }

        dk.torberel.app.keychain.interactors.authentication.LoginRefreshInteractorImpl loginRefreshInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.authentication.LoginRefreshInteractorImpl(executor.get(), api.get(), authManager.get(), userManager.get(),
                    userSettingsManager.get(), loginManager.get(), appSessionManager.get(), mailCategoriesRepository.get());
        }

        dk.torberel.app.domain.interactors.user.ngdp.NgdpVaultInteractorImpl ngdpVaultInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.ngdp.NgdpVaultInteractorImpl(app.context.AppContextFactory.provideContext(appContextModule), vaultManager.get());
        }

        dk.torberel.app.mail.domain.interactors.message.payment.ConfirmPaymentInteractorImpl confirmPaymentInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.payment.ConfirmPaymentInteractorImpl(executor.get(), folderRepository.get());
        }

        dk.torberel.app.domain.interactors.campaign.CampaignInteractorImpl campaignInteractorImpl() {
            // The CampaignStateInteractorImpl passed in is newly built here and belongs to this
            // interactor alone.
            return new dk.torberel.app.domain.interactors.campaign.CampaignInteractorImpl(executor.get(), api.get(), campaignStateInteractorImpl());
        }

        dk.torberel.app.domain.interactors.encryption.EncryptionInteractorImpl encryptionInteractorImpl() {
            return new dk.torberel.app.domain.interactors.encryption.EncryptionInteractorImpl(executor.get(), encryptionGson.get(), encryptionManager.get());
        }

        dk.torberel.app.senders.interactors.register.RegisterSenderInteractorImpl registerSenderInteractorImpl() {
            return new dk.torberel.app.senders.interactors.register.RegisterSenderInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.senders.interactors.register.UnregisterSenderInteractorImpl unregisterSenderInteractorImpl() {
            return new dk.torberel.app.senders.interactors.register.UnregisterSenderInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.keychain.interactors.user.UserLoginStateInteractorImpl userLoginStateInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.user.UserLoginStateInteractorImpl(executor.get(), preferencesManager.get(), userManager.get(), userSettingsManager.get(), mobileAccessStateInteractorImpl(), api.get(),
                    settingsRepository.get());
        }

        dk.torberel.app.senders.interactors.register.GetRegistrationsInteractorImpl getRegistrationsInteractorImpl() {
            return new dk.torberel.app.senders.interactors.register.GetRegistrationsInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.domain.interactors.campaign.CampaignDismissInteractorImpl campaignDismissInteractorImpl() {
            return new dk.torberel.app.domain.interactors.campaign.CampaignDismissInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.profile.interactors.DeleteProfileInteractorImpl deleteProfileInteractorImpl() {
            return new dk.torberel.app.profile.interactors.DeleteProfileInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.domain.interactors.user.GetUserInteractorImpl getUserInteractorImpl() {
            return new dk.torberel.app.domain.interactors.user.GetUserInteractorImpl(executor.get(), api.get(), appSettings.get());
        }
    }
}
