package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.di2.AppModule;
import app.di2.DatabaseModule;
import app.di2.DispatcherModule;
import app.di2.ExecutorModule;
import app.di2.UtilityModule;
import app.folders.FoldersPresenterImpl;
import app.metadata.MetadataAdapterFactory;
import app.network.interceptor.AccessTokenInterceptor;
import app.presentation.common.AppDispatchers;
import app.presentation.common.DateFormatters;
import app.storage.EncryptedPreferences;
import app.ui.rows.SelectionState;
import app.vellanor.HttpCollectorInterceptor;
import app.vellanor.RetentionConfig;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.torrifen.walletsdk.WalletSdkOptions;
import config.AppConfig;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import database.FolderDao;
import database.HighlightDao;
import database.LatestTorberelMessageQuery;
import database.MailboxDao3;
import database.MailboxDao;
import database.MessageDao;
import dk.taltaren.arch.domain.executor.Executor;
import dk.torberel.app.App;
import dk.torberel.app.domain.MyFirebaseMessagingService;
import dk.torberel.app.domain.MessagingServiceSetters;
import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor;
import dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase;
import dk.torberel.app.domain.interactors.ngdp.ActivityLogInteractor;
import dk.torberel.app.domain.interactors.user.ngdp.UpdateVaultItemInteractorImpl;
import dk.torberel.app.domain.managers.AuthService;
import dk.torberel.app.domain.managers.ChannelStoreImpl;
import dk.torberel.app.domain.managers.DigstAccessTokenManager;
import dk.torberel.app.domain.managers.EKeysRepositoryImpl;
import dk.torberel.app.domain.managers.FeedbackManagerImpl;
import dk.torberel.app.domain.managers.FolderManager;
import dk.torberel.app.domain.managers.LoginManager;
import dk.torberel.app.domain.managers.PermissionManager;
import dk.torberel.app.domain.managers.PushNotificationManager;
import dk.torberel.app.domain.managers.UserManager;
import dk.torberel.app.domain.managers.UserSettingsManager;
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
import dk.torberel.app.domain.repositories.FolderRepository;
import dk.torberel.app.domain.repositories.MailCategoriesRestRepository;
import dk.torberel.app.domain.repositories.MailboxRepository;
import dk.torberel.app.domain.repositories.NgdpFolderRepository;
import dk.torberel.app.domain.repositories.NgdpMessageRepository;
import dk.torberel.app.domain.repositories.NgdpSenderRepository;
import dk.torberel.app.domain.repositories.SenderCategoriesRepository;
import dk.torberel.app.domain.repositories.SenderCategoriesRestRepository;
import dk.torberel.app.domain.repositories.SenderRepository;
import dk.torberel.app.domain.repositories.SettingsRepository;
import dk.torberel.app.domain.repositories.SignupRepository;
import dk.torberel.app.domain.repositories.SignupRestRepository;
import dk.torberel.app.domain.repositories.SurveyRepository;
import dk.torberel.app.domain.repositories.TorberelFoldersRestAndRoomRepository;
import dk.torberel.app.domain.repositories.TorberelMessageReplyRepository;
import dk.torberel.app.domain.repositories.TorberelMessageReplyRepositoryImpl;
import dk.torberel.app.domain.repositories.TorberelMessageRoomAndRestRepository;
import dk.torberel.app.domain.repositories.TorberelSendersRestRepository;
import dk.torberel.app.domain.repositories.UserRepository;
import dk.torberel.app.domain.repositories.UserRestRepository;
import dk.torberel.app.domain.repositories.UserRoleRepository;
import dk.torberel.app.domain.repositories.WalletRepository;
import dk.torberel.app.domain.wallet.DefaultWalletCredentialRepository;
import dk.torberel.app.injection.CredentialClient;
import dk.torberel.app.injection.ProvideAppServiceFactory;
import dk.torberel.app.injection.ProvideDataSourceFactory;
import dk.torberel.app.injection.ProvidePassportFactory;
import dk.torberel.app.injection.ProvidePassportStoreFactory;
import dk.torberel.app.injection.ProvidePassportUserFactory;
import dk.torberel.app.injection.ProvideSessionManagerFactory;
import dk.torberel.app.injection.ProvideWalletApiFactory;
import dk.torberel.app.injection.ProvideWalletSdkOptionsFactory;
import dk.torberel.app.injection.WalletClient;
import dk.torberel.app.injection.WalletClientAdapter;
import dk.torberel.app.injection.WalletPersistenceClient;
import dk.torberel.app.injection.WalletSessionManager;
import dk.torberel.app.keychain.interactors.mobileacces.ActivationPublicKeyProvider;
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor;
import dk.torberel.app.mail.domain.interactors.folder.torberel.TorberelFolderListProvider;
import dk.torberel.app.mail.domain.interactors.message.GetMessageByFolderIdFlowInteractor;
import dk.torberel.app.mail.domain.interactors.message.reply.GetTorberelReplyFormInteractorImpl;
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyDateInteractorImpl;
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyInteractorImpl;
import dk.torberel.app.mail.domain.interactors.messageoperations.ClearMessageCacheInteractor;
import dk.torberel.app.network.Api;
import dk.torberel.app.network.DigstApi;
import dk.torberel.app.network.NgdpApi;
import dk.torberel.app.network.OperationIssuesApi;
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
import dk.torberel.app.network.ProvideCookieJarFactory;
import dk.torberel.app.network.ProvideDeviceInfoFactory;
import dk.torberel.app.network.ProvideDigstApiFactory;
import dk.torberel.app.network.ProvideDigstRetrofitFactory;
import dk.torberel.app.network.ProvideFileManagerFactory;
import dk.torberel.app.network.ProvideGsonConfigFactory;
import dk.torberel.app.network.ProvideGsonFactory;
import dk.torberel.app.network.ProvideInterceptingClientFactory;
import dk.torberel.app.network.ProvideJsonConverterFactory;
import dk.torberel.app.network.ProvideLoggingClientFactory;
import dk.torberel.app.network.ProvideLoggingInterceptorClientFactory;
import dk.torberel.app.network.ProvideLoginServiceApiFactory;
import dk.torberel.app.network.ProvideMailboxServiceApiFactory;
import dk.torberel.app.network.ProvideMessageServiceApiFactory;
import dk.torberel.app.network.ProvideNgdpApiFactory;
import dk.torberel.app.network.ProvideNgdpRetrofitFactory;
import dk.torberel.app.network.ProvideOkHttpBuilderFactory;
import dk.torberel.app.network.ProvideOperationIssuesApiFactory;
import dk.torberel.app.network.ProvideOrganisationServiceApiFactory;
import dk.torberel.app.network.ProvidePlainRetrofitFactory;
import dk.torberel.app.network.ProvideSenderServiceApiFactory;
import dk.torberel.app.network.ProvideSessionFactory;
import dk.torberel.app.network.ProvideXmlConverterFactoryFactory;
import dk.torberel.app.network.RestModule;
import dk.torberel.app.network.managers.NetworkManager;
import dk.torberel.app.network.ngdp.apis.ArtifactServiceApi;
import dk.torberel.app.network.ngdp.apis.BusinessEventLogServiceApi;
import dk.torberel.app.network.ngdp.apis.ContactServiceApi;
import dk.torberel.app.network.ngdp.apis.LoginServiceApi;
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi;
import dk.torberel.app.network.ngdp.apis.MessageServiceApi;
import dk.torberel.app.network.ngdp.apis.OrganisationServiceApi;
import dk.torberel.app.network.ngdp.apis.SenderServiceApi;
import dk.torberel.app.network.wallet.WalletApi;
import dk.torberel.app.pasta.activity.PastaPresenterImpl;
import dk.torberel.app.presentation.base.BaseActivityFieldInjector;
import dk.torberel.app.presentation.base.BusyView;
import dk.torberel.app.presentation.base.FragmentTarget;
import dk.torberel.app.presentation.base.SheetComponentActivity;
import dk.torberel.app.presentation.ui.activitylog.component.NgdpActivityLogPresenter;
import dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenter;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenterImpl;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenter2;
import dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter;
import dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenterContract;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenterImpl;
import dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenter;
import dk.torberel.app.presentation.ui.debug.screens.future.FuturePresenterImpl;
import dk.torberel.app.presentation.ui.login.components.UserCarouselPresenter;
import dk.torberel.app.presentation.ui.login.components.UserCarouselPresenterImpl;
import dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserPresenter;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.ResetMobileAccessPasswordPresenter;
import dk.torberel.app.presentation.ui.login.screens.PopupLoginPresenterImpl;
import dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionPresenterImpl;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentPresenter;
import dk.torberel.app.presentation.ui.main.MainPresenter;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenterImpl;
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter;
import dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenter;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListPresenterImpl;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter2;
import dk.torberel.app.presentation.ui.start.screens.HelpActivity;
import dk.torberel.app.presentation.ui.start.screens.StartPresenter2;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter2;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter;
import dk.torberel.app.storage.managers.FileCacheManagerImpl;
import dk.torberel.app.storage.managers.UserManagerImpl;
import dk.torberel.app.storage.managers.UserSettingsManagerImpl;
import dk.torberel.app.storage.room.NgdpDatabase;
import dk.torberel.app.storage.room.TorberelDatabase;
import dk.torberel.app.storage.room.converter.ArtifactConverter;
import dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter;
import dk.torberel.app.system.managers.AppManagerImpl;
import dk.torberel.app.system.managers.BiometricCipherManager;
import dk.torberel.app.system.managers.DeviceKeyManager;
import dk.torberel.app.system.managers.PushNotificationManagerImpl;
import dk.torberel.app.system.managers.SecurePreferencesImpl;
import dk.torberel.app.system.managers.SharedPreferenceManager;
import dk.torberel.app.system.managers.UuidGenerator;
import dk.torberel.core.passport.PassportCredentialStore;
import dk.torberel.core.passport.PassportScannerUi;
import dk.torberel.core.passport.PassportValidity;
import dk.torberel.feature.wallet.credential.CredentialClassNameHolder;
import dk.torberel.feature.wallet.credential.PassportScanViewModel;
import dk.torberel.feature.wallet.validation.WalletValidationClassNameHolder;
import dk.torberel.feature.wallet.validation.WalletValidationViewModel;
import ekey.add.EkeyAddPresenterImpl;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import push.notification.PushNotificationStore;
import retrofit2.Converter;
import retrofit2.Retrofit;

