package app.di;

import android.app.Activity;
import android.app.Service;
import androidx.fragment.app.Fragment;
import app.builders.ComponentBuilder;
import app.builders.FragmentComponentBuilderBase;
import app.builders.RetainedComponentBuilder;
import app.config.AppSettings;
import app.context.AppContextModule;
import app.context.AppContextModuleFactory;
import app.database.NgdpMessageDao;
import app.di2.AppModule;
import app.di2.ClockModule;
import app.di2.ConfigModule;
import app.di2.ContextModule;
import app.di2.DatabaseModule;
import app.di2.DispatcherModule;
import app.di2.ExecutorModule;
import app.di2.FeatureModule;
import app.di2.FolderModule;
import app.di2.LocaleModule;
import app.di2.MailboxModule;
import app.di2.MessageModule;
import app.di2.ModelModule;
import app.di2.NavigationModule;
import app.di2.NotificationModule;
import app.di2.OrganisationModule;
import app.di2.PassportModule;
import app.di2.PermissionModule;
import app.di2.ReadinessModule;
import app.di2.ReplyModule;
import app.di2.ScopeModule;
import app.di2.SecureModule;
import app.di2.SecurityModule;
import app.di2.SenderModule;
import app.di2.SessionModule;
import app.di2.StorageModule;
import app.di2.StoreboxModule;
import app.di2.TimeModule;
import app.di2.UtilityModule;
import app.di2.WalletModule;
import app.entrypoint.EntryPointSubcomponent;
import app.profile.ProfileCache;
import app.profile.ProfileDao;
import app.profile.ProfileStore;
import push.notification.PushNotificationStore;
import app.retained.ActivityRetainedModule;
import app.retained.ModuleFactory;
import app.settings.SettingsStore;
import app.store.MailCache;
import app.store.MailSettings;
import app.store.WalletModuleHolder;
import com.torrifen.walletsdk.WalletSdkOptions;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dk.torberel.app.domain.MessagingServiceSetters;
import dk.torberel.app.domain.MyFirebaseMessagingService;
import dk.torberel.app.domain.managers.AccountHelper;
import dk.torberel.app.domain.managers.AccountManager;
import dk.torberel.app.domain.managers.AppSessionManager;
import dk.torberel.app.domain.managers.AuthManager;
import dk.torberel.app.domain.managers.ChannelStoreImpl;
import dk.torberel.app.domain.managers.ConnectivityStateManager;
import dk.torberel.app.domain.managers.DeviceKeyStore;
import dk.torberel.app.domain.managers.DigstAccessTokenManager;
import dk.torberel.app.domain.managers.EKeysRepositoryImpl;
import dk.torberel.app.domain.managers.FeatureManager;
import dk.torberel.app.domain.managers.FeedbackManagerImpl;
import dk.torberel.app.domain.managers.LoginManager;
import dk.torberel.app.domain.managers.TokenManager;
import dk.torberel.app.domain.managers.VaultManagerImpl;
import dk.torberel.app.domain.repositories.AppAuthManagerImpl;
import dk.torberel.app.domain.repositories.BusinessEventLogRepository;
import dk.torberel.app.domain.repositories.ChannelsRestRepository;
import dk.torberel.app.domain.repositories.CollectionsRestRepository;
import dk.torberel.app.domain.repositories.TorberelMessageReplyRepositoryImpl;
import dk.torberel.app.domain.repositories.TorberelMessageRoomAndRestRepository;
import dk.torberel.app.domain.repositories.TorberelSendersRestRepository;
import dk.torberel.app.domain.repositories.FolderRepository;
import dk.torberel.app.domain.repositories.MailCategoriesRestRepository;
import dk.torberel.app.domain.repositories.MailboxRepository;
import dk.torberel.app.domain.repositories.NgdpMessageRepository;
import dk.torberel.app.domain.repositories.SenderCategoriesRestRepository;
import dk.torberel.app.domain.repositories.SettingsRepository;
import dk.torberel.app.domain.repositories.SignupRestRepository;
import dk.torberel.app.domain.repositories.SignupRestRepositoryImpl;
import dk.torberel.app.domain.repositories.SurveyRepository;
import dk.torberel.app.domain.repositories.UserRestRepository;
import dk.torberel.app.domain.repositories.WalletRepository;
import dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository;
import dk.torberel.app.domain.wallet.DefaultWalletCredentialRepository;
import dk.torberel.app.injection.ProvideAppServiceFactory;
import dk.torberel.app.injection.ProvideDataSourceFactory;
import dk.torberel.app.injection.ProvidePassportFactory;
import dk.torberel.app.injection.ProvidePassportStoreFactory;
import dk.torberel.app.injection.ProvidePassportUserFactory;
import dk.torberel.app.injection.ProvideSessionManagerFactory;
import dk.torberel.app.injection.ProvideWalletApiFactory;
import dk.torberel.app.injection.ProvideWalletSdkOptionsFactory;
import dk.torberel.app.injection.WalletClientAdapter;
import dk.torberel.app.injection.WalletSessionManager;
import dk.torberel.app.keychain.interactors.authentication.AuthenticationInteractor;
import dk.torberel.app.mail.data.repositories.ReplyRepository;
import dk.torberel.app.mail.data.repositories.ReplyRepositoryImpl;
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor;
import dk.torberel.app.mail.domain.interactors.message.reply.GetTorberelReplyFormInteractorImpl;
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyDateInteractorImpl;
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyInteractorImpl;
import dk.torberel.app.network.Api;
import dk.torberel.app.network.NgdpApi;
import dk.torberel.app.network.ProvideApiFactory;
import dk.torberel.app.network.ProvideArtifactServiceApiFactory;
import dk.torberel.app.network.ProvideAuthRetrofitFactory;
import dk.torberel.app.network.ProvideBaseOkHttpClientFactory;
import dk.torberel.app.network.ProvideBaseUrlFactory;
import dk.torberel.app.network.ProvideBaseUrlRetrofitFactory;
import dk.torberel.app.network.ProvideBusinessEventLogServiceApiFactory;
import dk.torberel.app.network.ProvideCacheFactory;
import dk.torberel.app.network.ProvideCacheManagerFactory;
import dk.torberel.app.network.ProvideClientRetrofitFactory;
import dk.torberel.app.network.ProvideContactServiceApiFactory;
import dk.torberel.app.network.ProvideConverterFactoryFactory;
import dk.torberel.app.network.ProvideDeviceInfoFactory;
import dk.torberel.app.network.ProvideDigstApiFactory;
import dk.torberel.app.network.ProvideDigstRetrofitFactory;
import dk.torberel.app.network.ProvideFileManagerFactory;
import dk.torberel.app.network.ProvideGsonAdapterFactory;
import dk.torberel.app.network.ProvideGsonConfigFactory;
import dk.torberel.app.network.ProvideGsonFactory;
import dk.torberel.app.network.ProvideGsonWithAdaptersFactory;
import dk.torberel.app.network.ProvideInterceptingClientFactory;
import dk.torberel.app.network.ProvideInterceptorFactory;
import dk.torberel.app.network.ProvideJsonConverterFactory;
import dk.torberel.app.network.ProvideLoggingClientFactory;
import dk.torberel.app.network.ProvideLoggingInterceptorClientFactory;
import dk.torberel.app.network.ProvideLoginServiceApiFactory;
import dk.torberel.app.network.ProvideMailboxServiceApiFactory;
import dk.torberel.app.network.ProvideMessageServiceApiFactory;
import dk.torberel.app.network.ProvideNgdpApiFactory;
import dk.torberel.app.network.ProvideNgdpRetrofitFactory;
import dk.torberel.app.network.ProvideOperationIssuesApiFactory;
import dk.torberel.app.network.ProvideOrganisationServiceApiFactory;
import dk.torberel.app.network.ProvidePlainRetrofitFactory;
import dk.torberel.app.network.ProvideRequestFactory;
import dk.torberel.app.network.ProvideRequestInfoFactory;
import dk.torberel.app.network.ProvideSenderServiceApiFactory;
import dk.torberel.app.network.ProvideSessionFactory;
import dk.torberel.app.network.ProvideXmlConverterFactoryFactory;
import dk.torberel.app.network.RestModule;
import dk.torberel.app.network.managers.NetworkManager;
import dk.torberel.app.storage.managers.FileCacheManagerImpl;
import dk.torberel.app.storage.managers.PreferenceManagerImpl;
import dk.torberel.app.storage.managers.StorageManagerImpl;
import dk.torberel.app.storage.managers.UserManagerImpl;
import dk.torberel.app.storage.managers.UserSettingsManagerImpl;
import dk.torberel.app.system.managers.AppManagerImpl;
import dk.torberel.app.system.managers.BiometricCipherManager;
import dk.torberel.app.system.managers.DeviceKeyManager;
import dk.torberel.app.system.managers.PushNotificationManagerImpl;
import dk.torberel.app.system.managers.SecureKeyManager;
import dk.torberel.app.system.managers.SecurePreferencesImpl;
import dk.torberel.app.system.managers.SharedPreferenceManager;
import dk.torberel.app.system.managers.UuidGenerator;
import dk.torberel.app.system.managers.permission.PermissionRequester;
import dk.taltaren.arch.domain.executor.Executor;
import java.util.Locale;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

