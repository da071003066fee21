package app.di;

import android.content.SharedPreferences;

import app.analytics.AnalyticsLogger;
import app.analytics.DefaultAnalyticsLogger;
import app.artifact.ArtifactCache;
import app.artifact.ArtifactFetcher;
import config.AppConfig;
import app.di2.AppModule;
import app.di2.DatabaseModule;
import app.di2.DispatcherModule;
import app.di2.ExecutorModule;
import app.di2.UtilityModule;
import app.vellanor.HttpCollectorInterceptor;
import app.vellanor.RetentionConfig;
import app.metadata.MetadataAdapterFactory;
import app.metadata.MetadataConfig;
import app.network.interceptor.AccessTokenInterceptor;
import app.presentation.common.AppDispatchers;
import app.presentation.common.BusyViewImpl;
import app.presentation.common.DateFormatters;
import push.notification.PushNotificationStore;
import app.push.PushNotificationStoreImpl;
import app.scope.AppScopeModule;
import app.storage.EncryptedPreferences;
import app.store.AppStateStore;
import app.store.LocalStore;
import app.store.SettingsStore;
import app.ui.rows.SelectionState;

import com.torrifen.walletsdk.WalletSdkOptions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import database.CategoryDao;
import database.FolderDao;
import database.HighlightDao;
import database.LatestTorberelMessageQuery;
import database.MailboxDao;
import database.MessageDao;
import database.NgdpFolderDao;
import database.NgdpMailboxDao;
import database.NgdpMessageDao;