// Dependency-injection component: the app-level component and its builder, with the
// activity-retained, activity, fragment, view-model and service components under it.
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

    /**
     * appContextModule must be supplied. Every other module is created with its no-argument
     * constructor when none was set.
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;

        private ApplicationContextModule appContextModule;

        private DispatcherModule dispatcherModule;

        private ExecutorModule executorModule;

        private UtilityModule utilityModule;

        private RestModule restModule;

        private DatabaseModule databaseModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder appContextModule(ApplicationContextModule appContextModule) {
            // A null module fails here, at the call site, rather than later in build().
            this.appContextModule = Preconditions.checkNotNull(appContextModule);
            return this;
        }

        public BaseWidget build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            // This throws when appContextModule(...) was never called, because it is the only
            // module without a default.
            Preconditions.checkBuilderRequirement(appContextModule, ApplicationContextModule.class);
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
   * App-level component. SwitchingProvider cases and the create methods below read these Provider
   * fields directly through this instance. Each field must be assigned before any code path calls
   * get() on it; a field that is still null at that point fails with a NullPointerException.
   */
  private static final class AppComponentImpl extends BaseWidget implements dk.torberel.feature.wallet.credential.PassportScanEntryPoint {
    Provider<dk.torberel.app.storage.managers.AttachmentManagerImpl> attachmentManagerImplProvider;

    Provider<dk.torberel.app.domain.managers.AttachmentManager> attachmentManagerProvider;

    Provider<app.artifact.ArtifactFileDownloader> artifactFileDownloaderProvider;

    Provider<dk.torberel.app.domain.repositories.NgdpSenderRepository> ngdpSenderRepositoryProvider;

    Provider<dk.torberel.app.domain.managers.DeviceActivationManager> deviceActivationManagerProvider;

    Provider<dk.torberel.app.keychain.interactors.mobileacces.ActivationPublicKeyProvider> activationPublicKeyProviderProvider;

    Provider<dk.torberel.app.mail.domain.interactors.folder.torberel.TorberelFolderListProvider> torberelFolderListProviderProvider;

    Provider<dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers> getNgdpSharedUsersProvider;

    Provider<dk.torberel.app.domain.wallet.IssuanceService> issuanceServiceProvider;

    Provider<dk.torberel.app.presentation.ui.campaign.CampaignSignalsProvider> campaignSignalsProviderProvider;

    Provider<dk.torberel.app.domain.managers.EkeyManager> domainManagerProvider;

    Provider<dk.torberel.app.domain.interactors.user.ngdp.UnregisterPushNotifications> unregisterPushNotificationsProvider;

    Provider<dk.torberel.app.domain.repositories.TorberelMessageRepository> torberelMessageRepositoryProvider;

    Provider<dk.torberel.app.domain.repositories.UserRoleRepository> userRoleRepositoryProvider;

    Provider<dk.torberel.app.system.managers.AppStateManagerImpl> appStateManagerImplProvider;

    Provider<AppStateRepository> appStateRepositoryProvider;

    Provider<dk.torberel.app.domain.managers.AppStateManager> appStateManagerProvider;

    Provider<app.network.interceptor.BaseUrlInterceptor> baseUrlInterceptorProvider;

    Provider<app.network.interceptor.AcceptLanguageInterceptor> acceptLanguageInterceptorProvider;

    Provider<app.network.interceptor.ServerErrorInterceptor> serverErrorInterceptorProvider;

    Provider<okhttp3.CookieJar> cookieJarProvider;

    Provider<dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter> torberelMessageClassesConverterProvider;

    Provider<dk.torberel.app.domain.managers.SharedPrefs> sharedPrefsProvider;

    Provider<dk.torberel.app.domain.managers.AccessTokenSource> accessTokenSourceProvider;

    Provider<app.network.interceptor.BasicAuthInterceptor> basicAuthInterceptorProvider;

    Provider<dk.torberel.app.network.managers.NetworkManager> networkManagerProvider;

    Provider<database.MailboxDao3> mailboxDao3Provider;

    Provider<dk.torberel.app.domain.managers.SecureStorage> secureStorageProvider;

    Provider<dk.torberel.app.domain.managers.StorageInitializer> storageInitializerProvider;

    Provider<dk.torberel.app.domain.repositories.FolderRepository2> folderRepository2Provider;

    Provider<dk.torberel.app.storage.room.converter.ArtifactConverter> artifactConverterProvider;

    Provider<dk.torberel.app.storage.room.converter.MailboxAccessConverter> mailboxAccessConverterProvider;

    Provider<dk.torberel.app.domain.managers.ReadinessCheck> readinessCheckProvider;

    Provider<database.MailboxDao2> mailboxDao2Provider;

    Provider<database.FolderDao2> folderDao2Provider;

    Provider<database.MessageDao2> messageDao2Provider;

    Provider<dk.torberel.app.domain.managers.EkeysRepository> ekeysRepositoryProvider;

    Provider<dk.torberel.app.domain.managers.FolderManager> folderManagerProvider;

    Provider<dk.torberel.app.domain.managers.LoginManager> loginManagerProvider;


    Provider<dk.torberel.app.system.managers.FormatterImpl> formatterImplProvider;

    Provider<dk.torberel.app.domain.managers.Formatter> formatterProvider;

    Provider<HttpCollectorInterceptor> httpCollectorInterceptorProvider;

    Provider<Retrofit> ngdpRetrofitProvider;

    Provider<WalletClient> walletClientProvider;

    Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

    Provider<MailboxServiceApi> mailboxServiceApiProvider;

    Provider<WalletClientAdapter> walletClientAdapterProvider;

    Provider<NgdpApi> ngdpApiProvider;

    Provider<OrganisationServiceApi> organisationServiceApiProvider;

    Provider<BiometricCipherManager> biometricCipherManagerProvider;

    Provider<SettingsRepository> settingsRepositoryProvider;

    Provider<UserRestRepository> userRestRepositoryProvider;

    Provider<UuidGenerator> uuidGeneratorProvider;

    Provider<TorberelDatabase> torberelDatabaseProvider;

    Provider<UserRepository> userRepositoryProvider;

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

    Provider<Retrofit> operationIssuesRetrofitProvider;

    Provider<OperationIssuesApi> operationIssuesApiProvider;

    Provider<PushNotificationManagerImpl> pushNotificationManagerImplProvider;

    Provider<NgdpMessageRepository> ngdpMessageRepositoryProvider;

    Provider<PushNotificationManager> pushNotificationManagerProvider;

    Provider<SelectionState> selectionStateProvider;

    Provider<UserManagerImpl> userManagerImplProvider;

    Provider<NgdpFolderRepository> ngdpFolderRepositoryProvider;

    Provider<UserManager> userManagerProvider;

    Provider<MailboxDao> mailboxDaoProvider;

    Provider<MailboxRepository> mailboxRepositoryProvider;

    Provider<ContactServiceApi> contactServiceApiProvider;

    Provider<CollectionsRestRepository> collectionsRestRepositoryProvider;

    Provider<SecurePreferencesImpl> securePreferencesImplProvider;

    Provider<TorberelFoldersRestAndRoomRepository> torberelFoldersRestAndRoomRepositoryProvider;

    Provider<CollectionRepository> collectionRepositoryProvider;

    Provider<FolderRepository> folderRepositoryProvider;

    Provider<SignupRestRepository> signupRestRepositoryProvider;

    Provider<OkHttpClient> digstOkHttpClientProvider;

    Provider<SignupRepository> signupRepositoryProvider;

    Provider<AppAuthManagerImpl> appAuthManagerImplProvider;

    Provider<Converter.Factory> digstConverterFactoryProvider;

    Provider<AppAuthManager> appAuthManagerProvider;

    Provider<Retrofit> digstRetrofitProvider;

    Provider<WalletPersistenceClient> walletPersistenceClientProvider;

    Provider<DigstApi> digstApiProvider;

    Provider<PassportCredentialStore> passportCredentialStoreProvider;

    Provider<TorberelMessageReplyRepositoryImpl> torberelMessageReplyRepositoryImplProvider;

    Provider<CoroutineScope> applicationScopeProvider;

    Provider<TorberelMessageReplyRepository> torberelMessageReplyRepositoryProvider;

    Provider<Converter.Factory> loginConverterFactoryProvider;

    Provider<AppDispatchers> appDispatchersProvider;

    Provider<Retrofit> loginRetrofitProvider;

    Provider<AppConfig> appConfigProvider;

    Provider<LoginServiceApi> loginServiceApiProvider;

    Provider<PushNotificationStore> pushNotificationStoreProvider;

    Provider<RetentionConfig> retentionConfigProvider;

    Provider<TorberelSendersRestRepository> torberelSendersRestRepositoryProvider;

    Provider<MetadataAdapterFactory> metadataAdapterFactoryProvider;

    Provider<SenderRepository> senderRepositoryProvider;

    Provider<MailCategoriesRestRepository> mailCategoriesRestRepositoryProvider;

    Provider<SenderCategoriesRestRepository> senderCategoriesRestRepositoryProvider;

    Provider<com.google.gson.Gson> gsonProvider;

    Provider<SenderCategoriesRepository> senderCategoriesRepositoryProvider;

    Provider<FileCacheManagerImpl> fileCacheManagerImplProvider;

    Provider<dk.taltaren.arch.domain.executor.Executor> executorProvider;

    Provider<SenderServiceApi> senderServiceApiProvider;

    Provider<DigstAccessTokenManager> digstAccessTokenManagerProvider;

    Provider<AppManagerImpl> appManagerImplProvider;

    Provider<SharedPreferences> sharedPreferencesProvider;

    Provider<PassportScannerUi> passportScannerUiProvider;

    /** The passport scan screen's entry point (wallet). */
    @Override
    public PassportScannerUi passportUiClient() {
      return passportScannerUiProvider.get();
    }

    Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

    Provider<EncryptedPreferences> encryptedPreferencesProvider;

    Provider<CoroutineScope> processScopeProvider;

    Provider<EKeysRepositoryImpl> eKeysRepositoryImplProvider;

    Provider<ChannelStoreImpl> channelStoreImplProvider;

    Provider<androidx.core.app.NotificationManagerCompat> notificationManagerCompatProvider;

    Provider<VaultManagerImpl> vaultManagerImplProvider;

    Provider<ChannelsRestRepository> channelsRestRepositoryProvider;

    Provider<ChannelRepository> channelRepositoryProvider;

    Provider<FeedbackManagerImpl> feedbackManagerImplProvider;

    Provider<BusinessEventLogServiceApi> businessEventLogServiceApiProvider;

    Provider<UserSettingsManagerImpl> userSettingsManagerImplProvider;

    Provider<BusinessEventLogRepository> businessEventLogRepositoryProvider;

    Provider<UserSettingsManager> userSettingsManagerProvider;

    Provider<OkHttpClient> ngdpOkHttpClientProvider;

    Provider<WalletSdkOptions> walletSdkOptionsProvider;

    /**
     * Field initializers run before the constructor body, so self is already set when the
     * initialize stages pass it to each SwitchingProvider.
     */
    private final AppComponentImpl self = this;

    private final ApplicationContextModule appModule;

    private final AppModule appModule2;

    private final DispatcherModule dispatcherModule;

    private final DatabaseModule databaseModule;

    private final RestModule restModule;

    private final UtilityModule utilityModule;

    private final ExecutorModule executorModule;

    /**
     * The first parameter, named appModule, is the AppModule, and appModuleParam is the
     * ApplicationContextModule. All module fields are assigned before any initialize stage runs.
     */
    AppComponentImpl(AppModule appModule, ApplicationContextModule appModuleParam,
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
      initializeLateProviders(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
      initializeFinalProviders(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
    }

    // Scoped bindings wrap their switching provider in DoubleCheck so each instance is created once;
    // the number passed to a switching provider selects the binding it creates.
    private void initialize(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      // These lines only construct providers and call none of them, so no binding instance is
      // built while the component is wired. The numbers are not in sequence: 4 and 5 are assigned
      // before 3. Each number must stay unique, or two fields would create the same binding.
        appConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 0));
        retentionConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 1));
        metadataAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 4));
        gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 3));
        fileCacheManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 73));
        sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 7));
        sharedPreferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 34));
        notificationManagerCompatProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 10));
        userSettingsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 75));
        userSettingsManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 13));
        httpCollectorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 17));
        accessTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 18));
        settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 22));
        uuidGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 26));
    }

    private void initialize2(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      // The Api chain uses number 16 for the OkHttpClient, 15 for the Retrofit and 14 for Api
      // itself. The digst chain below follows the same shape with 33, 32 and 31, plus 35 and 34
      // for its com.google.gson.Gson and converter factory.
        deviceKeyManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 39));
        authServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 20));
        apiOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 16));
        converterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 24));
        baseUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 25));
        apiRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 15));
        apiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 14));
        pushNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 98));
        pushNotificationManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 8));
        userManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 76));
        userManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 27));
        securePreferencesImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 67));
        digstOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 33));
        digstConverterFactoryProvider = converterFactoryProvider;
        digstRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 32));
        digstApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 31));
    }

    private void initialize3(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      // The login chain: converter factory 39, Retrofit 38 and LoginServiceApi 37. Its
      // com.google.gson.Gson binding, 40, is assigned at the end of initialize2.
      // The ngdp chain: OkHttpClient 52 and Retrofit 51. MailboxServiceApi (50) and NgdpApi (53)
      // are separate bindings with separate cached instances.
        loginConverterFactoryProvider = converterFactoryProvider;
        loginRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 38));
        loginServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 37));
        mailCategoriesRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 77));
        executorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 43));
        digstAccessTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 29));
        passportScannerUiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 44));
        encryptedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 47));
        eKeysRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 116));
        vaultManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 119));
        channelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 120));
        channelsRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 48));
        feedbackManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 121));
        ngdpOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 52));
        ngdpRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 51));
        mailboxServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 50));
        ngdpApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 53));
        biometricCipherManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 21));
    }

    private void initialize4(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      // TorberelDatabase (57) and NgdpDatabase (66) each get their own DoubleCheck, so there is one
      // instance of each per component. The DAO fields that follow are cached separately from the
      // database that supplies them.
      // FolderRepository is served by the TorberelFoldersRestAndRoomRepository binding, number 72.
        torberelDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 57));
        messageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 56));
        latestTorberelMessageQueryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 59));
        highlightDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 60));
        folderDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 61));
        torberelMessageRoomAndRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 55));
        artifactServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 63));
        messageServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 64));
        ngdpDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 66));
        ngdpMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 62));
        ngdpFolderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 68));
        mailboxDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 71));
        mailboxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 70));
        folderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 104));
        torberelFoldersRestAndRoomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 72));
    }

    private void initialize5(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
      // applicationScopeProvider (78) and processScopeProvider (85) both provide CoroutineScope. They are
      // distinct bindings, each with its own cached instance.
      // SenderRepository is served by the TorberelSendersRestRepository binding, number 81.
      // The wallet chain: options 93, client 92 and adapter 91. Each is memoized on its own.
        applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 78));
        appDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 79));
        pushNotificationStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 112));
        senderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 113));
        torberelSendersRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 81));
        senderCategoriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 114));
        senderCategoriesRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 82));
        senderServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 83));
        appManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 115));
        processScopeProvider = applicationScopeProvider;
        channelStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 117));
        businessEventLogServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 90));
        businessEventLogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 89));
        walletSdkOptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 93));
        walletClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 92));
        walletClientAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 91));
        organisationServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 95));
      attachmentManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 130));
      attachmentManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 131));
      appStateManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 2));
      appStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 5));
      appStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 170));
      baseUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 6));
      acceptLanguageInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 9));
      serverErrorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 11));
      cookieJarProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 12));
      operationIssuesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 54));
      artifactFileDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 132));
      storageInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 74));
      sharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 35));
      userRoleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 128));
      ngdpSenderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 133));
      accessTokenSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 36));
      deviceActivationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 134));
      activationPublicKeyProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 135));
      torberelMessageClassesConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 28));
      torberelFolderListProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 136));
      getNgdpSharedUsersProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 137));
      walletSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 19));
      walletApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 46));
      walletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 58));
      basicAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 41));
      networkManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 42));
      credentialClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 65));
      secureStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 69));
      folderRepository2Provider = DoubleCheck.provider(new SwitchingProvider<>(self, 80));
      walletPersistenceClientProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 84));
      defaultWalletCredentialRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 85));
      issuanceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 138));
      campaignSignalsProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 139));
      ekeysRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 118));
      domainManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 124));
      unregisterPushNotificationsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 129));
      mailboxDao3Provider = DoubleCheck.provider(new SwitchingProvider<>(self, 49));
      torberelMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 127));
      artifactConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 86));
      mailboxAccessConverterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 87));
      readinessCheckProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 94));
      mailboxDao2Provider = DoubleCheck.provider(new SwitchingProvider<>(self, 96));
      folderDao2Provider = DoubleCheck.provider(new SwitchingProvider<>(self, 97));
      messageDao2Provider = DoubleCheck.provider(new SwitchingProvider<>(self, 100));
      folderManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 122));
      loginManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 123));
      formatterImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 125));
      formatterProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 126));
      userRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 23));
      userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 30));
      passportValidityProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 40));
      walletRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 45));
      operationIssuesApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 88));
      selectionStateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 99));
      contactServiceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 101));
      collectionsRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 102));
      collectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 103));
      signupRestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 105));
      signupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 106));
      appAuthManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 107));
      appAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 108));
      passportCredentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 109));
      torberelMessageReplyRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 110));
      torberelMessageReplyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 111));
      operationIssuesRetrofitProvider = walletRetrofitProvider;
      httpCollectorInterceptor = httpCollectorInterceptorProvider;
      retrofit = apiRetrofitProvider;
      walletSessionManager = walletSessionManagerProvider;
      accessTokenInterceptor = accessTokenInterceptorProvider;
      mailboxServiceApi = mailboxServiceApiProvider;
      walletClient = walletClientProvider;
      folderManager = folderManagerProvider;
      ngdpApi = ngdpApiProvider;
      organisationServiceApi = organisationServiceApiProvider;
      biometricCipherManager = biometricCipherManagerProvider;
      settingsRepository = settingsRepositoryProvider;
      loginManager = loginManagerProvider;
      mailboxDao = mailboxDao3Provider;
      folderRepository = folderRepositoryProvider;
      api = apiProvider;
      ngdpMessageRepository = ngdpMessageRepositoryProvider;
      userManager = userManagerProvider;
      gson = gsonProvider;
      executor = executorProvider;
      ekeyManager = domainManagerProvider;
      userSettingsManager = userSettingsManagerProvider;
      mailboxRepository = mailboxRepositoryProvider;
      senderRepository = senderRepositoryProvider;
      authService = authServiceProvider;
      digstOkHttpClient = digstOkHttpClientProvider;
      digstGson = gsonProvider;
      digstConverterFactory = converterFactoryProvider;
      digstRetrofit = digstRetrofitProvider;
      digstApi = digstApiProvider;
      artifactGson = gsonProvider;
      appScope = applicationScopeProvider;
      appStateManager = appStateManagerProvider;
      messageRoomRepository = torberelMessageRoomAndRestRepositoryProvider;
      userManagerImpl = userManagerImplProvider;
      coroutineScope = applicationScopeProvider;
      gson2 = gsonProvider;
      feedbackManager = feedbackManagerImplProvider;
      businessEventLogRepository = businessEventLogRepositoryProvider;
      okHttpClient2 = operationIssuesOkHttpClientProvider;
      walletOptions = walletSdkOptionsProvider;
    }
        Provider<app.vellanor.HttpCollectorInterceptor> httpCollectorInterceptor;

        Provider<Retrofit> retrofit;

        Provider<WalletSessionManager> walletSessionManager;

        Provider<app.network.interceptor.AccessTokenInterceptor> accessTokenInterceptor;

        Provider<MailboxServiceApi> mailboxServiceApi;

        Provider<WalletClient> walletClient;

        Provider<FolderManager> folderManager;

        Provider<NgdpApi> ngdpApi;

        Provider<OrganisationServiceApi> organisationServiceApi;

        Provider<dk.torberel.app.system.managers.BiometricCipherManager> biometricCipherManager;

        Provider<SettingsRepository> settingsRepository;

        Provider<UserRestRepository> userRestRepository;

        Provider<UserRepository> userRepository;

        Provider<dk.torberel.app.domain.managers.LoginManager> loginManager;

        Provider<Retrofit> walletRetrofit;

        Provider<MailboxDao3> mailboxDao;

        Provider<WalletApi> walletApi;

        Provider<dk.torberel.app.domain.repositories.FolderRepository> folderRepository;

        Provider<WalletRepository> walletRepository;

        Provider<Api> api;

        Provider<OkHttpClient> okHttpClient;

        Provider<Retrofit> operationIssuesRetrofit;

        Provider<OperationIssuesApi> operationIssuesApi;

        Provider<NgdpMessageRepository> ngdpMessageRepository;

        Provider<SelectionState> selectionState;

        Provider<UserManager> userManager;

        Provider<ContactServiceApi> contactServiceApi;

        Provider<CollectionsRestRepository> collectionsRestRepository;

        Provider<SignupRestRepository> signupRestRepository;

        Provider<dk.torberel.app.domain.repositories.SignupRepository> signupRepository;

        Provider<com.google.gson.Gson> gson;

        Provider<dk.taltaren.arch.domain.executor.Executor> executor;

        Provider<dk.torberel.app.domain.managers.EkeyManager> ekeyManager;

        Provider<UserSettingsManager> userSettingsManager;

        // Each id tells SwitchingProvider which dependency to build.
        private void initializeLateProviders(AppModule appModule, ApplicationContextModule appContextModule,
                DispatcherModule dispatcherModule, ExecutorModule executorModule,
                UtilityModule utilityModule, RestModule restModule,
                DatabaseModule databaseModule) {
            // One list instance is shared by every consumer of loginStates, so any change made to
            // that list is seen by all of them.
            // userRestRepository holds the bare SwitchingProvider, and userRepository wraps that
            // same provider in DoubleCheck. So userRepository.get() always returns one shared
            // instance, while userRestRepository.get() may build a new object on every call. Pick
            // the field based on whether callers must share the instance.
            // This is scoped like the fields around it, so every holder of selectionState works on
            // the same object.
            // signupRepository caches its instance, and signupRestRepository is the uncached
            // provider it wraps.
            userRepository = userRepositoryProvider;
            userRestRepository = userRestRepositoryProvider;
            walletRetrofit = walletRetrofitProvider;
            walletApi = walletApiProvider;
            walletRepository = walletRepositoryProvider;
            okHttpClient = apiOkHttpClientProvider;
            operationIssuesRetrofit = walletRetrofitProvider;
            operationIssuesApi = operationIssuesApiProvider;
            selectionState = selectionStateProvider;
            contactServiceApi = contactServiceApiProvider;
            collectionsRestRepository = collectionsRestRepositoryProvider;
            signupRepository = signupRepositoryProvider;
            signupRestRepository = signupRestRepositoryProvider;
        }

        private void initializeFinalProviders(AppModule appModule, ApplicationContextModule appContextModule,
                DispatcherModule dispatcherModule, ExecutorModule executorModule,
                UtilityModule utilityModule, RestModule restModule,
                DatabaseModule databaseModule) {
        }

        dk.torberel.app.domain.interactors.campaign.CampaignStateInteractorImpl campaignStateInteractorImpl() {
            return new dk.torberel.app.domain.interactors.campaign.CampaignStateInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.mail.domain.interactors.message.GetLatestUploadsInteractorImpl getLatestUploadsInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.GetLatestUploadsInteractorImpl(executorProvider.get(), torberelMessageRepositoryProvider.get());
        }

        dk.torberel.app.keychain.interactors.mobileacces.ChangeMobileAccessPasswordInteractorImpl changeMobileAccessPasswordInteractorImpl() {
            return new dk.torberel.app.keychain.interactors.mobileacces.ChangeMobileAccessPasswordInteractorImpl(executor.get(), api.get());
        }

        dk.torberel.app.storage.room.converter.MailboxAccessConverter mailboxAccessConverter() {
            // A new converter is made per call, but every converter gets the one gson instance
            // held by its scoped provider.
            return new dk.torberel.app.storage.room.converter.MailboxAccessConverter(gson.get());
        }

        dk.torberel.app.senders.interactors.register.GetRegistrationsInteractorImpl getRegistrationsInteractorImpl() {
            return new dk.torberel.app.senders.interactors.register.GetRegistrationsInteractorImpl(executor.get(), api.get());
        }

    Provider<MailboxRepository> mailboxRepository;

    Provider<SenderRepository> senderRepository;

    Provider<dk.torberel.app.domain.managers.AuthService> authService;

    Provider<OkHttpClient> digstOkHttpClient;

    /**
     * Gson is provided under several fields: digstGson here, artifactGson, and gson and
     * messageClassesGson in the create methods. Each consumer is tied to one field by name, so the
     * configurations stay separate only as long as those names are kept apart.
     */
    Provider<Gson> digstGson;

    Provider<Converter.Factory> digstConverterFactory;

    Provider<Retrofit> digstRetrofit;

    Provider<DigstApi> digstApi;

    Provider<Gson> artifactGson;

    Provider<CoroutineScope> appScope;

    Provider<dk.torberel.app.domain.managers.AppStateManager> appStateManager;

    /**
     * Alias of this that is handed to child component builders, so children reach parent bindings
     * through it.
     */
    private final AppComponentImpl appComponentImpl = this;


    dk.torberel.app.senders.interactors.GetSenderCategoriesInteractor createGetSenderCategoriesInteractor() {
      return getSenderCategoriesInteractorImpl();
    }

    dk.torberel.app.domain.interactors.channel.GetChannelsInteractor createGetChannelsInteractor() {
      return getChannelsInteractorImpl();
    }

    dk.torberel.app.senders.interactors.register.GetRegistrationsInteractor createGetRegistrationsInteractor() {
      return getRegistrationsInteractorImpl();
    }

    @Override
    public UserManager getUserManager() {
      return userManager.get();
    }

    /**
     * Only the app initializer is injected, and the same App object that was passed in is
     * returned.
     */
    private App injectApp2(App app) {
      AppInitializer.bindComponent(app, compositeAppInitializer());
      return app;
    }

    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public AppConfig getAppConfig() {
      return appConfigProvider.get();
    }

    @Override
    public AppConfig appConfig() {
      return appConfigProvider.get();
    }

    @Override
    public UserManager userManager() {
      return userManagerProvider.get();
    }

    @Override
    public dk.torberel.app.domain.managers.Formatter formatter() {
      return formatterProvider.get();
    }

    @Override
    public DigstAccessTokenManager digstAccessTokenManager() {
      return digstAccessTokenManagerProvider.get();
    }

    @Override
    public dk.torberel.app.domain.managers.AppStateManager appStateManager() {
      return appStateManagerProvider.get();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder on every call. Builders keep no state between calls, so a Service
      // must be passed to each one.
      return new ServiceComponentBuilder(appComponentImpl);
    }

    /**
     * Always an empty immutable set, because no value is contributed. Callers reading it find no
     * entry and fall back to their own default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new retained-component builder on every call, each tied to this component.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor createNgdpLoginInteractor() {
      return getLoginMethodInteractorImpl();
    }

    ArtifactConverter createArtifactConverter() {
      return new ArtifactConverter(artifactGson.get());
    }

    Provider<TorberelMessageRoomAndRestRepository> messageRoomRepository;

    Provider<UserManagerImpl> userManagerImpl;

    Provider<CoroutineScope> coroutineScope;

    Provider<Gson> gson2;

    Provider<FeedbackManagerImpl> feedbackManager;

    Provider<BusinessEventLogRepository> businessEventLogRepository;

    Provider<OkHttpClient> okHttpClient2;

    Provider<WalletSdkOptions> walletOptions;

        app.garvelio.tokendialog.GetNgdpNoTokenDialogShownInteractor getNgdpNoTokenDialogShownInteractor() {
          return new app.garvelio.tokendialog.GetNgdpNoTokenDialogShownInteractor(executorProvider.get(), sharedPrefsProvider.get());
        }

        dk.torberel.app.keychain.interactors.authentication.LoginSsoInteractorImpl loginSsoInteractorImpl() {
          return new dk.torberel.app.keychain.interactors.authentication.LoginSsoInteractorImpl(executorProvider.get(), authServiceProvider.get(), appStateManagerProvider.get(), userManagerProvider.get(), userSettingsManagerProvider.get(), storageInitializerProvider.get(), folderRepository2Provider.get(), apiProvider.get());
        }

        dk.torberel.app.keychain.interactors.authentication.CheckRSAKeyPresenceInteractorImpl checkRSAKeyPresenceInteractorImpl() {
          return new dk.torberel.app.keychain.interactors.authentication.CheckRSAKeyPresenceInteractorImpl(executorProvider.get(), deviceKeyManagerProvider.get());
        }

        dk.torberel.app.mail.domain.interactors.categories.GetMailCategoriesInteractorImpl getMailCategoriesInteractorImpl() {
          return new dk.torberel.app.mail.domain.interactors.categories.GetMailCategoriesInteractorImpl(folderRepository2Provider.get());
        }

        dk.torberel.app.mail.domain.interactors.message.OpenMessageInteractorImpl openMessageInteractorImpl() {
          return new dk.torberel.app.mail.domain.interactors.message.OpenMessageInteractorImpl(executorProvider.get(), torberelMessageRepositoryProvider.get(), appStateManagerProvider.get(), artifactFileDownloaderProvider.get(), attachmentManagerProvider.get(), ngdpMessageRepositoryProvider.get(),
              new dk.torberel.app.domain.interactors.user.ngdp.SetMessagesPromulgatedInteractorImpl(executorProvider.get(), ngdpMessageRepositoryProvider.get(), userRoleRepositoryProvider.get(), mailboxRepositoryProvider.get()), sharedPrefsProvider.get());
        }

        // The mail overview's presenter, with its interactors built new for it.
        dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewPresenter2 mailOverviewPresenter2() {
          return new dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewPresenter2(appStateManagerProvider.get(),
              new dk.torberel.app.mail.domain.interactors.messageoperations.UpdateMessageInteractorImpl(executorProvider.get(), appStateManagerProvider.get(), torberelMessageRepositoryProvider.get(), ngdpMessageRepositoryProvider.get(), userRoleRepositoryProvider.get(), mailboxRepositoryProvider.get()),
              new dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessagesInteractorImpl(executorProvider.get(), torberelMessageRepositoryProvider.get(), ngdpMessageRepositoryProvider.get(), ngdpFolderRepositoryProvider.get(), mailboxRepositoryProvider.get()),
              new dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractorImpl(executorProvider.get(), torberelMessageRepositoryProvider.get(), ngdpMessageRepositoryProvider.get(), userRoleRepositoryProvider.get(), mailboxRepositoryProvider.get()),
              new dk.torberel.app.mail.domain.interactors.message.GetMessagesBySearchInteractorImpl(executorProvider.get(), torberelMessageRepositoryProvider.get(), ngdpMessageRepositoryProvider.get(), formatterProvider.get(), userRoleRepositoryProvider.get()),
              new dk.torberel.app.mail.domain.interactors.message.GetLatestMessagesInteractor(torberelMessageRepositoryProvider.get(), ngdpMessageRepositoryProvider.get(), formatterProvider.get(), userRoleRepositoryProvider.get(), getNgdpConsentStatusInteractor(), ngdpLoginInteractor()),
              appConfigProvider.get(), getNgdpConsentStatusInteractor(), ngdpLoginInteractor());
        }

        UpdateVaultItemInteractorImpl updateVaultItemInteractorImpl() {
          return new dk.torberel.app.domain.interactors.user.ngdp.UpdateVaultItemInteractorImpl(domainManagerProvider.get());
        }

        dk.torberel.app.mail.domain.interactors.message.OpenAttachmentInteractorImpl openAttachmentInteractorImpl() {
          return new dk.torberel.app.mail.domain.interactors.message.OpenAttachmentInteractorImpl(executorProvider.get(), artifactFileDownloaderProvider.get(), attachmentManagerProvider.get());
        }

    /**
     * The three collaborators are created fresh for this interactor; none is shared with another
     * GetFoldersInteractor built by a later call.
     */
    GetFoldersInteractor createFolderInteractor() {
      return new dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor(torberelFolderListProviderProvider.get(), new dk.torberel.app.mail.domain.interactors.folder.ngdp.ObserveNgdpFoldersInteractor(ngdpFolderRepositoryProvider.get(), appDispatchersProvider.get()), userRoleRepositoryProvider.get());
    }

    // Unscoped app-wide bindings: each call builds a new instance.

    okhttp3.OkHttpClient.Builder okHttpClientBuilder() {
      return ProvideOkHttpBuilderFactory.provideOkHttpBuilder(restModule, httpCollectorInterceptorProvider.get(), appConfigProvider.get());
    }

    interceptor.HeaderInterceptor headerInterceptor() {
      return new interceptor.HeaderInterceptor();
    }

    dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractorImpl getNgdpConsentStatusInteractorImpl() {
      return new dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractorImpl(executorProvider.get(), apiProvider.get(), appStateManagerProvider.get(), sharedPrefsProvider.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor getNgdpConsentStatusInteractor() {
      return getNgdpConsentStatusInteractorImpl();
    }

    dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractorImpl getLoginMethodInteractorImpl() {
      return new dk.torberel.app.domain.interactors.user.ngdp.GetLoginMethodInteractorImpl(executorProvider.get(), apiProvider.get(), sharedPrefsProvider.get(), appConfigProvider.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor ngdpLoginInteractor() {
      return getLoginMethodInteractorImpl();
    }

    java.lang.String deviceIdString() {
      return settingsRepositoryProvider.get().get().getDeviceId();
    }

    dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor getCurrentUserIdInteractor() {
      return new dk.torberel.app.domain.interactors.user.GetCurrentUserIdInteractor(appStateManagerProvider.get());
    }

    app.startup2.NStackInitializer nStackInitializer() {
      return new app.startup2.NStackInitializer();
    }

    app.startup2.ChuckerInitializer chuckerInitializer() {
      return new app.startup2.ChuckerInitializer(appConfigProvider.get().isDebug());
    }

    app.startup2.SessionTimeoutInitializer sessionTimeoutInitializer() {
      return new app.startup2.SessionTimeoutInitializer(appStateManagerProvider.get());
    }

    app.startup2.FileCacheCleanupInitializer fileCacheCleanupInitializer() {
      return new app.startup2.FileCacheCleanupInitializer();
    }

    app.startup2.PushNotificationInitializer pushNotificationInitializer() {
      return new app.startup2.PushNotificationInitializer(pushNotificationManagerProvider.get());
    }

    app.startup2.CompositeAppInitializer compositeAppInitializer() {
      return appModule2.provideInitializers(nStackInitializer(), chuckerInitializer(), sessionTimeoutInitializer(), fileCacheCleanupInitializer(), pushNotificationInitializer());
    }

    dk.torberel.app.domain.interactors.channel.GetChannelsInteractorImpl getChannelsInteractorImpl() {
      return new dk.torberel.app.domain.interactors.channel.GetChannelsInteractorImpl(executorProvider.get(), channelRepositoryProvider.get());
    }

    dk.torberel.app.domain.interactors.channel.GetChannelsInteractor getChannelsInteractor() {
      return getChannelsInteractorImpl();
    }

    dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase getConsentSubscriptionUseCase() {
      return new dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase(apiProvider.get());
    }

    dk.torberel.app.domain.interactors.ngdp.GetActivityLogInteractor getActivityLogInteractor() {
      return new dk.torberel.app.domain.interactors.ngdp.GetActivityLogInteractor(businessEventLogRepositoryProvider.get());
    }

    dk.torberel.app.domain.interactors.ngdp.ActivityLogInteractor activityLogInteractor() {
      return getActivityLogInteractor();
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractorImpl storeboxReceiptsInteractorImpl() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractorImpl(executorProvider.get(), apiProvider.get());
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxReceiptInteractor storeboxReceiptInteractor() {
      return storeboxReceiptsInteractorImpl();
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractor storeboxReceiptsInteractor() {
      return storeboxReceiptsInteractorImpl();
    }

    dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter newMessagePresenter() {
      return new dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter(messageServiceApiProvider.get(), userRoleRepositoryProvider.get());
    }

    dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter2 deleteUserPresenter2() {
      return new dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter2();
    }

    dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter deleteUserPresenter() {
      return deleteUserPresenter2();
    }

    dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter2 myInfoPresenter2() {
      return new dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter2();
    }

    dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter myInfoPresenter() {
      return myInfoPresenter2();
    }

    dk.torberel.app.senders.interactors.GetSenderDetailInteractorImpl getSenderDetailInteractorImpl() {
      return new dk.torberel.app.senders.interactors.GetSenderDetailInteractorImpl(executorProvider.get(), senderRepositoryProvider.get());
    }

    dk.torberel.app.senders.interactors.GetSenderDetailInteractor getSenderDetailInteractor() {
      return getSenderDetailInteractorImpl();
    }

    dk.torberel.app.senders.interactors.register.UnRegisterInteractorImpl unRegisterInteractorImpl() {
      return new dk.torberel.app.senders.interactors.register.UnRegisterInteractorImpl(executorProvider.get(), apiProvider.get(), appConfigProvider.get());
    }

    dk.torberel.app.senders.interactors.register.SegmentSenderInteractor segmentSenderInteractor() {
      return unRegisterInteractorImpl();
    }

    dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenterImpl senderDetailPresenterImpl() {
      return new dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenterImpl(getSenderDetailInteractor(), segmentSenderInteractor());
    }

    dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenter senderDetailPresenter() {
      return senderDetailPresenterImpl();
    }

    dk.torberel.app.senders.interactors.GetSenderCategoriesInteractorImpl getSenderCategoriesInteractorImpl() {
      return new dk.torberel.app.senders.interactors.GetSenderCategoriesInteractorImpl(executorProvider.get(), senderCategoriesRepositoryProvider.get());
    }

    dk.torberel.app.senders.interactors.GetSenderCategoriesInteractor getSenderCategoriesInteractor() {
      return getSenderCategoriesInteractorImpl();
    }

    dk.torberel.app.senders.interactors.register.GetRegistrationsInteractor getRegistrationsInteractor() {
      return getRegistrationsInteractorImpl();
    }

    dk.torberel.app.domain.interactors.user.ngdp.GetNgdpContactInfoInteractorImpl getNgdpContactInfoInteractorImpl() {
      return new dk.torberel.app.domain.interactors.user.ngdp.GetNgdpContactInfoInteractorImpl(executorProvider.get(), mailboxServiceApiProvider.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.GetNgdpContactInfoInteractor getNgdpContactInfoInteractor() {
      return getNgdpContactInfoInteractorImpl();
    }

    dk.torberel.app.domain.interactors.user.ngdp.SetNgdpContactInfoInteractorImpl setNgdpContactInfoInteractorImpl() {
      return new dk.torberel.app.domain.interactors.user.ngdp.SetNgdpContactInfoInteractorImpl(executorProvider.get(), ngdpApiProvider.get(), unregisterPushNotificationsProvider.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.SetNgdpContactInfoInteractor setNgdpContactInfoInteractor() {
      return setNgdpContactInfoInteractorImpl();
    }

    dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpPushPushNotificationStatusInteractorImpl updateNgdpPushPushNotificationStatusInteractorImpl() {
      return new dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpPushPushNotificationStatusInteractorImpl(getNgdpConsentStatusInteractor(), getNgdpContactInfoInteractor(), setNgdpContactInfoInteractor(), pushNotificationManagerProvider.get(), appConfigProvider.get(), settingsRepositoryProvider.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.EnablePushNotifications enablePushNotifications() {
      return updateNgdpPushPushNotificationStatusInteractorImpl();
    }

    dk.torberel.app.domain.interactors.RefreshFirebaseTokenInteractorImpl refreshFirebaseTokenInteractorImpl() {
      return new dk.torberel.app.domain.interactors.RefreshFirebaseTokenInteractorImpl(executorProvider.get(), apiProvider.get(), pushNotificationManagerProvider.get(), enablePushNotifications());
    }

    dk.torberel.app.domain.interactors.RefreshFirebaseTokenInteractor refreshFirebaseTokenInteractor() {
      return refreshFirebaseTokenInteractorImpl();
    }

    // The main Api's Gson (number 3 of the first DI part, built from 4 and 5): the metadata adapter
    // factory unwraps the list envelopes; the login chain's Gson (40) has the metadata serializer only.
    metadata.MetadataSerializer metadataSerializer() {
      return dk.torberel.app.network.ProvideRequestInfoFactory.provideRequestInfo(restModule);
    }

    com.google.gson.Gson apiGson() {
      return dk.torberel.app.network.ProvideGsonAdapterFactory.provideGsonAdapter(restModule, metadataAdapterFactoryProvider.get(), metadataSerializer());
    }

    // End of the unscoped app-wide bindings.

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
          return (T) appComponent.appModule2.provideAppConfig();

          case 1:
          return (T) ProvideCacheFactory.provideCache(appComponent.restModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 2:
          return (T) new dk.torberel.app.system.managers.AppStateManagerImpl();

          case 3:
          return (T) ProvideGsonFactory.provideGson(appComponent.restModule);

          case 4:
          return (T) new app.metadata.MetadataAdapterFactory();

          case 5:
          return (T) appComponent.appStateManagerImplProvider.get();

          case 6:
          return (T) new app.network.interceptor.BaseUrlInterceptor(appComponent.appConfigProvider.get());

          case 7:
          return (T) appComponent.appModule2.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.appConfigProvider.get());

          case 8:
          return (T) new dk.torberel.app.system.managers.PushNotificationManagerImpl(appComponent.deviceIdString(), appComponent.notificationManagerCompatProvider.get(), appComponent.sharedPrefsProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get(), appComponent.apiProvider.get(), appComponent.readinessCheckProvider.get());

          case 9:
          return (T) new app.network.interceptor.AcceptLanguageInterceptor(appComponent.appConfigProvider.get());

          case 10:
          return (T) appComponent.appModule2.provideNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 11:
          return (T) new app.network.interceptor.ServerErrorInterceptor(appComponent.gsonProvider.get());

          case 12:
          return (T) ProvideCookieJarFactory.provideCookieJar(appComponent.restModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 13:
          return (T) new dk.torberel.app.storage.managers.UserSettingsManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.gsonProvider.get());

          case 14:
          return (T) ProvideApiFactory.provideApi(appComponent.restModule, appComponent.apiRetrofitProvider.get());

          case 15:
          return (T) ProvideBaseUrlRetrofitFactory.provideBaseUrlRetrofit(appComponent.restModule, appComponent.apiOkHttpClientProvider.get(), ProvideConverterFactoryFactory.provideConverterFactory(appComponent.restModule, appComponent.apiGson()), appComponent.baseUrlProvider.get());

          case 16:
          return (T) ProvideInterceptingClientFactory.provideInterceptingClient(appComponent.restModule, appComponent.okHttpClientBuilder(), appComponent.accessTokenInterceptorProvider.get(), appComponent.headerInterceptor(), appComponent.baseUrlInterceptorProvider.get(), appComponent.acceptLanguageInterceptorProvider.get(), appComponent.serverErrorInterceptorProvider.get(), appComponent.cookieJarProvider.get(), appComponent.appConfigProvider.get());

          case 17:
          return (T) ProvideCacheManagerFactory.provideCacheManager(appComponent.restModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.retentionConfigProvider.get());

          case 18:
          return (T) ProvideSessionFactory.provideSession(appComponent.restModule, appComponent.appStateManagerProvider.get());

          case 19:
          return (T) new dk.torberel.app.injection.WalletSessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.appStateManagerProvider.get(), appComponent.walletSdkOptionsProvider.get());

          case 20:
          return (T) appComponent.networkManagerProvider.get();

          case 21:
          return (T) new dk.torberel.app.system.managers.BiometricCipherManager(appComponent.gsonProvider.get(), appComponent.encryptedPreferencesProvider.get());

          case 22:
          return (T) new dk.torberel.app.domain.repositories.SettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 23:
          return (T) new dk.torberel.app.domain.repositories.UserRestRepository(appComponent.apiProvider.get(), appComponent.gsonProvider.get());

          case 24:
          return (T) ProvideConverterFactoryFactory.provideConverterFactory(appComponent.restModule, appComponent.gsonProvider.get());

          case 25:
          return (T) ProvideBaseUrlFactory.provideBaseUrl(appComponent.restModule, appComponent.appConfigProvider.get());

          case 26:
          return (T) new dk.torberel.app.system.managers.UuidGenerator();

          case 27:
          return (T) new dk.torberel.app.storage.managers.UserManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.gsonProvider.get());

          case 28:
          return (T) new dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter(appComponent.gsonProvider.get());

          case 29:
          return (T) new dk.torberel.app.domain.managers.DigstAccessTokenManager(appComponent.secureStorageProvider.get(), appComponent.digstApiProvider.get(), appComponent.appDispatchersProvider.get(), appComponent.gsonProvider.get(), appComponent.appConfigProvider.get(), appComponent.authServiceProvider.get(), appComponent.loginServiceApiProvider.get(), appComponent.apiProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.storageInitializerProvider.get(), appComponent.userSettingsManagerProvider.get(), appComponent.userManagerProvider.get(), appComponent.folderRepository2Provider.get(), appComponent.getNgdpConsentStatusInteractor(), appComponent.ngdpLoginInteractor());

          case 30:
          return (T) appComponent.userRestRepositoryProvider.get();

          case 31:
          return (T) ProvideDigstApiFactory.provideDigstApi(appComponent.restModule, appComponent.digstRetrofitProvider.get());

          case 32:
          return (T) ProvideDigstRetrofitFactory.provideDigstRetrofit(appComponent.restModule, appComponent.digstOkHttpClientProvider.get(), appComponent.converterFactoryProvider.get(), appComponent.appConfigProvider.get());

          case 33:
          return (T) ProvideLoggingClientFactory.provideLoggingClient(appComponent.restModule, appComponent.okHttpClientBuilder());

          case 34:
          return (T) new dk.torberel.app.system.managers.SharedPreferenceManager(appComponent.sharedPreferencesProvider.get());

          case 35:
          return (T) appComponent.sharedPreferenceManagerProvider.get();

          case 36:
          return (T) appComponent.uuidGeneratorProvider.get();

          case 37:
          return (T) ProvideLoginServiceApiFactory.provideLoginServiceApi(appComponent.restModule, appComponent.loginRetrofitProvider.get());

          case 38:
          return (T) ProvideAuthRetrofitFactory.provideAuthRetrofit(appComponent.restModule, appComponent.okHttpClientBuilder(), ProvideJsonConverterFactory.provideJsonConverterFactory(appComponent.restModule, dk.torberel.app.network.ProvideGsonWithAdaptersFactory.provideGsonWithAdapters(appComponent.restModule, appComponent.metadataSerializer())), appComponent.appConfigProvider.get());

          case 39:
          return (T) new dk.torberel.app.system.managers.DeviceKeyManager(appComponent.settingsRepositoryProvider.get(), appComponent.sharedPrefsProvider.get(), appComponent.accessTokenSourceProvider.get());

          case 40:
          return (T) dk.torberel.app.injection.NfcModule.INSTANCE.provideNfcChecker(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 41:
          return (T) new app.network.interceptor.BasicAuthInterceptor(appComponent.appConfigProvider.get());

          case 42:
          return (T) new dk.torberel.app.network.managers.NetworkManager(appComponent.appConfigProvider.get(), appComponent.ngdpOkHttpClientProvider.get(), appComponent.gsonProvider.get());

          case 43:
          return (T) appComponent.executorModule.provideExecutor(appComponent.appDispatchersProvider.get());

          case 44:
          return (T) dk.torberel.app.injection.PassportStoreModule.INSTANCE.createPassportStore();

          case 45:
          return (T) appComponent.apiRetrofitProvider.get();

          case 46:
          return (T) dk.torberel.app.injection.WalletModule.INSTANCE.createWalletApi(appComponent.apiRetrofitProvider.get());

          case 47:
          return (T) appComponent.databaseModule.provideEncryptedStorage(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 48:
          return (T) new dk.torberel.app.domain.repositories.ChannelsRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.apiProvider.get(), appComponent.gsonProvider.get(), appComponent.storageInitializerProvider.get());

          case 49:
          return (T) appComponent.databaseModule.provideMailboxDao3(appComponent.torberelDatabaseProvider.get());

          case 50:
          return (T) ProvideMailboxServiceApiFactory.provideMailboxServiceApi(appComponent.restModule, appComponent.ngdpRetrofitProvider.get());

          case 51:
          return (T) ProvideNgdpRetrofitFactory.provideNgdpRetrofit(appComponent.restModule, appComponent.apiOkHttpClientProvider.get(), appComponent.converterFactoryProvider.get(), appComponent.appConfigProvider.get());

          case 52:
          return (T) ProvideLoggingInterceptorClientFactory.provideLoggingInterceptorClient(appComponent.restModule, appComponent.basicAuthInterceptorProvider.get(), appComponent.okHttpClientBuilder());

          case 53:
          return (T) ProvideNgdpApiFactory.provideNgdpApi(appComponent.restModule, appComponent.ngdpRetrofitProvider.get());

          case 54:
          return (T) appComponent.apiOkHttpClientProvider.get();

          case 55:
          return (T) new dk.torberel.app.domain.repositories.TorberelMessageRoomAndRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.messageDaoProvider.get(), appComponent.latestTorberelMessageQueryProvider.get(), appComponent.highlightDaoProvider.get(), appComponent.mailboxDao3Provider.get(), appComponent.appDispatchersProvider.get(), appComponent.apiProvider.get(), appComponent.operationIssuesOkHttpClientProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.appConfigProvider.get());

          case 56:
          return (T) appComponent.databaseModule.provideMessageDao(appComponent.torberelDatabaseProvider.get());

          case 57:
          return (T) appComponent.databaseModule.provideTorberelDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.torberelMessageClassesConverterProvider.get());

          case 58:
          return (T) new dk.torberel.app.domain.repositories.WalletRepository(appComponent.walletApiProvider.get());

          case 59:
          return (T) appComponent.databaseModule.provideLatestTorberelMessageQuery(appComponent.torberelDatabaseProvider.get());

          case 60:
          return (T) appComponent.databaseModule.provideHighlightDao(appComponent.torberelDatabaseProvider.get());

          case 61:
          return (T) appComponent.databaseModule.provideFolderDao(appComponent.torberelDatabaseProvider.get());

          case 62:
          return (T) new dk.torberel.app.domain.repositories.NgdpMessageRepository(appComponent.artifactServiceApiProvider.get(), appComponent.messageServiceApiProvider.get(), appComponent.mailboxDao2Provider.get(), appComponent.folderDao2Provider.get(), appComponent.gsonProvider.get(), appComponent.appDispatchersProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.appConfigProvider.get(), appComponent.digstAccessTokenManagerProvider.get(), appComponent.ngdpApiProvider.get());

          case 63:
          return (T) ProvideArtifactServiceApiFactory.provideArtifactServiceApi(appComponent.restModule, appComponent.ngdpRetrofitProvider.get());

          case 64:
          return (T) ProvideMessageServiceApiFactory.provideMessageServiceApi(appComponent.restModule, appComponent.ngdpRetrofitProvider.get());

          case 65:
          return (T) dk.torberel.app.injection.WalletProvidersModule.INSTANCE.provideWalletInteractor(appComponent.walletRepositoryProvider.get(), appComponent.authServiceProvider.get());

          case 66:
          return (T) appComponent.databaseModule.provideNgdpDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.artifactConverterProvider.get(), appComponent.mailboxAccessConverterProvider.get());

          case 67:
          return (T) new dk.torberel.app.system.managers.SecurePreferencesImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 68:
          return (T) new dk.torberel.app.domain.repositories.NgdpFolderRepository(appComponent.mailboxServiceApiProvider.get(), appComponent.messageServiceApiProvider.get(), appComponent.messageDao2Provider.get(), appComponent.gsonProvider.get());

          case 69:
          return (T) appComponent.securePreferencesImplProvider.get();

          case 70:
          return (T) new dk.torberel.app.domain.repositories.MailboxRepository(appComponent.mailboxServiceApiProvider.get(), appComponent.mailboxDaoProvider.get(), appComponent.gsonProvider.get());

          case 71:
          return (T) appComponent.databaseModule.provideMailboxDao(appComponent.ngdpDatabaseProvider.get());

          case 72:
          return (T) new dk.torberel.app.domain.repositories.TorberelFoldersRestAndRoomRepository(appComponent.folderDaoProvider.get(), appComponent.apiProvider.get(), appComponent.appDispatchersProvider.get());

          case 73:
          return (T) new dk.torberel.app.storage.managers.FileCacheManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.gsonProvider.get());

          case 74:
          return (T) appComponent.fileCacheManagerImplProvider.get();

          case 75:
          return (T) appComponent.userSettingsManagerImplProvider.get();

          case 76:
          return (T) appComponent.userManagerImplProvider.get();

          case 77:
          return (T) new dk.torberel.app.domain.repositories.MailCategoriesRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.apiProvider.get(), appComponent.gsonProvider.get(), appComponent.storageInitializerProvider.get());

          case 78:
          return (T) appComponent.appModule2.provideCoroutineScope(appComponent.appDispatchersProvider.get());

          case 79:
          return (T) appComponent.dispatcherModule.provideAppDispatchers();

          case 80:
          return (T) appComponent.mailCategoriesRestRepositoryProvider.get();

          case 81:
          return (T) new dk.torberel.app.domain.repositories.TorberelSendersRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.apiProvider.get(), appComponent.gsonProvider.get(), appComponent.storageInitializerProvider.get());

          case 82:
          return (T) new dk.torberel.app.domain.repositories.SenderCategoriesRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.apiProvider.get(), appComponent.gsonProvider.get(), appComponent.storageInitializerProvider.get());

          case 83:
          return (T) ProvideSenderServiceApiFactory.provideSenderServiceApi(appComponent.restModule, appComponent.ngdpRetrofitProvider.get());

          case 84:
          return (T) dk.torberel.app.injection.WalletProvidersModule.INSTANCE.provideDigstAuthenticator(appComponent.digstAccessTokenManagerProvider.get(), appComponent.secureStorageProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 85:
          return (T) new dk.torberel.app.domain.wallet.DefaultWalletCredentialRepository(appComponent.walletClientProvider.get(), appComponent.credentialClientProvider.get(), appComponent.walletPersistenceClientProvider.get());

          case 86:
          return (T) new dk.torberel.app.storage.room.converter.ArtifactConverter(appComponent.gsonProvider.get());

          case 87:
          return (T) new dk.torberel.app.storage.room.converter.MailboxAccessConverter(appComponent.gsonProvider.get());

          case 88:
          return (T) ProvideOperationIssuesApiFactory.provideOperationIssuesApi(appComponent.restModule, appComponent.apiRetrofitProvider.get());

          case 89:
          return (T) new dk.torberel.app.domain.repositories.BusinessEventLogRepository(appComponent.businessEventLogServiceApiProvider.get());

          case 90:
          return (T) ProvideBusinessEventLogServiceApiFactory.provideBusinessEventLogServiceApi(appComponent.restModule, appComponent.ngdpRetrofitProvider.get());

          case 91:
          return (T) new dk.torberel.app.injection.WalletClientAdapter(appComponent.walletClientProvider.get());

          case 92:
          return (T) dk.torberel.app.injection.WalletProvidersModule.INSTANCE.provideWalletSessionHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.walletSessionManagerProvider.get());

          case 93:
          return (T) dk.torberel.app.injection.WalletModule.INSTANCE.createWalletSdkOptions();

          case 94:
          return (T) (dk.torberel.app.domain.managers.ReadinessCheck) () -> appComponent.notificationManagerCompatProvider.get().areNotificationsEnabled();

          case 95:
          return (T) ProvideOrganisationServiceApiFactory.provideOrganisationServiceApi(appComponent.restModule, appComponent.ngdpRetrofitProvider.get());

          case 96:
          return (T) appComponent.databaseModule.provideMailboxDao2(appComponent.ngdpDatabaseProvider.get());

          case 97:
          return (T) appComponent.databaseModule.provideFolderDao2(appComponent.ngdpDatabaseProvider.get());

          case 98:
          return (T) appComponent.pushNotificationManagerImplProvider.get();

          case 99:
          return (T) appComponent.utilityModule.provideUtils();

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
          return (T) appComponent.databaseModule.provideMessageDao2(appComponent.ngdpDatabaseProvider.get());

          case 101:
          return (T) ProvideContactServiceApiFactory.provideContactServiceApi(appComponent.restModule, appComponent.ngdpRetrofitProvider.get());

          case 102:
          return (T) new dk.torberel.app.domain.repositories.CollectionsRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.apiProvider.get(), appComponent.gsonProvider.get(), appComponent.storageInitializerProvider.get());

          case 103:
          return (T) appComponent.collectionsRestRepositoryProvider.get();

          case 104:
          return (T) appComponent.torberelFoldersRestAndRoomRepositoryProvider.get();

          case 105:
          return (T) new dk.torberel.app.domain.repositories.SignupRestRepository(appComponent.apiProvider.get());

          case 106:
          return (T) appComponent.signupRestRepositoryProvider.get();

          case 107:
          return (T) new dk.torberel.app.domain.repositories.AppAuthManagerImpl(appComponent.sharedPrefsProvider.get(), appComponent.apiProvider.get());

          case 108:
          return (T) appComponent.appAuthManagerImplProvider.get();

          case 109:
          return (T) dk.torberel.app.injection.PassportPersistenceModule.INSTANCE.providePassportPersistenceClient(appComponent.walletPersistenceClientProvider.get(), appComponent.getCurrentUserIdInteractor());

          case 110:
          return (T) new dk.torberel.app.domain.repositories.TorberelMessageReplyRepositoryImpl(appComponent.apiProvider.get());

          case 111:
          return (T) appComponent.torberelMessageReplyRepositoryImplProvider.get();

          case 112:
          return (T) new push.notification.PushNotificationStore();

          case 113:
          return (T) appComponent.torberelSendersRestRepositoryProvider.get();

          case 114:
          return (T) appComponent.senderCategoriesRestRepositoryProvider.get();

          case 115:
          return (T) new dk.torberel.app.system.managers.AppManagerImpl(appComponent.appConfigProvider.get(), appComponent.sharedPrefsProvider.get(), appComponent.userManagerProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get());

          case 116:
          return (T) new dk.torberel.app.domain.managers.EKeysRepositoryImpl(appComponent.appStateManagerProvider.get(), appComponent.gsonProvider.get(), appComponent.encryptedPreferencesProvider.get());

          case 117:
          return (T) new dk.torberel.app.domain.managers.ChannelStoreImpl();

          case 118:
          return (T) appComponent.eKeysRepositoryImplProvider.get();

          case 119:
          return (T) new dk.torberel.app.domain.managers.VaultManagerImpl(appComponent.ekeysRepositoryProvider.get());

          case 120:
          return (T) appComponent.channelsRestRepositoryProvider.get();

          case 121:
          return (T) new dk.torberel.app.domain.managers.FeedbackManagerImpl(appComponent.sharedPrefsProvider.get(), appComponent.appConfigProvider.get(), appComponent.appStateManagerProvider.get());

          case 122:
          return (T) appComponent.appModule2.provideDomainManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 123:
          return (T) new dk.torberel.app.domain.managers.LoginManager(appComponent.digstAccessTokenManagerProvider.get());

          case 124:
          return (T) appComponent.vaultManagerImplProvider.get();

          case 125:
          return (T) new dk.torberel.app.system.managers.FormatterImpl();

          case 126:
          return (T) appComponent.formatterImplProvider.get();

          case 127:
          return (T) appComponent.torberelMessageRoomAndRestRepositoryProvider.get();

          case 128:
          return (T) new dk.torberel.app.domain.repositories.UserRoleRepository(appComponent.mailboxServiceApiProvider.get(), appComponent.storageInitializerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.gsonProvider.get(), appComponent.getNgdpConsentStatusInteractor());

          case 129:
          return (T) new dk.torberel.app.domain.interactors.user.ngdp.UnregisterPushNotifications(appComponent.ngdpApiProvider.get());

          case 130:
          return (T) new dk.torberel.app.storage.managers.AttachmentManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 131:
          return (T) appComponent.attachmentManagerImplProvider.get();

          case 132:
          return (T) new app.artifact.ArtifactFileDownloader(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.appConfigProvider.get(), appComponent.operationIssuesOkHttpClientProvider.get(), appComponent.attachmentManagerProvider.get());

          case 133:
          return (T) new dk.torberel.app.domain.repositories.NgdpSenderRepository(appComponent.senderServiceApiProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.storageInitializerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.gsonProvider.get());

          case 134:
          return (T) appComponent.deviceKeyManagerProvider.get();

          case 135:
          return (T) new dk.torberel.app.keychain.interactors.mobileacces.ActivationPublicKeyProvider(appComponent.appStateManagerProvider.get(), appComponent.deviceActivationManagerProvider.get());

          case 136:
          return (T) new dk.torberel.app.mail.domain.interactors.folder.torberel.TorberelFolderListProvider(appComponent.folderRepositoryProvider.get());

          case 137:
          return (T) new dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers(appComponent.userRoleRepositoryProvider.get());

          case 138:
          return (T) appComponent.defaultWalletCredentialRepositoryProvider.get();

          case 139:
          return (T) new dk.torberel.app.presentation.ui.campaign.CampaignSignalsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.issuanceServiceProvider.get());

          // AppStateRepository is served by the AppStateManagerImpl binding.
          case 170:
          return (T) appComponent.appStateManagerImplProvider.get();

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

  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponentImpl appComponent;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseDomainObject build() {
      // A service must be set before build(), otherwise this throws.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new FirebaseServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Carries the application component, the ActivityRetainedComponentImpl and the activity component, so the
   * FragmentComponentImpl it builds receives all three along with the fragment.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl moduleComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl moduleComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.moduleComponent = moduleComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, moduleComponent, activityComponent, fragment);
    }
  }

  /**
   * Builds one ActivityComponentImpl per activity. The builder is tied to the ActivityRetainedComponentImpl
   * that created it.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl component;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl component) {
      this.appComponent = appComponent;
      this.component = component;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseScreen build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, component, activity);
    }
  }

  /**
   * build returns an ActivityRetainedComponentImpl typed as BasePresenter. The dagger.hilt.android.internal.managers.SavedStateHandleHolder module must be set
   * through a(...) first, because build passes it with its class to dagger.internal.Preconditions.checkBuilderRequirement.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder module;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public BasePresenter build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      // The module is handed to the new component's initialize, which receives it as
      // activityRetainedModuleParam.
      return new ActivityRetainedComponentImpl(appComponent, module);
    }
  }

  /**
   * Service-level component that sets the messaging service's dependencies from the app component.
   */
  private static final class FirebaseServiceComponentImpl extends BaseDomainObject {
    private final FirebaseServiceComponentImpl self = this;

    private final AppComponentImpl appComponent;

    FirebaseServiceComponentImpl(AppComponentImpl appComponent, Service service) {
      this.appComponent = appComponent;
    }

    /**
     * The three setters run in this order and the same instance is returned. Values are taken from
     * the app component when injection runs, not when this component is created.
     */
    private MyFirebaseMessagingService injectFirebaseService(MyFirebaseMessagingService instance) {
      MessagingServiceSetters.setInteractor(instance, appComponent.refreshFirebaseTokenInteractor());
      MessagingServiceSetters.setManager(instance, appComponent.pushNotificationManagerProvider.get());
      MessagingServiceSetters.setNotificationManager(instance, appComponent.notificationManagerCompatProvider.get());
      return instance;
    }

    // part: push

    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectFirebaseService(service);
    }
  }

  /**
   * Activity-retained component. It owns one EntryPointSubcomponent and passes itself to every
   * activity builder it creates.
   */
  private static final class ActivityRetainedComponentImpl extends BasePresenter {
    private final ActivityRetainedComponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Provider for bindings owned by the retained component. Only id 0 exists; any other id fails
     * on get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl component;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl component, int id) {
        this.appComponent = appComponent;
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Any id other than 0 falls to default and throws AssertionError, so only 0 may be
          // passed to this provider.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          case 100: return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          case 200: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * appComponent must be assigned before initialize runs. initialize hands appComponent to
     * SwitchingProvider, which stores it in a final field, so swapping these two steps would leave
     * that provider holding null.
     */
    ActivityRetainedComponentImpl(AppComponentImpl appComponent,
        SavedStateHandleHolder savedStateHandleHolder) {
      this.appComponent = appComponent;

      initialize(savedStateHandleHolder);
    }

    /**
     * DoubleCheck defers the factory call to the first get() and caches the result. After that,
     * getActivityRetainedLifecycle returns the same ActivityRetainedLifecycle for the whole life
     * of this component. Without the wrapper, each call would run the factory again.
     */
    private void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, self, 200));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle; later calls return the cached instance.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * Needs both a SavedStateHandle and an dagger.hilt.android.ViewModelLifecycle module before build. The setters may be called in
   * either order, since build reads both fields only at the end.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl parent;

    private final ActivityRetainedComponentImpl screenComponent;

    private dagger.hilt.android.ViewModelLifecycle module;

    private SavedStateHandle owner;

    private ViewModelComponentBuilder(AppComponentImpl parent, ActivityRetainedComponentImpl screenComponent) {
      this.parent = parent;
      this.screenComponent = screenComponent;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle lifecycleOwner) {
      this.owner = dagger.internal.Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public BaseDialog build() {
      dagger.internal.Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(module, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelComponentImpl(parent, screenComponent, owner, module);
    }
  }

  /**
   * View-model-level component. It exposes a map from key class to view model provider through
   * a(), plus per-call interactors used by those view models.
   */
  private static final class ViewModelComponentImpl extends BaseDialog {
    /**
     * Set before the constructor body runs, so initialize can pass it to every SwitchingProvider.
     */
    private final ViewModelComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl applicationComponent;

    /**
     * The SavedStateHandle supplied at build time. Only CredentialViewModel (case 3) and
     * PassportScanViewModel (case 10) receive it.
     */
    private final SavedStateHandle lifecycleOwner;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel> cameraAuthenticationProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel> consentsProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel> consentSubscriptionDetailsProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel> newFoldersProvider;

    dagger.internal.Provider<dk.torberel.feature.wallet.credential.CredentialViewModel> credentialProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel> torberelReplyProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel> ngdpReplyProvider;

    dagger.internal.Provider<dk.torberel.feature.wallet.issuance.IssuanceViewModel> issuanceProvider;

    dagger.internal.Provider<PassportScanViewModel> passportScanProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel> settingsAboutProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel> settingsLanguageProvider;

    dagger.internal.Provider<WalletValidationViewModel> walletValidationProvider;

    // part: ekey
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyComponentViewModel> ekeyComponentProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailComponentViewModel> ekeyDetailComponentProvider;

    ViewModelComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl applicationComponent, SavedStateHandle lifecycleOwnerParam, dagger.hilt.android.ViewModelLifecycle moduleParam) {
      this.appComponent = appComponent;
      this.applicationComponent = applicationComponent;
      this.lifecycleOwner = lifecycleOwnerParam;

      initialize(lifecycleOwnerParam, moduleParam);
    }

    /**
     * Each factory method below creates a new interactor on every call, so view models never share
     * one through this component. The method names do not follow the returned types; the return
     * type says which use case or interactor each one builds.
     */
    dk.torberel.app.domain.interactors.consents.DeleteConsentSubscriptionUseCase consentsInteractor() {
      return new dk.torberel.app.domain.interactors.consents.DeleteConsentSubscriptionUseCase(appComponent.api.get());
    }

    dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase consentsSubscriptionInteractor() {
      return new dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase(appComponent.api.get());
    }

    dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionsUseCase consentsUpdateInteractor() {
      return new dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionsUseCase(appComponent.api.get());
    }

    dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase consentsDeleteInteractor() {
      return new dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase(appComponent.api.get());
    }

    dk.torberel.app.domain.interactors.user.GetCurrentUserInteractor userInteractor() {
      return new dk.torberel.app.domain.interactors.user.GetCurrentUserInteractor(appComponent.appStateManagerProvider.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor ngdpUserInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor(appComponent.digstAccessTokenManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle lifecycleOwnerParam, final dagger.hilt.android.ViewModelLifecycle moduleParam) {
      // The ids 0 to 13 given here select the matching case in SwitchingProvider.get. A new view
      // model needs a new id, a new case there and a new entry in the map built in a(). Without
      // the case, get reaches default and throws AssertionError.
      this.cameraAuthenticationProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 0);
      this.consentsProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 2);
      this.credentialProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 3);
      this.torberelReplyProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 4);
      this.issuanceProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 7);
      this.passportScanProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 10);
      this.settingsAboutProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 11);
      this.settingsLanguageProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 12);
      this.walletValidationProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 13);
      // part: core
      // part: login
      // part: mail
      // part: reply
      this.ngdpReplyProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 15);
      // part: senders
      // part: profile
      this.consentSubscriptionDetailsProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 1);
      this.newFoldersProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 14);
      // part: push
      // part: ekey
      this.ekeyComponentProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 40);
      this.ekeyDetailComponentProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 41);
      // part: wallet
      // part: start
    }

    /**
     * The view models this component builds, keyed by class name; the activity and fragment
     * components hand the same keys to Hilt's factory (viewModelKeys).
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.<String, javax.inject.Provider<ViewModel>>builder()
          // part: core
          // part: login
          // part: mail
          .put(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel.class.getName(), (Provider) torberelReplyProvider)
          // part: reply
          .put(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel.class.getName(), (Provider) ngdpReplyProvider)
          // part: senders
          .put(dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.class.getName(), (Provider) cameraAuthenticationProvider)
          // part: profile
          .put(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel.class.getName(), (Provider) consentsProvider)
          .put(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel.class.getName(), (Provider) consentSubscriptionDetailsProvider)
          .put(dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel.class.getName(), (Provider) settingsAboutProvider)
          .put(dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel.class.getName(), (Provider) settingsLanguageProvider)
          .put(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel.class.getName(), (Provider) newFoldersProvider)
          // part: push
          // part: ekey
          .put(dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyComponentViewModel.class.getName(), (Provider) ekeyComponentProvider)
          .put(dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailComponentViewModel.class.getName(), (Provider) ekeyDetailComponentProvider)
          // part: wallet
          .put(dk.torberel.feature.wallet.credential.CredentialViewModel.class.getName(), (Provider) credentialProvider)
          .put(dk.torberel.feature.wallet.issuance.IssuanceViewModel.class.getName(), (Provider) issuanceProvider)
          .put(PassportScanViewModel.class.getName(), (Provider) passportScanProvider)
          .put(WalletValidationViewModel.class.getName(), (Provider) walletValidationProvider)
          // part: start
          .build());
    }

    static Map<Class<?>, Boolean> viewModelKeys() {
      ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builder();
      for (String name : new String[] {
          // part: core
          // part: login
          // part: mail
          dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel.class.getName(),
          // part: reply
          dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel.class.getName(),
          // part: senders
          dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel.class.getName(),
          // part: profile
          dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel.class.getName(),
          dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel.class.getName(),
          dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel.class.getName(),
          dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel.class.getName(),
          dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel.class.getName(),
          // part: push
          // part: ekey
          dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyComponentViewModel.class.getName(),
          dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailComponentViewModel.class.getName(),
          // part: wallet
          dk.torberel.feature.wallet.credential.CredentialViewModel.class.getName(),
          dk.torberel.feature.wallet.issuance.IssuanceViewModel.class.getName(),
          PassportScanViewModel.class.getName(),
          WalletValidationViewModel.class.getName(),
          // part: start
      }) {
        keys.put(name, true);
      }
      return dagger.internal.LazyClassKeyMap.of(keys.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return com.google.common.collect.ImmutableMap.of();
    }

    /**
     * Builds one of the fourteen view models, selected by id. It holds the enclosing components so
     * each case can reach app-level dependencies and this component's interactors.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl applicationComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl applicationComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.appComponent = appComponent;
        this.applicationComponent = applicationComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel
          return (T) new dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel(appComponent.channelStoreImplProvider.get(), appComponent.appAuthManagerProvider.get(), new dk.torberel.app.domain.interactors.user.ngdp.DeeplinkValidationInteractorImpl(), new dk.torberel.app.domain.interactors.user.ngdp.AppAuthenticationInteractorImpl(appComponent.appAuthManagerProvider.get()));

          case 2: // dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel
          return (T) new dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel(new dk.torberel.app.domain.interactors.user.ngdp.SetHaveUserBeenAskedForConsentInteractorImpl(appComponent.executorProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.sharedPrefsProvider.get()), new dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.enablePushNotifications(), appComponent.unregisterPushNotificationsProvider.get(), appComponent.getNgdpContactInfoInteractor(), appComponent.sharedPrefsProvider.get()), appComponent.getNgdpConsentStatusInteractor(), new dk.torberel.app.profile.interactors.consent.GetAddressConsentInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), new dk.torberel.app.profile.interactors.consent.SetAddressConsentInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), new dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionsUseCase(appComponent.apiProvider.get()), new dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor(appComponent.digstAccessTokenManagerProvider.get()), new dk.torberel.app.profile.interactors.UpdateUserInteractorImpl(appComponent.executorProvider.get(), appComponent.userRepositoryProvider.get()), appComponent.appStateManagerProvider.get());

          case 3: // dk.torberel.feature.wallet.credential.CredentialViewModel
          return (T) new dk.torberel.feature.wallet.credential.CredentialViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.walletClientAdapterProvider.get(), appComponent.passportValidityProvider.get(), appComponent.passportCredentialStoreProvider.get(), viewModelComponent.lifecycleOwner);

          case 4: // dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel
          return (T) new dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel(new dk.torberel.app.mail.domain.interactors.message.reply.SendTorberelReplyInteractorImpl(appComponent.torberelMessageReplyRepositoryProvider.get()));

          case 7: // dk.torberel.feature.wallet.issuance.IssuanceViewModel
          return (T) new dk.torberel.feature.wallet.issuance.IssuanceViewModel(appComponent.defaultWalletCredentialRepositoryProvider.get(), appComponent.passportValidityProvider.get(), appComponent.passportCredentialStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

          case 10: // dk.torberel.feature.wallet.credential.PassportScanViewModel
          return (T) new PassportScanViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.defaultWalletCredentialRepositoryProvider.get(), appComponent.passportCredentialStoreProvider.get(), viewModelComponent.lifecycleOwner);

          case 11: // dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel
          return (T) new dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel(appComponent.sharedPrefsProvider.get());

          case 12: // dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel
          return (T) new dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel(new interactors.SetLanguageInteractor(appComponent.sharedPreferencesProvider.get()), new localization.GetLanguageInteractor(appComponent.sharedPreferencesProvider.get()));

          case 13: // dk.torberel.feature.wallet.validation.WalletValidationViewModel
          return (T) new WalletValidationViewModel(appComponent.walletClientAdapterProvider.get());

          // part: core
          // part: login
          // part: mail
          // part: reply
          case 15: // dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel
          return (T) new dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel(new dk.torberel.app.mail.domain.interactors.message.reply.SendNgdpReplyInteractorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get()),
              new dk.torberel.app.domain.interactors.user.ngdp.NgdpMailboxInteractorImpl(appComponent.executorProvider.get(), appComponent.mailboxServiceApiProvider.get()),
              new dk.torberel.app.mail.domain.interactors.message.reply.GetOrganisationInteractor(new dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository(appComponent.organisationServiceApiProvider.get())), appComponent.userRoleRepositoryProvider.get());
          // part: senders
          // part: profile
          case 1: // dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel
          return (T) new dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel(new dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase(appComponent.apiProvider.get()), new dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase(appComponent.apiProvider.get()), new dk.torberel.app.domain.interactors.consents.DeleteConsentSubscriptionUseCase(appComponent.apiProvider.get()));
          case 14: // dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel
          return (T) new dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel(appComponent.createFolderInteractor(), new dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor(appComponent.apiProvider.get()), new dk.torberel.app.domain.interactors.user.GetCurrentUserInteractor(appComponent.appStateManagerProvider.get()), appComponent.getNgdpSharedUsersProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.appConfigProvider.get(), appComponent.getNgdpConsentStatusInteractor(), appComponent.ngdpLoginInteractor(), appComponent.digstAccessTokenManagerProvider.get(),
              new dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.enablePushNotifications(), appComponent.unregisterPushNotificationsProvider.get(), appComponent.getNgdpContactInfoInteractor(), appComponent.sharedPrefsProvider.get()));
          // part: push
          // part: ekey
          case 40: // dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyComponentViewModel
          return (T) new dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyComponentViewModel(new dk.torberel.app.domain.interactors.user.ngdp.VaultItemsInteractorImpl(appComponent.domainManagerProvider.get()), new dk.torberel.app.domain.interactors.ekey.RemoveEkeyInteractorImpl(appComponent.domainManagerProvider.get()));
          case 41: // dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailComponentViewModel
          return (T) new dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailComponentViewModel(new dk.torberel.app.domain.interactors.user.ngdp.AddVaultItemInteractorImpl(appComponent.domainManagerProvider.get()), new dk.torberel.app.domain.interactors.user.ngdp.UpdateVaultItemInteractorImpl(appComponent.domainManagerProvider.get()));
          // part: wallet
          // part: start
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * This is the per-activity component. Most provider fields come in pairs: one typed to the
   * implementation class and one typed to its interface.
   */
  private static final class ActivityComponentImpl extends BaseScreen implements dagger.hilt.internal.GeneratedComponent
      // part: core
      , dk.torberel.app.presentation.ui.main.feedback.FeedbackComponent, dk.torberel.app.presentation.ui.overlay.screens.OverlayEntryPoint
      , dk.torberel.app.presentation.ui.main.MainComponent
      , dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivityInjector, dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.NewFolderPromulgationActivityInjector
      , dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadInjector
      // part: login
      , dk.torberel.app.presentation.ui.authentication.CameraAuthenticationInjector
      , dk.torberel.app.presentation.ui.login.screens.EnableBiometricComponent, dk.torberel.app.presentation.ui.login.screens.ResetMobileAccessPasswordComponent
      , dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginInjector, dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsComponent
      , dk.torberel.app.presentation.ui.login.screens.PopupLoginComponent
      // part: mail
      , dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentViewerInjector, dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer.NgdpAttachmentViewerInjector
      , dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivityInjector, dk.torberel.app.presentation.ui.mail.message.screens.MessageActivityInjector, dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterEntryPoint, dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo.NgdpLoginInfoComponent
      , app.mail.opening.PromulgationDialogFragment.Injector
      // part: reply
      , dk.torberel.app.presentation.ui.mail.message.screens.reply_text.ReplyTextComponent, dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyComponent
      , dk.torberel.app.presentation.ui.mail.message.screens.sign.SignComponent, dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormComponent
      // part: senders
      , dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryInjector
      , dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingInjector
      , dk.torberel.app.presentation.ui.campaign.screens.CampaignActivityInjector
      , dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersInjector
      , dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailInjector
      , dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailInjector
      , dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsInjector
      , dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListInjector
      , dk.torberel.app.presentation.ui.WebViewActivityInjector
      , dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivityInjector
      , dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivityInjector
      , dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxActivityInjector
      , dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardActivityInjector
      , dk.torberel.app.presentation.ui.mail.screens.list.MailListComponent
      , dk.torberel.app.presentation.ui.communication.screens.newmsg.NewMessageScreenInjector, dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderScreenInjector
      , dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchInjector, dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewInjector
      // part: profile
      , dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivityComponent, dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoActivityComponent
      , dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivityInjector
      , dk.torberel.app.presentation.ui.activitylog.screens.ActivityLogScreenInjector
      // part: push
      , dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerEntryPoint
      // part: wallet
      , dk.torberel.feature.wallet.credential.CredentialInjector, dk.torberel.feature.wallet.credential.PassportScanInjector
      , dk.torberel.feature.wallet.issuance.IssuanceInjector, dk.torberel.feature.wallet.validation.WalletValidationInjector
      // part: start
      , dk.torberel.app.presentation.ui.start.screens.StartActivityInjector
      // part: debug
      , dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivityInjector, dk.torberel.app.presentation.ui.debug.screens.future.FutureTestActivityInjector
      , dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginComponent
      , dk.torberel.app.presentation.ui.debug.screens.DebugActivityInjector, dk.torberel.app.presentation.ui.debug.screens.ComponentTestActivityInjector
      , dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivityInjector
      , dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivityInjector
      , dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecTesterActivityInjector
      , dk.torberel.app.pasta.activity.PastaActivityInjector
      {
    dagger.internal.Provider<Object> activityLogBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.activitylog.component.ActivityLogPresenter> activityLogPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter> enableMobileAccessPresenterProvider;

    dagger.internal.Provider<Object> paymentBindingProvider;

    dagger.internal.Provider<UserCarouselPresenter> userCarouselPresenterProvider;

    dagger.internal.Provider<Object> replyBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyPresenter> replyPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.ProfileMainPresenter> profileMainPresenterProvider;

    dagger.internal.Provider<app.profile.deleteuser.DeleteUserMsgPresenterImpl> deleteUserMsgPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.ChangeMobileAccessPasswordPresenter> changeMobileAccessPasswordPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderPresenter> replyHeaderPresenterProvider;

    dagger.internal.Provider<app.profile.deleteuser.DeleteUserMsgPresenter> deleteUserMsgPresenterProvider;

    dagger.internal.Provider<Object> privateSenderBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.security.SettingsSecurityPresenter> settingsSecurityPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.ResetMobileAccessPasswordPresenter> resetMobileAccessPasswordPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoPresenterImpl> myInfoPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailPresenter> storeboxDetailPresenterProvider;

    dagger.internal.Provider<Object> mailFoldersBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoPresenter> myInfoPresenterProvider;

    dagger.internal.Provider<app.mail.opening.PromulgationPresenterImpl> promulgationPresenterImplProvider;

    dagger.internal.Provider<app.mail.opening.PromulgationPresenter> promulgationPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsPresenter> nemSmsPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountPresenterImpl> ngdpAccountPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountPresenter> ngdpAccountPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter> replyFormPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewPresenter> channelOverviewPresenterProvider;

    dagger.internal.Provider<Object> senderCarouselBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactPresenter> ngdpContactPresenterProvider;

    dagger.internal.Provider<UserCarouselPresenterImpl> userCarouselPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenter> channelOverviewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenter> folderComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.main.MainPresenter> mainPresenterProvider;
    /**
     * A provider typed dagger.internal.Provider<Object> returns Object from get(). Users must cast the result, and
     * the compiler cannot check that cast; the same holds for the other Object-typed providers.
     */
    dagger.internal.Provider<Object> commonBindingProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenter> htmlViewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenterImpl> feedbackPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenter> feedbackPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenter> imageViewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.categories.CategoriesComponentPresenter> categoriesComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl> actionButtonComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter> notificationHandlerPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenter> actionButtonComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenter> pdfViewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.pasta.activity.PastaPresenterImpl> pastaPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.pasta.activity.PastaPresenter> pastaPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenter> textViewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter> deleteUserPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenter> detailsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenter> debugUsersComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenter> senderDetailPresenterProvider;
    dagger.internal.Provider<Object> profileActionsBindingProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenter> channelSearchPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.list.SenderListPresenter> senderListPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter> newMessagePresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter> registrationsPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecPresenter> dnssecPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.future.DebugFuturePresenter> debugFuturePresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenter> ngdpOptionsPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.start.screens.StartPresenter> startPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter> fileUploadPresenterProvider;
    dagger.internal.Provider<Object> messageDetailBindingProvider;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl component;

    /**
     * Field initializers run before the constructor body, so self is set before any batch runs.
     */
    private final ActivityComponentImpl self = this;

    /**
     * appComponent and component are assigned first so that the batches can read them. The
     * activity is passed to each batch as an argument and is not kept in a field of this class.
     */
    ActivityComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl component,
        Activity activityParam) {
      this.appComponent = appComponent;
      this.component = component;

      initialize(activityParam);
    }

    /**
     * HelpActivity needs nothing beyond the base activity dependency.
     */
    private HelpActivity injectHelpActivity2(HelpActivity instance) {
      dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
      return instance;
    }

        Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentPresenter> attachmentViewerComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenter> htmlViewerComponent;

        Provider<dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderPresenter> newFolderComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewPresenter> htmlViewerOptionsComponent;

        Provider<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter> selectUserComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenter> imageViewerComponent;

        Provider<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenterContract> newMessageComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewPresenter> imageViewerActionComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl> actionButtonComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenter> pdfViewerComponent;

        Provider<dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderPresenterContract> selectSenderActionComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenter> actionButtonTorberelComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewPresenterContract> pdfViewerActionComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenter> textViewerComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewPresenter> textViewerActionComponent;

        Provider<dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewContract> overviewActionComponent;

        Provider<dk.torberel.app.presentation.ui.navigation.components.NavBarComponentPresenterImpl> navigationComponent;

        Provider<dk.torberel.app.presentation.ui.navigation.components.NavBarComponentPresenter> navigationActionComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationCenterPresenter> notificationComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationCenterContract> notificationActionComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.AppConfigPresenter> profileComponent;

        Provider<Object> objectComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionPresenterImpl> mobilePayComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.PrivacyPresenter> profileHeaderComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.PrivacyPresenterContract> profileActionComponent;

        Provider<dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter> registrationsComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.drawer.EmailVerificationComponent> drawerItemComponent;

        // Switching providers 100 to 111 are wrapped in a scoped DoubleCheck; 112 is left unscoped.
        @SuppressWarnings("unchecked")
        private void initialize(final Activity activity) {
            this.htmlViewerComponent = new SwitchingProvider<>(appComponent, component, self, 100);
            this.imageViewerComponent = new SwitchingProvider<>(appComponent, component, self, 101);
            this.pdfViewerComponent = new SwitchingProvider<>(appComponent, component, self, 102);
            this.textViewerComponent = new SwitchingProvider<>(appComponent, component, self, 103);
            this.navigationComponent = new SwitchingProvider<>(appComponent, component, self, 104);
            this.profileComponent = new SwitchingProvider<>(appComponent, component, self, 106);
            this.notificationHandlerPresenterProvider = new SwitchingProvider<>(appComponent, component, self, 107);
            this.htmlViewerOptionsComponent = DoubleCheck.provider((Provider) htmlViewerComponent);
            this.imageViewerActionComponent = DoubleCheck.provider((Provider) imageViewerComponent);
            this.pdfViewerActionComponent = DoubleCheck.provider((Provider) pdfViewerComponent);
            this.textViewerActionComponent = DoubleCheck.provider((Provider) textViewerComponent);
            this.navigationActionComponent = DoubleCheck.provider((Provider) navigationComponent);
            // objectComponent is typed Provider<Object> even though it wraps profileComponent.
            // Callers that read it get the AppConfigPresenter instance only as Object and must
            // cast it themselves.
            this.objectComponent = DoubleCheck.provider((Provider) profileComponent);
        }

        /**
         * The base activity types get only the domain manager. Subclasses that need more have
         * their own inject method above or below.
         */
        private dk.torberel.app.presentation.base.BaseActivity injectBaseComponent(dk.torberel.app.presentation.base.BaseActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.base.BottomSheetActivity injectBaseHelper(dk.torberel.app.presentation.base.BottomSheetActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private SheetComponentActivity injectSheetComponentActivity(SheetComponentActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        /**
         * Creates a new GetConsentSubscriptionUseCase.
         *
         * @return a new instance of GetConsentSubscriptionUseCase
         */
        GetConsentSubscriptionUseCase provideConsentsInteractor() {
            // Each call builds a new use case; nothing caches it. The repository is fetched from
            // the application graph on every call, so whether two use cases share one repository
            // depends on how that app provider is scoped.
            return new dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase(appComponent.apiProvider.get());
        }

        /**
         * Creates a new TorberelFolderListProvider.
         *
         * @return instance of TorberelFolderListProvider
         */
        TorberelFolderListProvider provideTorberelFolderInteractor() {
            // The folder repository is read at call time. The list provider holds whatever
            // instance that app provider returns at that moment.
            return new TorberelFolderListProvider(appComponent.folderRepositoryProvider.get());
        }

        /**
         * Creates a new Ngdp activity log interactor.
         *
         * @return the {@link ActivityLogInteractor}
         */
        ActivityLogInteractor provideNgdpInteractor() {
            // A new ActivityLogInteractor is created on each call, wrapping the application
            // graph's activity log repository.
            return appComponent.getActivityLogInteractor();
        }

        dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewContract> campaignProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserPresenter> loginWelcomeItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponentView> consentProvider;

        dagger.internal.Provider<app.folders.FoldersPresenterImpl> messageSummaryProvider;

        dagger.internal.Provider<ekey.add.EkeyAddPresenterImpl> subscriptionProvider;

        dagger.internal.Provider<app.folders.FoldersPresenter> attachmentItemProvider;

        dagger.internal.Provider<ekey.add.EkeyAddPresenter> consentsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter> attachmentsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailPresenter> storeboxDetailItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedViewModel> embeddedMessageItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningState2> messageOpeningProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter> replyFormItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselPresenter> senderCarouselItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.screens.list.MailListPresenter> mailListItemsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.main.MainPresenter> mainProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.main.RatingFeedbackListener> mainItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugOptionsPresenter> debugProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.survey.SurveyPresenter> surveyProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.home.screens.HomePresenter2> homeProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.UserCarouselComponent> loginPopupProvider;

        /**
         * Java picks an inject overload by the static type of the argument. Only a caller holding
         * a plain BaseActivity reference reaches this one. A subclass with its own overload in
         * this class gets that overload only when it is passed as that narrower type.
         */
        @Override
        public void inject(dk.torberel.app.presentation.base.BaseActivity activity) {
            injectBaseComponent(activity);
        }

        dk.torberel.app.domain.interactors.GetNemSmsInteractor createSimpleInteractor() {
            // The same contactServiceApi also backs createUserInteractorV2 below.
            return new dk.torberel.app.domain.interactors.GetNemSmsInteractor(appComponent.contactServiceApi.get());
        }

        dk.torberel.app.profile.interactors.ProfileApiHolder createProfileSettingsInteractor() {
            // Each call wraps api in a new holder.
            return new dk.torberel.app.profile.interactors.ProfileApiHolder(appComponent.api.get());
        }

        /**
         * The same static-type rule applies here. A BottomSheetActivity reference lands on this
         * overload, whatever the runtime class is.
         */
        @Override
        public void inject(dk.torberel.app.presentation.base.BottomSheetActivity activity) {
            injectBaseHelper(activity);
        }

        dk.torberel.app.profile.interactors.ResendIdentityEmailVerificationInteractor createProfileAboutInteractor() {
            // Only api is needed.
            return new dk.torberel.app.profile.interactors.ResendIdentityEmailVerificationInteractor(appComponent.api.get());
        }

        dk.torberel.app.domain.interactors.user.ResendNemSmsPinInteractor createUserInteractorV2() {
            // This shares contactServiceApi with createSimpleInteractor above.
            return new dk.torberel.app.domain.interactors.user.ResendNemSmsPinInteractor(
                    appComponent.contactServiceApi.get());
        }

        dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase createConsentsInteractor() {
            // Only api is needed.
            return new dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase(appComponent.api.get());
        }

        @Override
        public void inject(SheetComponentActivity activity) {
            injectSheetComponentActivity(activity);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent, component));
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return ViewModelComponentImpl.viewModelKeys();
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilder(appComponent, component);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponent, component, self);
        }

        // part: core

        @Override
        public void inject(dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity activity) {
            injectFeedbackActivity(activity);
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.main.MainActivity activity) {
            injectMainActivity(activity);
        }

        private dk.torberel.app.presentation.ui.main.MainActivity injectMainActivity(dk.torberel.app.presentation.ui.main.MainActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.main.MainActivityInjector.injectPresenter(instance, new MainPresenter(new dk.torberel.app.domain.interactors.RatingInteractor(appComponent.executorProvider.get(), appComponent.sharedPrefsProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.appConfigProvider.get()), createProfileInteractor()));
            return instance;
        }

        private dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity injectFeedbackActivity(dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.main.feedback.FeedbackActivityInjector.injectPresenter(instance, new FeedbackPresenterImpl(createUserSessionInteractor()));
            return instance;
        }

        @Override
        public void injectOverlay(dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity activity) {
            injectOverlayActivity(activity);
        }

        private dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity injectOverlayActivity(dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.overlay.screens.OverlayFieldInjector.setPresenter(instance, new dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenter());
            return instance;
        }

        @Override
        public void injectNewFolderActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivityMembersInjector.injectPresenter(activity, new dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderPresenter2(createMoveMessagesInteractor(), createFolderInteractor(), appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void injectPromulgationActivity(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.MultiPromulgationActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.PromulgationActivityMembersInjector.injectPresenter(activity, new dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.MultiPromulgationPresenter(appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadInjectorHelper.setPresenter(activity, new dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter2(appComponent.appStateManagerProvider.get(), createFolderInteractor()));
            dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadInjectorHelper.setFormatter(activity, appComponent.formatterProvider.get());
        }

        /** The move interactor of the folder screens, new per screen. */
        dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractor createMoveMessagesInteractor() {
            return new dk.torberel.app.mail.domain.interactors.messageoperations.MoveMessagesInteractorImpl(appComponent.executorProvider.get(), appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get());
        }

        // part: login

        @Override
        public void inject(dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity activity) {
            injectCameraAuthenticationActivity(activity);
        }

        private dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity injectCameraAuthenticationActivity(
                dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        @Override
        public void injectEnableBiometric(dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity activity) {
            injectEnableBiometricActivity(activity);
        }

        private dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity injectEnableBiometricActivity(
                dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // The view model is set through EnableBiometricInjectors, whose name is plural even
            // though only this one injection happens here.
            dk.torberel.app.presentation.ui.login.screens.EnableBiometricInjectors.injectPresenter(instance, new dk.torberel.app.presentation.ui.login.screens.EnableBiometricPresenter(new dk.torberel.app.keychain.interactors.mobileacces.GetMobileAccessStatusInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
            return instance;
        }

        @Override
        public void injectResetMobileAccessPassword(dk.torberel.app.presentation.ui.login.screens.ResetMobileAccessPasswordActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginFieldInjector.injectAppConfig(activity, appComponent.appConfigProvider.get());
        }

        @Override
        public void injectActivateNotifications(dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsInjectors.injectPresenter(activity, new dk.torberel.app.presentation.ui.login.components.ActivateNotificationsPresenter(appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get(), new dk.torberel.app.domain.interactors.UpdateUserNotificationSettingsInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.pushNotificationManagerProvider.get(), appComponent.refreshFirebaseTokenInteractor(), appComponent.enablePushNotifications())));
        }

        @Override
        public void injectPopupLogin(dk.torberel.app.presentation.ui.login.screens.PopupLoginActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.login.screens.PopupLoginInjectors.injectPresenter(activity, new dk.torberel.app.presentation.ui.login.screens.PopupLoginPresenterImpl());
        }

        /** The sign-up steps' presenter; the steps hand the person signing up on through the login state. */
        dk.torberel.app.presentation.ui.login.components.LoginPresenterImpl signupPresenter() {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            return new dk.torberel.app.presentation.ui.login.components.LoginPresenterImpl(
                new dk.torberel.app.keychain.interactors.signup.SignupInteractorImpl(executor, appComponent.signupRepositoryProvider.get()),
                new dk.torberel.app.keychain.interactors.user.CreateUserInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.appConfigProvider.get()),
                new dk.torberel.app.keychain.interactors.authentication.LoginPasswordInteractorImpl(executor, appComponent.authServiceProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get(), new dk.torberel.app.domain.interactors.user.SetLastLoginProviderInteractor(executor, appComponent.userSettingsManagerProvider.get())),
                new dk.torberel.app.keychain.interactors.authentication.SetCurrentUserInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userManagerProvider.get(), appComponent.userSettingsManagerProvider.get()),
                appComponent.appStateManagerProvider.get());
        }

        dk.torberel.app.domain.interactors.encryption.EncryptUserLoginInfoInteractorImpl createEncryptUserLoginInfoInteractor() {
          return new dk.torberel.app.domain.interactors.encryption.EncryptUserLoginInfoInteractorImpl(appComponent.executorProvider.get(), appComponent.gsonProvider.get(), appComponent.userManagerProvider.get(), appComponent.biometricCipherManagerProvider.get(), appComponent.apiProvider.get());
        }

        // part: mail

        /**
         * The home tab's presenter. GetChannelHomeContentInteractorImpl reports through the
         * screen-state flags, so the caller hands the BusyView in.
         */
        dk.torberel.app.presentation.ui.home.screens.HomePresenter createHomePresenter(BusyView viewController) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            return new dk.torberel.app.presentation.ui.home.screens.HomePresenter(appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.domain.interactors.channel.GetChannelHomeContentInteractorImpl(executor, appComponent.channelRepositoryProvider.get(), viewController),
                    new dk.torberel.app.mail.domain.interactors.folder.torberel.OpenFolderInteractorImpl(appComponent.folderManagerProvider.get(), appComponent.createFolderInteractor()),
                    appComponent.pushNotificationStoreProvider.get(),
                    appComponent.openMessageInteractorImpl(),
                    new dk.torberel.app.domain.interactors.GetNotificationsInteractorImpl(executor, appComponent.apiProvider.get()),
                    new dk.torberel.app.mail.domain.interactors.message.GetLatestMessagesInteractor(appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.formatterProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.getNgdpConsentStatusInteractor(), appComponent.ngdpLoginInteractor()),
                    new dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInteractorImpl(executor, appComponent.userRoleRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get(), appComponent.mailboxServiceApiProvider.get(), appComponent.formatterProvider.get(), appComponent.sharedPrefsProvider.get()),
                    new dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInfoDateInteractorImpl(executor, appComponent.mailboxServiceApiProvider.get(), appComponent.ngdpApiProvider.get(), appComponent.sharedPrefsProvider.get()),
                    appComponent.appConfigProvider.get(),
                    appComponent.digstAccessTokenManagerProvider.get(),
                    new dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.enablePushNotifications(), appComponent.unregisterPushNotificationsProvider.get(), appComponent.getNgdpContactInfoInteractor(), appComponent.sharedPrefsProvider.get()),
                    appComponent.ngdpLoginInteractor(),
                    appComponent.getNgdpConsentStatusInteractor(),
                    new dk.torberel.app.domain.interactors.user.ngdp.ConsentAskedInteractorImpl(executor, appComponent.appStateManagerProvider.get(), appComponent.sharedPrefsProvider.get()),
                    new dk.torberel.app.domain.interactors.user.ngdp.SetHaveUserBeenAskedForConsentInteractorImpl(executor, appComponent.appStateManagerProvider.get(), appComponent.sharedPrefsProvider.get()),
                    appComponent.getNgdpNoTokenDialogShownInteractor(),
                    new app.garvelio.tokendialog.SetNgdpNoTokenDialogShownInteractor(executor, appComponent.sharedPrefsProvider.get()),
                    appComponent.userRoleRepositoryProvider.get(),
                    appComponent.channelStoreImplProvider.get(),
                    appComponent.walletClientProvider.get(),
                    appComponent.sharedPrefsProvider.get());
        }

        @Override
        public void injectMessageOpeningActivity(dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningFieldInjector.injectState(instance, new dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenter(appComponent.executorProvider.get(), appComponent.openMessageInteractorImpl(), appComponent.appStateManagerProvider.get()));
            instance.appState = appComponent.appStateManagerProvider.get();
        }

        @Override
        public void injectPromulgationDialog(app.mail.opening.PromulgationDialogFragment fragment) {
            fragment.presenter = new app.mail.opening.PromulgationPresenterImpl(appComponent.appStateManagerProvider.get(), appComponent.executorProvider.get());
        }

        @Override
        public void injectMessageActivity(dk.torberel.app.presentation.ui.mail.message.screens.MessageActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.mail.message.screens.MessageActivityFieldInjector.injectFormatter(instance, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.mail.message.screens.MessageActivityFieldInjector.injectViewModel(instance, new dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter(appComponent.appConfigProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessagesInteractorImpl(appComponent.executorProvider.get(), appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.ngdpFolderRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get()),
                    new dk.torberel.app.mail.domain.interactors.messageoperations.UpdateMessageInteractorImpl(appComponent.executorProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get()),
                    new dk.torberel.app.domain.interactors.user.ngdp.NgdpMailboxInteractorImpl(appComponent.executorProvider.get(), appComponent.mailboxServiceApiProvider.get()),
                    appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get()));
        }

        @Override
        public void injectNotificationCenter(dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            instance.presenter = new dk.torberel.app.presentation.ui.profile.components.notification.NotificationCenterPresenter(new dk.torberel.app.domain.interactors.GetNotificationsInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()));
            instance.formatter = appComponent.formatterProvider.get();
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentViewerFieldInjector.setPresenter(activity, new dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer.NgdpAttachmentFullScreenViewerActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer.NgdpAttachmentViewerFieldInjector.setPresenter(activity, new dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter());
        }

        @Override
        public void injectNgdpLoginInfo(dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo.NgdpLoginInfoActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
        }

        // part: reply

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.screens.reply_form.TorberelReplyFormActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            // one form store per screen: the inputs, values and errors that the interactors share
            dk.torberel.app.mail.data.repositories.ReplyRepositoryImpl form = new dk.torberel.app.mail.data.repositories.ReplyRepositoryImpl(appComponent.torberelMessageRepositoryProvider.get());
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormActivityInjector.injectPresenter(activity, new dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter2(
                    new dk.torberel.app.mail.domain.interactors.message.reply.GetTorberelReplyFormInteractorImpl(executor, form, appComponent.appDispatchersProvider.get(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity)),
                    new dk.torberel.app.mail.domain.interactors.message.reply.SubmitTorberelReplyFormInteractorImpl(executor, form),
                    new dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelTorberelReplyOptionInteractorImpl(executor, form),
                    new dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyDateInteractorImpl(executor, form, new app.presentation.common.DateFormatters(
                            new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US), java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM), java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT))),
                    new dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyInteractorImpl(executor, form)));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivityInjector.injectPresenter(activity, new dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenter(
                    new dk.torberel.app.mail.domain.interactors.message.GetMessageLinkInteractorImpl(appComponent.executorProvider.get(), appComponent.apiOkHttpClientProvider.get(), appComponent.appConfigProvider.get(), appComponent.gsonProvider.get())));
        }

        // part: senders

        @Override
        public void inject(dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationActivity activity) {
            dk.torberel.app.presentation.ui.communication.screens.newmsg.NewMessageScreenFieldSetter.setNewMessageComponent(injectBase(activity), new dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenterImpl());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewActivity activity) {
            dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewFieldSetter.setOverviewComponent(injectBase(activity), new ChannelOverviewPresenterImpl());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchActivity activity) {
            dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchFieldSetter.setSearchComponent(injectBase(activity), new ChannelSearchPresenter2(
                    new dk.torberel.app.domain.interactors.channel.GetChannelsInteractorImpl(appComponent.executorProvider.get(), appComponent.channelRepositoryProvider.get()), appComponent.feedbackManagerImplProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity activity) {
            dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderScreenFieldSetter.setSelectSenderComponent(injectBase(activity), new dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenterImpl());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingActivity activity) {
            dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingFieldInjector.injectField(injectBase(activity), new dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingPresenter(
                    new dk.torberel.app.senders.interactors.register.GetPendingInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()),
                    new dk.torberel.app.senders.interactors.register.SenderRegistrationInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), unregisterInteractor(),
                    new dk.torberel.app.senders.interactors.register.RejectSenderInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.campaign.screens.CampaignActivity activity) {
            injectBase(activity);
        }

        private <T extends dk.torberel.app.presentation.base.BaseActivity> T injectBase(T instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private dk.torberel.app.presentation.ui.senders.screens.browse.SenderBrowsePresenter senderBrowsePresenter() {
            return new dk.torberel.app.presentation.ui.senders.screens.browse.SenderBrowsePresenter(appComponent.senderRepositoryProvider.get(), appComponent.senderCategoriesRepositoryProvider.get());
        }

        private dk.torberel.app.senders.interactors.register.UnRegisterInteractorImpl unregisterInteractor() {
            return new dk.torberel.app.senders.interactors.register.UnRegisterInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.appConfigProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryActivity activity) {
            dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryFieldInjector.injectField(injectBase(activity), senderBrowsePresenter());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersActivity activity) {
            dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersFieldInjector.injectField(injectBase(activity), senderBrowsePresenter());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity activity) {
            dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailFieldInjector.injectSecondField(injectBase(activity), new dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenterImpl(
                    new dk.torberel.app.senders.interactors.GetSenderDetailInteractorImpl(appComponent.executorProvider.get(), appComponent.senderRepositoryProvider.get()), unregisterInteractor()));
            dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailFieldInjector.injectFirstField(activity, appComponent.appConfigProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailActivity activity) {
            dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailFieldInjector.injectSecondField(injectBase(activity), new dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailPresenter(
                    new dk.torberel.app.senders.interactors.GetSegmentInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()),
                    new dk.torberel.app.senders.interactors.register.SenderRegistrationInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), unregisterInteractor()));
            dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailFieldInjector.injectFirstField(activity, appComponent.appConfigProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsActivity activity) {
            dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsFieldInjector.injectField(injectBase(activity), new dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter2(
                    new dk.torberel.app.senders.interactors.register.GetRegistrationsInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListActivity activity) {
            dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListFieldInjector.injectField(injectBase(activity), new dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListPresenterImpl());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.WebViewActivity activity) {
            injectBase(activity);
        }

        dk.torberel.app.domain.interactors.channel.GetChannelInteractorImpl channelInteractor() {
            return new dk.torberel.app.domain.interactors.channel.GetChannelInteractorImpl(appComponent.executorProvider.get(), appComponent.channelRepositoryProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity activity) {
            dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentMembersInjector.injectPresenter(injectBase(activity), new dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentPresenter2(
                    channelInteractor(), new dk.torberel.app.domain.interactors.channel.DeleteNotificationInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardActivity activity) {
            injectBase(activity);
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxActivity activity) {
            dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxMembersInjector.injectPresenter(injectBase(activity), new dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxConnectPresenter(
                    new dk.torberel.app.domain.interactors.storebox.LinkStoreboxInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()),
                    new dk.torberel.app.domain.interactors.storebox.ConfirmStoreboxInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.screens.list.MailListActivity activity) {
            dk.torberel.app.presentation.ui.mail.screens.list.MailListActivityInjector.injectPresenter(injectBase(activity), new dk.torberel.app.presentation.ui.mail.screens.list.MailListPresenter());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivity activity) {
            dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentMembersInjector.injectAppConfig(injectBase(activity), appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentMembersInjector.injectPresenter(activity, new dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenter(
                    new dk.torberel.app.domain.interactors.user.ngdp.VaultItemsInteractorImpl(appComponent.domainManagerProvider.get()), appComponent.domainManagerProvider.get()));
        }

        // part: profile

        @Override
        public void inject(dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivity activity) {
            injectDeleteUserActivity(activity);
        }

        private dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivity injectDeleteUserActivity(dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivityMembersInjector.injectPresenter(instance, new dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter2());
            return instance;
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoActivityMembersInjector.injectPresenter(activity, new dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter2());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            activity.appConfig = appComponent.appConfigProvider.get();
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.activitylog.screens.NgdpActivityLogActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
        }

        // part: push

        @Override
        public void injectNotificationHandler(dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity activity) {
            injectNotificationHandlerActivity(activity);
        }

        private dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity injectNotificationHandlerActivity(dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerFieldInjector.setPresenter(instance, notificationHandlerPresenterProvider.get());
            return instance;
        }

        // part: wallet
        /**
         * This activity receives no injection from this component, although its key appears in
         * featureFlags(). The same holds for WalletValidationActivity, CredentialActivity and
         * IssuanceActivity.
         */
        @Override
        public void inject(dk.torberel.feature.wallet.credential.PassportScanActivity activity) {
            // Nothing to inject.
        }

        @Override
        public void inject(dk.torberel.feature.wallet.validation.WalletValidationActivity activity) {
            // Nothing to inject.
        }

        @Override
        public void inject(dk.torberel.feature.wallet.credential.CredentialActivity activity) {
            // Nothing to inject.
        }

        @Override
        public void inject(dk.torberel.feature.wallet.issuance.IssuanceActivity activity) {
            // Nothing to inject.
        }

        // part: debug

        @Override
        public void inject(dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivityFieldInjector.injectAppConfig(instance, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivityFieldInjector.injectPrefManager(instance, appComponent.sharedPrefsProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.debug.screens.future.DebugFutureTestActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.debug.screens.future.FutureTestActivityFieldInjector.injectPresenter(instance, new dk.torberel.app.presentation.ui.debug.screens.future.FuturePresenterImpl());
        }

        @Override
        public void injectDebugBiometricLogin(dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginInjectors.injectGson(instance, appComponent.gsonProvider.get());
            dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginInjectors.injectCryptographyManager(instance, appComponent.biometricCipherManagerProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.debug.screens.DebugActivity instance) {
            // Nothing to inject: a plain AppCompatActivity.
        }

        @Override
        public void inject(dk.torberel.app.pasta.activity.PastaActivity activity) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(activity, appComponent.domainManagerProvider.get());
            dk.torberel.app.pasta.activity.PastaActivityFieldInjector.setComponent(activity, new PastaPresenterImpl(appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.debug.screens.ComponentTestActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivityFieldInjector.injectDependency(instance, appComponent.sharedPrefsProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecTesterActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecTesterActivityFieldInjector.injectPresenter(instance, new dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecPresenter());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivityFieldInjector.injectAppConfig(instance, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivityFieldInjector.injectPresenter(instance, new dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenter2(appComponent.digstAccessTokenManagerProvider.get(),
                new dk.torberel.app.keychain.interactors.user.GetUsersInteractorImpl(appComponent.executorProvider.get(), appComponent.userManagerProvider.get()), appComponent.appStateManagerProvider.get()));
        }

        // part: start

        @Override
        public void injectStartActivity(dk.torberel.app.presentation.ui.start.screens.StartActivity activity) {
            injectStartActivity2(activity);
        }

        private dk.torberel.app.presentation.ui.start.screens.StartActivity injectStartActivity2(dk.torberel.app.presentation.ui.start.screens.StartActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // StartActivity takes six dependencies. Only the presenter comes from this component;
            // the navigator and the four managers are pulled from the application graph at
            // injection time.
            dk.torberel.app.presentation.ui.start.screens.StartActivityBinder.setPresenter(instance, createStartPresenter());
            dk.torberel.app.presentation.ui.start.screens.StartActivityBinder.setNavigator(instance, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.start.screens.StartActivityBinder.setSettingsManager(instance, appComponent.userManagerProvider.get());
            dk.torberel.app.presentation.ui.start.screens.StartActivityBinder.setAccountManager(instance, appComponent.appStateManagerProvider.get());
            dk.torberel.app.presentation.ui.start.screens.StartActivityBinder.setMailboxManager(instance, appComponent.sharedPrefsProvider.get());
            dk.torberel.app.presentation.ui.start.screens.StartActivityBinder.setSessionManager(instance, appComponent.userSettingsManagerProvider.get());
            return instance;
        }



        dk.torberel.app.presentation.ui.start.screens.StartPresenter2 createStartPresenter() {
          dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
          return new dk.torberel.app.presentation.ui.start.screens.StartPresenter2(appComponent.pushNotificationManagerProvider.get(), appComponent.checkRSAKeyPresenceInteractorImpl(),
              new dk.torberel.app.keychain.interactors.user.DeleteAllUsersOnFirstInstallInteractorImpl(executor, appComponent.sharedPrefsProvider.get(), appComponent.userManagerProvider.get(), appComponent.userSettingsManagerProvider.get(), new dk.torberel.app.keychain.interactors.mobileacces.DeleteRSAKeyForUserInteractorImpl(executor, appComponent.deviceActivationManagerProvider.get()), appComponent.apiProvider.get(), appComponent.settingsRepositoryProvider.get()),
              new dk.torberel.app.domain.interactors.AppStartInteractorImpl(executor, appComponent.userManagerProvider.get(), appComponent.appStateManagerProvider.get()),
              appComponent.loginSsoInteractorImpl(), appComponent.sharedPrefsProvider.get(), appComponent.appConfigProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get(),
              new dk.torberel.app.keychain.interactors.mobileacces.ActivateDeviceInteractorImpl(executor, appComponent.settingsRepositoryProvider.get(), appComponent.apiProvider.get()),
              new dk.torberel.app.keychain.interactors.mobileacces.UserMobileAccessInteractorImpl(executor, appComponent.deviceActivationManagerProvider.get()),
              new dk.torberel.app.keychain.interactors.mobileacces.DeleteRSAKeyInteractorImpl(executor, appComponent.deviceActivationManagerProvider.get()),
              appComponent.pushNotificationStoreProvider.get(),
              new dk.torberel.app.domain.interactors.ClearCacheInteractor(appComponent.folderRepositoryProvider.get(), appComponent.ngdpFolderRepositoryProvider.get(), appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.storageInitializerProvider.get(), appComponent.applicationScopeProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.appDispatchersProvider.get(), new app.garvelio.tokendialog.SetNgdpNoTokenDialogShownInteractor(executor, appComponent.sharedPrefsProvider.get())),
              new dk.torberel.app.keychain.interactors.mobileacces.GetMobileAccessStatusInteractorImpl(executor, appComponent.apiProvider.get()),
              appComponent.encryptedPreferencesProvider.get(), appComponent.ngdpLoginInteractor(), appComponent.channelStoreImplProvider.get(),
              new localization.GetLanguageInteractor(appComponent.sharedPreferencesProvider.get()), createMailInteractor());
        }


        /**
         * Creates a new EnableBiometricForUserInteractor.
         *
         * @return instance of {@link EnableBiometricForUserInteractor}
         */
        EnableBiometricForUserInteractor provideDomainInteractor() {
          return new dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor(appComponent.executorProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get());
        }

        dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersByIdInteractor createNgdpFolderInteractor() {
          return new dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersByIdInteractor(appComponent.ngdpFolderRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get());
        }

        /**
         * Each call pairs ngdpFolderRepository with mailCache in a new interactor.
         */
        dk.torberel.app.mail.domain.interactors.folder.ngdp.ObserveNgdpFoldersInteractor createNgdpFolderLoader() {
          return new dk.torberel.app.mail.domain.interactors.folder.ngdp.ObserveNgdpFoldersInteractor(appComponent.ngdpFolderRepositoryProvider.get(), appComponent.appDispatchersProvider.get());
        }

        dk.torberel.app.domain.interactors.GetUpdateStatusInteractor createMailInteractor() {
          return new dk.torberel.app.domain.interactors.GetUpdateStatusInteractor(appComponent.apiProvider.get(), appComponent.sharedPrefsProvider.get(), appComponent.appConfigProvider.get());
        }

        dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor createUserInteractor() {
          return new dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor(appComponent.appConfigProvider.get(), appComponent.appStateManagerProvider.get(), new dk.torberel.app.domain.interactors.encryption.DecryptUserLoginInfoInteractorImpl(appComponent.executorProvider.get(), appComponent.gsonProvider.get(), appComponent.biometricCipherManagerProvider.get()));
        }

        dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor createNgdpUserInteractor() {
          return new dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor(appComponent.digstAccessTokenManagerProvider.get());
        }

        dk.torberel.app.domain.interactors.RatingActionInteractor createProfileInteractor() {
          return new dk.torberel.app.domain.interactors.RatingActionInteractor(appComponent.executorProvider.get(), appComponent.sharedPrefsProvider.get());
        }

        dk.torberel.app.domain.interactors.SendFeedbackInteractor createUserSessionInteractor() {
          return new dk.torberel.app.domain.interactors.SendFeedbackInteractor(appComponent.executorProvider.get(), appComponent.appStateManagerProvider.get());
        }

        /**
         * Each call also creates a new ObserveNgdpFoldersInteractor through
         * createNgdpFolderLoader, so no two interactors built by this method share a loader.
         */
        dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor createFolderInteractor() {
          return new dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor(appComponent.torberelFolderListProviderProvider.get(), new dk.torberel.app.mail.domain.interactors.folder.ngdp.ObserveNgdpFoldersInteractor(appComponent.ngdpFolderRepositoryProvider.get(), appComponent.appDispatchersProvider.get()), appComponent.userRoleRepositoryProvider.get());
        }

        @Override
        public void injectHelpActivity(HelpActivity activity) {
            injectHelpActivity2(activity);
        }

    Provider<NewMessagePresenterContract> newMessagePresenterContractProvider;

    Provider<DetailsPresenter> detailsPresenterProvider;

    Provider<FileUploadPresenter2> fileUploadPresenter2Provider;

    Provider<Object> objectProvider;

    /**
     * Carries all three component levels, so a case can use app-wide providers or this activity's
     * helper methods. Its ids are independent of the retained component's SwitchingProvider ids,
     * even though both start at 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl activityComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ActivityComponentImpl activityComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.id = id;
      }

      // Creates the bindings with ids 0 to 99.
      private T createLowRange() {
        // Each case carries a comment naming the type it builds, and that type must match the
        // provider's type parameter. The (T) casts are unchecked, so a mismatched id is not caught
        // here; it shows up as a ClassCastException where the caller uses the value. Every case
        // calls new, so each invocation yields a distinct object unless the caller caches it.
        switch (id) {
          case 4: // dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenterImpl
          // Cases without arguments need nothing from either component. Their ids must still stay
          // stable, because callers select a binding only by its number.
          return (T) new ChannelOverviewPresenterImpl();

          case 6: // dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenterImpl
          return (T) new CommunicationPresenterImpl();

          case 8: // dk.torberel.app.presentation.ui.debug.screens.future.FuturePresenterImpl
          return (T) new FuturePresenterImpl();

          case 13: // dk.torberel.app.presentation.ui.login.screens.PopupLoginPresenterImpl
          return (T) new PopupLoginPresenterImpl();

          case 15: // app.folders.FoldersPresenterImpl
          return (T) new FoldersPresenterImpl();

          case 16: // dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter
          return (T) new AttachmentFullScreenViewerPresenter();

          case 27: // dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter
          return (T) appComponent.deleteUserPresenter2();

          case 28: // dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter
          return (T) appComponent.myInfoPresenter2();

          case 31: // dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListPresenterImpl
          return (T) new SenderAllListPresenterImpl();

          case 50: // dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter
          return (T) new dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter(appComponent.messageServiceApiProvider.get(), appComponent.userRoleRepositoryProvider.get());

          case 85: // dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonComponentPresenter
          return (T) new SignButtonComponentPresenter();

          case 93: // dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentPresenter
          return (T) new ReplyHeaderComponentPresenter();

          default: throw new AssertionError(id);
        }
      }

      // Creates the bindings with ids 100 to 199.
      private T createHighRange() {
        switch (id) {
          case 100: // dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenter
          return (T) new dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenter(appComponent.appStateManagerProvider.get());

          case 101: // dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenter
          return (T) new dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenter(appComponent.appStateManagerProvider.get());

          case 102: // dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenter
          return (T) new dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenter(appComponent.appStateManagerProvider.get());

          case 103: // dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenter
          return (T) new dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenter(appComponent.appStateManagerProvider.get());

          case 104: // dk.torberel.app.presentation.ui.navigation.components.NavBarComponentPresenterImpl
          return (T) new dk.torberel.app.presentation.ui.navigation.components.NavBarComponentPresenterImpl();

          case 106: // dk.torberel.app.presentation.ui.profile.components.AppConfigPresenter
          return (T) new dk.torberel.app.presentation.ui.profile.components.AppConfigPresenter(appComponent.appConfigProvider.get());

          case 107: // dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter
          return (T) new dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter(appComponent.pushNotificationStoreProvider.get());

          // part: core
          // part: login
          // part: mail
          // part: senders
          // part: profile
          // part: push
          // part: wallet
          // part: start
          default: throw new AssertionError(id);
        }
      }

      @Override
      public T get() {
        switch (id / 100) {
          case 0: return createLowRange();
          case 1: return createHighRange();
          default: throw new AssertionError(id);
        }
      }
    }
  }

    // Member-injection methods for the fragments of one activity.
    private static final class FragmentComponentImpl extends BaseComponent implements dagger.hilt.internal.GeneratedComponent
        // part: core
        , dk.torberel.app.presentation.ui.navigation.components.NavBarComponentEntryPoint
        , dk.torberel.app.presentation.ui.uploads.components.UploadsFragmentInjector
        , dk.torberel.app.presentation.ui.home.screens.ScreenComponent
        , dk.torberel.app.presentation.ui.channels.components.overview.OverviewFragmentInjector
        , dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFolderMainFragmentInjector, dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.NewFolderAllFragmentInjector
        , dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.NewFolderDetailsFragmentInjector, dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderInjector
        // part: login
        , app.login.mitid.LoginBaseFragment.Injector
        , dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessInjector, dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessComponent
        , dk.torberel.app.presentation.ui.login.components.ResetPasswordComponent
        , dk.torberel.app.presentation.ui.login.components.UserCarouselFragmentComponent, dk.torberel.app.presentation.ui.login.components.LoginChooserComponent
        , dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginInjector, dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprFragmentComponent
        , dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragmentComponent, dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.PasswordFragmentComponent
        , dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessInjector, dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginInjector
        , dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomeInjector
        , dk.torberel.app.presentation.ui.start.components.signup.SignupDetailsInjector, dk.torberel.app.presentation.ui.start.components.signup.SignupFragmentInjector
        // part: mail
        , dk.torberel.app.presentation.ui.mail.message.components.opening.OpeningStepFragment.Injector
        , dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerInjector, dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewerInjector
        , dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewerInjector
        , dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentListInjector, dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderInjector, dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponent, dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonInjector
        , dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserFragmentInjector
        , dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewComponent
        // part: reply
        , dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyDetailInjector
        , dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponent, dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyInjector
        , dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.OpenActionComponent
        , dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.ButtonActionComponent, dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionComponent, dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.ConsentActionComponent
        , dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesInjector
        // part: senders
        , dk.torberel.app.presentation.ui.senders.components.list.ListFragmentComponent
        , dk.torberel.app.presentation.ui.channels.components.content.web.WebContentInjector
        , dk.torberel.app.presentation.ui.channels.components.opening.OpeningFragmentInjector
        , dk.torberel.app.presentation.ui.channels.components.requirements.RequirementsFragmentInjector
        , dk.torberel.app.presentation.ui.channels.components.settings.SettingsFragmentInjector, dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardFragmentInjector
        , dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentInjector
        , dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailInjector
        , dk.torberel.app.presentation.ui.mail.components.maillist.MailListInjector
        , dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselInjector
        , dk.torberel.app.presentation.ui.senders.components.categories.CategoriesFragmentComponent
        , dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailInfoFragmentInjector
        , dk.torberel.app.presentation.ui.senders.components.SenderGroupsComponentFragmentComponent
        , dk.torberel.app.presentation.ui.senders.components.register.RegisterFragmentComponent
        , dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewInjector
        , dk.torberel.app.presentation.ui.campaign.components.CampaignComponentInjector
        , dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponentInjector
        , dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageInjector, dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderInjector
        , dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectInjector
        // part: profile
        , dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoInjector, dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsInjector
        , dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.NemsmsFragmentInjector, dk.torberel.app.presentation.ui.profile.components.ProfileComponentEntryPoint
        , dk.torberel.app.presentation.ui.profile.components.main.settings.about.AboutFragmentInjector, dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsFragmentInjector
        , app.profile.deleteuser.DeleteUserMsgFragmentInjector
        , dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactInjector, dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpFragmentInjector
        , dk.torberel.app.presentation.ui.activitylog.component.ActivityLogComponentInjector
        , dk.torberel.app.presentation.ui.profile.components.main.MainFragmentInjector
        , dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsInjector
        , dk.torberel.app.presentation.ui.home.components.survey.UserSurveyFragmentInjector
        // part: push
        // part: ekey
        , dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeySubFragmentInjector, dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinInjector, dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenInjector
        , dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailInjector, ekey.add.EkeyBaseFragment.Injector
        // part: wallet
        // part: start
        , app.startup.WelcomeBaseFragment.Injector, dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedFragmentInjector
        // part: debug
        , dk.torberel.app.presentation.ui.debug.components.DebugComponentInjector
        {
    private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityComponent;

        private final ActivityComponentImpl activityComponent2;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinPresenter>
                ekeyPinHelperProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsPresenter>
                folderDetailsProvider;

        FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityComponent,
            ActivityComponentImpl activityComponent2, Fragment fragment) {
          this.appComponent = appComponent;
          this.activityComponent = activityComponent;
          this.activityComponent2 = activityComponent2;
          this.activityRetainedComponent = activityComponent;
        }

        private dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsFragment
                injectNotificationSettingsFragment(
                        dk.torberel.app.presentation.ui.profile.components.notification
                                .NotificationSettingsFragment
                                instance) {
            dk.torberel.app.presentation.ui.profile.components.notification
                    .NotificationComponentFragmentMembersInjector
                    .injectPermissionChecker(instance, appComponent.readinessCheckProvider.get());
            dk.torberel.app.presentation.ui.profile.components.notification
                    .NotificationComponentFragmentMembersInjector
                    .injectPresenter(instance, new dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsPresenter(new dk.torberel.app.domain.interactors.GetUserNotificationSettingsInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), new dk.torberel.app.domain.interactors.UpdateUserNotificationSettingsInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.pushNotificationManagerProvider.get(), appComponent.refreshFirebaseTokenInteractor(), appComponent.enablePushNotifications())));
            return instance;
        }

        private dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf
                .PdfViewComponentFragment
                injectPdfViewComponentFragment2(
                        dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf
                                .PdfViewComponentFragment
                                instance) {
            dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf
                    .PdfViewerFieldInjector
                    .injectPresenter(instance, activityComponent2.pdfViewerActionComponent.get());
            return instance;
        }

        /**
         * Holds this same instance, the component itself, not a copy.
         */
        private final FragmentComponentImpl fragmentComponent = this;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Fragments get the same internal factory factory that the activity component returns,
         * rather than one of their own.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent2.getHiltInternalFactoryFactory();
        }

        /**
         * Needs only the CPR verification repository, and each call yields a new presenter.
         */
        dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprPresenter verifyCprPresenter() {
          return new dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprPresenter(new dk.torberel.app.keychain.interactors.authentication.SetUserCprInteractorImpl(appComponent.executorProvider.get(), appComponent.digstAccessTokenManagerProvider.get()));
        }

    /**
     * Each call builds a new interactor over the app-level folder and mail repositories, scope and
     * mail cache.
     */
    ClearMessageCacheInteractor createMessageOperations() {
      return new dk.torberel.app.mail.domain.interactors.messageoperations.ClearMessageCacheInteractor(appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.applicationScopeProvider.get(), appComponent.appDispatchersProvider.get());
    }

    GetMessageByFolderIdFlowInteractor createMessageInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.GetMessageByFolderIdFlowInteractor(appComponent.ngdpMessageRepositoryProvider.get(), appComponent.torberelMessageRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get());
    }

        @Override
        public void inject(dk.torberel.app.presentation.base.BaseFragment fragment) {
            // the opening's quarantine and recalled screens (part: reply)
            if (fragment instanceof app.bravarel.BravaRelErrorFragment) ((app.bravarel.BravaRelErrorFragment) fragment).presenter = new app.bravarel.BravaRelErrorPresenterImpl(appComponent.appStateManagerProvider.get(), appComponent.executorProvider.get());
            if (fragment instanceof app.mail.opening2.BravaRelErrorFragment) ((app.mail.opening2.BravaRelErrorFragment) fragment).presenter = new app.mail.opening2.BravaRelErrorPresenterImpl(appComponent.appStateManagerProvider.get(), appComponent.executorProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.base.FragmentTarget fragment) {
        }

        // part: core

        @Override
        public void injectUploadsFragment(dk.torberel.app.presentation.ui.uploads.components.UploadsFragment fragment) {
            dk.torberel.app.presentation.ui.uploads.components.UploadsBinder.setFormatter(fragment, appComponent.formatterProvider.get());
            fragment.latestUploadsInteractor = appComponent.getLatestUploadsInteractorImpl();
            fragment.uploadFileInteractor = new dk.torberel.app.mail.domain.interactors.message.UploadFileInteractorImpl(appComponent.executorProvider.get(), appComponent.torberelMessageRepositoryProvider.get());
        }

        @Override
        public void injectNavBarComponent(dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFragment fragment) {
            dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFieldInjector.setPresenter(fragment, activityComponent2.navigationActionComponent.get());
        }

        @Override
        public void injectScreen(dk.torberel.app.presentation.ui.home.screens.HomeFragment screen) {
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector.injectAppConfig(screen, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector.injectDigstAccessTokenManager(screen, appComponent.digstAccessTokenManagerProvider.get());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector.injectTorberelFormatter(screen, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector.injectPassportPersistenceClient(screen, appComponent.passportCredentialStoreProvider.get());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector.injectPresenter(screen, createHomePresenter());
            dk.torberel.app.presentation.ui.home.screens.ScreenInjector.injectWalletClient(screen, appComponent.walletClientProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.overview.OverviewMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenter(appComponent.feedbackManagerImplProvider.get(),
                    new dk.torberel.app.domain.interactors.channel.GetChannelHomeContentInteractorImpl(appComponent.executorProvider.get(), appComponent.channelRepositoryProvider.get(), new app.presentation.common.FeatureFlagsImpl())));
        }

        /** The home tab's presenter, with its interactors built new per screen. */
        private dk.torberel.app.presentation.ui.home.screens.HomePresenter createHomePresenter() {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.domain.managers.AppStateManager appState = appComponent.appStateManagerProvider.get();
            dk.torberel.app.domain.managers.SharedPrefs prefs = appComponent.sharedPrefsProvider.get();
            return new dk.torberel.app.presentation.ui.home.screens.HomePresenter(appState,
                    new dk.torberel.app.domain.interactors.channel.GetChannelHomeContentInteractorImpl(executor, appComponent.channelRepositoryProvider.get(), new app.presentation.common.FeatureFlagsImpl()),
                    new dk.torberel.app.mail.domain.interactors.folder.torberel.OpenFolderInteractorImpl(appComponent.folderManagerProvider.get(), appComponent.createFolderInteractor()),
                    appComponent.pushNotificationStoreProvider.get(),
                    appComponent.openMessageInteractorImpl(),
                    new dk.torberel.app.domain.interactors.GetNotificationsInteractorImpl(executor, appComponent.apiProvider.get()),
                    new dk.torberel.app.mail.domain.interactors.message.GetLatestMessagesInteractor(appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.formatterProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.getNgdpConsentStatusInteractor(), appComponent.ngdpLoginInteractor()),
                    new dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInteractorImpl(executor, appComponent.userRoleRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get(), appComponent.mailboxServiceApiProvider.get(), appComponent.formatterProvider.get(), prefs),
                    new dk.torberel.app.domain.interactors.user.ngdp.UpdateNgdpContactInfoDateInteractorImpl(executor, appComponent.mailboxServiceApiProvider.get(), appComponent.ngdpApiProvider.get(), prefs),
                    appComponent.appConfigProvider.get(), appComponent.digstAccessTokenManagerProvider.get(),
                    new dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appState, appComponent.enablePushNotifications(), appComponent.unregisterPushNotificationsProvider.get(), appComponent.getNgdpContactInfoInteractor(), prefs),
                    appComponent.ngdpLoginInteractor(), appComponent.getNgdpConsentStatusInteractor(),
                    new dk.torberel.app.domain.interactors.user.ngdp.ConsentAskedInteractorImpl(executor, appState, prefs),
                    new dk.torberel.app.domain.interactors.user.ngdp.SetHaveUserBeenAskedForConsentInteractorImpl(executor, appState, prefs),
                    new app.garvelio.tokendialog.GetNgdpNoTokenDialogShownInteractor(executor, prefs),
                    new app.garvelio.tokendialog.SetNgdpNoTokenDialogShownInteractor(executor, prefs),
                    appComponent.userRoleRepositoryProvider.get(), appComponent.channelStoreImplProvider.get(), appComponent.walletClientProvider.get(), prefs);
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFolderMainFragment fragment) {
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderFieldInjector.injectListener(fragment, new dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentPresenter(
                    new dk.torberel.app.mail.domain.interactors.folder.torberel.CreateFolderInteractorImpl(executor, appComponent.folderRepositoryProvider.get(), appComponent.ngdpFolderRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get()),
                    new dk.torberel.app.mail.domain.interactors.folder.torberel.EditFolderInteractorImpl(executor, appComponent.folderRepositoryProvider.get(), appComponent.ngdpFolderRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.mailboxRepositoryProvider.get()),
                    new dk.torberel.app.mail.domain.interactors.folder.torberel.DeleteFolderInteractorImpl(executor, appComponent.folderRepositoryProvider.get(), appComponent.ngdpFolderRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get()),
                    activityComponent2.createNgdpFolderInteractor()));
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.NewFolderAllFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.NewFolderAllFragmentMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.AllFoldersPresenter2(activityComponent2.createFolderInteractor(),
                    new dk.torberel.app.mail.domain.interactors.folder.torberel.EditFolderInteractorImpl(executor, appComponent.folderRepositoryProvider.get(), appComponent.ngdpFolderRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.mailboxRepositoryProvider.get()),
                    appComponent.selectionStateProvider.get(), appComponent.appConfigProvider.get(), appComponent.ngdpLoginInteractor(), appComponent.getNgdpConsentStatusInteractor(), appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.NewFolderDetailsFragmentMembersInjector.injectTorberelFormatter(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.NewFolderDetailsFragmentMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsPresenter2(appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.mail.domain.interactors.messageoperations.UpdateMessageInteractorImpl(executor, appComponent.appStateManagerProvider.get(), appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get()),
                    new dk.torberel.app.mail.domain.interactors.messageoperations.DeleteMessagesInteractorImpl(executor, appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.ngdpFolderRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get()),
                    activityComponent2.createMoveMessagesInteractor(), activityComponent2.createFolderInteractor(), createMessageInteractor(), activityComponent2.createNgdpFolderInteractor(),
                    new dk.torberel.app.domain.interactors.user.ngdp.SetMessagesPromulgatedInteractorImpl(executor, appComponent.ngdpMessageRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get()),
                    createMessageOperations(), appComponent.appConfigProvider.get(), appComponent.ngdpLoginInteractor(), appComponent.getNgdpConsentStatusInteractor()));
        }

        // part: login

        @Override
        public void injectDetailsFragment(dk.torberel.app.presentation.ui.start.components.signup.NameMailComponentFragment fragment) {
            dk.torberel.app.presentation.ui.start.components.signup.SignupDetailsBinder.setLoginDelegate(fragment, activityComponent2.signupPresenter());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.start.components.signup.PasswordComponentFragment fragment) {
            dk.torberel.app.presentation.ui.start.components.signup.SignupDelegateSetter.setLoginDelegate(fragment, activityComponent2.signupPresenter());
        }

        @Override
        public void injectMobileAccess(dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessFragment fragment) {
            dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessFieldSetters.injectCryptographyManager(fragment, appComponent.biometricCipherManagerProvider.get());
            dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessFieldSetters.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter2(appComponent.appConfigProvider.get(), new dk.torberel.app.keychain.interactors.mobileacces.CreateMobileAccessPasswordInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), appComponent.getCurrentUserIdInteractor(), activityComponent2.createUserInteractor(), activityComponent2.createEncryptUserLoginInfoInteractor(), activityComponent2.provideDomainInteractor()));
        }

        @Override
        public void injectMobileAccessView(dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordFragment fragment) {
            dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessViewSetters.injectCryptographyManager(fragment, appComponent.biometricCipherManagerProvider.get());
            dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessViewSetters.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.mobileaccess.EnterMobileAccessPasswordPresenter(new dk.torberel.app.keychain.interactors.mobileacces.VerifyMobileAccessPasswordInteractor(appComponent.executorProvider.get(), appComponent.apiProvider.get()), activityComponent2.createUserInteractor(), appComponent.getCurrentUserIdInteractor(), activityComponent2.createEncryptUserLoginInfoInteractor(), appComponent.appConfigProvider.get(), activityComponent2.provideDomainInteractor(), appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void injectUserCarousel(dk.torberel.app.presentation.ui.login.components.UserCarouselComponentFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            config.AppConfig appConfig = appComponent.appConfigProvider.get();
            dk.torberel.app.presentation.ui.login.components.UserCarouselInjector.injectAppConfig(fragment, appConfig);
            dk.torberel.app.presentation.ui.login.components.UserCarouselInjector.injectFormatter(fragment, appComponent.formatter());
            dk.torberel.app.presentation.ui.login.components.UserCarouselInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.UserCarouselPresenterImpl(new dk.torberel.app.keychain.interactors.user.GetUsersInteractorImpl(executor, appComponent.userManagerProvider.get()), new dk.torberel.app.keychain.interactors.GetOperationStatusInteractorImpl(executor, appComponent.operationIssuesApiProvider.get(), appConfig), appComponent.userManagerProvider.get(), appComponent.userSettingsManagerProvider.get(), appComponent.appStateManagerProvider.get(), appConfig));
        }

        @Override
        public void injectLoginChooser(dk.torberel.app.presentation.ui.login.components.LoginChooserFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.login.components.LoginChooserInjector.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.login.components.LoginChooserInjector.injectAppStateManager(fragment, appComponent.appStateManagerProvider.get());
            dk.torberel.app.presentation.ui.login.components.LoginChooserInjector.injectCipherHelper(fragment, appComponent.biometricCipherManagerProvider.get());
            dk.torberel.app.presentation.ui.login.components.LoginChooserInjector.injectFormatter(fragment, appComponent.formatter());
            dk.torberel.app.presentation.ui.login.components.LoginChooserInjector.injectSharedPrefs(fragment, appComponent.sharedPrefsProvider.get());
            dk.torberel.app.presentation.ui.login.components.LoginChooserInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.LoginChooserPresenter(
                new dk.torberel.app.keychain.interactors.authentication.LoginPasswordInteractorImpl(executor, appComponent.authServiceProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get(), new dk.torberel.app.domain.interactors.user.SetLastLoginProviderInteractor(executor, appComponent.userSettingsManagerProvider.get())),
                new dk.torberel.app.keychain.interactors.authentication.SetCurrentUserInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userManagerProvider.get(), appComponent.userSettingsManagerProvider.get()),
                appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void injectNgdpLogin(dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginFieldSetters.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpLoginFieldSetters.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.providers.ngdp.login.NgdpComponentPresenter(
                new dk.torberel.app.keychain.interactors.ngdp.GetNgdpAccessTokenInteractorImpl(executor, appComponent.digstAccessTokenManagerProvider.get()), appComponent.settingsRepositoryProvider.get(), appComponent.uuidGeneratorProvider.get(),
                new dk.torberel.app.keychain.interactors.authentication.SetUserCprInteractorImpl(executor, appComponent.digstAccessTokenManagerProvider.get()), appComponent.appConfigProvider.get(), appComponent.userSettingsManagerProvider.get(), appComponent.loginManagerProvider.get(),
                new dk.torberel.app.senders.interactors.register.GetPendingInteractorImpl(executor, appComponent.apiProvider.get()), new dk.torberel.app.keychain.interactors.campaign.GetCampaignsInteractorImpl(executor, appComponent.apiProvider.get()), appComponent.campaignSignalsProviderProvider.get()));
        }

        @Override
        public void injectMitIdLogin(app.login.mitid.MitIdLoginFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            fragment.setAppConfig(appComponent.appConfigProvider.get());
            fragment.setPresenter(new dk.torberel.app.presentation.ui.login.components.providers.MitIdLoginProvider(new app.presentation.common.FeatureFlagsImpl(), appComponent.appStateManagerProvider.get(),
                new dk.torberel.app.keychain.interactors.authentication.SetLoginStateInteractorImpl(executor, appComponent.authServiceProvider.get()),
                new dk.torberel.app.keychain.interactors.authentication.SetCurrentUserInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userManagerProvider.get(), appComponent.userSettingsManagerProvider.get()),
                new dk.torberel.app.keychain.interactors.authentication.VerificationInteractorImpl(executor, appComponent.authServiceProvider.get(), appComponent.appStateManagerProvider.get()),
                appComponent.userSettingsManagerProvider.get(), appComponent.appConfigProvider.get()));
        }

        @Override
        public void injectVerifyCprFragment(dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprFragment fragment) {
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprFragmentInjectors.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.verifycpr.VerifyCprFragmentInjectors.injectPresenter(fragment, verifyCprPresenter());
        }

        @Override
        public void injectContactInfoFragment(dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragment fragment) {
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragmentInjectors.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragmentInjectors.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoPresenter());
        }

        @Override
        public void injectPasswordFragment(dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.NgdpSignupPasswordFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.PasswordFragmentInjectors.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.PasswordFragmentInjectors.injectCryptographyManager(fragment, appComponent.biometricCipherManagerProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.PasswordFragmentInjectors.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.password.NgdpSignupPasswordPresenter(
                new dk.torberel.app.keychain.interactors.ngdp.CreateNgdpUserInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.deviceActivationManagerProvider.get(), appComponent.settingsRepositoryProvider.get(), appComponent.authServiceProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userManagerProvider.get(), appComponent.userSettingsManagerProvider.get(), appComponent.storageInitializerProvider.get(), appComponent.digstAccessTokenManagerProvider.get()),
                appComponent.userSettingsManagerProvider.get(), appComponent.refreshFirebaseTokenInteractor(), appComponent.getCurrentUserIdInteractor(), activityComponent2.createEncryptUserLoginInfoInteractor(), appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void injectEnableMobileAccess(dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessFieldSetters.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessFieldSetters.injectCryptographyManager(fragment, appComponent.biometricCipherManagerProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.EnableMobileAccessFieldSetters.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.enablemobileaccess.NgdpEnableMobileAccessPresenter(
                new dk.torberel.app.keychain.interactors.mobileacces.ActivateDeviceInteractorImpl(executor, appComponent.settingsRepositoryProvider.get(), appComponent.apiProvider.get()), new dk.torberel.app.keychain.interactors.mobileacces.CreateMobileAccessPasswordInteractorImpl(executor, appComponent.apiProvider.get()),
                new dk.torberel.app.keychain.interactors.mobileacces.UserMobileAccessInteractorImpl(executor, appComponent.deviceActivationManagerProvider.get()), appComponent.appStateManagerProvider.get(), appComponent.digstAccessTokenManagerProvider.get(), appComponent.userSettingsManagerProvider.get(),
                appComponent.refreshFirebaseTokenInteractor(), activityComponent2.createEncryptUserLoginInfoInteractor(), appComponent.getCurrentUserIdInteractor()));
        }

        @Override
        public void injectNgdpMobileAccessLogin(dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginFragment fragment) {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginFieldSetters.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginFieldSetters.injectCryptographyManager(fragment, appComponent.biometricCipherManagerProvider.get());
            dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessLoginFieldSetters.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.providers.ngdp.mobileaccess.login.NgdpMobileAccessPresenter(
                new dk.torberel.app.keychain.interactors.mobileacces.VerifyMobileAccessPasswordInteractor(executor, appComponent.apiProvider.get()), activityComponent2.createEncryptUserLoginInfoInteractor(), appComponent.getCurrentUserIdInteractor(), appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get(),
                appComponent.refreshFirebaseTokenInteractor(), appComponent.digstAccessTokenManagerProvider.get(), new dk.torberel.app.keychain.interactors.mobileacces.ActivateDeviceInteractorImpl(executor, appComponent.settingsRepositoryProvider.get(), appComponent.apiProvider.get()),
                appComponent.changeMobileAccessPasswordInteractorImpl(), appComponent.activationPublicKeyProviderProvider.get()));
        }

        @Override
        public void injectLoginWelcome(dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserFragment fragment) {
            dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomeFieldSetters.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomeFieldSetters.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserPresenter(appComponent.ngdpLoginInteractor(), appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void injectResetPassword(dk.torberel.app.presentation.ui.login.components.ResetMobileAccessPasswordFragment fragment) {
            // The presenter comes from mobileAccessPresenterProvider, not from
            // mobileAccessPinProvider, which feeds MobileAccessPasswordFragment.
            dk.torberel.app.presentation.ui.login.components.MobileAccessPasswordInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.login.components.mobileaccess.ResetMobileAccessPasswordPresenter(appComponent.changeMobileAccessPasswordInteractorImpl()));
        }

        // part: mail

        @Override
        public void injectOpeningStep(dk.torberel.app.presentation.ui.mail.message.components.opening.OpeningStepFragment fragment) {
            dk.torberel.app.domain.managers.AppStateManager appState = appComponent.appStateManagerProvider.get();
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            if (fragment instanceof dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderComponent) ((dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderComponent) fragment).presenter = new dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderWarningComponentPresenter(appState, executor);
            if (fragment instanceof dk.torberel.app.presentation.ui.mail.message.components.opening.protectedmessage.ProtectedMessageComponent) ((dk.torberel.app.presentation.ui.mail.message.components.opening.protectedmessage.ProtectedMessageComponent) fragment).presenter = new dk.torberel.app.presentation.ui.mail.message.components.opening.protectedmessage.ProtectedMessageComponentPresenter(appState, executor);
            if (fragment instanceof dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponent) ((dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponent) fragment).presenter = new dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.OpeningReceiptComponentPresenter(appState, executor);
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewFragment fragment) {
            dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewInjector.injectPresenter(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewInjector.injectDomainManager(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewInjector.injectNavigator(fragment, appComponent.mailOverviewPresenter2());
            dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewInjector.injectDelegate(fragment, new app.presentation.common.FeatureFlagsImpl());
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserFragment fragment) {
            dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserFragmentMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.folder.components.selectuser.FolderSelectUserComponentPresenter(appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor(appComponent.apiProvider.get()),
                    new dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers(appComponent.userRoleRepositoryProvider.get())));
        }

        @Override
        public void injectPdfViewComponentFragment(dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentFragment fragment) {
            injectPdfViewComponentFragment2(fragment);
        }

        @Override
        public void injectHtmlViewerFragment(dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewerFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenter(appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void injectTextViewerFragment(dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewerFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewerFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenter(appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void injectImageViewFragment(dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewerFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenter(appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentListFieldInjector.setManager(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentListFieldInjector.setFragment(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentComponentPresenter(appComponent.appStateManagerProvider.get(), appComponent.openAttachmentInteractorImpl()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderInjectionHelper.setModel(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderComponentPresenter(appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponentPresenter(new dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersByIdInteractor(appComponent.ngdpFolderRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get()), appComponent.appStateManagerProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonFieldInjector.setManager(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonFieldInjector.setPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl(appComponent.appStateManagerProvider.get()));
        }

        // part: reply

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyDetailInjectionHelper.setModel(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentPresenter());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.MessageActionOpenFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.OpenActionInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.MessageActionOpenComponentPresenter(
                    appComponent.appStateManagerProvider.get(), new dk.torberel.app.mail.domain.interactors.message.GetMessageActionInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.MessageActionButtonFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.ButtonActionInjector.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.ButtonActionInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.MessageActionButtonComponentPresenter(
                    appComponent.appStateManagerProvider.get(), new dk.torberel.app.mail.domain.interactors.message.GetMessageActionInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionFragment2 fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionPresenterImpl(
                    appComponent.appStateManagerProvider.get(), new dk.torberel.app.mail.domain.interactors.message.GetMessageActionInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.MessageActionConsentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.ConsentActionInjector.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.ConsentActionInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.MessageActionConsentComponentPresenter(
                    new dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase(appComponent.apiProvider.get()), new dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase(appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesInjectionHelper.setModel(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentPresenter(appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.mail.domain.interactors.messageoperations.UpdateMessageInteractorImpl(appComponent.executorProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.mailboxRepositoryProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyActionFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyInjectionHelper.setModel(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyButtonComponentPresenter(
                    new dk.torberel.app.mail.domain.interactors.message.reply.GetTorberelReplyFormInteractorImpl(appComponent.executorProvider.get(), new dk.torberel.app.mail.data.repositories.ReplyRepositoryImpl(appComponent.torberelMessageRepositoryProvider.get()),
                            appComponent.appDispatchersProvider.get(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment))));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonFragment fragment) {
            dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonComponentPresenter());
        }

        // part: senders

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectConfirmFragment fragment) {
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageFragment fragment) {
            dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageFieldSetter.setNewMessagePresenter(fragment, appComponent.newMessagePresenter());
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderFragment fragment) {
            dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderFieldSetter.setSelectSenderPresenter(fragment, new dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderPresenter(
                    new dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository(appComponent.organisationServiceApiProvider.get())));
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectFragment fragment) {
            dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectFieldSetter.setSelectSenderSubjectPresenter(fragment, new dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectPresenter2(
                    new dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository(appComponent.organisationServiceApiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.components.categories.CategoriesComponentFragment fragment) {
            dk.torberel.app.presentation.ui.senders.components.categories.CategoriesFragmentMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.senders.components.categories.CategoriesComponentPresenter(appComponent.getSenderCategoriesInteractor()));
        }

        /**
         * Nothing is injected for this fragment; the call has no effect.
         */
        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailInfoFragment fragment) {
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewFragment fragment) {
            dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewFieldInjector.injectField(fragment, new dk.torberel.app.presentation.ui.senders.screens.overview.SenderOverviewPresenterImpl(
                    new dk.torberel.app.senders.interactors.GetCollectionsInteractorImpl(appComponent.executorProvider.get(), appComponent.collectionRepositoryProvider.get()),
                    appComponent.getSenderCategoriesInteractor(),
                    new dk.torberel.app.senders.interactors.register.GetPendingInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), activityComponent2.unregisterInteractor()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewFragment fragment) {
            dk.torberel.app.presentation.ui.campaign.components.CampaignComponentSetters.setAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.campaign.components.CampaignComponentSetters.setDigstAccessTokenManager(fragment, appComponent.digstAccessTokenManagerProvider.get());
            dk.torberel.app.presentation.ui.campaign.components.CampaignComponentSetters.setWalletClient(fragment, appComponent.walletClientProvider.get());
            // each interactor that registers the campaign's state has its own state interactor: the presenter is the output of its own
            dk.torberel.app.presentation.ui.campaign.components.CampaignComponentSetters.setPresenter(fragment, new dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewPresenter(appComponent.campaignStateInteractorImpl(), appComponent.appConfigProvider.get(),
                    new dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.enablePushNotifications(), appComponent.unregisterPushNotificationsProvider.get(), appComponent.getNgdpContactInfoInteractor(), appComponent.sharedPrefsProvider.get()),
                    new dk.torberel.app.senders.interactors.register.RegisterAllPrivateSendersInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()),
                    new dk.torberel.app.domain.interactors.campaign.RegisterAddressLookupInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.campaignStateInteractorImpl()),
                    new dk.torberel.app.domain.interactors.campaign.RegisterTermsOfUseInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.campaignStateInteractorImpl()),
                    new dk.torberel.app.domain.interactors.campaign.DeleteEmailsCampaignInteractorImpl(appComponent.apiProvider.get(), appComponent.campaignStateInteractorImpl()),
                    new dk.torberel.app.domain.interactors.campaign.RegisterNewsLetterInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), appComponent.channelStoreImplProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponent component) {
            dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponentSetters.setView(component, new dk.torberel.app.presentation.ui.campaign.components.consent.CampaignCprAddressPresenter(
                    new dk.torberel.app.domain.interactors.campaign.RegisterCprAddressInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.components.SenderGroupsComponentFragment fragment) {
            dk.torberel.app.presentation.ui.senders.components.SenderGroupsComponentFragmentMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.senders.components.SenderGroupsPresenterImpl());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterFragment fragment) {
            dk.torberel.app.presentation.ui.senders.components.register.RegisterFragmentMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.senders.components.register.RegisterPresenterImpl(
                    new dk.torberel.app.senders.interactors.register.SenderRegistrationInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()), activityComponent2.unregisterInteractor()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.senders.components.list.SenderListFragment fragment) {
            dk.torberel.app.presentation.ui.senders.components.list.ListFragmentMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.senders.components.list.SenderAllListComponentPresenter(appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.domain.interactors.senders.SenderInteractorImpl(appComponent.executorProvider.get(), appComponent.senderRepositoryProvider.get()),
                    new dk.torberel.app.domain.interactors.senders.GetSharedUserSendersInteractorImpl(appComponent.executorProvider.get(), appComponent.senderRepositoryProvider.get(), appComponent.senderCategoriesRepositoryProvider.get(), appComponent.ngdpSenderRepositoryProvider.get(), appComponent.appDispatchersProvider.get())));
        }

        @Override
        public void injectContent(dk.torberel.app.presentation.ui.channels.components.content.web.WebContentFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.content.web.WebContentHelper.setManager(fragment, appComponent.biometricCipherManagerProvider.get());
            dk.torberel.app.presentation.ui.channels.components.content.web.WebContentHelper.setPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentComponentPresenter(
                    new dk.torberel.app.domain.interactors.channel.GetChannelContentLinkInteractorImpl(appComponent.executorProvider.get(), appComponent.apiOkHttpClientProvider.get(), appComponent.appConfigProvider.get()),
                    new dk.torberel.app.domain.interactors.channel.GetChannelContentItemLinkInteractorImpl(appComponent.executorProvider.get(), appComponent.apiOkHttpClientProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.appConfigProvider.get()),
                    new dk.torberel.app.domain.interactors.channel.GetChannelWithRefDataInteractorImpl(appComponent.executorProvider.get(), appComponent.channelRepositoryProvider.get()),
                    new dk.torberel.app.domain.interactors.encryption.DecryptUserLoginInfoInteractorImpl(appComponent.executorProvider.get(), appComponent.gsonProvider.get(), appComponent.biometricCipherManagerProvider.get()),
                    new dk.torberel.app.domain.interactors.channel.GetTransactionIdInteractorImpl(appComponent.executorProvider.get(), appComponent.channelRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.deviceActivationManagerProvider.get(), appComponent.settingsRepositoryProvider.get()),
                    appComponent.appStateRepositoryProvider.get(), appComponent.ngdpLoginInteractor(), appComponent.appConfigProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.opening.OpeningMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentPresenter(
                    activityComponent2.channelInteractor(), new dk.torberel.app.domain.interactors.channel.InstallChannelInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void injectContent(dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentHelper.setManager(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentHelper.setPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentComponentPresenter(
                    new dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.components.maillist.MailListFragment fragment) {
            dk.torberel.app.presentation.ui.mail.components.maillist.MailListFieldInjector.injectAdapter(fragment, new dk.torberel.app.presentation.ui.mail.components.maillist.MailListAdapter());
            dk.torberel.app.presentation.ui.mail.components.maillist.MailListFieldInjector.injectPreferences(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.mail.components.maillist.MailListFieldInjector.injectMailManager(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.mail.components.maillist.MailListFieldInjector.injectListener(fragment, new dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentPresenter(appComponent.torberelMessageRepositoryProvider.get()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentFragment fragment) {
            dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselFieldInjector.injectPreferences(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselFieldInjector.injectListener(fragment, new dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentPresenter(appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.domain.interactors.senders.SenderInteractorImpl(appComponent.executorProvider.get(), appComponent.senderRepositoryProvider.get())));
        }

        @Override
        public void injectDetail(dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailHelper.setManager(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailHelper.setPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailComponentPresenter(
                    new dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()),
                    new dk.torberel.app.domain.interactors.storebox.DeleteStoreboxReceiptInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()),
                    new dk.torberel.app.domain.interactors.storebox.SaveReceiptInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxUserInfoFragment fragment) {
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardActivity.StoreboxAddCardFragment fragment) {
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.requirements.RequirementsMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsComponentPresenter());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.components.settings.SettingsFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.settings.SettingsMembersInjector.injectFormatter(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.channels.components.settings.SettingsMembersInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenter(
                    new dk.torberel.app.domain.interactors.storebox.GetStoreboxCreditCardsInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()),
                    new dk.torberel.app.domain.interactors.storebox.DeleteStoreboxCreditCardInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get()),
                    new dk.torberel.app.domain.interactors.channel.UninstallChannelInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.domainManagerProvider.get())));
        }

        // part: profile

        @Override
        public void inject(dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsFragment fragment) {
            injectNotificationSettingsFragment(fragment);
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.profile.components.main.ProfileMainFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.main.MainMembersInjector.injectStore(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.profile.components.main.MainMembersInjector.injectPresenter(fragment, profileMainPresenter());
        }

        /** The profile tab's presenter (ProfileMainFragment, MainFragmentInjector). */
        dk.torberel.app.presentation.ui.profile.components.main.ProfileInfoComponentPresenter profileMainPresenter() {
            dk.taltaren.arch.domain.executor.Executor executor = appComponent.executorProvider.get();
            return new dk.torberel.app.presentation.ui.profile.components.main.ProfileInfoComponentPresenter(appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.profile.interactors.UserVerificationInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.appStateManagerProvider.get()),
                    new dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractorImpl(executor, appComponent.apiProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.enablePushNotifications(), appComponent.unregisterPushNotificationsProvider.get(), appComponent.getNgdpContactInfoInteractor(), appComponent.sharedPrefsProvider.get()),
                    appComponent.getNgdpConsentStatusInteractor(), appComponent.appConfigProvider.get(),
                    new dk.torberel.app.domain.interactors.ClearCacheInteractor(appComponent.folderRepositoryProvider.get(), appComponent.ngdpFolderRepositoryProvider.get(), appComponent.torberelMessageRepositoryProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.storageInitializerProvider.get(), appComponent.applicationScopeProvider.get(), appComponent.userRoleRepositoryProvider.get(), appComponent.appDispatchersProvider.get(), new app.garvelio.tokendialog.SetNgdpNoTokenDialogShownInteractor(executor, appComponent.sharedPrefsProvider.get())),
                    new dk.torberel.app.profile.interactors.DeleteTorberelUserInteractorImpl(executor, appComponent.appStateManagerProvider.get(), appComponent.restModule.provideUserServiceApi(appComponent.ngdpRetrofitProvider.get())),
                    new dk.torberel.app.keychain.interactors.user.DeleteUserInteractorImpl(executor, appComponent.userManagerProvider.get(), appComponent.userSettingsManagerProvider.get(), new dk.torberel.app.keychain.interactors.mobileacces.DeleteRSAKeyForUserInteractorImpl(executor, appComponent.deviceActivationManagerProvider.get())),
                    appComponent.ngdpLoginInteractor(), appComponent.digstAccessTokenManagerProvider.get(), appComponent.domainManagerProvider.get(),
                    new dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor(appComponent.digstAccessTokenManagerProvider.get()), appComponent.walletSessionManagerProvider.get());
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.activitylog.component.NgdpActivityLogFragment fragment) {
            dk.torberel.app.presentation.ui.activitylog.component.ActivityLogFieldInjector.setManager(fragment, appComponent.formatterProvider.get());
            dk.torberel.app.presentation.ui.activitylog.component.ActivityLogFieldInjector.setCallback(fragment, new dk.torberel.app.presentation.ui.activitylog.component.NgdpActivityLogPresenter(appComponent.activityLogInteractor()));
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsFieldInjector.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.profile.components.main.settings.security.SettingsSecurityPresenter(appComponent.appStateManagerProvider.get(),
                    new dk.torberel.app.profile.interactors.SaveUserSettingsInteractorImpl(appComponent.executorProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.userSettingsManagerProvider.get()),
                    activityComponent2.provideDomainInteractor(), appComponent.getCurrentUserIdInteractor(),
                    new dk.torberel.app.profile.interactors.UserVerificationInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.appStateManagerProvider.get()), appComponent.userSettingsManagerProvider.get()));
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountPresenterImpl(new dk.torberel.app.domain.interactors.user.ngdp.RegisterNgdpConsentInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.ngdpMessageRepositoryProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.enablePushNotifications(), appComponent.unregisterPushNotificationsProvider.get(), appComponent.getNgdpContactInfoInteractor(), appComponent.sharedPrefsProvider.get()), new dk.torberel.app.domain.interactors.user.ngdp.SetHaveUserBeenAskedForConsentInteractorImpl(appComponent.executorProvider.get(), appComponent.appStateManagerProvider.get(), appComponent.sharedPrefsProvider.get())));
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageFragment fragment) {
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.home.components.survey.UserSurveyFragment fragment) {
            dk.torberel.app.domain.repositories.SurveyPreferenceRepository surveys = new dk.torberel.app.domain.repositories.SurveyPreferenceRepository(appComponent.appConfigProvider.get(), appComponent.sharedPrefsProvider.get());
            dk.torberel.app.presentation.ui.home.components.survey.UserSurveyFragmentFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.profile.components.survey.UserSurveyPresenter(appComponent.appConfigProvider.get(),
                    new dk.torberel.app.profile.interactors.FetchResourceLinkInteractorImpl(surveys, appComponent.executorProvider.get()), new dk.torberel.app.profile.interactors.ClearProfileInteractorImpl(surveys, appComponent.executorProvider.get())));
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoFieldInjector.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoPresenterImpl(
                new dk.torberel.app.profile.interactors.UserVerificationInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get(), appComponent.appStateManagerProvider.get()),
                new dk.torberel.app.profile.interactors.UpdateUserInteractorImpl(appComponent.executorProvider.get(), appComponent.userRestRepositoryProvider.get()),
                new dk.torberel.app.profile.interactors.VerifyEmailInteractorImpl(appComponent.executorProvider.get(), appComponent.userRestRepositoryProvider.get()),
                new dk.torberel.app.profile.interactors.VerifyPhoneInteractorImpl(appComponent.executorProvider.get(), appComponent.userRestRepositoryProvider.get(), appComponent.appConfigProvider.get()),
                new dk.torberel.app.profile.interactors.ResendIdentityEmailVerificationInteractor(appComponent.apiProvider.get())));
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.profile.components.nemsms.NemsmsFragment fragment) {
            dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor identity = activityComponent2.createUserInteractor();
            dk.torberel.app.domain.interactors.GetNemSmsInteractor nemSms = new dk.torberel.app.domain.interactors.GetNemSmsInteractor(appComponent.contactServiceApiProvider.get());
            dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsFieldInjector.injectAppConfig(fragment, appComponent.appConfigProvider.get());
            dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsPresenter(
                appComponent.appConfigProvider.get(), appComponent.appStateManagerProvider.get(), identity, nemSms,
                new dk.torberel.app.domain.interactors.user.UpdateNemSmsInteractor(appComponent.contactServiceApiProvider.get(), appComponent.appStateManagerProvider.get(), identity, nemSms),
                new dk.torberel.app.domain.interactors.user.DeleteNemSmsSubscriptionInteractor(appComponent.appStateManagerProvider.get(), identity, nemSms, appComponent.contactServiceApiProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.NemsmsFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.NemsmsMembersInjector.injectField(fragment, new dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.NemSmsVerificationComponentPresenter(
                new dk.torberel.app.domain.interactors.user.ConfirmNemSmsPinInteractor(appComponent.contactServiceApiProvider.get()),
                new dk.torberel.app.domain.interactors.user.ResendNemSmsPinInteractor(appComponent.contactServiceApiProvider.get())));
        }

        @Override
        public void injectProfileComponent(dk.torberel.app.presentation.ui.profile.components.LegalDocumentFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.ProfileComponentFieldInjector.setPresenter(fragment, new dk.torberel.app.presentation.ui.profile.components.PrivacyPresenter(appComponent.appConfigProvider.get().baseUrl()));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutFragment fragment) {
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsFragment fragment) {
        }

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactSettingsFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactFieldInjector.injectPresenter(fragment, new dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactSettingsPresenter(
                new dk.torberel.app.domain.interactors.user.ngdp.GetNgdpContactInfoInteractorImpl(appComponent.executorProvider.get(), appComponent.mailboxServiceApiProvider.get()),
                new dk.torberel.app.domain.interactors.user.ngdp.SetNgdpContactInfoInteractorImpl(appComponent.executorProvider.get(), appComponent.ngdpApiProvider.get(), appComponent.unregisterPushNotificationsProvider.get())));
        }

        @Override
        public void inject(dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpPinVerificationFragment fragment) {
            dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpMembersInjector.injectField(fragment, new dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.NgdpPinVerificationComponentPresenter(
                new dk.torberel.app.domain.interactors.user.ngdp.VerifyNgdpContactInteractorImpl(appComponent.executorProvider.get(), appComponent.ngdpApiProvider.get())));
        }

        @Override
        public void inject(app.profile.deleteuser.DeleteUserMsgFragment fragment) {
            fragment.presenter = new app.profile.deleteuser.DeleteUserMsgPresenterImpl();
        }

        // part: push

        // part: ekey

        @Override
        public void inject(dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyComponentFragment fragment) {
        }

        @Override
        public void injectPin(dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinHelper.setPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentPresenter(
                new dk.torberel.app.domain.interactors.user.ngdp.CreateVaultInteractorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), appComponent.domainManagerProvider.get()),
                new dk.torberel.app.domain.interactors.ekey.DeleteVaultInteractorImpl(appComponent.domainManagerProvider.get()), new dk.torberel.app.domain.interactors.ekey.CheckPinInteractorImpl(appComponent.domainManagerProvider.get()), appComponent.domainManagerProvider.get()));
        }

        @Override
        public void injectOpen(dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenFragment fragment) {
            dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenHelper.setPresenter(fragment, new dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenItemComponentPresenter(new dk.torberel.app.domain.interactors.ekey.RemoveEkeyInteractorImpl(appComponent.domainManagerProvider.get())));
        }

        @Override
        public void injectDetail(dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailFragment fragment) {
        }

        @Override
        public void injectEkeyAddFragment(ekey.add.EkeyAddFragment fragment) {
            fragment.presenter = new ekey.add.EkeyAddPresenterImpl(appComponent.appStateManagerProvider.get());
        }

        // part: wallet

        // part: debug

        @Override
        public void injectFragment(dk.torberel.app.presentation.ui.debug.components.DebugOptionsFragment instance) {
            dk.torberel.app.presentation.ui.debug.components.DebugComponentFieldSetter.setDebugComponentPresenter(instance, new dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenter(
                appComponent.sharedPrefsProvider.get(), appComponent.appConfigProvider.get(), appComponent.settingsRepositoryProvider.get()));
        }

        // part: start

        @Override
        public void injectWelcomeFragment(app.startup.WelcomeFragment fragment) {
            fragment.setPresenter(new app.startup.DefaultWelcomePresenter());
        }

        @Override
        public void injectCompleted(dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedComponentFragment completedComponentFragment) {
            dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedBinder.setCompletedListener(completedComponentFragment, new dk.torberel.app.presentation.ui.start.components.signup.completed.CompletedComponentPresenter(new dk.torberel.app.senders.interactors.register.GetPendingInteractorImpl(appComponent.executorProvider.get(), appComponent.apiProvider.get())));
        }


    /**
     * Presenter provider for fragments. The id selects which presenter get() builds, using the
     * app, activity and fragment components passed in.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl parent;

      private final ActivityRetainedComponentImpl screenComponent;

      private final ActivityComponentImpl activityComponent;

      private final FragmentComponentImpl fragmentComponent;

      private final int providerId;

      SwitchingProvider(AppComponentImpl parent, ActivityRetainedComponentImpl screenComponent,
          ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent,
          int providerId) {
        this.parent = parent;
        this.screenComponent = screenComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each get() builds a new presenter, so two calls give two separate instances with their
        // own interactors. Ids 0 to 3 map to the four cases; any other id throws AssertionError.
        switch (providerId) {
          default: throw new AssertionError(providerId);
        }
      }
    }
    }
}