// Generated dependency graph: the component builders, the app-level component with its
// provider switch, the activity-retained component and the messaging service component.
public final class DaggerAppComponent {
  /**
   * Builds the app-level component. Only the AppContextModule has to be supplied. The other six
   * modules are created with their no-argument constructors when they are left unset.
   */
  public static final class AppComponentBuilder {

    private AppModule cacheModule;

    private AppContextModule appModule;

    private DispatcherModule domainModule;

    private ExecutorModule repositoryModule;

    private UtilityModule managerModule;

    private RestModule restModule;

    private DatabaseModule fifthModule;

    private AppComponentBuilder() {
    }

    /**
     * Rejects null straight away with a NullPointerException. A missing module can therefore only
     * show up as the IllegalStateException thrown at build time.
     */
    public AppComponentBuilder appModule(AppContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Creates the component and throws IllegalStateException if appModule(...) was never called.
     * The defaulted modules stay in this builder's fields. Calling this twice therefore returns
     * two separate components that share the same module instances.
     */
    public BaseWidget getUserManager() {
      if (cacheModule == null) {
        this.cacheModule = new AppModule();
      }
      // This is the only required input. Every other module gets its no-argument constructor when
      // unset, so this check is what stops a build without the context module.
      Preconditions.checkBuilderRequirement(appModule, AppContextModule.class);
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
      return new AppComponentImpl(cacheModule, appModule, domainModule, repositoryModule, managerModule, restModule, fifthModule);
    }
  }