import dk.torberel.app.domain.managers.AppManager;
import dk.torberel.app.domain.managers.AuthService;
import dk.torberel.app.domain.managers.ChannelStore;
import dk.torberel.app.domain.managers.ChannelStoreImpl;
import dk.torberel.app.domain.managers.CipherManager;
import dk.torberel.app.system.managers.DeviceKeyManager;
import dk.torberel.app.domain.managers.DigstAccessTokenManager;
import dk.torberel.app.domain.managers.EKeysRepository;
import dk.torberel.app.domain.managers.EKeysRepositoryImpl;
import dk.torberel.app.domain.managers.FeedbackManager;
import dk.torberel.app.domain.managers.FeedbackManagerImpl;
import dk.torberel.app.domain.managers.FileCacheManager;
import dk.torberel.app.domain.managers.LocalStorage;
import dk.torberel.app.domain.managers.OperationIssuesManager;
import dk.torberel.app.domain.managers.PermissionManager;
import dk.torberel.app.domain.managers.PreferenceManager;
import dk.torberel.app.domain.managers.PushNotificationManager;
import dk.torberel.app.domain.managers.SecurePreferences;
import dk.torberel.app.domain.managers.SessionStorage;
import dk.torberel.app.domain.managers.StorageManager;
import dk.torberel.app.domain.managers.SystemManager;
import dk.torberel.app.domain.managers.TokenManager;
import dk.torberel.app.domain.managers.UserManager;
import dk.torberel.app.domain.managers.UserSettingsManager;
import dk.torberel.app.system.managers.UuidGenerator;
import dk.torberel.app.domain.managers.VaultManager;
import dk.torberel.app.domain.managers.VaultManagerImpl;
import dk.torberel.app.domain.models.login.LoginState;
import dk.torberel.app.domain.repositories.AppAuthManager;
import dk.torberel.app.domain.repositories.AppAuthManagerImpl;
import dk.torberel.app.domain.repositories.AppStateRepository;
import dk.torberel.app.domain.repositories.BusinessEventLogRepository;
import dk.torberel.app.domain.repositories.ChannelRepository;
import dk.torberel.app.domain.repositories.ChannelsRestRepository;
import dk.torberel.app.domain.repositories.CollectionRepository;
import dk.torberel.app.domain.repositories.CollectionsRestRepository;
import dk.torberel.app.domain.repositories.TorberelFoldersRestAndRoomRepository;
import dk.torberel.app.domain.repositories.TorberelMessageReplyRepository;
import dk.torberel.app.domain.repositories.TorberelMessageReplyRepositoryImpl;
import dk.torberel.app.domain.repositories.TorberelMessageRoomAndRestRepository;
import dk.torberel.app.domain.repositories.TorberelSendersRestRepository;
import dk.torberel.app.domain.repositories.FolderRepository;
import dk.torberel.app.domain.repositories.MailCategoriesRepository;
import dk.torberel.app.domain.repositories.MailCategoriesRestRepository;
import dk.torberel.app.domain.repositories.MailboxRepository;
import dk.torberel.app.domain.repositories.NgdpFolderRepository;
import dk.torberel.app.domain.repositories.NgdpMessageRepository;
import dk.torberel.app.domain.repositories.SenderCategoriesRepository;
import dk.torberel.app.domain.repositories.SenderCategoriesRestRepository;
import dk.torberel.app.domain.repositories.SenderRepository;
import dk.torberel.app.domain.repositories.SettingsRepository;
import dk.torberel.app.domain.repositories.SignupRepository;
import dk.torberel.app.domain.repositories.SignupRestRepository;
import dk.torberel.app.domain.repositories.SurveyPreferenceRepository;
import dk.torberel.app.domain.repositories.SurveyRepository;
import dk.torberel.app.domain.repositories.UserRepository;
import dk.torberel.app.domain.repositories.UserRestRepository;
import dk.torberel.app.domain.repositories.WalletRepository;
import dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository;
import dk.torberel.app.domain.wallet.DefaultWalletCredentialRepository;
import dk.torberel.app.injection.CredentialClient;
import dk.torberel.app.injection.WalletClient;
import dk.torberel.app.injection.WalletClientAdapter;
import dk.torberel.app.injection.WalletPersistenceClient;
import dk.torberel.app.injection.WalletSessionManager;
import dk.torberel.app.mail.data.repositories.ReplyRepository;
import dk.torberel.app.mail.data.repositories.ReplyRepositoryImpl;
import dk.torberel.app.network.Api;
import dk.torberel.app.network.DigstApi;
import dk.torberel.app.network.NgdpApi;
import dk.torberel.app.network.OperationIssuesApi;
import dk.torberel.app.network.RestModule;
import dk.torberel.app.network.ngdp.apis.ArtifactServiceApi;
import dk.torberel.app.network.ngdp.apis.BusinessEventLogServiceApi;
import dk.torberel.app.network.ngdp.apis.ContactServiceApi;
import dk.torberel.app.network.ngdp.apis.LoginServiceApi;
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi;
import dk.torberel.app.network.ngdp.apis.MessageServiceApi;
import dk.torberel.app.network.ngdp.apis.OrganisationServiceApi;
import dk.torberel.app.network.ngdp.apis.SenderServiceApi;
import dk.torberel.app.network.wallet.WalletApi;
import dk.torberel.app.presentation.base.BusyView;
import dk.torberel.app.storage.managers.FileCacheManagerImpl;
import dk.torberel.app.storage.managers.SessionStorageImpl;
import dk.torberel.app.storage.managers.StorageManagerImpl;
import dk.torberel.app.storage.managers.UserManagerImpl;
import dk.torberel.app.storage.managers.UserSettingsManagerImpl;
import dk.torberel.app.storage.room.TorberelDatabase;
import dk.torberel.app.storage.room.NgdpDatabase;
import dk.torberel.app.system.managers.AppManagerImpl;
import dk.torberel.app.system.managers.BiometricCipherManager;
import dk.torberel.app.system.managers.DeviceKeyManagerImpl;
import dk.torberel.app.system.managers.PushNotificationManagerImpl;
import dk.torberel.app.system.managers.SecurePreferencesImpl;
import dk.torberel.app.system.managers.SharedPreferenceManager;
import dk.torberel.app.system.managers.SystemHelper;
import dk.torberel.app.system.managers.UuidGeneratorImpl;
import dk.torberel.app.system.managers.permission.PermissionManagerImpl;
import dk.torberel.core.passport.PassportCredentialStore;
import dk.torberel.core.passport.PassportScannerUi;
import dk.torberel.core.passport.PassportValidity;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