  /**
   * Builds a fragment-level component under a given activity component. That activity component
   * sits under a retained component and the app component. All three parents are fixed at
   * construction and are shared by every component this builder makes.
   */
  private static final class FragmentComponentBuilder implements FragmentComponentBuilderBase {
    private Fragment fragment;

    private final AppComponentImpl appComponent;

    private final ApplicationComponent moduleComponent;

    private final ActivityComponentImpl activityComponent;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ApplicationComponent moduleComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.moduleComponent = moduleComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public BaseComponent build() {
      // The fragment is the one required input; build() throws IllegalStateException until
      // fragment(...) has been called with a non-null value.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, moduleComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // Null is rejected here with a NullPointerException, not at build time. The last fragment
      // passed in is the one used.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Builds an activity-level component tied to one retained component. Activities built through
   * the same retained component share that parent and its memoized subcomponent.
   */
  private static final class ActivityComponentBuilder implements ComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ApplicationComponent component;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ApplicationComponent component) {
      this.appComponent = appComponent;
      this.component = component;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Null is rejected here with a NullPointerException; a later call replaces the stored
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseScreen build() {
      // build() throws IllegalStateException until activity(...) has been called. Each call then
      // creates a new component for the stored activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, component, activity);
    }
  }

  /**
   * Builds the activity-retained component. The ActivityRetainedModule must be set before build()
   * is called.
   */
  private static final class ActivityRetainedComponentBuilder implements RetainedComponentBuilder {
    private ActivityRetainedModule module;

    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BasePresenter build() {
      // Throws IllegalStateException when setModule(...) was never called. A null module is
      // already rejected inside setModule.
      Preconditions.checkBuilderRequirement(module, ActivityRetainedModule.class);
      // Each build() yields a new retained component with its own memoized EntryPointSubcomponent.
      // Two builds therefore never share that subcomponent.
      return new ApplicationComponent(appComponent, module);
    }

    @Override
    public ActivityRetainedComponentBuilder setModule(ActivityRetainedModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * App-level component. SwitchingProvider cases and the create methods below read these Provider
   * fields directly through this instance. Each field must be assigned before any code path calls
   * get() on it; a field that is still null at that point fails with a NullPointerException.
   */
  private static final class AppComponentImpl extends BaseWidget {
    Provider<NgdpApi> ngdpApi;

    Provider<SettingsRepository> settingsRepository;

    Provider<DeviceKeyStore> deviceKeyStore;

    Provider<ConnectivityStateManager> connectivityManager;

    Provider<AccountHelper> accountHelper;

    Provider<NgdpMessageDao> ngdpMessageDao;

    Provider<TorberelMessageRoomAndRestRepository> messageRoomRepository;

    Provider<Api> api;

    Provider<UserManagerImpl> userManagerImpl;

    Provider<AccountManager> accountManager2;

    Provider<MailCache> mailCache;

    Provider<ReplyRepository> messageRepository2;

    Provider<CoroutineScope> coroutineScope;

    Provider<MailSettings> mailSettings;

    Provider<AppSettings> appSettings;

    Provider<AppSessionManager> appSessionManager;

    Provider<Gson> gson2;

    Provider<Executor> executor;

    Provider<AuthManager> authManager;

    Provider<FeedbackManagerImpl> feedbackManager;

    Provider<FeatureManager> featureManager;

    Provider<BusinessEventLogRepository> businessEventLogRepository;

    Provider<TokenManager> tokenManager;

    Provider<OkHttpClient> okHttpClient2;

    Provider<WalletSdkOptions> walletOptions;

    private final AppModule appModule;

    private final RestModule restModule;

    /**
     * Builds a new interactor on each call. Its collaborators come from the providers at call
     * time, so whether they are shared depends only on those providers.
     */
    GetTorberelReplyFormInteractorImpl createReplyInteractor2() {
      return new GetTorberelReplyFormInteractorImpl(executor.get(), messageRepository2.get(), mailCache.get(), coroutineScope.get());
    }

    /**
     * Computed again on every call from the AppSettings the provider returns at that moment;
     * nothing here caches the Locale.
     */
    Locale provideLocale() {
      return LocaleModule.provideLocale(appModule, appSettings.get());
    }

    /**
     * A new instance per call, built from the same providers as the other reply interactors, so
     * they see the same repository whenever that provider returns a shared value.
     */
    UpdateTorberelReplyDateInteractorImpl createReplyCompletionInteractor() {
      return new UpdateTorberelReplyDateInteractorImpl(executor.get(), messageRepository2.get(), mailSettings.get());
    }

    /**
     * Builds a new NetworkManager on each call. Case 20 and every other caller each get their own
     * instance.
     */
    NetworkManager createNetworkManager() {
      return new NetworkManager(connectivityManager.get(), settingsRepository.get(), authManager.get(), appSettings.get(), gson2.get());
    }

    /**
     * The three collaborators are created fresh for this interactor; none is shared with another
     * GetFoldersInteractor built by a later call.
     */
    GetFoldersInteractor createFolderInteractor() {
      return new GetFoldersInteractor(createTorberelFolderSyncInteractor(), createObserveNgdpFoldersInteractor(), createUserRoleRepository());
    }

    AuthenticationInteractor createAuthenticationInteractor2() {
      return new AuthenticationInteractor(executor.get(), api.get(), authManager.get(), accountManager2.get(), tokenManager.get(), accountHelper.get(), appSessionManager.get(), createClearCacheInteractor(), createGetLoginMethodInteractor(), createGetNgdpConsentStatusInteractor());
    }

    UpdateTorberelReplyInteractorImpl createReplyAttachmentInteractor2() {
      return new UpdateTorberelReplyInteractorImpl(executor.get(), messageRepository2.get());
    }

    /**
     * One Provider class serves every app-level binding, keyed by an integer id. get() keeps no
     * state between calls. Each call runs the matching case again, so if one instance per
     * component is needed, a wrapper around this provider has to supply it.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final int switchId;

      /**
       * The id is fixed for the provider's whole life and must equal one of the case labels in the
       * matching group. An id with no case is not caught here; it only fails on the first get(),
       * as an AssertionError.
       */
      SwitchingProvider(AppComponentImpl appComponent, int switchId) {
        this.appComponent = appComponent;
        this.switchId = switchId;
      }

      /**
       * Handles ids 0 to 99. The casts to T are unchecked because of erasure. If a provider is
       * created with an id whose case returns some other type, nothing fails here; the
       * ClassCastException appears later, where the caller uses the value as its expected type.
       */
      @SuppressWarnings("unchecked")
      private T createFirstGroup() {
        switch (switchId) {
          case 0:
          return (T) ConfigModule.provideConfig(appComponent.appModule);

          case 1:
          return (T) ProvideCacheFactory.provideCache(appComponent.restModule, AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 2:
          return (T) new FileCacheManagerImpl(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.gson2.get());

          case 3:
          return (T) ProvideGsonAdapterFactory.provideGsonAdapter(appComponent.restModule, appComponent.gsonConfigProvider.get(), appComponent.gsonAdapterProvider.get());

          case 4:
          return (T) ProvideDeviceInfoFactory.provideDeviceInfo(appComponent.restModule);

          case 5:
          return (T) ProvideRequestInfoFactory.provideRequestInfo(appComponent.restModule);

          case 6:
          return (T) new SharedPreferenceManager(appComponent.pushPreferences.get());

          case 7:
          return (T) SecurityModule.provideSecurity(appComponent.appModule, AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.appSettings.get());

          case 8:
          return (T) new PushNotificationManagerImpl(appComponent.appStorage.get(), appComponent.notificationManager.get(), appComponent.preferencesManager.get(), appComponent.authManager.get(), appComponent.tokenManager.get(), appComponent.api.get(), appComponent.pushTokenRepository.get());

          case 9:
          return (T) ContextModule.provideContext(appComponent.appModule, AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 10:
          return (T) StorageModule.provideStorage(appComponent.appModule, AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 11:
          return (T) new StorageManagerImpl(appComponent.storageProvider.get());

          case 12:
          return (T) new ProfileStore(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.gson2.get());

          case 13:
          return (T) new UserSettingsManagerImpl(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.gson2.get());

          case 14:
          return (T) ProvideApiFactory.provideApi(appComponent.restModule, appComponent.retrofitProvider.get());

          case 15:
          return (T) ProvideBaseUrlRetrofitFactory.provideBaseUrlRetrofit(appComponent.restModule, appComponent.retrofitFactoryProvider.get(), appComponent.converterFactoryProvider.get(), appComponent.baseUrlProvider.get());

          case 16:
          return (T) ProvideInterceptingClientFactory.provideInterceptingClient(appComponent.restModule, appComponent.createOkHttpBuilder(), appComponent.cryptoHelperProvider.get(), appComponent.createPushInteractor(), appComponent.createCacheLoaderInteractor(), appComponent.createAnalyticsInteractor(), appComponent.createCredentialsStoreInteractor(), appComponent.createNetworkCookieJar(), appComponent.appSettings.get());

          case 17:
          return (T) ProvideCacheManagerFactory.provideCacheManager(appComponent.restModule, AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.fileCacheProvider.get());

          case 18:
          return (T) ProvideSessionFactory.provideSession(appComponent.restModule, appComponent.authManager.get());

          case 19:
          return (T) TimeModule.provideTime(appComponent.appModule, AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 20:
          // Each get() for this id builds a new NetworkManager through createNetworkManager(),
          // instead of reusing one.
          return (T) ProvideFileManagerFactory.provideFileManager(appComponent.restModule, appComponent.createNetworkManager());

          case 21:
          return (T) new DeviceKeyManager(appComponent.settingsRepository.get(), appComponent.preferencesManager.get(), appComponent.deviceKeyStore.get());

          case 22:
          return (T) new ProfileCache(appComponent.preferencesManager.get());

          case 23:
          return (T) new UuidGenerator();

          case 24:
          return (T) ProvideXmlConverterFactoryFactory.provideXmlConverterFactory(appComponent.restModule, appComponent.gson2.get());

          case 25:
          return (T) ProvideBaseUrlFactory.provideBaseUrl(appComponent.restModule, appComponent.appSettings.get());

          case 26:
          return (T) new ProfileDao(AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 27:
          return (T) new UserManagerImpl(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.gson2.get());

          case 28:
          // The locale is worked out when this case runs, from whatever AppSettings the provider
          // returns then, and passed in as a finished value.
          return (T) new SecureKeyManager(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.appSettings.get(), appComponent.provideLocale());

          case 29:
          return (T) new DigstAccessTokenManager(appComponent.accountInteractorProvider.get(), appComponent.settingsDaoProvider.get(), appComponent.mailCache.get(), appComponent.digstGson.get(), appComponent.appSettings.get(), appComponent.accountHelper.get(), appComponent.storeProvider.get(), appComponent.api.get(), appComponent.authManager.get(), appComponent.appSessionManager.get(), appComponent.tokenManager.get(), appComponent.accountManager2.get(), appComponent.userProvider.get(), appComponent.createGetNgdpConsentStatusInteractor(), appComponent.createGetLoginMethodInteractor());

          case 30:
          return (T) new SecurePreferencesImpl(AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 31:
          return (T) ProvideDigstApiFactory.provideDigstApi(appComponent.restModule, appComponent.digstRetrofit.get());

          case 32:
          return (T) ProvideDigstRetrofitFactory.provideDigstRetrofit(appComponent.restModule, appComponent.retrofitDigstProvider.get(), appComponent.digstConverterFactory.get(), appComponent.appSettings.get());

          case 33:
          return (T) ProvideLoggingInterceptorClientFactory.provideLoggingInterceptorClient(appComponent.restModule, appComponent.createGsonConfig(), appComponent.createOkHttpBuilder());

          case 34:
          return (T) ProvideConverterFactoryFactory.provideConverterFactory(appComponent.restModule, appComponent.digstGson.get());

          case 35:
          return (T) ProvideGsonFactory.provideGson(appComponent.restModule);

          case 36:
          return (T) PassportModule.providePassportModule(appComponent.executorModule);

          case 37:
          return (T) ProvideLoginServiceApiFactory.provideLoginServiceApi(appComponent.restModule, appComponent.authRetrofit.get());

          case 38:
          return (T) ProvideAuthRetrofitFactory.provideAuthRetrofit(appComponent.restModule, appComponent.createOkHttpBuilder(), appComponent.interceptorsProvider.get(), appComponent.appSettings.get());

          case 39:
          return (T) ProvideJsonConverterFactory.provideJsonConverterFactory(appComponent.restModule, appComponent.adapterGson.get());

          case 40:
          return (T) ProvideGsonWithAdaptersFactory.provideGsonWithAdapters(appComponent.restModule, appComponent.gsonAdapterProvider.get());

          case 41:
          return (T) new PreferenceManagerImpl(AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 42:
          return (T) new MailCategoriesRestRepository(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

          case 43:
          return (T) OrganisationModule.provideOrganisation(appComponent.utilityModule, appComponent.mailCache.get());

          case 44:
          return (T) ProvidePassportStoreFactory.providePassportStore();

          case 45:
          return (T) new VaultManagerImpl(appComponent.vaultRepository.get(), appComponent.gson2.get(), appComponent.api.get());

          case 46:
          return (T) new EKeysRepositoryImpl(appComponent.authManager.get(), appComponent.gson2.get(), appComponent.encryptedStorage.get());

          case 47:
          return (T) MessageModule.provideMessageRepository(appComponent.domainModule, AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 48:
          return (T) new ChannelsRestRepository(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

          case 49:
          return (T) new FeedbackManagerImpl(appComponent.preferencesManager.get(), appComponent.appSettings.get(), appComponent.authManager.get());

          case 50:
          return (T) ProvideMailboxServiceApiFactory.provideMailboxServiceApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 51:
          return (T) ProvideClientRetrofitFactory.provideClientRetrofit(appComponent.restModule, appComponent.okHttpClient2.get(), appComponent.interceptorsProvider.get(), appComponent.appSettings.get());

          case 52:
          return (T) ProvideBaseOkHttpClientFactory.provideBaseOkHttpClient(appComponent.restModule, appComponent.createDeviceInteractor(), appComponent.createHeaderInterceptor(), appComponent.createOkHttpBuilder());

          case 53:
          return (T) ProvideNgdpApiFactory.provideNgdpApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 54:
          return (T) new BiometricCipherManager(appComponent.gson2.get(), appComponent.encryptedStorage.get());

          case 55:
          return (T) new TorberelMessageRoomAndRestRepository(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.messageCache.get(), appComponent.ngdpCacheProvider.get(), appComponent.ngdpMessageDao.get(), appComponent.pathProvider.get(), appComponent.mailCache.get(), appComponent.api.get(), appComponent.retrofitFactoryProvider.get(), appComponent.authManager.get(), appComponent.appSettings.get());

          case 56:
          return (T) MailboxModule.provideMailbox(appComponent.domainModule, appComponent.moduleDataProvider.get());

          case 57:
          return (T) SessionModule.provideSession2(appComponent.domainModule, AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.createSessionProvider());

          case 58:
          return (T) ProvideGsonConfigFactory.provideGsonConfig(appComponent.restModule, appComponent.gson2.get());

          case 59:
          return (T) WalletModule.provideWallet(appComponent.domainModule, appComponent.moduleDataProvider.get());

          case 60:
          return (T) ReplyModule.provideReply(appComponent.domainModule, appComponent.moduleDataProvider.get());

          case 61:
          return (T) FolderModule.provideFolder(appComponent.domainModule, appComponent.moduleDataProvider.get());

          case 62:
          return (T) new NgdpMessageRepository(appComponent.messageDaoProvider.get(), appComponent.latestDaoProvider.get(), appComponent.messageDetailProvider.get(), appComponent.latestTorberelProvider.get(), appComponent.adapterGson.get(), appComponent.mailCache.get(), appComponent.authManager.get(), appComponent.appSettings.get(), appComponent.sessionStore.get(), appComponent.ngdpApi.get());

          case 63:
          return (T) ProvideArtifactServiceApiFactory.provideArtifactServiceApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 64:
          return (T) ProvideMessageServiceApiFactory.provideMessageServiceApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 65:
          return (T) SenderModule.provideSender(appComponent.domainModule, appComponent.storeboxProvider.get());

          case 66:
          return (T) StoreboxModule.provideStoreboxDatabase(appComponent.domainModule, AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.createMigrations(), appComponent.createRoomCallback());

          case 67:
          return (T) FeatureModule.provideFeature(appComponent.domainModule, appComponent.storeboxProvider.get());

          case 68:
          return (T) new SignupRestRepositoryImpl(appComponent.mailboxApi.get(), appComponent.latestDaoProvider.get(), appComponent.organisationProvider.get(), appComponent.adapterGson.get());

          case 69:
          return (T) ReadinessModule.provideReadiness(appComponent.domainModule, appComponent.storeboxProvider.get());

          case 70:
          return (T) new MailboxRepository(appComponent.mailboxApi.get(), appComponent.mailboxDaoProvider.get(), appComponent.adapterGson.get());

          case 71:
          return (T) PermissionModule.providePermission(appComponent.domainModule, appComponent.storeboxProvider.get());

          case 72:
          return (T) new FolderRepository(appComponent.folderDaoProvider.get(), appComponent.api.get(), appComponent.mailCache.get());

          case 73:
          return (T) ModelModule.provideModel(appComponent.domainModule, appComponent.moduleDataProvider.get());

          case 74:
          return (T) new WalletModuleHolder();

          case 75:
          return (T) ProvideRequestFactory.provideRequest(appComponent.restModule, appComponent.createRequestConfig());

          case 76:
          return (T) ProvideInterceptorFactory.provideInterceptor(appComponent.restModule, AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.appSettings.get(), appComponent.okHttpClient2.get(), appComponent.interceptorDelegate.get());

          case 77:
          return (T) new ReplyRepositoryImpl(appComponent.messageRoomRepository.get());

          case 78:
          return (T) NavigationModule.provideNavigation(appComponent.executorModule);

          case 79:
          return (T) ClockModule.provideClock();

          case 80:
          return (T) new PushNotificationStore();

          case 81:
          return (T) new TorberelSendersRestRepository(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

          case 82:
          return (T) new SenderCategoriesRestRepository(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

          case 83:
          return (T) ProvideSenderServiceApiFactory.provideSenderServiceApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 84:
          return (T) new AppManagerImpl(appComponent.appSettings.get(), appComponent.preferencesManager.get(), appComponent.accountManager2.get(), appComponent.authManager.get(), appComponent.tokenManager.get());

          case 85:
          return (T) SecureModule.provideSecure(appComponent.appModule, appComponent.mailCache.get());

          case 86:
          return (T) new ChannelStoreImpl();

          case 87:
          return (T) new SettingsStore(appComponent.preferencesManager.get());

          case 88:
          return (T) new PermissionRequester(appComponent.executor.get(), AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.uiManager.get());

          case 89:
          return (T) new BusinessEventLogRepository(appComponent.businessEventProvider.get());

          case 90:
          return (T) ProvideBusinessEventLogServiceApiFactory.provideBusinessEventLogServiceApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 91:
          return (T) ProvideDataSourceFactory.provideDataSource(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.pushServiceProvider.get());

          case 92:
          return (T) new WalletSessionManager(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.authManager.get(), appComponent.walletOptions.get());

          case 93:
          return (T) ProvideWalletSdkOptionsFactory.provideWalletSdkOptions();

          case 94:
          return (T) new OrganisationServiceRepository(appComponent.organisationServiceProvider.get());

          case 95:
          return (T) ProvideOrganisationServiceApiFactory.provideOrganisationServiceApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 96:
          return (T) NotificationModule.provideNotificationHelper();

          case 97:
          return (T) new SurveyRepository(appComponent.appSettings.get(), appComponent.preferencesManager.get());

          case 98:
          return (T) ProvidePassportUserFactory.providePassportUser(appComponent.passportClient.get(), appComponent.createScope());

          case 99:
          return (T) ProvideSessionManagerFactory.provideSessionManager(appComponent.sessionStore.get(), appComponent.accountInteractorProvider.get(), AppContextModuleFactory.provideContext(appComponent.appContextModule));

          // Reached for any id from 0 to 99 with no case, and for negative ids. The error carries
          // the id, so the bad wiring can be traced.
          default: throw new AssertionError(switchId);
        }
      }

      /**
       * Handles ids 100 to 117. Every id here must stay between 100 and 199, because get() only
       * sends that range to this method.
       */
      @SuppressWarnings("unchecked")
      private T createSecondGroup() {
        switch (switchId) {
          case 100:
          return (T) new DefaultWalletCredentialRepository(appComponent.walletClientProvider.get(), appComponent.appProvider.get(), appComponent.passportClient.get());

          case 101:
          return (T) ProvideAppServiceFactory.provideAppService(appComponent.walletSdkProvider.get(), appComponent.accountHelper.get());

          case 102:
          return (T) new WalletRepository(appComponent.walletApiProvider.get());

          case 103:
          return (T) ProvideWalletApiFactory.provideWalletApi(appComponent.retrofitWalletProvider.get());

          case 104:
          return (T) ProvideNgdpRetrofitFactory.provideNgdpRetrofit(appComponent.restModule, appComponent.okHttpClient2.get(), appComponent.interceptorsProvider.get(), appComponent.appSettings.get());

          case 105:
          return (T) ProvideOperationIssuesApiFactory.provideOperationIssuesApi(appComponent.restModule, appComponent.operationIssuesRetrofit.get());

          case 106:
          return (T) ProvidePlainRetrofitFactory.providePlainRetrofit(appComponent.restModule, appComponent.okHttpClientPlainProvider.get(), appComponent.converterFactoryProvider.get());

          case 107:
          return (T) ProvideLoggingClientFactory.provideLoggingClient(appComponent.restModule, appComponent.createOkHttpBuilder());

          case 108:
          return (T) new LoginManager(appComponent.sessionStore.get());

          case 109:
          return (T) ScopeModule.provideScope(appComponent.databaseModule);

          case 110:
          return (T) new UserRestRepository(appComponent.api.get(), appComponent.gson2.get());

          case 111:
          return (T) ProvideContactServiceApiFactory.provideContactServiceApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 112:
          return (T) new CollectionsRestRepository(AppContextModuleFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

          case 113:
          return (T) new SignupRestRepository(appComponent.api.get());

          case 114:
          return (T) new AppAuthManagerImpl(appComponent.preferencesManager.get(), appComponent.api.get());

          case 115:
          return (T) new WalletClientAdapter(appComponent.walletClientProvider.get());

          case 116:
          return (T) ProvidePassportFactory.providePassport(AppContextModuleFactory.provideContext(appComponent.appContextModule));

          case 117:
          return (T) new TorberelMessageReplyRepositoryImpl(appComponent.api.get());

          // Reached for ids 118 to 199 until a case is added for them.
          default: throw new AssertionError(switchId);
        }
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Bindings are split into groups of 100 ids each.
        int id = switchId / 100;
        // Integer division routes the id to its group: 117 / 100 = 1 goes to createSecondGroup,
        // and 42 / 100 = 0 goes to createFirstGroup. A new binding with id 118 only needs a case
        // in the second group, but an id of 200 or more would also need a new case here. Java
        // division truncates toward zero, so a negative id such as -5 gives 0, lands in the first
        // group and fails in that group's default branch.
        switch (id) {
          case 0: return createFirstGroup();
          case 1: return createSecondGroup();
          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Injects the Firebase messaging service with members taken from the app component.
   */
  private static final class FirebaseServiceComponentImpl extends BaseDomainObject {
    private final FirebaseServiceComponentImpl self = this;

    private final AppComponentImpl appComponent;

    FirebaseServiceComponentImpl(AppComponentImpl appComponent, Service service) {
      this.appComponent = appComponent;
    }

    /**
     * Each injection asks createNotificationInteractor() for a new value. The other two members
     * come from providers. The same instance is returned after the three setters have run.
     */
    private MyFirebaseMessagingService injectFirebaseService(MyFirebaseMessagingService instance) {
      MessagingServiceSetters.setNotificationManager(instance, appComponent.createNotificationInteractor());
      MessagingServiceSetters.setManager(instance, appComponent.settingsManager.get());
      MessagingServiceSetters.setInteractor(instance, appComponent.notificationManager.get());
      return instance;
    }

    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectFirebaseService(service);
    }
  }

  /**
   * Activity-retained component. It owns one EntryPointSubcomponent and passes itself to every
   * activity builder it creates.
   */
  private static final class ApplicationComponent extends BasePresenter {
    Provider<EntryPointSubcomponent> bindingProvider;

    /**
     * Passed to the child provider and builders, so they refer back to this exact retained
     * component.
     */
    private final ApplicationComponent self = this;

    private final AppComponentImpl appComponent;

    ApplicationComponent(AppComponentImpl appComponent,
        ActivityRetainedModule activityRetainedModule) {
      this.appComponent = appComponent;

      initialize(activityRetainedModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityRetainedModule activityRetainedModule) {
      // DoubleCheck memoizes the provider with thread-safe lazy initialisation.
      // ModuleFactory.create() therefore runs at most once per retained component, on the first
      // getSubcomponent() call. Nothing is created while this constructor runs.
      this.bindingProvider = DoubleCheck.provider(new ModuleProvider<EntryPointSubcomponent>(appComponent, self, 0));
    }

    @Override
    public ComponentBuilder activityBuilder() {
      // Returns a new builder on every call, and each one is bound to this same retained
      // component.
      return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public EntryPointSubcomponent getSubcomponent() {
      // Returns the same EntryPointSubcomponent on every call for this retained component, because
      // the provider is memoized.
      return bindingProvider.get();
    }

    /**
     * Provider for bindings owned by the retained component. Only id 0 exists; any other id fails
     * on get().
     */
    private static final class ModuleProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ApplicationComponent component;

      private final int id;

      ModuleProvider(AppComponentImpl appComponent, ApplicationComponent component, int id) {
        this.appComponent = appComponent;
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Id 0 is the EntryPointSubcomponent binding. Any other id is a wiring error and is
        // reported as an AssertionError carrying the id.
        if (id == 0) {
          return (T) ModuleFactory.create();
        }
        throw new AssertionError(id);
      }
    }
  }
}