// Dependency-injection component: the builder gathers the app-level modules and the
// component wires its provider fields in stages.
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Entry point for building the component. The builder constructor is private, so this is the
  // only way to get one.
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Collects module instances before the component is built. Each field holds the module of its
  // declared type, whatever its name: cacheModule is the AppModule, domainModule the
  // DispatcherModule, repositoryModule the ExecutorModule, managerModule the UtilityModule and
  // fifthModule the DatabaseModule.
  public static final class AppComponentBuilder {
    private AppModule cacheModule;

    private AppScopeModule appModule;

    private DispatcherModule domainModule;

    private ExecutorModule repositoryModule;

    private UtilityModule managerModule;

    private RestModule restModule;

    private DatabaseModule fifthModule;

    private AppComponentBuilder() {
    }

    /**
     * The AppScopeModule is the one module with no default, and this is the one setter. A null
     * argument fails here in checkNotNull rather than later at build time. Calling it again
     * replaces the earlier module.
     */
    public AppComponentBuilder appModule(AppScopeModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Builds the component. Any module still unset is created with its no-argument constructor and
     * kept on the builder. A second call therefore builds a new component that shares these module
     * objects. Each component gets its own DoubleCheck wrappers, though, so its scoped instances
     * are separate from the first one's.
     */
    public BaseWidget getUserManager() {
      if (cacheModule == null) {
        this.cacheModule = new AppModule();
      }
      // Throws IllegalStateException when appModule(...) was never called, since AppScopeModule
      // has no default. The AppModule created just above stays on the builder even when this
      // throws.
      Preconditions.checkBuilderRequirement(appModule, AppScopeModule.class);
      if (domainModule == null) {
        this.domainModule = new DispatcherModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new ExecutorModule();
      }
      if (managerModule == null) {
        this.managerModule = new UtilityModule();
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (fifthModule == null) {
        this.fifthModule = new DatabaseModule();
      }
      // The seven argument types are all distinct, so passing two modules in swapped positions
      // does not compile.
      return new AppComponentImpl(cacheModule, appModule, domainModule, repositoryModule, managerModule, restModule, fifthModule);
    }
  }

  // Holds one provider field per binding. Several fields share a type: Retrofit, OkHttpClient,
  // String, Converter.Factory, com.google.gson.Gson and CoroutineScope. They differ only by the switching number
  // they are created with, so a field and its number must stay paired.
  private static final class AppComponentImpl extends BaseWidget {
    Provider<HttpCollectorInterceptor> httpCollectorInterceptorProvider;

    Provider<Retrofit> ngdpRetrofitProvider;

    Provider<WalletClient> walletClientProvider;

    Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

    Provider<MailboxServiceApi> mailboxServiceApiProvider;

    Provider<WalletClientAdapter> walletClientAdapterProvider;

    Provider<TokenManager> tokenManagerProvider;

    Provider<NgdpApi> ngdpApiProvider;

    Provider<OrganisationServiceApi> organisationServiceApiProvider;

    Provider<SettingsStore> settingsStoreProvider;

    Provider<BiometricCipherManager> biometricCipherManagerProvider;

    Provider<OrganisationServiceRepository> organisationServiceRepositoryProvider;

    Provider<SettingsRepository> settingsRepositoryProvider;

    Provider<CipherManager> cipherManagerProvider;

    Provider<List<LoginState>> loginStatesProvider;

    Provider<UuidGeneratorImpl> uuidGeneratorImplProvider;

    Provider<com.google.gson.Gson> databaseGsonProvider;

    Provider<UserRestRepository> userRestRepositoryProvider;

    Provider<UuidGenerator> uuidGeneratorProvider;

    Provider<TorberelDatabase> torberelDatabaseProvider;

    Provider<UserRepository> userRepositoryProvider;

    Provider<DeviceKeyManagerImpl> deviceKeyManagerImplProvider;

    Provider<MessageDao> messageDaoProvider;

    Provider<WalletSessionManager> walletSessionManagerProvider;

    Provider<DeviceKeyManager> deviceKeyManagerProvider;

    Provider<LatestTorberelMessageQuery> latestTorberelMessageQueryProvider;

    Provider<PassportValidity> passportValidityProvider;

    Provider<AuthService> authServiceProvider;

    Provider<HighlightDao> highlightDaoProvider;

    Provider<Retrofit> walletRetrofitProvider;

    Provider<OkHttpClient> apiOkHttpClientProvider;

    Provider<FolderDao> folderDaoProvider;

    Provider<WalletApi> walletApiProvider;

    Provider<Converter.Factory> converterFactoryProvider;

    Provider<TorberelMessageRoomAndRestRepository> torberelMessageRoomAndRestRepositoryProvider;

    Provider<WalletRepository> walletRepositoryProvider;

    Provider<String> baseUrlProvider;

    Provider<ArtifactServiceApi> artifactServiceApiProvider;

    Provider<CredentialClient> credentialClientProvider;

    Provider<Retrofit> apiRetrofitProvider;

    Provider<MessageServiceApi> messageServiceApiProvider;

    Provider<DefaultWalletCredentialRepository> defaultWalletCredentialRepositoryProvider;

    Provider<Api> apiProvider;

    Provider<NgdpDatabase> ngdpDatabaseProvider;

    Provider<OkHttpClient> operationIssuesOkHttpClientProvider;

    Provider<LocalStore> localStoreProvider;

    Provider<NgdpMailboxDao> ngdpMailboxDaoProvider;

    Provider<Retrofit> operationIssuesRetrofitProvider;

    Provider<LocalStorage> localStorageProvider;

    Provider<NgdpFolderDao> ngdpFolderDaoProvider;

    Provider<OperationIssuesApi> operationIssuesApiProvider;

    Provider<PushNotificationManagerImpl> pushNotificationManagerImplProvider;

    Provider<NgdpMessageRepository> ngdpMessageRepositoryProvider;

    Provider<OperationIssuesManager> operationIssuesManagerProvider;

    Provider<PushNotificationManager> pushNotificationManagerProvider;

    Provider<NgdpMessageDao> ngdpMessageDaoProvider;

    Provider<SelectionState> selectionStateProvider;

    Provider<UserManagerImpl> userManagerImplProvider;

    Provider<NgdpFolderRepository> ngdpFolderRepositoryProvider;

    Provider<SurveyRepository> surveyRepositoryProvider;

    Provider<UserManager> userManagerProvider;

    Provider<MailboxDao> mailboxDaoProvider;

    Provider<SurveyPreferenceRepository> surveyPreferenceRepositoryProvider;

    Provider<SystemHelper> systemHelperProvider;

    Provider<MailboxRepository> mailboxRepositoryProvider;

    Provider<ContactServiceApi> contactServiceApiProvider;

    Provider<SystemManager> systemManagerProvider;

    Provider<CategoryDao> categoryDaoProvider;

    Provider<CollectionsRestRepository> collectionsRestRepositoryProvider;

    Provider<SecurePreferencesImpl> securePreferencesImplProvider;

    Provider<TorberelFoldersRestAndRoomRepository> torberelFoldersRestAndRoomRepositoryProvider;

    Provider<CollectionRepository> collectionRepositoryProvider;

    Provider<SecurePreferences> securePreferencesProvider;

    Provider<FolderRepository> folderRepositoryProvider;

    Provider<SignupRestRepository> signupRestRepositoryProvider;

    Provider<OkHttpClient> digstOkHttpClientProvider;

    Provider<BusyViewImpl> busyViewImplProvider;

    Provider<SignupRepository> signupRepositoryProvider;

    Provider<com.google.gson.Gson> digstGsonProvider;

    Provider<BusyView> busyViewProvider;

    Provider<AppAuthManagerImpl> appAuthManagerImplProvider;

    Provider<Converter.Factory> digstConverterFactoryProvider;

    Provider<ArtifactCache> artifactCacheProvider;

    Provider<AppAuthManager> appAuthManagerProvider;

    Provider<Retrofit> digstRetrofitProvider;

    Provider<ArtifactFetcher> artifactFetcherProvider;

    Provider<WalletPersistenceClient> walletPersistenceClientProvider;

    Provider<DigstApi> digstApiProvider;

    Provider<ReplyRepositoryImpl> replyRepositoryImplProvider;

    Provider<PassportCredentialStore> passportCredentialStoreProvider;

    Provider<DateFormatters> dateFormattersProvider;

    Provider<ReplyRepository> replyRepositoryProvider;

    Provider<TorberelMessageReplyRepositoryImpl> torberelMessageReplyRepositoryImplProvider;

    Provider<com.google.gson.Gson> loginGsonProvider;

    Provider<CoroutineScope> applicationScopeProvider;

    Provider<TorberelMessageReplyRepository> torberelMessageReplyRepositoryProvider;

    Provider<Converter.Factory> loginConverterFactoryProvider;

    Provider<AppDispatchers> appDispatchersProvider;

    Provider<Retrofit> loginRetrofitProvider;

    Provider<PushNotificationStoreImpl> pushNotificationStoreImplProvider;

    Provider<AppConfig> appConfigProvider;

    Provider<LoginServiceApi> loginServiceApiProvider;

    Provider<PushNotificationStore> pushNotificationStoreProvider;

    Provider<RetentionConfig> retentionConfigProvider;

    Provider<SessionStorageImpl> sessionStorageImplProvider;

    Provider<TorberelSendersRestRepository> torberelSendersRestRepositoryProvider;

    Provider<MetadataAdapterFactory> metadataAdapterFactoryProvider;

    Provider<SessionStorage> sessionStorageProvider;

    Provider<SenderRepository> senderRepositoryProvider;

    Provider<MetadataConfig> metadataConfigProvider;

    Provider<MailCategoriesRestRepository> mailCategoriesRestRepositoryProvider;

    Provider<SenderCategoriesRestRepository> senderCategoriesRestRepositoryProvider;

    Provider<com.google.gson.Gson> gsonProvider;

    Provider<MailCategoriesRepository> mailCategoriesRepositoryProvider;

    Provider<SenderCategoriesRepository> senderCategoriesRepositoryProvider;

    Provider<FileCacheManagerImpl> fileCacheManagerImplProvider;

    Provider<dk.taltaren.arch.domain.executor.Executor> executorProvider;

    Provider<SenderServiceApi> senderServiceApiProvider;

    Provider<FileCacheManager> fileCacheManagerProvider;

    Provider<DigstAccessTokenManager> digstAccessTokenManagerProvider;

    Provider<AppManagerImpl> appManagerImplProvider;

    Provider<SharedPreferences> sharedPreferencesProvider;

    Provider<PassportScannerUi> passportScannerUiProvider;

    Provider<AppManager> appManagerProvider;

    Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

    Provider<EncryptedPreferences> encryptedPreferencesProvider;

    Provider<CoroutineScope> processScopeProvider;

    Provider<PreferenceManager> preferenceManagerProvider;

    Provider<EKeysRepositoryImpl> eKeysRepositoryImplProvider;

    Provider<ChannelStoreImpl> channelStoreImplProvider;

    Provider<String> serverUrlProvider;

    Provider<EKeysRepository> eKeysRepositoryProvider;

    Provider<ChannelStore> channelStoreProvider;

    Provider<androidx.core.app.NotificationManagerCompat> notificationManagerCompatProvider;

    Provider<VaultManagerImpl> vaultManagerImplProvider;

    Provider<DefaultAnalyticsLogger> defaultAnalyticsLoggerProvider;

    Provider<AppStateStore> appStateStoreProvider;

    Provider<VaultManager> vaultManagerProvider;

    Provider<AnalyticsLogger> analyticsLoggerProvider;

    Provider<AppStateRepository> appStateRepositoryProvider;

    Provider<ChannelsRestRepository> channelsRestRepositoryProvider;

    Provider<PermissionManagerImpl> permissionManagerImplProvider;

    Provider<StorageManagerImpl> storageManagerImplProvider;

    Provider<ChannelRepository> channelRepositoryProvider;

    Provider<PermissionManager> permissionManagerProvider;

    Provider<StorageManager> storageManagerProvider;

    Provider<FeedbackManagerImpl> feedbackManagerImplProvider;

    Provider<BusinessEventLogServiceApi> businessEventLogServiceApiProvider;

    Provider<UserSettingsManagerImpl> userSettingsManagerImplProvider;

    Provider<FeedbackManager> feedbackManagerProvider;

    Provider<BusinessEventLogRepository> businessEventLogRepositoryProvider;

    Provider<UserSettingsManager> userSettingsManagerProvider;

    Provider<OkHttpClient> ngdpOkHttpClientProvider;

    Provider<WalletSdkOptions> walletSdkOptionsProvider;

    /**
     * Field initializers run before the constructor body, so self is already set when the
     * initialize stages pass it to each SwitchingProvider.
     */
    private final AppComponentImpl self = this;

    /**
     * appModule holds the AppScopeModule and appModule2 holds the AppModule. The names do not
     * follow the types.
     */
    private final AppScopeModule appModule;

    private final AppModule appModule2;

    private final DispatcherModule dispatcherModule;

    private final DatabaseModule databaseModule;

    private final RestModule restModule;

    private final UtilityModule utilityModule;

    private final ExecutorModule executorModule;

    /**
     * The first parameter, named appModule, is the AppModule, and appModuleParam is the
     * AppScopeModule. All module fields are assigned before any initialize stage runs.
     */
    AppComponentImpl(AppModule appModule, AppScopeModule appModuleParam,
        DispatcherModule dispatcherModuleParam, ExecutorModule executorModuleParam,
        UtilityModule utilityModuleParam, RestModule restModuleParam,
        DatabaseModule databaseModuleParam) {
      this.appModule = appModuleParam;
      this.appModule2 = appModule;
      this.dispatcherModule = dispatcherModuleParam;
      this.databaseModule = databaseModuleParam;
      this.restModule = restModuleParam;
      this.utilityModule = utilityModuleParam;
      this.executorModule = executorModuleParam;

      // The stages must run in this order, because a later stage may read a provider field that an
      // earlier one set. For example, initialize5 wraps replyRepositoryImplProvider, which
      // initialize4 assigns. Run the other way round, DoubleCheck.provider would be handed null.
      initialize(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
      initialize2(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
      initialize3(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
      initialize4(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
      initialize5(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
      initialize6(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
      initialize7(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
    }

    // Scoped bindings wrap their switching provider in DoubleCheck so each instance is created once;
    // the number passed to a switching provider selects the binding it creates.
    private void initialize(AppModule appModule, AppScopeModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      // These lines only construct providers and call none of them, so no binding instance is
      // built while the component is wired. The numbers are not in sequence: 4 and 5 are assigned
      // before 3. Each number must stay unique, or two fields would create the same binding.
      appConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
      retentionConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
      metadataAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
      metadataConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
      gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
      // The Impl-typed field keeps the bare SwitchingProvider, and the interface-typed field gets
      // the DoubleCheck wrapper. Only fileCacheManagerProvider is memoized, so only it guarantees
      // a single instance. The raw (Provider) cast lets a provider of the implementation type be
      // wrapped as a provider of the interface type. That cast is why unchecked and rawtypes
      // warnings are suppressed on the class.
      fileCacheManagerProvider = DoubleCheck.provider((Provider) (fileCacheManagerImplProvider = new SwitchingProvider<>(self, 2)));
      sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
      preferenceManagerProvider = DoubleCheck.provider((Provider) (sharedPreferenceManagerProvider = new SwitchingProvider<>(self, 6)));
      serverUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
      notificationManagerCompatProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
      // Same pairing with a different name: AppStateRepository is served by the AppStateStore
      // binding, number 12.
      appStateRepositoryProvider = DoubleCheck.provider((Provider) (appStateStoreProvider = new SwitchingProvider<>(self, 12)));
      storageManagerProvider = DoubleCheck.provider((Provider) (storageManagerImplProvider = new SwitchingProvider<>(self, 11)));
      userSettingsManagerProvider = DoubleCheck.provider((Provider) (userSettingsManagerImplProvider = new SwitchingProvider<>(self, 13)));
      httpCollectorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
      accessTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
      tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
      // SettingsRepository is served by the SettingsStore binding, number 22. Reading
      // settingsStoreProvider directly skips the memoizing wrapper.
      settingsRepositoryProvider = DoubleCheck.provider((Provider) (settingsStoreProvider = new SwitchingProvider<>(self, 22)));
      uuidGeneratorProvider = DoubleCheck.provider((Provider) (uuidGeneratorImplProvider = new SwitchingProvider<>(self, 23)));
    }

    private void initialize2(AppModule appModule, AppScopeModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      deviceKeyManagerProvider = DoubleCheck.provider((Provider) (deviceKeyManagerImplProvider = new SwitchingProvider<>(self, 21)));
      authServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
      // The Api chain uses number 16 for the OkHttpClient, 15 for the Retrofit and 14 for Api
      // itself. The digst chain below follows the same shape with 33, 32 and 31, plus 35 and 34
      // for its com.google.gson.Gson and converter factory.
      apiOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
      converterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 24));
      baseUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 25));
      apiRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
      apiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
      localStorageProvider = DoubleCheck.provider((Provider) (localStoreProvider = new SwitchingProvider<>(self, 26)));
      pushNotificationManagerProvider = DoubleCheck.provider((Provider) (pushNotificationManagerImplProvider = new SwitchingProvider<>(self, 8)));
      userManagerProvider = DoubleCheck.provider((Provider) (userManagerImplProvider = new SwitchingProvider<>(self, 27)));
      // SystemManager is served by the SystemHelper binding, number 28.
      systemManagerProvider = DoubleCheck.provider((Provider) (systemHelperProvider = new SwitchingProvider<>(self, 28)));
      securePreferencesProvider = DoubleCheck.provider((Provider) (securePreferencesImplProvider = new SwitchingProvider<>(self, 30)));
      digstOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 33));
      digstGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 35));
      digstConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 34));
      digstRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 32));
      digstApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 31));
      dateFormattersProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 36));
      loginGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 40));
    }

    private void initialize3(AppModule appModule, AppScopeModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      // The login chain: converter factory 39, Retrofit 38 and LoginServiceApi 37. Its
      // com.google.gson.Gson binding, 40, is assigned at the end of initialize2.
      loginConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 39));
      loginRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 38));
      loginServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 37));
      sessionStorageProvider = DoubleCheck.provider((Provider) (sessionStorageImplProvider = new SwitchingProvider<>(self, 41)));
      mailCategoriesRepositoryProvider = DoubleCheck.provider((Provider) (mailCategoriesRestRepositoryProvider = new SwitchingProvider<>(self, 42)));
      executorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 43));
      digstAccessTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 29));
      passportScannerUiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
      encryptedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 47));
      eKeysRepositoryProvider = DoubleCheck.provider((Provider) (eKeysRepositoryImplProvider = new SwitchingProvider<>(self, 46)));
      vaultManagerProvider = DoubleCheck.provider((Provider) (vaultManagerImplProvider = new SwitchingProvider<>(self, 45)));
      channelRepositoryProvider = DoubleCheck.provider((Provider) (channelsRestRepositoryProvider = new SwitchingProvider<>(self, 48)));
      feedbackManagerProvider = DoubleCheck.provider((Provider) (feedbackManagerImplProvider = new SwitchingProvider<>(self, 49)));
      // The ngdp chain: OkHttpClient 52 and Retrofit 51. MailboxServiceApi (50) and NgdpApi (53)
      // are separate bindings with separate cached instances.
      ngdpOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
      ngdpRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 51));
      mailboxServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 50));
      ngdpApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
      cipherManagerProvider = DoubleCheck.provider((Provider) (biometricCipherManagerProvider = new SwitchingProvider<>(self, 54)));
    }

    private void initialize4(AppModule appModule, AppScopeModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      databaseGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
      // TorberelDatabase (57) and NgdpDatabase (66) each get their own DoubleCheck, so there is one
      // instance of each per component. The DAO fields that follow are cached separately from the
      // database that supplies them.
      torberelDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
      messageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
      latestTorberelMessageQueryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
      highlightDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
      folderDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
      torberelMessageRoomAndRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
      artifactServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
      messageServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
      ngdpDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 66));
      ngdpMailboxDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 65));
      ngdpFolderDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 67));
      ngdpMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
      ngdpMessageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 69));
      ngdpFolderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 68));
      mailboxDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 71));
      mailboxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 70));
      categoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 73));
      // FolderRepository is served by the TorberelFoldersRestAndRoomRepository binding, number 72.
      folderRepositoryProvider = DoubleCheck.provider((Provider) (torberelFoldersRestAndRoomRepositoryProvider = new SwitchingProvider<>(self, 72)));
      busyViewProvider = DoubleCheck.provider((Provider) (busyViewImplProvider = new SwitchingProvider<>(self, 74)));
      artifactCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 76));
      artifactFetcherProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 75));
      // Left unwrapped in this stage. initialize5 wraps it in DoubleCheck for
      // replyRepositoryProvider, and both fields must keep referring to this same
      // SwitchingProvider, number 77.
      replyRepositoryImplProvider = new SwitchingProvider<>(self, 77);
    }

    private void initialize5(AppModule appModule, AppScopeModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      // Reads the field set at the end of initialize4, so it depends on that stage having run
      // first.
      replyRepositoryProvider = DoubleCheck.provider((Provider) replyRepositoryImplProvider);
      // applicationScopeProvider (78) and processScopeProvider (85) both provide CoroutineScope. They are
      // distinct bindings, each with its own cached instance.
      applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 78));
      appDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 79));
      pushNotificationStoreProvider = DoubleCheck.provider((Provider) (pushNotificationStoreImplProvider = new SwitchingProvider<>(self, 80)));
      // SenderRepository is served by the TorberelSendersRestRepository binding, number 81.
      senderRepositoryProvider = DoubleCheck.provider((Provider) (torberelSendersRestRepositoryProvider = new SwitchingProvider<>(self, 81)));
      senderCategoriesRepositoryProvider = DoubleCheck.provider((Provider) (senderCategoriesRestRepositoryProvider = new SwitchingProvider<>(self, 82)));
      senderServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 83));
      appManagerProvider = DoubleCheck.provider((Provider) (appManagerImplProvider = new SwitchingProvider<>(self, 84)));
      processScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 85));
      channelStoreProvider = DoubleCheck.provider((Provider) (channelStoreImplProvider = new SwitchingProvider<>(self, 86)));
      analyticsLoggerProvider = DoubleCheck.provider((Provider) (defaultAnalyticsLoggerProvider = new SwitchingProvider<>(self, 87)));
      permissionManagerProvider = DoubleCheck.provider((Provider) (permissionManagerImplProvider = new SwitchingProvider<>(self, 88)));
      businessEventLogServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 90));
      businessEventLogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 89));
      // The wallet chain: options 93, client 92 and adapter 91. Each is memoized on its own.
      walletSdkOptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 93));
      walletClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 92));
      walletClientAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 91));
      organisationServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 95));
    }
  }
}
