package app.di;

import about.AboutPresenter;
import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.analytics.AnalyticsLogger;
import app.analytics.DefaultAnalyticsLogger;
import app.artifact.ArtifactCache;
import app.artifact.ArtifactFetcher;
import app.bravarel.BravaRelErrorFragment;
import app.builders.ComponentBuilder;
import app.builders.FragmentComponentBuilderBase;
import app.builders.RetainedComponentBuilder;
import app.config.AppSettings;
import app.di.ActivityComponentBuilder;
import app.di.ActivityRetainedComponentBuilder;
import app.di.ServiceComponentBuilder;
import app.di.builders.FragmentBuilder;
import app.di.builders.ServiceBuilder;
import app.di.builders.ViewModelBuilder;
import app.di.modules.EntrypointModule;
import app.di2.AppModule;
import app.di2.ClockModule;
import app.di2.ConfigModule;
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
import app.entrypoint.EntryPoint;
import app.entrypoint.EntryPointSubcomponent;
import app.entrypoint.ViewModelModule;
import app.folders.FoldersActivity;
import app.folders.FoldersPresenterImpl;
import app.metadata.MetadataAdapterFactory;
import app.metadata.MetadataConfig;
import app.network.interceptor.AccessTokenInterceptor;
import app.presentation.common.AppDispatchers;
import app.presentation.common.BusyViewImpl;
import app.presentation.common.DateFormatters;
import app.presenter.DefaultPresenter;
import app.profile.ProfileCache;
import app.profile.ProfileDao;
import app.profile.ProfileStore;
import app.push.PushNotificationStoreImpl;
import app.retained.ActivityRetainedModule;
import app.retained.ModuleFactory;
import app.storage.EncryptedPreferences;
import app.store.AppStateStore;
import app.store.LocalStore;
import app.store.MailCache;
import app.store.MailSettings;
import app.store.SettingsStore;
import app.store.WalletModuleHolder;
import app.ui.rows.SelectionState;
import app.vellanor.HttpCollectorInterceptor;
import app.vellanor.RetentionConfig;
import appsettings.AppSettingsPresenter;
import article.ArticleViewer;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.torrifen.walletsdk.WalletSdkOptions;
import config.AppConfig;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import core.SubcomponentBuilder;
import core.ViewModelComponentBuilderBase;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import database.CategoryDao;
import database.FolderDao;
import database.HighlightDao;
import database.LatestTorberelMessageQuery;
import database.MailboxDao3;
import database.MailboxDao;
import database.MessageDao;
import database.NgdpFolderDao;
import database.NgdpMailboxDao;
import database.NgdpMessageDao;
import dk.taltaren.arch.domain.executor.Executor;
import dk.torberel.app.App;
import dk.torberel.app.domain.MessagingServiceSetters;
import dk.torberel.app.domain.MyFirebaseMessagingService;
import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor;
import dk.torberel.app.domain.interactors.GetLoggedInUserInteractor;
import dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase;
import dk.torberel.app.domain.interactors.ngdp.ActivityLogInteractor;
import dk.torberel.app.domain.interactors.storebox.StoreboxServiceInteractor;
import dk.torberel.app.domain.interactors.user.SaveUserInteractor;
import dk.torberel.app.domain.interactors.user.UpdateUserInteractor;
import dk.torberel.app.domain.interactors.user.UserInfoInteractor;
import dk.torberel.app.domain.interactors.user.ngdp.UpdateVaultItemInteractorImpl;
import dk.torberel.app.domain.interactors.user.ngdp.VerifyNgdpContactInteractorImpl;
import dk.torberel.app.domain.managers.AccountHelper;
import dk.torberel.app.domain.managers.AccountManager;
import dk.torberel.app.domain.managers.AppManager;
import dk.torberel.app.domain.managers.AppSessionManager;
import dk.torberel.app.domain.managers.AuthManager;
import dk.torberel.app.domain.managers.AuthService;
import dk.torberel.app.domain.managers.ChannelStore;
import dk.torberel.app.domain.managers.ChannelStoreImpl;
import dk.torberel.app.domain.managers.CipherManager;
import dk.torberel.app.domain.managers.ConnectivityStateManager;
import dk.torberel.app.domain.managers.DeviceKeyStore;
import dk.torberel.app.domain.managers.DigstAccessTokenManager;
import dk.torberel.app.domain.managers.EKeysRepository;
import dk.torberel.app.domain.managers.EKeysRepositoryImpl;
import dk.torberel.app.domain.managers.FeatureManager;
import dk.torberel.app.domain.managers.FeedbackManager;
import dk.torberel.app.domain.managers.FeedbackManagerImpl;
import dk.torberel.app.domain.managers.FileCacheManager;
import dk.torberel.app.domain.managers.FolderManager;
import dk.torberel.app.domain.managers.LocalStorage;
import dk.torberel.app.domain.managers.LoginManager;
import dk.torberel.app.domain.managers.OperationIssuesManager;
import dk.torberel.app.domain.managers.PermissionManager;
import dk.torberel.app.domain.managers.PreferenceManager;
import dk.torberel.app.domain.managers.PushNotificationManager;
import dk.torberel.app.domain.managers.SecurePreferences;
import dk.torberel.app.domain.managers.SessionStorage;
import dk.torberel.app.domain.managers.SettingsManager;
import dk.torberel.app.domain.managers.StorageManager;
import dk.torberel.app.domain.managers.SystemManager;
import dk.torberel.app.domain.managers.TokenManager;
import dk.torberel.app.domain.managers.UserManager;
import dk.torberel.app.domain.managers.UserSettingsManager;
import dk.torberel.app.domain.managers.VaultManager;
import dk.torberel.app.domain.managers.VaultManagerImpl;
import dk.torberel.app.domain.models.login.LoginState;
import dk.torberel.app.domain.repositories.AppAuthManager;
import dk.torberel.app.domain.repositories.AppAuthManagerImpl;
import dk.torberel.app.domain.repositories.AppStateRepository;
import dk.torberel.app.domain.repositories.BusinessEventLogRepository;
import dk.torberel.app.domain.repositories.ChannelContentRepository;
import dk.torberel.app.domain.repositories.ChannelRepository;
import dk.torberel.app.domain.repositories.ChannelsRestRepository;
import dk.torberel.app.domain.repositories.CollectionRepository;
import dk.torberel.app.domain.repositories.CollectionsRestRepository;
import dk.torberel.app.domain.repositories.FolderRepository;
import dk.torberel.app.domain.repositories.MailCategoriesRepository;
import dk.torberel.app.domain.repositories.MailCategoriesRestRepository;
import dk.torberel.app.domain.repositories.MailboxRepository;
import dk.torberel.app.domain.repositories.MessageRepository;
import dk.torberel.app.domain.repositories.NgdpFolderRepository;
import dk.torberel.app.domain.repositories.NgdpMessageRepository;
import dk.torberel.app.domain.repositories.NgdpSenderRepository;
import dk.torberel.app.domain.repositories.PreferencesRepository;
import dk.torberel.app.domain.repositories.ReceiptRepository;
import dk.torberel.app.domain.repositories.SenderCategoriesRepository;
import dk.torberel.app.domain.repositories.SenderCategoriesRestRepository;
import dk.torberel.app.domain.repositories.SenderCategoryRepository;
import dk.torberel.app.domain.repositories.SenderRepository;
import dk.torberel.app.domain.repositories.SettingsRepository;
import dk.torberel.app.domain.repositories.SignupRepository;
import dk.torberel.app.domain.repositories.SignupRestRepository;
import dk.torberel.app.domain.repositories.SignupRestRepositoryImpl;
import dk.torberel.app.domain.repositories.SurveyPreferenceRepository;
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
import dk.torberel.app.domain.repositories.ngdp.OrganisationServiceRepository;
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
import dk.torberel.app.keychain.interactors.authentication.AuthenticationInteractor;
import dk.torberel.app.keychain.interactors.mobileacces.ActivationPublicKeyProvider;
import dk.torberel.app.keychain.interactors.mobileacces.MobileAccessKeychainInteractor;
import dk.torberel.app.keychain.interactors.user.KeychainUserInteractor;
import dk.torberel.app.mail.data.repositories.ReplyRepository;
import dk.torberel.app.mail.data.repositories.ReplyRepositoryImpl;
import dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor;
import dk.torberel.app.mail.domain.interactors.folder.torberel.TorberelFolderListProvider;
import dk.torberel.app.mail.domain.interactors.message.GetMessageByFolderIdFlowInteractor;
import dk.torberel.app.mail.domain.interactors.message.reply.GetTorberelReplyFormInteractorImpl;
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyDateInteractorImpl;
import dk.torberel.app.mail.domain.interactors.message.reply.UpdateTorberelReplyInteractorImpl;
import dk.torberel.app.mail.domain.interactors.messageoperations.ClearMessageCacheInteractor;
import dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor;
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
import dk.torberel.app.network.ngdp.apis.ArtifactServiceApi;
import dk.torberel.app.network.ngdp.apis.BusinessEventLogServiceApi;
import dk.torberel.app.network.ngdp.apis.ContactServiceApi;
import dk.torberel.app.network.ngdp.apis.LoginServiceApi;
import dk.torberel.app.network.ngdp.apis.MailboxServiceApi;
import dk.torberel.app.network.ngdp.apis.MessageServiceApi;
import dk.torberel.app.network.ngdp.apis.OrganisationServiceApi;
import dk.torberel.app.network.ngdp.apis.SenderServiceApi;
import dk.torberel.app.network.wallet.WalletApi;
import dk.torberel.app.pasta.activity.PastaActivity;
import dk.torberel.app.pasta.activity.PastaPresenterImpl;
import dk.torberel.app.presentation.base.BaseActivityFieldInjector;
import dk.torberel.app.presentation.base.BusyView;
import dk.torberel.app.presentation.base.FragmentTarget;
import dk.torberel.app.presentation.base.SheetComponentActivity;
import dk.torberel.app.presentation.base.UiStateHolder;
import dk.torberel.app.presentation.ui.WebViewActivity;
import dk.torberel.app.presentation.ui.activitylog.component.NgdpActivityLogPresenter;
import dk.torberel.app.presentation.ui.activitylog.screens.NgdpActivityLogActivity;
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity;
import dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewPresenter;
import dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponentPresenter;
import dk.torberel.app.presentation.ui.campaign.screens.CampaignActivity;
import dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenItemComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentFragment;
import dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentAuthActivity;
import dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.web.WebContentPresenter;
import dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenter;
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentMembersInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentPresenter2;
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentFieldInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenter;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxMembersInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxContentPresenter;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewActivity;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewFieldSetter;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenterImpl;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchActivity;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchFieldSetter;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenter2;
import dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter;
import dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenterContract;
import dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderPresenter;
import dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectPresenter2;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationActivity;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenterImpl;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.NewMessageScreenFieldSetter;
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity;
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderScreenFieldSetter;
import dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenter;
import dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenter;
import dk.torberel.app.presentation.ui.debug.components.DebugUsersFragment;
import dk.torberel.app.presentation.ui.debug.screens.ComponentTestActivity;
import dk.torberel.app.presentation.ui.debug.screens.DebugActivity;
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivity;
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecPresenter;
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecTesterActivity;
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecTesterActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.future.DebugFutureTestActivity;
import dk.torberel.app.presentation.ui.debug.screens.future.FuturePresenterImpl;
import dk.torberel.app.presentation.ui.debug.screens.future.FutureTestActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivity;
import dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivity;
import dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenter2;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivity;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserHelper;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserPresenter;
import dk.torberel.app.presentation.ui.home.components.survey.UserSurveyFragment;
import dk.torberel.app.presentation.ui.home.screens.HomePresenter;
import dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo.NgdpLoginInfoActivity;
import dk.torberel.app.presentation.ui.login.components.CprLoginPresenter;
import dk.torberel.app.presentation.ui.login.components.ForgotPasswordComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginChooserFragmentMembersInjector;
import dk.torberel.app.presentation.ui.login.components.LoginComponentContract;
import dk.torberel.app.presentation.ui.login.components.LoginComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginPasswordComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginPresenterImpl;
import dk.torberel.app.presentation.ui.login.components.LoginSessionPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginSplashPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginStepComponentFragment;
import dk.torberel.app.presentation.ui.login.components.LoginStepFragment;
import dk.torberel.app.presentation.ui.login.components.LoginStepFragmentMembersInjector;
import dk.torberel.app.presentation.ui.login.components.LoginSupportPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginWelcomeComponent;
import dk.torberel.app.presentation.ui.login.components.MobileAccessPasswordInjector;
import dk.torberel.app.presentation.ui.login.components.RegistrationPresenter;
import dk.torberel.app.presentation.ui.login.components.ResetMobileAccessPasswordFragment;
import dk.torberel.app.presentation.ui.login.components.SignupComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.UserCarouselComponentFragment;
import dk.torberel.app.presentation.ui.login.components.UserCarouselPresenter;
import dk.torberel.app.presentation.ui.login.components.UserCarouselPresenterImpl;
import dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserPresenter;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter2;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.EnterMobileAccessPasswordPresenter;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPresenter;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.ResetMobileAccessPasswordPresenter;
import dk.torberel.app.presentation.ui.login.components.providers.BankIdLoginProvider;
import dk.torberel.app.presentation.ui.login.components.providers.LoginProviderA;
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragment;
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity;
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity_MembersInjector;
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity;
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricInjectors;
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricPresenterImpl;
import dk.torberel.app.presentation.ui.login.screens.PopupLoginActivity;
import dk.torberel.app.presentation.ui.login.screens.PopupLoginPresenterImpl;
import dk.torberel.app.presentation.ui.login.screens.ResetMobileAccessPasswordActivity;
import dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginActivity;
import dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginInjectors;
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity;
import dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsComponentFragment;
import dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsComponentPresenter;
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentPresenter;
import dk.torberel.app.presentation.ui.mail.components.search.SearchMailActivity;
import dk.torberel.app.presentation.ui.mail.components.search.SearchMailFieldInjector;
import dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentFragment;
import dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentPresenter;
import dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenter;
import dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentPresenter;
import dk.torberel.app.presentation.ui.mail.folder.components.selectuser.FolderSelectUserComponentPresenter;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.AllFoldersPresenter2;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.NewFolderAllFragment;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsPresenter2;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.MultiPromulgationActivity;
import dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerActivity;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentViewerFieldInjector;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer.NgdpAttachmentFullScreenViewerActivity;
import dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.MessageActionButtonComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.MessageActionConsentFragment;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.MessageActionConsentPresenterImpl;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionPresenterImpl;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.MessageActionOpenPresenterImpl;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderModel;
import dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.payment.PaymentComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.payment.PaymentStatusComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyActionFragment;
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyButtonComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.share.ShareComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderOpeningPresenter;
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivityFieldInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.MessageScreenPresenter;
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedFieldInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter;
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenter;
import dk.torberel.app.presentation.ui.mail.message.screens.payment.PaymentWebViewActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormActivityInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter2;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.TorberelReplyFormActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivityInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenterImpl;
import dk.torberel.app.presentation.ui.mail.screens.list.MailListActivity;
import dk.torberel.app.presentation.ui.mail.screens.list.MailListActivityInjector;
import dk.torberel.app.presentation.ui.mail.screens.list.MailOverviewPresenter;
import dk.torberel.app.presentation.ui.main.MainActivity;
import dk.torberel.app.presentation.ui.main.MainActivityInjector;
import dk.torberel.app.presentation.ui.main.MainPresenter;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackActivityInjector;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenterImpl;
import dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFragment;
import dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterActivity;
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity;
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter;
import dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity;
import dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenter;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerComponentFragment;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerComponentFragment_MembersInjector;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerContainerFragment;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterFieldInjector;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterFragment;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterPresenter;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerMenuPresenter;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerMenuPresenterImpl;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerSettingsComponentFragment;
import dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutFragment;
import dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsFragment;
import dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsFragment;
import dk.torberel.app.presentation.ui.profile.components.survey.SurveyComponentPresenter;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivity;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivityMembersInjector;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter;
import dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoActivity;
import dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter;
import dk.torberel.app.presentation.ui.senders.components.SenderGroupsComponentFragment;
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryActivity;
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersActivity;
import dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.browse.SenderBrowsePresenter;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailInfoFragment;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenter;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListActivity;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListPresenterImpl;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsActivity;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter2;
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingActivity;
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingRegistrationsPresenter;
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailActivity;
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailPresenter;
import dk.torberel.app.presentation.ui.start.screens.HelpActivity;
import dk.torberel.app.presentation.ui.start.screens.StartActivity;
import dk.torberel.app.presentation.ui.start.screens.StartActivityBinder;
import dk.torberel.app.presentation.ui.start.screens.StartPresenter2;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadActivity;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter2;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter;
import dk.torberel.app.profile.interactors.FingerprintRemover;
import dk.torberel.app.storage.managers.FileCacheManagerImpl;
import dk.torberel.app.storage.managers.PreferenceManagerImpl;
import dk.torberel.app.storage.managers.SessionStorageImpl;
import dk.torberel.app.storage.managers.StorageManagerImpl;
import dk.torberel.app.storage.managers.UserManagerImpl;
import dk.torberel.app.storage.managers.UserSettingsManagerImpl;
import dk.torberel.app.storage.room.NgdpDatabase;
import dk.torberel.app.storage.room.TorberelDatabase;
import dk.torberel.app.storage.room.converter.ArtifactConverter;
import dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter;
import dk.torberel.app.system.managers.AppManagerImpl;
import dk.torberel.app.system.managers.BiometricCipherManager;
import dk.torberel.app.system.managers.DeviceKeyManager;
import dk.torberel.app.system.managers.DeviceKeyManagerImpl;
import dk.torberel.app.system.managers.PushNotificationManagerImpl;
import dk.torberel.app.system.managers.SecureKeyManager;
import dk.torberel.app.system.managers.SecurePreferencesImpl;
import dk.torberel.app.system.managers.SharedPreferenceManager;
import dk.torberel.app.system.managers.SystemHelper;
import dk.torberel.app.system.managers.UuidGenerator;
import dk.torberel.app.system.managers.UuidGeneratorImpl;
import dk.torberel.app.system.managers.permission.PermissionManagerImpl;
import dk.torberel.app.system.managers.permission.PermissionRequestActivity;
import dk.torberel.app.system.managers.permission.PermissionRequester;
import dk.torberel.core.passport.PassportCredentialStore;
import dk.torberel.core.passport.PassportScannerUi;
import dk.torberel.core.passport.PassportValidity;
import dk.torberel.feature.wallet.credential.CredentialActivity;
import dk.torberel.feature.wallet.credential.CredentialClassNameHolder;
import dk.torberel.feature.wallet.credential.PassportScanActivity;
import dk.torberel.feature.wallet.credential.PassportScanFlags;
import dk.torberel.feature.wallet.credential.PassportScanKey;
import dk.torberel.feature.wallet.credential.PassportScanViewModel;
import dk.torberel.feature.wallet.issuance.IssuanceActivity;
import dk.torberel.feature.wallet.validation.WalletValidationActivity;
import dk.torberel.feature.wallet.validation.WalletValidationClassNameHolder;
import dk.torberel.feature.wallet.validation.WalletValidationFlags;
import dk.torberel.feature.wallet.validation.WalletValidationKey;
import dk.torberel.feature.wallet.validation.WalletValidationViewModel;
import ekey.add.EkeyAddFragment;
import ekey.add.EkeyAddPresenterImpl;
import folders.FoldersActivityInjector;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import language.GetLanguageInteractor;
import message.MessagePresenter;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import opener.OpenerPresenter;
import preview.PreviewPresenter;
import push.notification.PushNotificationStore;
import reader.ReaderPresenter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import services.UserService;
import survey.SurveyPresenter;
import viewer.ViewerPresenter;
import viewmodel.ViewModelFactories;
import viewmodel.ViewModelFactoryProvider;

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

        private final AppModule appModule;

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
      initialize6(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
      initialize7(appModule, appModuleParam, dispatcherModuleParam, executorModuleParam, utilityModuleParam, restModuleParam, databaseModuleParam);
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

    private void initialize2(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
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

    private void initialize3(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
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

    private void initialize4(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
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

    private void initialize5(AppModule appModule, ApplicationContextModule appScopeModule, DispatcherModule dispatcherModule, ExecutorModule executorModule, UtilityModule utilityModule, RestModule restModule, DatabaseModule databaseModule) {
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

        // Each id tells SwitchingProvider which dependency to build.
        private void initializeLateProviders(AppModule appModule, ApplicationContextModule appContextModule,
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

        private void initializeFinalProviders(AppModule appModule, ApplicationContextModule appContextModule,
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
            return new NgdpSenderRepository(senderServiceApi.get(), userRoleRepository(), appSessionManager.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule), gson.get());
        }

        dk.torberel.app.mail.domain.interactors.message.MarkMessageReadInteractorImpl markMessageReadInteractorImpl() {
            return new dk.torberel.app.mail.domain.interactors.message.MarkMessageReadInteractorImpl(executor.get(), folderRepository.get());
        }

        /**
         * The result is not cached here. Each call goes back to the factory, passing the context
         * taken from appContextModule.
         */
        CookieJar cookieJar() {
            return dk.torberel.app.network.CookieJarFactory.provideCookieJar(restModule, ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule));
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
            return new UserRoleRepository(mailboxServiceApi.get(), appSessionManager.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule), gson.get(), getNgdpUserInteractorImpl());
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
            return new dk.torberel.app.domain.interactors.user.ngdp.NgdpVaultInteractorImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule), vaultManager.get());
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
    Provider<config.ConfigStore> configStore;

    Provider<analytics.AnalyticsTracker> analyticsTracker;

    Provider<PreferencesRepository> preferencesRepository;

    Provider<dk.torberel.app.domain.managers.MobileAccessManager> mobileAccessManager;

    Provider<UserService> userService;

    Provider<dk.torberel.app.domain.repositories.MessageOperationsRepository> messageOperationsRepository;

    Provider<MessageRepository> messageRepository;

    Provider<MailboxRepository> mailboxRepository;

    Provider<SenderRepository> senderRepository;

    Provider<services.MessageService> messageService;

    Provider<ReceiptRepository> receiptRepository;

    Provider<dk.torberel.app.system.managers.DeviceManager> deviceManager;

    Provider<dk.torberel.app.domain.managers.AuthService> authService;

    Provider<dk.torberel.app.domain.managers.PermissionManager> permissionManager;

    Provider<dk.torberel.app.domain.repositories.CampaignRepository> campaignRepository;

    Provider<dk.torberel.app.domain.repositories.SenderSearchRepository> senderSearchRepository;

    Provider<dk.torberel.app.domain.managers.LocaleManager> localeManager;

    Provider<ChannelContentRepository> channelContentRepository;

    Provider<OkHttpClient> digstOkHttpClient;

    Provider<media.ImageCache> imageCache;

    Provider<dk.torberel.app.domain.repositories.ConsentRepository> consentRepository;

    /**
     * Gson is provided under several fields: digstGson here, artifactGson, and gson and
     * messageClassesGson in the create methods. Each consumer is tied to one field by name, so the
     * configurations stay separate only as long as those names are kept apart.
     */
    Provider<Gson> digstGson;

    Provider<UiStateHolder> uiStateHolder;

    Provider<dk.torberel.app.domain.repositories.AttachmentRepository> attachmentRepository;

    Provider<Converter.Factory> digstConverterFactory;

    Provider<files.FileCache> fileCache;

    Provider<dk.torberel.app.domain.repositories.NgdpAccountRepository> ngdpAccountRepository;

    Provider<Retrofit> digstRetrofit;

    Provider<files.FileStorage> fileStorage;

    Provider<dk.torberel.app.injection.InjectionConfig> injectionConfig;

    Provider<DigstApi> digstApi;

    Provider<dk.torberel.app.mail.data.repositories.MailRepository> mailRepository;

    Provider<dk.torberel.core.passport.PassportStore> passportStore;

    Provider<media.SenderLogoProvider> senderLogoProvider;

    Provider<dk.torberel.app.mail.data.repositories.ReplyRepository> replyRepository;

    Provider<dk.torberel.app.domain.repositories.ShareRepository> shareRepository;

    Provider<Gson> artifactGson;

    Provider<CoroutineScope> appScope;

    Provider<dk.torberel.app.domain.repositories.ReplyDraftRepository> replyDraftRepository;

    Provider<dk.torberel.app.domain.repositories.SenderListRepository> senderListRepository;

    Provider<SenderCategoryRepository> senderCategoryRepository;

    Provider<dk.torberel.app.domain.managers.FileManager> fileManager;

    Provider<dk.torberel.core.passport.PassportManager> passportManager;

    Provider<dk.torberel.app.domain.managers.NgdpSessionManager> ngdpSessionManager;

    Provider<dk.torberel.app.domain.managers.ShareManager> shareManager;

    Provider<dk.torberel.app.domain.managers.AppStateManager> appStateManager;

    Provider<SettingsManager> settingsManager;

    /**
     * Alias of this that is handed to child component builders, so children reach parent bindings
     * through it.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final modules.DomainModule domainModule;

    private final modules.ManagerModule managerModule;

    private final modules.StorageModule storageModule;

    dk.torberel.app.senders.interactors.register.RegisterSenderInteractor createRegisterSenderInteractor() {
      return new dk.torberel.app.senders.interactors.register.RegisterSenderInteractor(executor.get(), api.get(), appSettings.get());
    }

    /**
     * Both the campaign action interactor and the dismiss interactor take the result of
     * getCampaignInteractorC(). Whether they share one instance depends on that method.
     */
    dk.torberel.app.domain.interactors.campaign.CampaignActionInteractor createCampaignActionInteractor() {
      return new dk.torberel.app.domain.interactors.campaign.CampaignActionInteractor(api.get(), getCampaignInteractorC());
    }

    dk.torberel.app.senders.interactors.SenderInteractor createSenderInteractor() {
      return new dk.torberel.app.senders.interactors.SenderInteractor(executor.get(), api.get());
    }

    dk.torberel.app.domain.interactors.campaign.CampaignFetchInteractor createCampaignFetchInteractor() {
      return new dk.torberel.app.domain.interactors.campaign.CampaignFetchInteractor(executor.get(), api.get());
    }

    dk.torberel.app.mail.domain.interactors.folder.torberel.GetFoldersInteractor createGetFoldersInteractor() {
      return new dk.torberel.app.mail.domain.interactors.folder.torberel.GetFoldersInteractor(executor.get(), folderRepository.get(), mailboxRepository.get(), getUserRoleRepository(), userProfileRepository.get());
    }

    dk.torberel.app.senders.interactors.GetSenderCategoriesInteractor createGetSenderCategoriesInteractor() {
      return new dk.torberel.app.senders.interactors.GetSenderCategoriesInteractor(executor.get(), senderCategoryRepository.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginFlowInteractor createNgdpLoginFlowInteractor() {
      // Each call also builds a fresh NgdpUserInteractor and NgdpProfileInteractor through the
      // create methods. The login flow therefore never shares them with other holders of those
      // interactors.
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginFlowInteractor(executor.get(), api.get(), messageRepository.get(), appStateManager.get(), getNgdpInteractor(), createNgdpUserInteractor(), createNgdpProfileInteractor(), ngdpSessionManager.get());
    }

    dk.torberel.app.mail.domain.interactors.messageoperations.MessageOperationsInteractor createMessageOperationsInteractor() {
      return new dk.torberel.app.mail.domain.interactors.messageoperations.MessageOperationsInteractor(executor.get(), messageOperationsRepository.get(), messageRepository.get(), mailboxRepository.get(), userProfileRepository.get());
    }

    dk.torberel.app.senders.interactors.SenderMessageInteractor createSenderMessageInteractor() {
      return new dk.torberel.app.senders.interactors.SenderMessageInteractor(executor.get(), senderListRepository.get());
    }

    dk.torberel.app.domain.interactors.campaign.CampaignDismissInteractor createCampaignDismissInteractor() {
      return new dk.torberel.app.domain.interactors.campaign.CampaignDismissInteractor(executor.get(), api.get(), getCampaignInteractorC());
    }

    dk.torberel.app.domain.interactors.channel.GetChannelsInteractor createGetChannelsInteractor() {
      return new dk.torberel.app.domain.interactors.channel.GetChannelsInteractor(executor.get(), api.get());
    }

    dk.torberel.app.domain.interactors.senders.GetSendersInteractor createGetSendersInteractor() {
      return new dk.torberel.app.domain.interactors.senders.GetSendersInteractor(executor.get(), senderListRepository.get(), senderCategoryRepository.get(), getNgdpSenderRepository(), senderLogoProvider.get());
    }

    dk.torberel.app.senders.interactors.register.GetRegistrationsInteractor createGetRegistrationsInteractor() {
      return new dk.torberel.app.senders.interactors.register.GetRegistrationsInteractor(executor.get(), api.get());
    }

    dk.torberel.app.keychain.interactors.mobileacces.MobileAccessStateInteractor createMobileAccessStateInteractor() {
      return new dk.torberel.app.keychain.interactors.mobileacces.MobileAccessStateInteractor(executor.get(), mobileAccessManager.get());
    }

    dk.torberel.app.domain.interactors.senders.GetSenderDetailsInteractor createGetSenderDetailsInteractor() {
      return new dk.torberel.app.domain.interactors.senders.GetSenderDetailsInteractor(executor.get(), senderListRepository.get(), senderCategoryRepository.get(), getNgdpSenderRepository(), senderLogoProvider.get());
    }

    dk.torberel.app.domain.interactors.ekey.EkeyUnlockInteractor createEkeyUnlockInteractor() {
      // The ekey-based interactors take only ekeyManager and no executor, unlike most interactors
      // here. This applies to EkeyUnlock, EkeyKey, NgdpKey and NgdpKeyCheck.
      return new dk.torberel.app.domain.interactors.ekey.EkeyUnlockInteractor(ekeyManager.get());
    }

    dk.torberel.app.keychain.interactors.mobileacces.MobileAccessEnableInteractor createMobileAccessEnableInteractor() {
      return new dk.torberel.app.keychain.interactors.mobileacces.MobileAccessEnableInteractor(executor.get(), mobileAccessManager.get());
    }

    dk.torberel.app.mail.domain.interactors.message.MessageContentInteractor createMessageContentInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.MessageContentInteractor(executor.get(), api.get());
    }

    dk.torberel.app.keychain.interactors.authentication.LoginInteractor createLoginInteractor() {
      return new dk.torberel.app.keychain.interactors.authentication.LoginInteractor(executor.get(), api.get(), appSettings.get());
    }

    /**
     * Accessor on the component type. It returns what the appSettings provider supplies, the same
     * provider every interactor in this class uses.
     */
    @Override
    public settings.AppSettings getAppSettings() {
      return appSettings.get();
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractor createStoreboxReceiptsInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxReceiptsInteractor(executor.get(), api.get());
    }

    dk.torberel.app.mail.domain.interactors.message.MessageStatusInteractor createMessageStatusInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.MessageStatusInteractor(executor.get(), messageOperationsRepository.get());
    }

    dk.torberel.app.mail.domain.interactors.message.SaveAttachmentInteractor createSaveAttachmentInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.SaveAttachmentInteractor(executor.get(), fileManager.get(), shareManager.get());
    }

    @Override
    public UserManager getUserManager() {
      return userManager.get();
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxReceiptInteractor createStoreboxReceiptInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxReceiptInteractor(executor.get(), api.get());
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxItemInteractor createStoreboxItemInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxItemInteractor(executor.get(), api.get());
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxAddCardInteractor createStoreboxAddCardInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxAddCardInteractor(executor.get(), api.get());
    }

    @Override
    public dk.torberel.core.passport.PassportManager getPassportManager() {
      return passportManager.get();
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxCardsInteractor createStoreboxCardsInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxCardsInteractor(executor.get(), api.get());
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxProfileInteractor createStoreboxProfileInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxProfileInteractor(executor.get(), api.get());
    }

    dk.torberel.app.profile.interactors.ProfileInteractor createProfileInteractor() {
      return new dk.torberel.app.profile.interactors.ProfileInteractor(executor.get(), userManager.get());
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder on every call. Builders keep no state between calls, so a Service
      // must be passed to each one.
      return new ServiceComponentBuilder(appComponentImpl);
    }

    dk.torberel.app.keychain.interactors.user.UserCreationInteractor createUserCreationInteractor() {
      // Builds its own MobileAccessStateInteractor instead of taking one from a provider. Any
      // state held in that interactor is private to this UserCreationInteractor.
      return new dk.torberel.app.keychain.interactors.user.UserCreationInteractor(executor.get(), userManager.get(), settingsManager.get(), createMobileAccessStateInteractor(), api.get(), preferencesRepository.get());
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxDeleteReceiptInteractor createStoreboxDeleteReceiptInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxDeleteReceiptInteractor(executor.get(), api.get());
    }

    dk.torberel.app.profile.interactors.ProfileSettingsInteractor createProfileSettingsInteractor() {
      return new dk.torberel.app.profile.interactors.ProfileSettingsInteractor(executor.get(), appStateManager.get(), settingsManager.get());
    }

    /**
     * Always an empty immutable set, because no value is contributed. Callers reading it find no
     * entry and fall back to their own default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    dk.torberel.app.domain.interactors.ekey.EkeyKeyInteractor createEkeyKeyInteractor() {
      return new dk.torberel.app.domain.interactors.ekey.EkeyKeyInteractor(ekeyManager.get());
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxDeleteCardInteractor createStoreboxDeleteCardInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxDeleteCardInteractor(executor.get(), api.get());
    }

    dk.torberel.app.mail.domain.interactors.message.reply.ReplyFormInteractor createReplyFormInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.reply.ReplyFormInteractor(replyDraftRepository.get());
    }

    @Override
    public dk.torberel.app.domain.managers.PushManager getPushManager() {
      return pushManager.get();
    }

    analytics.CredentialsInteractor createCredentialsInteractor() {
      return new analytics.CredentialsInteractor(appSettings.get());
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxLinkInteractor createStoreboxLinkInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxLinkInteractor(executor.get(), api.get());
    }

    dk.torberel.app.mail.domain.interactors.message.reply.ReplyDraftInteractor createReplyDraftInteractor() {
      // The context comes from applicationContextModule, which build() requires to be non-null
      // before this component can exist.
      return new dk.torberel.app.mail.domain.interactors.message.reply.ReplyDraftInteractor(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), messageRepository.get(), getUserRoleRepository());
    }

    @Override
    public dk.torberel.app.domain.managers.AccessTokenManager getAccessTokenManager() {
      // Reads digstAccessTokenManager2, the same provider used by createCacheInteractor and
      // createTokenRefreshInteractor. It does not read digstAccessTokenManager, which goes to the
      // analytics user, digst token and complete-login interactors. Changing either side changes
      // which instance those callers see.
      return digstAccessTokenManager2.get();
    }

    cache.CacheInteractor createCacheInteractor() {
      return new cache.CacheInteractor(digstAccessTokenManager2.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelRefreshInteractor createChannelRefreshInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelRefreshInteractor(executor.get(), channelRepository.get(), appStateManager.get(), mobileAccessManager.get(), preferencesRepository.get());
    }

    analytics.AnalyticsEventParser createAnalyticsEventParser() {
      return new analytics.AnalyticsEventParser(gson.get());
    }

    @Override
    public dk.torberel.app.domain.managers.AppStateManager getAppStateManager() {
      return appStateManager.get();
    }

    download.AttachmentDownloader createAttachmentDownloader() {
      // Takes its context from the same module as createReplyDraftInteractor. okHttpClient here is
      // the unprefixed client, not digstOkHttpClient.
      return new download.AttachmentDownloader(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), okHttpClient.get(), fileManager.get(), appStateManager.get(), appSettings.get(), fileCache.get());
    }

    dk.torberel.app.domain.interactors.ServiceInfoInteractor createServiceInfoInteractor() {
      return new dk.torberel.app.domain.interactors.ServiceInfoInteractor(executor.get(), api.get());
    }

    dk.torberel.app.profile.interactors.consent.ConsentFetchInteractor createConsentFetchInteractor() {
      return new dk.torberel.app.profile.interactors.consent.ConsentFetchInteractor(executor.get(), api.get());
    }

    analytics.AnalyticsUserInteractor createAnalyticsUserInteractor() {
      return new analytics.AnalyticsUserInteractor(appStateManager.get(), settingsManager.get(), accountManager.get(), digstAccessTokenManager.get());
    }

    dk.torberel.app.profile.interactors.ProfileUpdateInteractor createProfileUpdateInteractor() {
      return new dk.torberel.app.profile.interactors.ProfileUpdateInteractor(executor.get(), api.get(), appStateManager.get(), userManager.get(), settingsManager.get());
    }

    dk.torberel.app.keychain.interactors.authentication.VerifyLoginInteractor createVerifyLoginInteractor() {
      return new dk.torberel.app.keychain.interactors.authentication.VerifyLoginInteractor(executor.get(), api.get(), appStateManager.get(), userManager.get(), settingsManager.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new retained-component builder on every call, each tied to this component.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    TorberelMessageClassesConverter createTorberelMessageClassesConverter() {
      return new TorberelMessageClassesConverter(messageClassesGson.get());
    }

    dk.torberel.app.profile.interactors.ProfileLoaderInteractor createProfileLoaderInteractor() {
      // The argument order follows this constructor, with the repository first and the executor
      // second. This is the reverse of most interactors here.
      return new dk.torberel.app.profile.interactors.ProfileLoaderInteractor(loginRepository.get(), executor.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpSessionInteractor createNgdpSessionInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpSessionInteractor(executor.get(), appStateManager.get(), ngdpSessionManager.get());
    }

    analytics.AnalyticsInteractor createAnalyticsInteractor() {
      return new analytics.AnalyticsInteractor(appSettings.get());
    }

    dk.torberel.app.mail.domain.interactors.folder.torberel.RefreshFoldersInteractor createRefreshFoldersInteractor() {
      return new dk.torberel.app.mail.domain.interactors.folder.torberel.RefreshFoldersInteractor(executor.get(), folderRepository.get(), mailboxRepository.get(), getUserRoleRepository(), appStateManager.get(), userProfileRepository.get());
    }

    dk.torberel.app.keychain.interactors.user.UserKeychainInteractor createUserKeychainInteractor() {
      return new dk.torberel.app.keychain.interactors.user.UserKeychainInteractor(executor.get(), userManager.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor createNgdpLoginInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor(executor.get(), messageRepository.get(), getUserRoleRepository(), userProfileRepository.get());
    }

    dk.torberel.app.domain.interactors.encryption.EncryptionInteractor createEncryptionInteractor() {
      return new dk.torberel.app.domain.interactors.encryption.EncryptionInteractor(executor.get(), gson.get(), userManager.get(), encryptionStore.get(), api.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpKeyInteractor createNgdpKeyInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpKeyInteractor(ekeyManager.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpAccountInteractor createNgdpAccountInteractor() {
      // Gets its own NgdpUserInteractor on every call, separate from the one built inside
      // createNgdpLoginFlowInteractor.
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpAccountInteractor(executor.get(), ngdpApi.get(), createNgdpUserInteractor());
    }

    dk.torberel.app.keychain.interactors.mobileacces.MobileAccessDisableInteractor createMobileAccessDisableInteractor() {
      return new dk.torberel.app.keychain.interactors.mobileacces.MobileAccessDisableInteractor(executor.get(), mobileAccessManager.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpUserLoaderInteractor createNgdpUserLoaderInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpUserLoaderInteractor(executor.get(), appStateManager.get(), ngdpSessionManager.get());
    }

    dk.torberel.app.keychain.interactors.authentication.TokenRefreshInteractor createTokenRefreshInteractor() {
      return new dk.torberel.app.keychain.interactors.authentication.TokenRefreshInteractor(executor.get(), digstAccessTokenManager2.get());
    }

    dk.torberel.app.profile.interactors.consent.ConsentStoreInteractor createConsentStoreInteractor() {
      return new dk.torberel.app.profile.interactors.consent.ConsentStoreInteractor(executor.get(), api.get());
    }

    session.SessionCleanupInteractor createSessionCleanupInteractor() {
      return new session.SessionCleanupInteractor(executor.get(), ngdpSessionManager.get());
    }

    dk.torberel.app.keychain.interactors.campaign.KeychainCampaignInteractor createKeychainCampaignInteractor() {
      return new dk.torberel.app.keychain.interactors.campaign.KeychainCampaignInteractor(executor.get(), api.get());
    }

    StoreboxServiceInteractor createStoreboxServiceInteractor() {
      return new StoreboxServiceInteractor(executor.get(), fileStorage.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelLoginInteractor createChannelLoginInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelLoginInteractor(executor.get(), okHttpClient.get(), appStateManager.get(), appSettings.get());
    }

    dk.torberel.app.mail.domain.interactors.message.reply.SubmitReplyInteractor createSubmitReplyInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.reply.SubmitReplyInteractor(executor.get(), replyRepository.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelContentInteractor createChannelContentInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelContentInteractor(executor.get(), okHttpClient.get(), appSettings.get());
    }

    dk.torberel.app.domain.interactors.DigstTokenInteractor createDigstTokenInteractor() {
      return new dk.torberel.app.domain.interactors.DigstTokenInteractor(executor.get(), digstAccessTokenManager.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelControlInteractor createChannelControlInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelControlInteractor(executor.get(), channelRepository.get(), uiStateHolder.get());
    }

    net.NetworkInteractor createNetworkInteractor() {
      return new net.NetworkInteractor(appSettings.get(), retentionConfig.get());
    }

    dk.torberel.app.keychain.interactors.mobileacces.MobileAccessSessionInteractor createMobileAccessSessionInteractor() {
      return new dk.torberel.app.keychain.interactors.mobileacces.MobileAccessSessionInteractor(executor.get(), preferencesRepository.get(), api.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelInstallInteractor createChannelInstallInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelInstallInteractor(executor.get(), channelRepository.get());
    }

    dk.torberel.app.mail.domain.interactors.message.payment.PaymentInteractor createPaymentInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.payment.PaymentInteractor(executor.get(), api.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpKeyCheckInteractor createNgdpKeyCheckInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpKeyCheckInteractor(ekeyManager.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelUninstallInteractor createChannelUninstallInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelUninstallInteractor(executor.get(), channelRepository.get());
    }

    dk.torberel.app.keychain.interactors.authentication.CompleteLoginInteractor createCompleteLoginInteractor() {
      // This interactor takes eight dependencies, including both settingsManager and
      // digstAccessTokenManager. The order must match its constructor exactly.
      return new dk.torberel.app.keychain.interactors.authentication.CompleteLoginInteractor(executor.get(), api.get(), appStateManager.get(), userManager.get(), settingsManager.get(), digstAccessTokenManager.get(), storageInitializer.get(), folderRepository2.get());
    }

    analytics.AnalyticsConsentInteractor createAnalyticsConsentInteractor() {
      return new analytics.AnalyticsConsentInteractor(appSettings.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelHomeInteractor createChannelHomeInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelHomeInteractor(executor.get(), channelRepository.get());
    }

    dk.torberel.app.senders.interactors.register.SenderRegisterStateInteractor createSenderRegisterStateInteractor() {
      return new dk.torberel.app.senders.interactors.register.SenderRegisterStateInteractor(executor.get(), api.get(), appSettings.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpAccountLookupInteractor createNgdpAccountLookupInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpAccountLookupInteractor(ngdpAccountRepository.get());
    }

    dk.torberel.app.senders.interactors.SearchSendersInteractor createSearchSendersInteractor() {
      return new dk.torberel.app.senders.interactors.SearchSendersInteractor(executor.get(), senderSearchRepository.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelSearchInteractor createChannelSearchInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelSearchInteractor(executor.get(), api.get());
    }

    dk.torberel.app.domain.interactors.channel.ChannelVerificationInteractor createChannelVerificationInteractor() {
      return new dk.torberel.app.domain.interactors.channel.ChannelVerificationInteractor(executor.get(), api.get(), ekeyManager.get());
    }

    net.NetworkSetup createNetworkSetup() {
      // Java evaluates these arguments left to right. The environment, the network interactor, a
      // new DefaultNetworkPolicy, the logger and the cache interactor are created fresh in that
      // order on every call. Two calls never share any of these arguments; only appModule is the
      // same.
      return modules.AppModuleNetworkSetupFactory.provide(appModule, createNetworkEnvironment(), createNetworkInteractor(), new net.DefaultNetworkPolicy(), createNetworkLogger(), createNetworkCacheInteractor());
    }

    dk.torberel.app.domain.interactors.user.UserStateInteractor createUserStateInteractor() {
      return new dk.torberel.app.domain.interactors.user.UserStateInteractor(appStateManager.get());
    }

    dk.torberel.app.domain.interactors.FeatureInteractor createFeatureInteractor() {
      return new dk.torberel.app.domain.interactors.FeatureInteractor(executor.get(), featureRepository.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.NgdpUserInteractor createNgdpUserInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.NgdpUserInteractor(ngdpApi.get());
    }

    net.NetworkCacheInteractor createNetworkCacheInteractor() {
      return new net.NetworkCacheInteractor(networkCache.get());
    }

    /**
     * Takes only folderRepository and no executor, unlike GetFolders and RefreshFolders, which use
     * the same repository.
     */
    dk.torberel.app.mail.domain.interactors.folder.torberel.FolderObserverInteractor createFolderObserverInteractor() {
      return new dk.torberel.app.mail.domain.interactors.folder.torberel.FolderObserverInteractor(folderRepository.get());
    }

    dk.torberel.app.domain.interactors.storebox.StoreboxUnlinkInteractor createStoreboxUnlinkInteractor() {
      return new dk.torberel.app.domain.interactors.storebox.StoreboxUnlinkInteractor(executor.get(), api.get());
    }

    dk.torberel.app.mail.domain.interactors.message.reply.ReplyStatusInteractor createReplyStatusInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.reply.ReplyStatusInteractor(executor.get(), replyRepository.get());
    }

    ArtifactConverter createArtifactConverter() {
      return new ArtifactConverter(artifactGson.get());
    }

    Provider<DeviceKeyStore> deviceKeyStore;

    Provider<ConnectivityStateManager> connectivityManager;

    Provider<AccountHelper> accountHelper;

    Provider<NgdpMessageDao> ngdpMessageDao;

    Provider<TorberelMessageRoomAndRestRepository> messageRoomRepository;

    Provider<UserManagerImpl> userManagerImpl;

    Provider<AccountManager> accountManager2;

    Provider<MailCache> mailCache;

    Provider<ReplyRepository> messageRepository2;

    Provider<CoroutineScope> coroutineScope;

    Provider<MailSettings> mailSettings;

    Provider<Gson> gson2;

    Provider<FeedbackManagerImpl> feedbackManager;

    Provider<FeatureManager> featureManager;

    Provider<BusinessEventLogRepository> businessEventLogRepository;

    Provider<TokenManager> tokenManager;

    Provider<OkHttpClient> okHttpClient2;

    Provider<WalletSdkOptions> walletOptions;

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
          return (T) ProvideCacheFactory.provideCache(appComponent.restModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

          case 2:
          return (T) new FileCacheManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.gson2.get());

          case 3:
          return (T) ProvideGsonAdapterFactory.provideGsonAdapter(appComponent.restModule, appComponent.gsonConfigProvider.get(), appComponent.gsonAdapterProvider.get());

          case 4:
          return (T) ProvideDeviceInfoFactory.provideDeviceInfo(appComponent.restModule);

          case 5:
          return (T) ProvideRequestInfoFactory.provideRequestInfo(appComponent.restModule);

          case 6:
          return (T) new SharedPreferenceManager(appComponent.pushPreferences.get());

          case 7:
          return (T) SecurityModule.provideSecurity(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.appSettings.get());

          case 8:
          return (T) new PushNotificationManagerImpl(appComponent.appStorage.get(), appComponent.notificationManager.get(), appComponent.preferencesManager.get(), appComponent.authManager.get(), appComponent.tokenManager.get(), appComponent.api.get(), appComponent.pushTokenRepository.get());

          case 9:
          return (T) ApplicationContextModule.provideContext(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

          case 10:
          return (T) StorageModule.provideStorage(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

          case 11:
          return (T) new StorageManagerImpl(appComponent.storageProvider.get());

          case 12:
          return (T) new ProfileStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.gson2.get());

          case 13:
          return (T) new UserSettingsManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.gson2.get());

          case 14:
          return (T) ProvideApiFactory.provideApi(appComponent.restModule, appComponent.retrofitProvider.get());

          case 15:
          return (T) ProvideBaseUrlRetrofitFactory.provideBaseUrlRetrofit(appComponent.restModule, appComponent.retrofitFactoryProvider.get(), appComponent.converterFactoryProvider.get(), appComponent.baseUrlProvider.get());

          case 16:
          return (T) ProvideInterceptingClientFactory.provideInterceptingClient(appComponent.restModule, appComponent.createOkHttpBuilder(), appComponent.cryptoHelperProvider.get(), appComponent.createPushInteractor(), appComponent.createCacheLoaderInteractor(), appComponent.createAnalyticsInteractor(), appComponent.createCredentialsStoreInteractor(), appComponent.createNetworkCookieJar(), appComponent.appSettings.get());

          case 17:
          return (T) ProvideCacheManagerFactory.provideCacheManager(appComponent.restModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.fileCacheProvider.get());

          case 18:
          return (T) ProvideSessionFactory.provideSession(appComponent.restModule, appComponent.authManager.get());

          case 19:
          return (T) TimeModule.provideTime(appComponent.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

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
          return (T) new ProfileDao(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

          case 27:
          return (T) new UserManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.gson2.get());

          case 28:
          // The locale is worked out when this case runs, from whatever AppSettings the provider
          // returns then, and passed in as a finished value.
          return (T) new SecureKeyManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.appSettings.get(), appComponent.provideLocale());

          case 29:
          return (T) new DigstAccessTokenManager(appComponent.accountInteractorProvider.get(), appComponent.settingsDaoProvider.get(), appComponent.mailCache.get(), appComponent.digstGson.get(), appComponent.appSettings.get(), appComponent.accountHelper.get(), appComponent.storeProvider.get(), appComponent.api.get(), appComponent.authManager.get(), appComponent.appSessionManager.get(), appComponent.tokenManager.get(), appComponent.accountManager2.get(), appComponent.userProvider.get(), appComponent.createGetNgdpConsentStatusInteractor(), appComponent.createGetLoginMethodInteractor());

          case 30:
          return (T) new SecurePreferencesImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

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
          return (T) new PreferenceManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

          case 42:
          return (T) new MailCategoriesRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

          case 43:
          return (T) OrganisationModule.provideOrganisation(appComponent.utilityModule, appComponent.mailCache.get());

          case 44:
          return (T) ProvidePassportStoreFactory.providePassportStore();

          case 45:
          return (T) new VaultManagerImpl(appComponent.vaultRepository.get(), appComponent.gson2.get(), appComponent.api.get());

          case 46:
          return (T) new EKeysRepositoryImpl(appComponent.authManager.get(), appComponent.gson2.get(), appComponent.encryptedStorage.get());

          case 47:
          return (T) MessageModule.provideMessageRepository(appComponent.domainModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

          case 48:
          return (T) new ChannelsRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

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
          return (T) new TorberelMessageRoomAndRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.messageCache.get(), appComponent.ngdpCacheProvider.get(), appComponent.ngdpMessageDao.get(), appComponent.pathProvider.get(), appComponent.mailCache.get(), appComponent.api.get(), appComponent.retrofitFactoryProvider.get(), appComponent.authManager.get(), appComponent.appSettings.get());

          case 56:
          return (T) MailboxModule.provideMailbox(appComponent.domainModule, appComponent.moduleDataProvider.get());

          case 57:
          return (T) SessionModule.provideSession2(appComponent.domainModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.createSessionProvider());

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
          return (T) StoreboxModule.provideStoreboxDatabase(appComponent.domainModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.createMigrations(), appComponent.createRoomCallback());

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
          return (T) ProvideInterceptorFactory.provideInterceptor(appComponent.restModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.appSettings.get(), appComponent.okHttpClient2.get(), appComponent.interceptorDelegate.get());

          case 77:
          return (T) new ReplyRepositoryImpl(appComponent.messageRoomRepository.get());

          case 78:
          return (T) NavigationModule.provideNavigation(appComponent.executorModule);

          case 79:
          return (T) ClockModule.provideClock();

          case 80:
          return (T) new PushNotificationStore();

          case 81:
          return (T) new TorberelSendersRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

          case 82:
          return (T) new SenderCategoriesRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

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
          return (T) new PermissionRequester(appComponent.executor.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.uiManager.get());

          case 89:
          return (T) new BusinessEventLogRepository(appComponent.businessEventProvider.get());

          case 90:
          return (T) ProvideBusinessEventLogServiceApiFactory.provideBusinessEventLogServiceApi(appComponent.restModule, appComponent.clientRetrofit.get());

          case 91:
          return (T) ProvideDataSourceFactory.provideDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.pushServiceProvider.get());

          case 92:
          return (T) new WalletSessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.authManager.get(), appComponent.walletOptions.get());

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
          return (T) ProvideSessionManagerFactory.provideSessionManager(appComponent.sessionStore.get(), appComponent.accountInteractorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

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
          return (T) new CollectionsRestRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.api.get(), appComponent.gson2.get(), appComponent.appSessionManager.get());

          case 113:
          return (T) new SignupRestRepository(appComponent.api.get());

          case 114:
          return (T) new AppAuthManagerImpl(appComponent.preferencesManager.get(), appComponent.api.get());

          case 115:
          return (T) new WalletClientAdapter(appComponent.walletClientProvider.get());

          case 116:
          return (T) ProvidePassportFactory.providePassport(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule));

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
      MessagingServiceSetters.setInteractor(instance, appComponent.createDomainInteractorS());
      MessagingServiceSetters.setManager(instance, appComponent.settingsManager.get());
      MessagingServiceSetters.setNotificationManager(instance, appComponent.notificationManager.get());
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
  private static final class ActivityRetainedComponentImpl extends BasePresenter {

    dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> bindingProvider;
    private final ActivityRetainedComponentImpl self = this;

    private final AppComponentImpl appComponent;

    ActivityRetainedComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedModule activityRetainedModule) {
      this.appComponent = appComponent;

      initialize(activityRetainedModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityRetainedModule activityRetainedModule) {
      // DoubleCheck memoizes the provider with thread-safe lazy initialisation.
      // ModuleFactory.create() therefore runs at most once per retained component, on the first
      // getSubcomponent() call. Nothing is created while this constructor runs.
      this.bindingProvider = DoubleCheck.provider(new SwitchingProvider<EntryPointSubcomponent>(appComponent, self, 0));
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

          // Any other id means a provider was constructed with an id this switch does not know.
          // Throwing AssertionError with the id surfaces that on the first get() instead of
          // returning null.
          case 300: // app.entrypoint.EntryPoint
          return (T) (EntrypointModule.provideEntrypoint());
          default: throw new AssertionError(id);
        }
      }

      private final ActivityRetainedComponentImpl self;

      private final ActivityRetainedComponentImpl activityRetainedComponent;
    }

    ActivityRetainedComponentImpl(AppComponentImpl appComponent,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedModuleParam) {
      this.appComponent = appComponent;

      initialize(activityRetainedModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedModuleParam) {
      // SwitchingProvider.get handles only id 0, so this is the single binding this component hands
      // out through b().
      this.bindingProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 0));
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

    Provider<EntryPoint> entryPointProvider;

    @Override
    public EntryPoint entryPoint() {
      return entryPointProvider.get();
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

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel> consentSubscriptionDetailsProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel> consentsProvider;

    dagger.internal.Provider<dk.torberel.feature.wallet.credential.CredentialViewModel> credentialProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel> torberelReplyProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyViewModel> ekeyProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailViewModel> ekeyDetailProvider;

    dagger.internal.Provider<dk.torberel.feature.wallet.issuance.IssuanceViewModel> issuanceProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel> newFoldersProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel> ngdpReplyProvider;

    dagger.internal.Provider<PassportScanViewModel> passportScanProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel> settingsAboutProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel> settingsLanguageProvider;

    dagger.internal.Provider<WalletValidationViewModel> walletValidationProvider;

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

    dk.torberel.app.domain.interactors.user.GetCurrentUserInteractor userInteractor() {
      return new dk.torberel.app.domain.interactors.user.GetCurrentUserInteractor(appComponent.authManager.get());
    }

    dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor sharesInteractor() {
      return new dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor(appComponent.api.get());
    }

    language.GetLanguageInteractor shareMailInteractor() {
      return new language.GetLanguageInteractor(appComponent.crashReporter.get());
    }

    dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers shareMessageInteractor() {
      return new dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers(appComponent.createUserRoleRepository());
    }

    dk.torberel.app.mail.domain.interactors.message.reply.GetOrganisationInteractor replyInteractor() {
      return new dk.torberel.app.mail.domain.interactors.message.reply.GetOrganisationInteractor(appComponent.ngdpRepository.get());
    }

    dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor ngdpUserInteractor() {
      return new dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor(appComponent.ngdpTokenStore.get());
    }

    dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase consentsDeleteInteractor() {
      return new dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase(appComponent.api.get());
    }

    language.SetLanguageInteractor notificationInteractor() {
      return new language.SetLanguageInteractor(appComponent.crashReporter.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle lifecycleOwnerParam, final dagger.hilt.android.ViewModelLifecycle moduleParam) {
      // The ids 0 to 13 given here select the matching case in SwitchingProvider.get. A new view
      // model needs a new id, a new case there and a new entry in the map built in a(). Without
      // the case, get reaches default and throws AssertionError.
      this.cameraAuthenticationProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 0);
      this.consentSubscriptionDetailsProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 1);
      this.consentsProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 2);
      this.credentialProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 3);
      this.torberelReplyProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 4);
      this.ekeyProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 5);
      this.ekeyDetailProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 6);
      this.issuanceProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 7);
      this.newFoldersProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 8);
      this.ngdpReplyProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 9);
      this.passportScanProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 10);
      this.settingsAboutProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 11);
      this.settingsLanguageProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 12);
      this.walletValidationProvider = new SwitchingProvider<>(appComponent, applicationComponent, self, 13);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> a() {
      // The 14 given first equals the number of f(...) entries below, so keep the two in step when
      // adding or removing a view model. Keys are className or fragmentClassName fields of holder
      // classes, not the view model classes. Note that CredentialClassNameHolder keys the
      // PassportScanViewModel provider, while CredentialActivityClassName keys the
      // CredentialViewModel one.
      return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.builderWithExpectedSize(14)
          .put(dk.torberel.app.presentation.ui.authentication.CameraAuthenticationClassNames.className, cameraAuthenticationProvider)
          .put(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.SubscriptionsClassNames.className, consentSubscriptionDetailsProvider)
          .put(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsClassNames.className, consentsProvider)
          .put(dk.torberel.feature.wallet.credential.CredentialActivityClassName.className, credentialProvider)
          .put(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.ReplyTextClassKeyA.className, torberelReplyProvider)
          .put(dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyClassNames.className, ekeyProvider)
          .put(dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailFragmentRef.fragmentClassName, ekeyDetailProvider)
          .put(dk.torberel.feature.wallet.issuance.IssuanceClassNameHolder.className, issuanceProvider)
          .put(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.MainFragmentClassNames.fragmentClassName, newFoldersProvider)
          .put(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyClassKeyA.className, ngdpReplyProvider)
          .put(CredentialClassNameHolder.className, passportScanProvider)
          .put(dk.torberel.app.presentation.ui.profile.components.main.settings.about.AboutClassNames.className, settingsAboutProvider)
          .put(dk.torberel.app.presentation.ui.profile.components.main.settings.language.LanguageFragmentClassName.className, settingsLanguageProvider)
          .put(WalletValidationClassNameHolder.className, walletValidationProvider).build());
    }

    @Override
    public Map<Class<?>, Object> b() {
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
          // DeeplinkValidationInteractorImpl is created directly with no arguments on each call,
          // not taken from appComponent.
          return (T) new dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel(appComponent.ekeyManager.get(), appComponent.deeplinkValidateRepository.get(), new dk.torberel.app.domain.interactors.user.ngdp.DeeplinkValidationInteractorImpl(), appComponent.createNgdpUserSessionInteractor());

          case 1: // dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel
          return (T) new dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel(viewModelComponent.consentsSubscriptionInteractor(), viewModelComponent.consentsDeleteInteractor(), viewModelComponent.consentsInteractor());

          case 2: // dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel
          return (T) new dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel(appComponent.createNgdpSessionInteractor(), appComponent.createNgdpUserInteractor2(), appComponent.createUserNgdpInteractorL2(), appComponent.createProfileInteractor(), appComponent.createConsentInteractor(), viewModelComponent.consentsUpdateInteractor(), viewModelComponent.ngdpUserInteractor(), appComponent.createConsentSettingsInteractor(), appComponent.authManager.get());

          case 3: // dk.torberel.feature.wallet.credential.CredentialViewModel
          // CredentialViewModel gets the same SavedStateHandle this component was built with.
          // PassportScanViewModel in case 10 gets it too.
          return (T) new dk.torberel.feature.wallet.credential.CredentialViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.context), appComponent.storageInjection.get(), appComponent.passportSession.get(), appComponent.passportClient.get(), viewModelComponent.lifecycleOwner);

          case 4: // dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel
          return (T) new dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel(appComponent.createReplyInteractor());

          case 5: // dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyViewModel
          return (T) new dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyViewModel(appComponent.createEkeyInteractor(), appComponent.createEkeyInteractor2());

          case 6: // dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailViewModel
          return (T) new dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailViewModel(appComponent.createNgdpTokenInteractor(), appComponent.createNgdpUserInteractor());

          case 7: // dk.torberel.feature.wallet.issuance.IssuanceViewModel
          return (T) new dk.torberel.feature.wallet.issuance.IssuanceViewModel(appComponent.walletRepository.get(), appComponent.passportSession.get(), appComponent.passportClient.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.context));

          case 8: // dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel
          // Ten constructor arguments. Three interactors come fresh from viewModelComponent on
          // this call; the rest come from appComponent.
          return (T) new dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel(appComponent.createFolderInteractor(), viewModelComponent.sharesInteractor(), viewModelComponent.userInteractor(), viewModelComponent.shareMessageInteractor(), appComponent.authManager.get(), appComponent.appSettings.get(), appComponent.createUserNgdpInteractorL2(), appComponent.createUserNgdpInteractorJ(), appComponent.ngdpTokenStore.get(), appComponent.createNgdpUserInteractor2());

          case 9: // dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel
          // The user role repository is created twice for this view model: once inside
          // shareMessageInteractor-style factories elsewhere and once directly here through
          // createUserRoleRepository.
          return (T) new dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel(appComponent.messageListRepository(), appComponent.createUserNgdpInteractorP(), viewModelComponent.replyInteractor(), appComponent.createUserRoleRepository());

          case 10: // dk.torberel.feature.wallet.credential.PassportScanViewModel
          return (T) new PassportScanViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.context), appComponent.walletRepository.get(), appComponent.passportClient.get(), viewModelComponent.lifecycleOwner);

          case 11: // dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel
          return (T) new dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel(appComponent.preferencesManager.get());

          case 12: // dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel
          return (T) new dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel(viewModelComponent.notificationInteractor(), viewModelComponent.shareMailInteractor());

          case 13: // dk.torberel.feature.wallet.validation.WalletValidationViewModel
          return (T) new WalletValidationViewModel(appComponent.storageInjection.get());

          // Reached only for an id not assigned in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * This is the per-activity component. Most provider fields come in pairs: one typed to the
   * implementation class and one typed to its interface.
   */
  private static final class ActivityComponentImpl extends BaseScreen {
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginComponentPresenter> loginComponentPresenterProvider;

    dagger.internal.Provider<Object> activityLogBindingProvider;

    dagger.internal.Provider<LoginSupportPresenter> loginSupportPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.notes.MessageNotesPresenter> messageNotesPresenterProvider;

    dagger.internal.Provider<DrawerFooterPresenter> drawerFooterPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.screens.LoginScreenPresenterImpl> loginScreenPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.activitylog.component.ActivityLogPresenterImpl> activityLogPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenterImpl> enableMobileAccessPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.payment.PaymentPresenter> paymentPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.DrawerNemSmsPresenterImpl> drawerNemSmsPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.screens.LoginScreenPresenter> loginScreenPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.activitylog.component.ActivityLogPresenter> activityLogPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter> enableMobileAccessPresenterProvider;

    dagger.internal.Provider<Object> paymentBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.DrawerNemSmsPresenter> drawerNemSmsPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.screens.LoginPinPresenterImpl> loginPinPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.CampaignPresenterImpl> campaignPresenterImplProvider;

    dagger.internal.Provider<LoginWelcomeComponent> loginWelcomeComponentProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.payment.PaymentPresenterImpl> paymentPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.DrawerNgdpPresenterImpl> drawerNgdpPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.screens.LoginPinPresenter> loginPinPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.CampaignPresenter> campaignPresenterProvider;

    dagger.internal.Provider<UserCarouselPresenter> userCarouselPresenterProvider;

    dagger.internal.Provider<Object> replyBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.DrawerNgdpPresenter> drawerNgdpPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.maillist.MailListPresenterImpl> mailListPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.consent.CampaignConsentPresenterImpl> campaignConsentPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomePresenterImpl> loginWelcomePresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyPresenterImpl> replyPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.ProfileMainPresenterImpl> profileMainPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.maillist.MailListPresenter> mailListPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.consent.CampaignConsentPresenter> campaignConsentPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomePresenter> loginWelcomePresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyPresenter> replyPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.ProfileMainPresenter> profileMainPresenterProvider;

    dagger.internal.Provider<messagedetail.MessageDetailPresenterImpl> messageDetailPresenterImplProvider;

    dagger.internal.Provider<channelcontent.ChannelContentPresenterImpl> channelContentPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.ChangeMobileAccessPasswordPresenterImpl> changeMobileAccessPasswordPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderPresenterImpl> replyHeaderPresenterImplProvider;

    dagger.internal.Provider<app.profile.deleteuser.DeleteUserMsgPresenterImpl> deleteUserMsgPresenterImplProvider;

    dagger.internal.Provider<messagedetail.MessageDetailPresenter> messageDetailPresenterProvider;

    dagger.internal.Provider<channelcontent.ChannelContentPresenter> channelContentPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.ChangeMobileAccessPasswordPresenter> changeMobileAccessPasswordPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderPresenter> replyHeaderPresenterProvider;

    dagger.internal.Provider<app.profile.deleteuser.DeleteUserMsgPresenter> deleteUserMsgPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsPresenterImpl> attachmentsPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentPresenterImpl> storeboxContentPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordForgotPresenterImpl> mobileAccessPasswordForgotPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.share.SharePresenter> sharePresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.security.SettingsSecurityPresenterImpl> settingsSecurityPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsPresenter> attachmentsPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentPresenter> storeboxContentPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordForgotPresenter> mobileAccessPasswordForgotPresenterProvider;

    dagger.internal.Provider<Object> privateSenderBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.main.settings.security.SettingsSecurityPresenter> settingsSecurityPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.MessageScreenPresenterImpl> messageScreenPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailPresenterImpl> storeboxDetailPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.ResetMobileAccessPasswordPresenter> resetMobileAccessPasswordPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderPresenterImpl> privateSenderPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoPresenterImpl> myInfoPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.MessageScreenPresenter> messageScreenPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailPresenter> storeboxDetailPresenterProvider;

    dagger.internal.Provider<Object> mailFoldersBindingProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderPresenter> privateSenderPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoPresenter> myInfoPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenterImpl> messageEmbeddedPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.web.ChannelWebPresenterImpl> channelWebPresenterImplProvider;

    dagger.internal.Provider<mailfolders.MailFoldersPresenterImpl> mailFoldersPresenterImplProvider;

    dagger.internal.Provider<app.mail.opening.PromulgationPresenterImpl> promulgationPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsPresenterImpl> nemSmsPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter> messageEmbeddedPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.web.ChannelWebPresenter> channelWebPresenterProvider;

    dagger.internal.Provider<mailfolders.MailFoldersPresenter> mailFoldersPresenterProvider;

    dagger.internal.Provider<app.mail.opening.PromulgationPresenter> promulgationPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsPresenter> nemSmsPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenterImpl> messageOpeningPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningPresenterImpl> channelOpeningPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsPresenterImpl> folderShortcutsPresenterImplProvider;

    dagger.internal.Provider<openingstate.OpeningStatePresenterImpl> openingStatePresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountPresenterImpl> ngdpAccountPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenter> messageOpeningPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningPresenter> channelOpeningPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsPresenter> folderShortcutsPresenterProvider;

    dagger.internal.Provider<openingstate.OpeningStatePresenter> openingStatePresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountPresenter> ngdpAccountPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenterImpl> replyFormPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewPresenterImpl> channelOverviewPresenterImplProvider;

    dagger.internal.Provider<mailoverview.MailOverviewPresenter> mailOverviewPresenterProvider;

    dagger.internal.Provider<openingerror.BravaRelErrorPresenterImpl> bravaRelErrorPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactPresenterImpl> ngdpContactPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter> replyFormPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewPresenter> channelOverviewPresenterProvider;

    dagger.internal.Provider<Object> senderCarouselBindingProvider;

    dagger.internal.Provider<openingerror.BravaRelErrorPresenter> bravaRelErrorPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactPresenter> ngdpContactPresenterProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenterImpl> signPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.requirements.RequirementsPresenterImpl> requirementsPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselPresenterImpl> senderCarouselPresenterImplProvider;

    dagger.internal.Provider<openingwarning.OpeningWarningPresenterImpl> openingWarningPresenterImplProvider;

    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsPresenterImpl> notificationSettingsPresenterImplProvider;
    /**
     * These fields are package-private, non-final and start out null. The inject methods call
     * get() on them directly, so every provider an inject method uses must be assigned before that
     * method runs; otherwise it fails with a NullPointerException.
     */
    dagger.internal.Provider<LoginComponentContract> loginComponentContractProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessComponentPresenterImpl> mobileAccessComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessComponentPresenter> mobileAccessComponentPresenterProvider;
    dagger.internal.Provider<UserCarouselPresenterImpl> userCarouselPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomeComponentPresenterImpl> loginWelcomeComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.MessagePresenter> messagePresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentPresenterImpl> channelOpeningComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentPresenter> channelOpeningComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenterImpl> channelOverviewComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenter> channelOverviewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsComponentPresenterImpl> channelRequirementsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenter> signPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsComponentPresenter> channelRequirementsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentPresenter> senderCarouselComponentPresenterProvider;
    dagger.internal.Provider<messageopening.MessageOpeningComponentPresenter> messageOpeningComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsComponentPresenter> notificationSettingsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenterImpl> channelSettingsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenterImpl> folderComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponentPresenterImpl> receiptComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterComponentPresenterImpl> senderRegisterComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenter> channelSettingsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenter> folderComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponentPresenter> receiptComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterComponentPresenter> senderRegisterComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.main.MainPresenterImpl> mainPresenterImplProvider;
    dagger.internal.Provider<common.CommonPresenter> commonPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentPresenterImpl> newFolderComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenterImpl> htmlViewComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.SendersComponentPresenterImpl> sendersComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.main.MainPresenter> mainPresenterProvider;
    /**
     * A provider typed dagger.internal.Provider<Object> returns Object from get(). Users must cast the result, and
     * the compiler cannot check that cast; the same holds for the other Object-typed providers.
     */
    dagger.internal.Provider<Object> commonBindingProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentPresenter> newFolderComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenter> htmlViewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.SendersComponentPresenter> sendersComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenterImpl> feedbackPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageComponentPresenterImpl> newMessageComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserComponentPresenterImpl> selectUserComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenterImpl> imageViewComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.categories.CategoriesComponentPresenterImpl> categoriesComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenter> feedbackPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageComponentPresenter> newMessageComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserComponentPresenter> selectUserComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenter> imageViewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.categories.CategoriesComponentPresenter> categoriesComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenterImpl> notificationHandlerPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderComponentPresenterImpl> selectSenderComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl> actionButtonComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenterImpl> pdfViewComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.list.SenderListComponentPresenterImpl> senderListComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter> notificationHandlerPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderComponentPresenter> selectSenderComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenter> actionButtonComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenter> pdfViewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.list.SenderListComponentPresenter> senderListComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.pasta.activity.PastaPresenterImpl> pastaPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenterImpl> overlayPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectComponentPresenterImpl> selectSenderSubjectComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsComponentPresenterImpl> attachmentsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenterImpl> textViewComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.overview.SendersOverviewPresenterImpl> sendersOverviewPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.pasta.activity.PastaPresenter> pastaPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenter> overlayPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectComponentPresenter> selectSenderSubjectComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsComponentPresenter> attachmentsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenter> textViewComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.overview.SendersOverviewPresenter> sendersOverviewPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenterImpl> deleteUserPresenterImplProvider;
    dagger.internal.Provider<messaging.MessagingPresenterImpl> messagingPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenterImpl> detailsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewPresenterImpl> mailOverviewPresenterImplProvider;
    dagger.internal.Provider<LoginPresenterImpl> loginPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter> deleteUserPresenterProvider;
    dagger.internal.Provider<messaging.MessagingPresenter> messagingPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenter> detailsComponentPresenterProvider;
    dagger.internal.Provider<LoginPresenter> loginPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenterImpl> ekeyContentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenterImpl> debugOptionsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenterImpl> documentComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.navigation.components.NavigationComponentPresenterImpl> navigationComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.start.components.signup.completed.SignupCompletedComponentPresenterImpl> signupCompletedComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenter> ekeyContentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenter> debugOptionsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenter> documentComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.navigation.components.NavigationComponentPresenter> navigationComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.start.components.signup.completed.SignupCompletedComponentPresenter> signupCompletedComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.browse.BrowseSendersPresenterImpl> browseSendersPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenterImpl> debugUsersComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentPresenterImpl> torberelActionButtonComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationComponentPresenterImpl> notificationComponentPresenterImplProvider;
    dagger.internal.Provider<signupflow.SignupFlowPresenterImpl> signupFlowPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.browse.BrowseSendersPresenter> browseSendersPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenter> debugUsersComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentPresenter> torberelActionButtonComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationComponentPresenter> notificationComponentPresenterProvider;
    dagger.internal.Provider<signupflow.SignupFlowPresenter> signupFlowPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenterImpl> senderDetailPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.survey.SurveyComponentPresenterImpl> surveyComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.ConsentComponentPresenterImpl> consentComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ProfileActionsPresenter> profileActionsPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.uploads.components.UploadsComponentPresenterImpl> uploadsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenter> senderDetailPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.survey.SurveyComponentPresenter> surveyComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.ConsentComponentPresenter> consentComponentPresenterProvider;
    dagger.internal.Provider<Object> profileActionsBindingProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.uploads.components.UploadsComponentPresenter> uploadsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenterImpl> channelSearchPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.list.SenderListPresenterImpl> senderListPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.home.screens.HomePresenterImpl> homePresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayComponentPresenterImpl> mobilePayComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ProfileComponentPresenterImpl> profileComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenter> channelSearchPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.list.SenderListPresenter> senderListPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.home.screens.HomePresenter> homePresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayComponentPresenter> mobilePayComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ProfileComponentPresenter> profileComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.screens.newmsg.NewMessagePresenterImpl> newMessagePresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenterImpl> registrationsPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginStepComponentPresenterImpl> loginStepComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.OpenActionComponentPresenterImpl> openActionComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerHeaderPresenterImpl> drawerHeaderPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter> newMessagePresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter> registrationsPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginStepComponentPresenter> loginStepComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.OpenActionComponentPresenter> openActionComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerHeaderPresenter> drawerHeaderPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecPresenterImpl> dnssecPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingRegistrationsPresenterImpl> pendingRegistrationsPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.VerificationComponentPresenterImpl> verificationComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponentPresenterImpl> signActionComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerAccountsPresenterImpl> drawerAccountsPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecPresenter> dnssecPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingRegistrationsPresenter> pendingRegistrationsPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.VerificationComponentPresenter> verificationComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponentPresenter> signActionComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerAccountsPresenter> drawerAccountsPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.future.DebugFuturePresenterImpl> debugFuturePresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.segment.SegmentPresenterImpl> segmentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.PinComponentPresenterImpl> pinComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponentPresenterImpl> folderInfoComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerSharesPresenterImpl> drawerSharesPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.future.DebugFuturePresenter> debugFuturePresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.segment.SegmentPresenter> segmentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.PinComponentPresenter> pinComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponentPresenter> folderInfoComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerSharesPresenter> drawerSharesPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenterImpl> ngdpOptionsPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.start.screens.StartPresenterImpl> startPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.PasswordComponentPresenterImpl> passwordComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderComponentPresenterImpl> headerComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerProfilePresenterImpl> drawerProfilePresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenter> ngdpOptionsPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.start.screens.StartPresenter> startPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.PasswordComponentPresenter> passwordComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderComponentPresenter> headerComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerProfilePresenter> drawerProfilePresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.user.DebugUserPresenterImpl> debugUserPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenterImpl> fileUploadPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.ProviderSelectComponentPresenterImpl> providerSelectComponentPresenterImplProvider;
    dagger.internal.Provider<DrawerMenuPresenterImpl> drawerMenuPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.user.DebugUserPresenter> debugUserPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter> fileUploadPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.ProviderSelectComponentPresenter> providerSelectComponentPresenterProvider;
    dagger.internal.Provider<Object> messageDetailBindingProvider;
    dagger.internal.Provider<DrawerMenuPresenter> drawerMenuPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginOptionsComponentPresenterImpl> loginOptionsComponentPresenterImplProvider;
    dagger.internal.Provider<upload.UploadPresenter> uploadPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentPresenterImpl> notesComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterPresenterImpl> drawerFooterPresenterImplProvider;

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


      // The batches run in the order written here, not in numeric order. A batch that reads a
      // provider field assigned by a batch called later would see null, so keep this sequence when
      // moving initialization code.
      initializeBatch1(activityParam);
      initializeBatch4(activityParam);


      initializeBatch5(activityParam);


      initializeBatch6(activityParam);


      initializeBatch7(activityParam);


      initializeBatch8(activityParam);


      initializeBatch9(activityParam);


      initializeBatch10(activityParam);


      initialize(activityParam);
      initializeBatch2(activityParam);


      initializeBatch3(activityParam);

    }

    /**
     * Every inject method follows the same shape. It first sets the shared activity dependency,
     * then the activity-specific fields, and returns the same instance it received so the call can
     * be chained. Each call invokes get() again on every provider it uses.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityFieldInjector.injectActivityDependency(instance, appComponent.activityDependencyProvider.get());
      MainActivityInjector.injectPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    /**
     * On top of the base dependency, MessageActivity receives its presenter and the message
     * dependency, which is taken from appComponent.
     */
    private MessageActivity injectMessageActivity(MessageActivity instance) {
      BaseActivityFieldInjector.injectActivityDependency(instance, appComponent.activityDependencyProvider.get());
      MessageActivityFieldInjector.injectPresenter(instance, messagePresenterProvider.get());
      MessageActivityFieldInjector.injectMessageDependency(instance, appComponent.messageDependencyProvider.get());
      return instance;
    }

    /**
     * This is the same as MessageActivity, with the embedded dependency from appComponent added as
     * a third activity-specific field.
     */
    private MessageEmbeddedActivity injectMessageEmbeddedActivity(MessageEmbeddedActivity instance) {
      BaseActivityFieldInjector.injectActivityDependency(instance, appComponent.activityDependencyProvider.get());
      MessageEmbeddedFieldInjector.injectPresenter(instance, messageEmbeddedPresenterProvider.get());
      MessageEmbeddedFieldInjector.injectMessageDependency(instance, appComponent.messageDependencyProvider.get());
      MessageEmbeddedFieldInjector.injectEmbeddedDependency(instance, appComponent.embeddedDependencyProvider.get());
      return instance;
    }

    private MailListActivity injectMailListActivity(MailListActivity instance) {
      BaseActivityFieldInjector.injectActivityDependency(instance, appComponent.activityDependencyProvider.get());
      MailListActivityInjector.injectPresenter(instance, mailListPresenterProvider.get());
      return instance;
    }

    /**
     * HintActivity has no presenter; besides the base dependency it only receives the hint
     * dependency.
     */
    private HintActivity injectHintActivity(HintActivity instance) {
      BaseActivityFieldInjector.injectActivityDependency(instance, appComponent.activityDependencyProvider.get());
      HintActivityFieldInjector.injectHintDependency(instance, appComponent.hintDependencyProvider.get());
      return instance;
    }

    /**
     * HelpActivity needs nothing beyond the base activity dependency.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      BaseActivityFieldInjector.injectActivityDependency(instance, appComponent.activityDependencyProvider.get());
      return instance;
    }

        Provider<dk.torberel.app.presentation.ui.login.components.LoginComponent> loginComponent;

        Provider<dk.torberel.app.presentation.ui.mail.components.maillist.MailListPresenter> mailListComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentPresenter> attachmentViewerComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptModelImpl> receiptComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptModel> receiptOpeningComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenter> htmlViewerComponent;

        Provider<dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderPresenter> newFolderComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewPresenter> htmlViewerOptionsComponent;

        Provider<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter> selectUserComponent;

        Provider<dk.torberel.app.presentation.ui.mail.folder.components.selectuser.FolderSelectUserComponentPresenter> selectUserOptionsComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenter> imageViewerComponent;

        Provider<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenterContract> newMessageComponent;

        Provider<dk.torberel.app.presentation.ui.mail.folder.components.selectuser.FolderSelectUserPresenter> selectUserActionComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewPresenter> imageViewerActionComponent;

        Provider<dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderPresenter> selectSenderComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl> actionButtonComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenter> pdfViewerComponent;

        Provider<dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderPresenterContract> selectSenderActionComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenter> actionButtonTorberelComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewPresenterContract> pdfViewerActionComponent;

        Provider<dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectPresenter2> selectSenderProvider;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenter> textViewerComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewPresenter> textViewerActionComponent;

        Provider<dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewPresenter2> overviewComponent;

        Provider<dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewContract> overviewActionComponent;

        Provider<dk.torberel.app.presentation.ui.navigation.components.NavBarComponentPresenterImpl> navigationComponent;

        Provider<dk.torberel.app.presentation.ui.navigation.components.NavBarComponentPresenter> navigationActionComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationCenterPresenter> notificationComponent;

        Provider<dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersPresenter> browseComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationCenterContract> notificationActionComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.AppConfigPresenter> profileComponent;

        Provider<Object> objectComponent;

        Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionPresenterImpl> mobilePayComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.PrivacyPresenter> profileHeaderComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.PrivacyPresenterContract> profileActionComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.drawer.EmailVerificationComponentPresenter> drawerComponent;

        Provider<dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter> registrationsComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerHeaderPresenter> drawerActionComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.drawer.EmailVerificationComponentImpl> drawerOptionsComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.drawer.EmailVerificationComponent> drawerItemComponent;

        Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerPresenter> drawerDetailComponent;

        Provider<dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailPresenter> segmentComponent;

        // Switching providers 100 to 111 are wrapped in a scoped DoubleCheck; 112 is left unscoped.
        @SuppressWarnings("unchecked")
        private void initialize(final Activity activity) {
            // Each binding gets two fields. The raw switching provider builds a new instance on
            // every get(). The DoubleCheck wrapper caches the first instance it returns and hands
            // that same object back for as long as this ActivityComponentImpl lives. Code that
            // needs one shared instance per activity must read the wrapped field, not the raw one.
            this.receiptComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 100);
            // The raw (Provider) cast is needed because the wrapped field's type is not the raw
            // provider's type: receiptComponent yields ReceiptModelImpl, while
            // receiptOpeningComponent is declared as Provider<ReceiptModel>. This unchecked
            // conversion is why initialize carries @SuppressWarnings("unchecked").
            this.receiptOpeningComponent = DoubleCheck.provider((Provider) receiptComponent);
            // The integer passed to each ActivitySwitchingProvider picks which binding it builds.
            // Each id from 100 to 112 is used exactly once in this method, so reusing an id would
            // make two fields build the same thing.
            this.htmlViewerComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 101);
            this.htmlViewerOptionsComponent = DoubleCheck.provider((Provider) htmlViewerComponent);
            this.imageViewerComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 102);
            this.imageViewerActionComponent = DoubleCheck.provider((Provider) imageViewerComponent);
            this.pdfViewerComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 103);
            this.pdfViewerActionComponent = DoubleCheck.provider((Provider) pdfViewerComponent);
            this.textViewerComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 104);
            this.textViewerActionComponent = DoubleCheck.provider((Provider) textViewerComponent);
            this.overviewComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 105);
            this.overviewActionComponent = DoubleCheck.provider((Provider) overviewComponent);
            this.navigationComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 106);
            this.navigationActionComponent = DoubleCheck.provider((Provider) navigationComponent);
            this.notificationComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 107);
            this.notificationActionComponent = DoubleCheck.provider((Provider) notificationComponent);
            this.profileComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 108);
            // objectComponent is typed Provider<Object> even though it wraps profileComponent.
            // Callers that read it get the AppConfigPresenter instance only as Object and must
            // cast it themselves.
            this.objectComponent = DoubleCheck.provider((Provider) profileComponent);
            this.profileHeaderComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 109);
            this.profileActionComponent = DoubleCheck.provider((Provider) profileHeaderComponent);
            this.drawerComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 110);
            this.drawerActionComponent = DoubleCheck.provider((Provider) drawerComponent);
            this.drawerOptionsComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 111);
            this.drawerItemComponent = DoubleCheck.provider((Provider) drawerOptionsComponent);
            // No DoubleCheck wrapper here, so every drawerDetailComponent.get() builds a fresh
            // DrawerPresenter. Two injections in the same activity get two separate presenters.
            this.drawerDetailComponent = new ActivitySwitchingProvider<>(appComponent, component, self, 112);
        }

        /**
         * The public override methods are the entry points activities call. Each one delegates to
         * a private inject method and discards that method's return value, which is only the same
         * instance passed in.
         */
        @Override
        public void injectStoreboxAddCardActivityOverride(StoreboxAddCardActivity storeboxAddCardActivity) {
            injectStoreboxAddCardActivity(storeboxAddCardActivity);
        }

        @Override
        public void injectDebugDnssecTesterActivityOverride(
                DebugDnssecTesterActivity dnssecTesterActivity) {
            injectDebugDnssecTesterActivity(dnssecTesterActivity);
        }

        @Override
        public void injectPermissionRequestActivityOverride(PermissionRequestActivity activity) {
            injectPermissionRequestActivity(activity);
        }

        @Override
        public void injectSearchSendersActivityOverride(SearchSendersActivity activity) {
            injectSearchSendersActivity(activity);
        }

        @Override
        public void injectNotificationHandlerActivityOverride(NotificationHandlerActivity activity) {
            injectNotificationHandlerActivity(activity);
        }

        @Override
        public void injectNgdpActivityLogActivityOverride(NgdpActivityLogActivity activity) {
            injectNgdpActivityLogActivity(activity);
        }

        private AttachmentFullScreenViewerActivity injectAttachmentFullScreenViewerActivity(
                AttachmentFullScreenViewerActivity instance) {
            // Every inject method sets the domain manager through BaseActivityFieldInjector first,
            // and only then sets the screen-specific fields. The domain manager comes from the
            // application graph, so it is not tied to this component's lifetime.
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            AttachmentViewerFieldInjector.setPresenter(instance, attachmentViewerComponent.get());
            return instance;
        }

        private ChannelContentActivity injectChannelContentActivity(ChannelContentActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            ChannelContentMembersInjector.injectPresenter(instance, channelContentItemProvider.get());
            return instance;
        }

        /**
         * This screen needs only the base domain manager and no presenter of its own.
         */
        private ChannelContentAuthActivity injectChannelContentAuthActivity(
                ChannelContentAuthActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private FoldersActivity injectViewComponent(FoldersActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            FoldersActivityInjector.injectPresenter(instance, attachmentItemProvider.get());
            return instance;
        }

        private CampaignActivity injectCampaignActivity(CampaignActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private CommunicationActivity injectCommunicationActivity(CommunicationActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            NewMessageScreenFieldSetter.setNewMessageComponent(instance, newMessageItemProvider.get());
            return instance;
        }

        private SelectSenderActivity injectSelectSenderActivity(SelectSenderActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            SelectSenderScreenFieldSetter.setSelectSenderComponent(instance, newMessageItemProvider.get());
            return instance;
        }

        private TorberelReplyActivity injectTorberelReplyActivity(TorberelReplyActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private TorberelReplyFormActivity injectTorberelReplyFormActivity(TorberelReplyFormActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            ReplyFormActivityInjector.injectPresenter(instance, replyFormItemProvider.get());
            return instance;
        }

        private SignActivity injectSignActivity(SignActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            SignActivityInjector.injectPresenter(instance, signItemProvider.get());
            return instance;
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

        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private StartActivity injectStartActivity(StartActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // StartActivity takes six dependencies. Only the presenter comes from this component;
            // the navigator and the four managers are pulled from the application graph at
            // injection time.
            StartActivityBinder.setPresenter(instance, startItemProvider.get());
            StartActivityBinder.setNavigator(instance, appComponent.navigatorProvider.get());
            StartActivityBinder.setSettingsManager(instance, appComponent.settingsManagerProvider.get());
            StartActivityBinder.setAccountManager(instance, appComponent.accountManagerProvider.get());
            StartActivityBinder.setMailboxManager(instance, appComponent.mailboxManagerProvider.get());
            StartActivityBinder.setSessionManager(instance, appComponent.sessionManagerProvider.get());
            return instance;
        }

        private ChannelOverviewActivity injectChannelOverviewActivity(ChannelOverviewActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            ChannelOverviewFieldSetter.setOverviewComponent(instance, overviewItemProvider.get());
            return instance;
        }

        private ChannelSearchActivity injectChannelSearchActivity(ChannelSearchActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            ChannelSearchFieldSetter.setSearchComponent(instance, searchItemProvider.get());
            return instance;
        }

        private StoreboxAddCardActivity injectStoreboxAddCardActivity(
                StoreboxAddCardActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private UpdateOptionsActivity injectUpdateOptionsActivity(UpdateOptionsActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // Only the application-level navigator and mailbox manager are set here, both taken
            // fresh from their app providers at injection time.
            UpdateOptionsActivityFieldInjector.injectFirstDependency(instance, appComponent.navigatorProvider.get());
            UpdateOptionsActivityFieldInjector.injectSecondDependency(instance, appComponent.mailboxManagerProvider.get());
            return instance;
        }

        private ComponentTestActivity injectComponentTestActivity(ComponentTestActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private ConnectStoreboxActivity injectConnectStoreboxActivity(
                ConnectStoreboxActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            ConnectStoreboxMembersInjector.injectPresenter(instance, storeboxContentItemProvider2.get());
            return instance;
        }

        private DebugUserActivity injectDebugUserActivity(DebugUserActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // The second dependency is set before the first. Each setter writes one field, so this
            // order has no effect on the result.
            DebugUserActivityFieldInjector.injectSecondDependency(instance, debugFutureProvider.get());
            DebugUserActivityFieldInjector.injectFirstDependency(instance, appComponent.navigatorProvider.get());
            return instance;
        }

        private DebugFutureTestActivity injectDebugFutureTestActivity(
                DebugFutureTestActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            FutureTestActivityFieldInjector.injectDependency(instance, futureItemProvider.get());
            return instance;
        }

        private DebugDnssecTesterActivity injectDebugDnssecTesterActivity(
                DebugDnssecTesterActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            DnssecTesterActivityFieldInjector.injectDependency(instance, dnssecItemProvider.get());
            return instance;
        }

        private DebugBiometricLoginActivity injectDebugBiometricLoginActivity(
                DebugBiometricLoginActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            DebugBiometricLoginInjectors.injectGson(instance, appComponent.gsonProvider.get());
            DebugBiometricLoginInjectors.injectManager(instance, appComponent.biometricManagerProvider.get());
            return instance;
        }

        private RegistrationsActivity injectRegistrationsActivity(RegistrationsActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // registrationsComponent, browseComponent and segmentComponent are plain Provider
            // fields of this component. Whether a get() reuses an instance depends on what the
            // field holds, not on this method.
            RegistrationsFieldInjector.injectField(instance, registrationsComponent.get());
            return instance;
        }

        private SearchSendersActivity injectSearchSendersActivity(SearchSendersActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // SearchSendersActivity and BrowseCategoryActivity both draw their field from
            // browseComponent.
            SearchSendersFieldInjector.injectField(instance, browseComponent.get());
            return instance;
        }

        private BrowseCategoryActivity injectBrowseCategoryActivity(BrowseCategoryActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            BrowseCategoryFieldInjector.injectField(instance, browseComponent.get());
            return instance;
        }

        private SegmentDetailActivity injectSegmentDetailActivity(SegmentDetailActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // As in SenderDetailActivity, the presenter field is set before the navigator field.
            SegmentDetailFieldInjector.injectSecondField(instance, segmentComponent.get());
            SegmentDetailFieldInjector.injectFirstField(instance, appComponent.navigatorProvider.get());
            return instance;
        }

        private SenderAllListActivity injectSenderAllListActivity(
                SenderAllListActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            SenderAllListFieldInjector.injectField(instance, senderAllListItemProvider.get());
            return instance;
        }

        private SenderDetailActivity injectSenderDetailActivity(SenderDetailActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            SenderDetailFieldInjector.injectSecondField(instance, senderDetailItemProvider.get());
            SenderDetailFieldInjector.injectFirstField(instance, appComponent.navigatorProvider.get());
            return instance;
        }

        private SearchMailActivity injectSearchMailActivity(SearchMailActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // Search results use two objects: a listener taken from mailListComponent, and an
            // adapter returned by createMailListComponent(), which is called again on every
            // injection.
            SearchMailFieldInjector.injectListener(instance, mailListComponent.get());
            SearchMailFieldInjector.injectAdapter(instance, createMailListComponent());
            return instance;
        }

        private CameraAuthenticationActivity injectCameraAuthenticationActivity(
                CameraAuthenticationActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

    @Override
    public void injectActivateNotificationsActivity(
        ActivateNotificationsActivity activateNotificationsActivity) {
      injectActivateNotificationsActivity2(activateNotificationsActivity);
    }

        private ResetMobileAccessPasswordActivity injectResetMobileAccessPasswordActivity(
                ResetMobileAccessPasswordActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            return instance;
        }

        private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            FeedbackActivityInjector.injectPresenter(instance, feedbackItemProvider.get());
            return instance;
        }

        private FileUploadActivity injectFileUploadActivity(FileUploadActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // The navigator comes from this component, while the upload manager comes from the
            // application graph.
            dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadInjectorHelper.setNavigator(instance, fileUploadSheetProvider.get());
            dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadInjectorHelper.setManager(instance, appComponent.uploadManagerProvider.get());
            return instance;
        }

        private EkeyContentActivity injectEkeyContentActivity(EkeyContentActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            EkeyContentFieldInjector.injectPresenter(instance, ekeyContentItemProvider.get());
            EkeyContentFieldInjector.injectNavigator(instance, appComponent.navigatorProvider.get());
            return instance;
        }

        private EnableBiometricActivity injectEnableBiometricActivity(
                EnableBiometricActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // The view model is set through EnableBiometricInjectors, whose name is plural even
            // though only this one injection happens here.
            EnableBiometricInjectors.injectViewModel(instance, enableBiometricItemProvider.get());
            return instance;
        }

        private DeleteUserActivity injectDeleteUserActivity(DeleteUserActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            DeleteUserActivityMembersInjector.injectPresenter(instance, deleteUserItemProvider.get());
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
            GetConsentSubscriptionUseCase consentsInteractor = new GetConsentSubscriptionUseCase(appComponent.senderCategoriesRepositoryProvider.get());
            return consentsInteractor;
        }

        /**
         * Creates a new FingerprintRemover.
         *
         * @return instance of {@link FingerprintRemover}
         */
        FingerprintRemover provideProfileInteractor() {
            // The session manager is passed before the account manager. Swapping them would only
            // compile if FingerprintRemover had a constructor taking the two types in that order.
            FingerprintRemover paymentInteractor = new FingerprintRemover(appComponent.sessionManagerProvider.get(), appComponent.accountManagerProvider.get());
            return paymentInteractor;
        }

        /**
         * Creates a new EnableBiometricForUserInteractor.
         *
         * @return instance of {@link EnableBiometricForUserInteractor}
         */
        EnableBiometricForUserInteractor provideDomainInteractor() {
            // The argument order is biometric repository, account manager, session manager, which
            // differs from FingerprintRemover's order. Each caller gets a fresh interactor.
            EnableBiometricForUserInteractor enableBiometricInteractor = new EnableBiometricForUserInteractor(appComponent.biometricRepositoryProvider.get(), appComponent.accountManagerProvider.get(), appComponent.sessionManagerProvider.get());
            return enableBiometricInteractor;
        }

        /**
         * Creates a new GetTorberelSharesInteractor.
         *
         * @return instance of GetTorberelSharesInteractor
         */
        GetTorberelSharesInteractor provideSharesInteractor() {
            // This uses the same repository provider as provideConsentsInteractor, so both
            // interactors depend on the sender categories repository, not on a shares-specific
            // source.
            GetTorberelSharesInteractor torberelSharesInteractor = new GetTorberelSharesInteractor(appComponent.senderCategoriesRepositoryProvider.get());
            return torberelSharesInteractor;
        }

        /**
         * Creates a new TorberelFolderListProvider.
         *
         * @return instance of TorberelFolderListProvider
         */
        TorberelFolderListProvider provideTorberelFolderInteractor() {
            // The folder repository is read at call time. The list provider holds whatever
            // instance that app provider returns at that moment.
            TorberelFolderListProvider torberelFolderListProvider = new TorberelFolderListProvider(appComponent.folderRepositoryProvider.get());
            return torberelFolderListProvider;
        }

        /**
         * Creates a new Ngdp activity log interactor.
         *
         * @return the {@link ActivityLogInteractor}
         */
        ActivityLogInteractor provideNgdpInteractor() {
            // A new ActivityLogInteractor is created on each call, wrapping the application
            // graph's activity log repository.
            ActivityLogInteractor ngdpInteractor = new ActivityLogInteractor(appComponent.activityLogRepositoryProvider.get());
            return ngdpInteractor;
        }
        dagger.internal.Provider<LoginComponentPresenter> loginWelcomeProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewContract> campaignProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserPresenter> loginWelcomeItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponentView> consentProvider;

        dagger.internal.Provider<app.folders.FoldersPresenterImpl> messageSummaryProvider;

        dagger.internal.Provider<ekey.add.EkeyAddPresenterImpl> subscriptionProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter2> mobileAccessProvider;

        dagger.internal.Provider<app.folders.FoldersPresenter> attachmentItemProvider;

        dagger.internal.Provider<ekey.add.EkeyAddPresenter> consentsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter> attachmentsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentPresenter> storeboxContentProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentItemPresenter> storeboxContentItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.MessageScreenPresenter> messageScreenProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailViewPresenter> storeboxDetailProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.MessageViewModel> messageViewProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailPresenter> storeboxDetailItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter> embeddedMessageProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentComponentPresenter> webContentProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedViewModel> embeddedMessageItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentPresenter> webContentItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenter> openingProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsPresenter> folderShortcutsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningState2> messageOpeningProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter2> replyFormProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter> replyFormItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenterImpl> signProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentPresenter> senderCarouselProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenter> signItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselPresenter> senderCarouselItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.maillist.MailListView> mailListProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.screens.list.MailListPresenter> mailListItemsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.main.MainPresenter> mainProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.main.RatingFeedbackListener> mainItemProvider;

        dagger.internal.Provider<user.UserPresenter> userProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugOptionsPresenter> debugProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.survey.SurveyPresenter> surveyProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.home.screens.HomePresenter2> homeProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginPresenter> loginProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginMobileView> loginMobileProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.UserCarouselComponent> loginPopupProvider;

        @Override
        public void inject(CameraAuthenticationActivity activity) {
            injectCameraAuthenticationActivity(activity);
        }

        /**
         * Each call also creates a new ObserveNgdpFoldersInteractor through
         * createNgdpFolderLoader, so no two interactors built by this method share a loader.
         */
        dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor createFolderInteractor() {
            return new dk.torberel.app.mail.domain.interactors.folder.GetFoldersInteractor(
                    createTorberelFoldersInteractor(), createNgdpFolderLoader(), appComponent.createUserRoleRepository());
        }

        @Override
        public void inject(DebugUserActivity activity) {
            injectDebugUserActivity(activity);
        }

        GetLanguageInteractor createMessageStatusUseCase() {
            return new GetLanguageInteractor(appComponent.crashReporter.get());
        }

        @Override
        public void inject(ComponentTestActivity activity) {
            injectComponentTestActivity(activity);
        }

        /**
         * Arguments are positional and must follow the constructor's parameter order. The last two
         * are built by appComponent on each call rather than read through get().
         */
        dk.torberel.app.mail.domain.interactors.message.GetLatestMessagesInteractor createMessageInteractor() {
            return new dk.torberel.app.mail.domain.interactors.message.GetLatestMessagesInteractor(
                    appComponent.folderRepository.get(), appComponent.mailRepository.get(),
                    appComponent.mailboxManager.get(), appComponent.createUserRoleRepository(),
                    appComponent.createNgdpAccessInteractor(), appComponent.createNgdpSessionInteractor());
        }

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

        @Override
        public void inject(ResetMobileAccessPasswordActivity activity) {
            injectResetMobileAccessPasswordActivity(activity);
        }

        dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersByIdInteractor createNgdpFolderInteractor() {
            // Each call pairs ngdpFolderRepository with a result of createUserRoleRepository.
            return new dk.torberel.app.mail.domain.interactors.folder.ngdp.GetNgdpFoldersByIdInteractor(
                    appComponent.ngdpFolderRepository.get(), appComponent.createUserRoleRepository());
        }

        @Override
        public void inject(FeedbackActivity activity) {
            injectFeedbackActivity(activity);
        }

        /**
         * Each call pairs ngdpFolderRepository with mailCache in a new interactor.
         */
        dk.torberel.app.mail.domain.interactors.folder.ngdp.ObserveNgdpFoldersInteractor createNgdpFolderLoader() {
            return new dk.torberel.app.mail.domain.interactors.folder.ngdp.ObserveNgdpFoldersInteractor(
                    appComponent.ngdpFolderRepository.get(), appComponent.mailCache.get());
        }

        @Override
        public void inject(PastaActivity activity) {
            injectPastaActivity(activity);
        }

        dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers createSharesInteractor() {
            return new dk.torberel.app.mail.domain.interactors.shares.GetNgdpSharedUsers(
                    appComponent.createUserRoleRepository());
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        dk.torberel.app.domain.interactors.GetUpdateStatusInteractor createMailInteractor() {
            // Reads api, preferencesManager and appSettings in that order, which must match the
            // constructor's parameters.
            return new dk.torberel.app.domain.interactors.GetUpdateStatusInteractor(appComponent.api.get(),
                    appComponent.preferencesManager.get(), appComponent.appSettings.get());
        }

        @Override
        public void inject(PaymentWebViewActivity activity) {
            injectPaymentWebViewActivity(activity);
        }

        dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor createUserInteractor() {
            // createDecryptUserLoginInfoInteractor is called on each call, while the other two
            // arguments come from get() calls.
            return new dk.torberel.app.domain.interactors.user.GetUserIdentityInteractor(appComponent.appSettings.get(),
                    appComponent.authManager.get(), appComponent.createDecryptUserLoginInfoInteractor());
        }

        @Override
        public void inject(RegistrationsActivity activity) {
            injectRegistrationsActivity(activity);
        }

        @Override
        public void inject(MultiPromulgationActivity activity) {
            injectMultiPromulgationActivity(activity);
        }

        @Override
        public void inject(ChannelContentAuthActivity activity) {
            injectChannelContentAuthActivity(activity);
        }

        /**
         * This activity receives no injection from this component, although its key appears in
         * featureFlags(). The same holds for WalletValidationActivity, CredentialActivity and
         * IssuanceActivity.
         */
        @Override
        public void inject(PassportScanActivity activity) {
            // Nothing to inject.
        }

        @Override
        public void inject(FileUploadActivity activity) {
            injectFileUploadActivity(activity);
        }

        @Override
        public void inject(SegmentDetailActivity activity) {
            injectSegmentDetailActivity(activity);
        }

        @Override
        public void inject(MessageEmbeddedActivity activity) {
            injectMessageEmbeddedActivity(activity);
        }

        @Override
        public void inject(DebugActivity activity) {
            // Nothing to inject.
        }

        @Override
        public void inject(NgdpReplyActivity activity) {
            injectNgdpReplyActivity(activity);
        }

        @Override
        public void inject(DebugBiometricLoginActivity activity) {
            injectDebugBiometricLoginActivity(activity);
        }

        @Override
        public void inject(NotificationCenterActivity activity) {
            injectNotificationCenterActivity(activity);
        }

        @Override
        public ViewModelFactories.FactorySet getViewModelFactories() {
            // Each call evaluates featureFlags() again and pairs the result with a new
            // ViewModelComponentBuilder. Nothing is cached between calls.
            return ViewModelFactoryProvider.create(featureFlags(), new ViewModelComponentBuilder(appComponent, component));
        }

        @Override
        public void inject(SelectSenderActivity activity) {
            injectSelectSenderActivity(activity);
        }

        @Override
        public void inject(AttachmentFullScreenViewerActivity activity) {
            injectAttachmentFullScreenViewerActivity(activity);
        }

        @Override
        public void inject(TorberelReplyActivity activity) {
            injectTorberelReplyActivity(activity);
        }

        @Override
        public void inject(DebugFutureTestActivity activity) {
            injectDebugFutureTestActivity(activity);
        }

        @Override
        public void inject(HintActivity activity) {
            injectHintActivity(activity);
        }

        @Override
        public void inject(SenderDetailActivity activity) {
            injectSenderDetailActivity(activity);
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        @Override
        public void inject(PendingActivity activity) {
            injectPendingActivity(activity);
        }

        @Override
        public void inject(NgdpOptionsActivity activity) {
            injectNgdpOptionsActivity(activity);
        }

        @Override
        public void inject(MyInfoActivity activity) {
            injectMyInfoActivity(activity);
        }

        @Override
        public void inject(ConnectStoreboxActivity activity) {
            injectConnectStoreboxActivity(activity);
        }

        @Override
        public void inject(MessageActivity activity) {
            injectMessageActivity(activity);
        }

        @Override
        public void inject(NgdpAttachmentFullScreenViewerActivity activity) {
            injectNgdpAttachmentViewerActivity(activity);
        }

        @Override
        public void inject(MailListActivity activity) {
            injectMailListActivity(activity);
        }

        @Override
        public void inject(DeleteUserActivity activity) {
            injectDeleteUserActivity(activity);
        }

        @Override
        public void inject(BrowseCategoryActivity activity) {
            injectBrowseCategoryActivity(activity);
        }

        @Override
        public void inject(UpdateOptionsActivity activity) {
            injectUpdateOptionsActivity(activity);
        }

        @Override
        public void inject(CampaignActivity activity) {
            injectCampaignActivity(activity);
        }

        @Override
        public void inject(SignActivity activity) {
            injectSignActivity(activity);
        }

        @Override
        public void inject(PopupLoginActivity activity) {
            injectPopupLoginActivity(activity);
        }

        @Override
        public void inject(WalletValidationActivity activity) {
            // Nothing to inject.
        }

        @Override
        public Map<Class<?>, Boolean> featureFlags() {
            // The map is built again on every call, so each isEnabled() is called again each time
            // featureFlags() runs. The 14 given to builderWithExpectedSize matches the fourteen
            // put calls below. It only sizes the builder, so a wrong count costs resizing or
            // memory, not correctness. Guava's build() throws IllegalArgumentException when the
            // same key is put twice, so every Key.className here must stay distinct.
            return dagger.internal.LazyClassKeyMap.of(com.google.common.collect.ImmutableMap.builderWithExpectedSize(14)
                    .put(dk.torberel.app.presentation.ui.authentication.AuthenticationKey.className,
                    dk.torberel.app.presentation.ui.authentication.AuthenticationFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.SubscriptionsKey.className,
                    dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.SubscriptionsFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsKey.className,
                    dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsFlags.isEnabled())
                    .put(dk.torberel.feature.wallet.credential.CredentialKey.className,
                    dk.torberel.feature.wallet.credential.CredentialFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyKey.className,
                    dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyContentKey.className,
                    dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyContentFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailKey.className,
                    dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailFlags.isEnabled())
                    .put(dk.torberel.feature.wallet.issuance.IssuanceKey.className,
                    dk.torberel.feature.wallet.issuance.IssuanceFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersMainKey.className,
                    dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersMainFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyKey.className,
                    dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyFlags.isEnabled())
                    .put(PassportScanKey.className, PassportScanFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.profile.components.main.settings.about.AboutKey.className,
                    dk.torberel.app.presentation.ui.profile.components.main.settings.about.AboutFlags.isEnabled())
                    .put(dk.torberel.app.presentation.ui.profile.components.main.settings.language.LanguageKey.className,
                    dk.torberel.app.presentation.ui.profile.components.main.settings.language.LanguageFlags.isEnabled())
                    .put(WalletValidationKey.className, WalletValidationFlags.isEnabled())
                    .build());
        }

        @Override
        public void inject(StartActivity activity) {
            injectStartActivity(activity);
        }

        @Override
        public void inject(MessageOpeningActivity activity) {
            injectMessageOpeningActivity(activity);
        }

        /**
         * FoldersActivity is routed to injectViewComponent rather than to a helper named after the
         * activity.
         */
        @Override
        public void inject(FoldersActivity activity) {
            injectViewComponent(activity);
        }

        dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor createNgdpUserInteractor() {
            // Only tokenManagerProvider is read here.
            return new dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor(
                    appComponent.tokenManagerProvider.get());
        }

        @Override
        public void inject(CredentialActivity activity) {
            // Nothing to inject.
        }

        @Override
        public void inject(OverlayActivity activity) {
            injectOverlayActivity(activity);
        }

        dk.torberel.app.presentation.ui.mail.components.maillist.MailListAdapter createMailListComponent() {
            // Each call creates a new adapter over mailboxManager and appSettings.
            return new dk.torberel.app.presentation.ui.mail.components.maillist.MailListAdapter(
                    appComponent.mailboxManager.get(), appComponent.appSettings.get());
        }

        @Override
        public void inject(NewFolderActivity activity) {
            injectNewFolderActivity(activity);
        }

        @Override
        public void inject(EkeyContentActivity activity) {
            injectEkeyContentActivity(activity);
        }

        dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.MultiPromulgationPresenter createPromulgationComponent() {
            return new dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.MultiPromulgationPresenter(
                    appComponent.authManager.get());
        }

        @Override
        public void inject(SenderAllListActivity activity) {
            injectSenderAllListActivity(activity);
        }

        @Override
        public void inject(ChannelContentActivity activity) {
            injectChannelContentActivity(activity);
        }

        /**
         * This calls createFolderInteractor, so every NewFolderPresenter2 gets its own
         * GetFoldersInteractor and, under that, its own ObserveNgdpFoldersInteractor.
         */
        dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderPresenter2 createNewFoldersComponent() {
            // createRegisterInteractor comes from appComponent, while the folder interactor is
            // built at this level.
            return new dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderPresenter2(
                    appComponent.createRegisterInteractor(), createFolderInteractor(), appComponent.authManager.get());
        }

        @Override
        public void inject(SearchMailActivity activity) {
            injectSearchMailActivity(activity);
        }

        @Override
        public void inject(TorberelReplyFormActivity activity) {
            injectTorberelReplyFormActivity(activity);
        }

        dk.torberel.app.domain.interactors.RatingActionInteractor createProfileInteractor() {
            // This takes the same executor as createUserSessionInteractor but pairs it with
            // preferencesManager instead of authManager.
            return new dk.torberel.app.domain.interactors.RatingActionInteractor(appComponent.executor.get(),
                    appComponent.preferencesManager.get());
        }

        @Override
        public void inject(IssuanceActivity activity) {
            // Nothing to inject.
        }

        @Override
        public void inject(ChannelSearchActivity activity) {
            injectChannelSearchActivity(activity);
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

        @Override
        public void inject(ChannelOverviewActivity activity) {
            injectChannelOverviewActivity(activity);
        }

        dk.torberel.app.profile.interactors.ResendIdentityEmailVerificationInteractor createProfileAboutInteractor() {
            // Only api is needed.
            return new dk.torberel.app.profile.interactors.ResendIdentityEmailVerificationInteractor(appComponent.api.get());
        }

        @Override
        public void inject(NgdpLoginActivity activity) {
            injectNgdpLoginActivity(activity);
        }

        /**
         * Returns a new builder on each call, over the same two parents that getViewModelFactories
         * uses.
         */
        @Override
        public ViewModelComponentBuilderBase getViewModelComponentBuilder() {
            return new ViewModelComponentBuilder(appComponent, component);
        }

        dk.torberel.app.domain.interactors.user.ResendNemSmsPinInteractor createUserInteractorV2() {
            // This shares contactServiceApi with createSimpleInteractor above.
            return new dk.torberel.app.domain.interactors.user.ResendNemSmsPinInteractor(
                    appComponent.contactServiceApi.get());
        }

        @Override
        public void inject(CommunicationActivity activity) {
            injectCommunicationActivity(activity);
        }

        @Override
        public SubcomponentBuilder getFragmentComponentBuilder() {
            // Passing self ties every fragment component built here to this activity component,
            // along with the same app-level parents. A new builder is returned on each call.
            return new FragmentComponentBuilder(appComponent, component, self);
        }

        dk.torberel.app.domain.interactors.SendFeedbackInteractor createUserSessionInteractor() {
            // This shares the executor with createProfileInteractor and adds authManager.
            return new dk.torberel.app.domain.interactors.SendFeedbackInteractor(appComponent.executor.get(),
                    appComponent.authManager.get());
        }

        @Override
        public void inject(EnableBiometricActivity activity) {
            injectEnableBiometricActivity(activity);
        }

        /**
         * The context comes from the application context module on every call.
         */
        dk.torberel.app.presentation.ui.campaign.CampaignSignalsProvider createCampaignComponent() {
            return new dk.torberel.app.presentation.ui.campaign.CampaignSignalsProvider(
                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule), appComponent.walletRepository.get());
        }

        dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase createConsentsInteractor() {
            // Only api is needed.
            return new dk.torberel.app.domain.interactors.consents.SetConsentSubscriptionUseCase(appComponent.api.get());
        }

        @Override
        public void inject(HelpActivity activity) {
            injectHelpActivity(activity);
        }

        /**
         * Nine positional arguments that must match the constructor's order.
         * createUserRoleRepository and createSessionInteractor are called here on each call, while
         * the rest come from appComponent's get() calls.
         */
        dk.torberel.app.domain.interactors.ClearCacheInteractor createCredentialInteractor() {
            return new dk.torberel.app.domain.interactors.ClearCacheInteractor(appComponent.torberelFoldersRepository.get(),
                    appComponent.ngdpFolderRepository.get(), appComponent.folderRepository.get(),
                    appComponent.mailRepository.get(), appComponent.ngdpRepository.get(),
                    appComponent.appSessionManager.get(), appComponent.createUserRoleRepository(),
                    appComponent.mailCache.get(), appComponent.createSessionInteractor());
        }
    Provider<StoreboxContentComponentPresenter> storeboxContentComponentPresenterProvider;

    Provider<ArticleViewer> articleViewerProvider;

    Provider<WebContentPresenter> webContentPresenterProvider;

    Provider<NewMessagePresenterContract> newMessagePresenterContractProvider;

    Provider<DetailsPresenter> detailsPresenterProvider;

    Provider<HeaderModel> headerModelProvider;

    Provider<DebugUserHelper> debugUserHelperProvider;

    Provider<FileUploadPresenter2> fileUploadPresenter2Provider;

    Provider<AppSettingsPresenter> appSettingsPresenterProvider;

    Provider<Object> objectProvider;

    Provider<LoginSessionPresenter> loginSessionPresenterProvider;

    Provider<SurveyPresenter> surveyPresenterProvider;

    /**
     * Unscoped: each call constructs a new interactor. Its four dependencies are read from
     * app-level providers at the moment of the call, so whether they are shared depends on how
     * those providers are wrapped.
     */
    GetLoggedInUserInteractor getLoggedInUserInteractor() {
      return new GetLoggedInUserInteractor(appComponent.executorProvider.get(), appComponent.preferencesManagerProvider.get(), appComponent.authenticationManagerProvider.get(), appComponent.appSettingsProvider.get());
    }

    /**
     * A new interactor on every call. Only the repository comes from an app-level provider.
     */
    UserInfoInteractor getUserInfoInteractor() {
      return new UserInfoInteractor(appComponent.userRepositoryProvider.get());
    }

    UpdateUserInteractor getUpdateUserInteractor() {
      // getUserInteractor and getSessionUserInteractor are invoked on every call. Each
      // UpdateUserInteractor gets whatever those methods return at that moment, not a value held
      // by this component.
      return new UpdateUserInteractor(appComponent.userRepositoryProvider.get(), appComponent.authenticationManagerProvider.get(), getUserInteractor(), getSessionUserInteractor());
    }

    /**
     * Unscoped like the other helpers. DebugUserHelper (id 10) obtains its keychain interactor
     * through this method, so each helper gets its own instance.
     */
    KeychainUserInteractor getKeychainUserInteractor() {
      return new KeychainUserInteractor(appComponent.executorProvider.get(), appComponent.keychainRepositoryProvider.get());
    }

    /**
     * Used by EnterMobileAccessPasswordPresenter (id 68). Each such presenter receives a freshly
     * built instance.
     */
    MobileAccessKeychainInteractor getMobileAccessKeychainInteractor() {
      return new MobileAccessKeychainInteractor(appComponent.executorProvider.get(), appComponent.mobileAccessRepositoryProvider.get());
    }

    @Override
    public void injectNgdpLoginInfoActivity(NgdpLoginInfoActivity ngdpLoginInfoActivity) {
      injectNgdpLoginInfoActivity2(ngdpLoginInfoActivity);
    }

    /**
     * Arguments follow the SaveUserInteractor constructor order: authentication manager first,
     * repository last. That is the reverse of UpdateUserInteractor, so the two must not be copied
     * into each other.
     */
    SaveUserInteractor getSaveUserInteractor() {
      return new SaveUserInteractor(appComponent.authenticationManagerProvider.get(), getUserInteractor(), getSessionUserInteractor(), appComponent.userRepositoryProvider.get());
    }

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
          case 0: // dk.torberel.app.pasta.activity.PastaPresenterImpl
          // Provider arguments are evaluated left to right when the case runs, not when the
          // SwitchingProvider is constructed. A presenter therefore keeps whatever instance each
          // provider returned at its creation.
          return (T) new PastaPresenterImpl(appComponent.authenticationManagerProvider.get());

          case 1: // dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentPresenter2
          return (T) new ChannelContentPresenter2(appComponent.getChannelFetchInteractor(), appComponent.getChannelInteractor());

          case 2: // dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenter
          return (T) new EkeyContentPresenter(appComponent.getNgdpTokenInteractor(), appComponent.ekeyVaultProvider.get());

          case 3: // dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxContentPresenter
          return (T) new StoreboxContentPresenter(appComponent.getStoreboxSyncInteractor(), appComponent.getStoreboxReceiptsInteractor(), appComponent.getStoreboxInteractor());

          case 4: // dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenterImpl
          // Cases without arguments need nothing from either component. Their ids must still stay
          // stable, because callers select a binding only by its number.
          return (T) new ChannelOverviewPresenterImpl();

          case 5: // dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenter2
          return (T) new ChannelSearchPresenter2(appComponent.getChannelSubscriptionInteractor(), appComponent.vaultRepositoryProvider.get());

          case 6: // dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenterImpl
          return (T) new CommunicationPresenterImpl();

          case 7: // dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecPresenter
          return (T) new DebugDnssecPresenter();

          case 8: // dk.torberel.app.presentation.ui.debug.screens.future.FuturePresenterImpl
          return (T) new FuturePresenterImpl();

          case 9: // dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenter2
          return (T) new NgdpOptionsPresenter2(appComponent.ngdpSettingsManagerProvider.get(), appComponent.getCreateUserInteractor(), appComponent.authenticationManagerProvider.get());

          case 10: // dk.torberel.app.presentation.ui.debug.screens.user.DebugUserHelper
          // Mixes levels: the keychain interactor comes from this activity component and the rest
          // from the app component. A DebugUserHelper can only be created through an
          // activity-level provider.
          return (T) new DebugUserHelper(appComponent.tokenManagerProvider.get(), activityComponent.getKeychainUserInteractor(), appComponent.getAuthenticationInteractor(), appComponent.appSettingsProvider.get());

          case 11: // dk.torberel.app.presentation.ui.login.components.LoginSessionPresenter
          return (T) new LoginSessionPresenter(appComponent.authenticationManagerProvider.get(), appComponent.tokenManagerProvider.get(), appComponent.getLoginProvidersInteractor());

          case 12: // dk.torberel.app.presentation.ui.login.screens.EnableBiometricPresenterImpl
          return (T) new EnableBiometricPresenterImpl(appComponent.getVerifyMobileAccessPasswordInteractor());

          case 13: // dk.torberel.app.presentation.ui.login.screens.PopupLoginPresenterImpl
          return (T) new PopupLoginPresenterImpl();

          case 14: // dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentPresenter
          return (T) new MailListComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getMailListInteractor(), appComponent.getMessageOperationsInteractor(), appComponent.getMessageFolderInteractor(), appComponent.getMessageStateInteractor(), appComponent.getMessageBatchInteractor());

          case 15: // app.folders.FoldersPresenterImpl
          return (T) new FoldersPresenterImpl();

          case 16: // dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter
          return (T) new AttachmentFullScreenViewerPresenter();

          case 17: // dk.torberel.app.presentation.ui.mail.message.screens.MessageScreenPresenter
          return (T) new MessageScreenPresenter(appComponent.authenticationManagerProvider.get(), appComponent.appSettingsProvider.get(), appComponent.getMessageOperationsInteractor(), appComponent.getMessageStateInteractor());

          case 18: // dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter
          return (T) new MessageEmbeddedPresenter(appComponent.appSettingsProvider.get(), appComponent.authenticationManagerProvider.get(), appComponent.authenticationManagerProvider.get(), appComponent.getMessageOperationsInteractor(), appComponent.getMessageStateInteractor(), appComponent.getMessageNgdpInteractor(), appComponent.folderRepositoryProvider.get(), appComponent.mailRepositoryProvider.get());

          case 19: // dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenter
          return (T) new MessageOpeningPresenter(appComponent.executorProvider.get(), appComponent.getMessageOpeningInteractor(), appComponent.authenticationManagerProvider.get());

          case 20: // dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter2
          return (T) new ReplyFormPresenter2(appComponent.getReplyInteractor(), appComponent.getReplyAttachmentInteractor(), appComponent.getReplyDraftInteractor(), appComponent.getReplyCompletionInteractor(), appComponent.getReplyFormInteractor());

          case 21: // dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenterImpl
          return (T) new SignPresenterImpl(appComponent.getSignMessageInteractor());

          case 22: // dk.torberel.app.presentation.ui.mail.screens.list.MailOverviewPresenter
          return (T) new MailOverviewPresenter();

          case 23: // dk.torberel.app.presentation.ui.main.MainPresenter
          // Both arguments come from activity-level helpers. Through getLoggedInUserInteractor,
          // every MainPresenter gets its own newly built GetLoggedInUserInteractor.
          return (T) new MainPresenter(activityComponent.getLoggedInUserInteractor(), activityComponent.getProfileInteractor());

          case 24: // dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenterImpl
          return (T) new FeedbackPresenterImpl(activityComponent.getFeedbackInteractor());

          case 25: // dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter
          return (T) new NotificationHandlerPresenter(appComponent.notificationManagerProvider.get());

          case 26: // dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenter
          return (T) new OverlayPresenter();

          case 27: // dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter
          return (T) new DeleteUserPresenter();

          case 28: // dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter
          return (T) new MyInfoPresenter();

          case 29: // dk.torberel.app.presentation.ui.senders.screens.browse.SenderBrowsePresenter
          return (T) new SenderBrowsePresenter(appComponent.authenticationManagerProvider.get(), appComponent.getSenderSearchInteractor());

          case 30: // dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenter
          return (T) new SenderDetailPresenter(appComponent.getSenderDetailInteractor(), appComponent.getRegisterInteractor(), appComponent.getSenderRegisterInteractor());

          case 31: // dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListPresenterImpl
          return (T) new SenderAllListPresenterImpl();

          case 32: // dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter2
          return (T) new RegistrationsPresenter2(appComponent.getRegistrationsInteractor());

          case 33: // dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingRegistrationsPresenter
          return (T) new PendingRegistrationsPresenter(appComponent.getPendingRegistrationsInteractor(), appComponent.getRegisterInteractor(), appComponent.getSenderRegisterInteractor(), appComponent.getPendingActionInteractor());

          case 34: // dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailPresenter
          return (T) new SegmentDetailPresenter(appComponent.getSegmentInteractor(), appComponent.getRegisterInteractor(), appComponent.getSenderRegisterInteractor());

          case 35: // dk.torberel.app.presentation.ui.start.screens.StartPresenter2
          // Twenty arguments, passed positionally in constructor order. Three of them (credential
          // interactor, message status use case, mail interactor) come from activityComponent,
          // which ties this presenter to the activity scope.
          return (T) new StartPresenter2(appComponent.settingsManagerProvider.get(), appComponent.getLoginInteractor(), appComponent.getCurrentUserInteractor(), appComponent.getStartupInteractor(), appComponent.getAutoLoginInteractor(), appComponent.preferencesManagerProvider.get(), appComponent.appSettingsProvider.get(), appComponent.authenticationManagerProvider.get(), appComponent.tokenManagerProvider.get(), appComponent.getMobileAccessSessionInteractor(), appComponent.getMobileAccessSettingsInteractor(), appComponent.getMobileAccessLoginInteractor(), appComponent.notificationManagerProvider.get(), activityComponent.getCredentialInteractor(), appComponent.getVerifyMobileAccessPasswordInteractor(), appComponent.syncManagerProvider.get(), appComponent.getUserNgdpInteractor(), appComponent.ekeyManagerProvider.get(), activityComponent.getMessageStatusUseCase(), activityComponent.getMailInteractor());

          case 36: // dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter2
          // The folder interactor comes from the activity component. FolderComponentPresenter (id
          // 74) obtains it the same way.
          return (T) new FileUploadPresenter2(appComponent.authenticationManagerProvider.get(), activityComponent.getFolderInteractor());

          case 37: // survey.SurveyPresenter
          return (T) new SurveyPresenter(appComponent.authenticationManagerProvider.get());

          case 38: // dk.torberel.app.presentation.ui.activitylog.component.NgdpActivityLogPresenter
          return (T) new NgdpActivityLogPresenter(activityComponent.getActivityLogInteractor());

          case 39: // dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewPresenter
          return (T) new CampaignWebViewPresenter(appComponent.getCampaignInteractor(), appComponent.appSettingsProvider.get(), appComponent.getNgdpUserInteractor(), appComponent.getCampaignRegisterInteractor(), appComponent.getCampaignStatusInteractor(), appComponent.getCampaignListInteractor(), appComponent.getCampaignConsentInteractor(), appComponent.getCampaignFetchInteractor(), appComponent.ekeyManagerProvider.get());

          case 40: // dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponentPresenter
          return (T) new ConsentComponentPresenter(appComponent.getConsentInteractor());

          case 41: // ekey.add.EkeyAddPresenterImpl
          return (T) new EkeyAddPresenterImpl(appComponent.authenticationManagerProvider.get());

          case 42: // dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentComponentPresenter
          return (T) new StoreboxContentComponentPresenter(appComponent.getStoreboxTransferInteractor(), appComponent.getStoreboxCartInteractor());

          case 43: // dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailComponentPresenter
          return (T) new StoreboxDetailComponentPresenter(appComponent.getStoreboxRefundInteractor(), appComponent.getStoreboxListInteractor(), appComponent.getStoreboxUpdateInteractor(), appComponent.getStoreboxServiceInteractor());

          case 44: // dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentComponentPresenter
          return (T) new ChannelContentComponentPresenter(appComponent.getChannelSyncActivityInteractor(), appComponent.getChannelDataInteractor(), appComponent.getChannelListInteractor(), appComponent.getWebActivityInteractor(), appComponent.getChannelPollingInteractor(), appComponent.paymentManagerProvider.get(), appComponent.getUserNgdpInteractor(), appComponent.appSettingsProvider.get());

          case 45: // dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentPresenter
          return (T) new ChannelOpeningComponentPresenter(appComponent.getChannelFetchInteractor(), appComponent.getStoreboxInteractor(), appComponent.getChannelUpdateInteractor(), appComponent.appSettingsProvider.get());

          case 46: // dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenter
          return (T) new ChannelOverviewComponentPresenter(appComponent.vaultRepositoryProvider.get(), appComponent.getChannelSubscriptionInteractor());

          case 47: // dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsComponentPresenter
          return (T) new ChannelRequirementsComponentPresenter();

          case 48: // dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenter
          return (T) new ChannelSettingsComponentPresenter(appComponent.getStoreboxCartInteractor(), appComponent.getStoreboxOrderInteractor(), appComponent.getStoreboxCheckoutInteractor(), appComponent.getStoreboxOrderStatusInteractor(), appComponent.getStoreboxOrderDetailInteractor(), appComponent.getStoreboxItemInteractor(), appComponent.getStoreboxSettingsInteractor(), appComponent.getChannelFetchInteractor(), appComponent.getChannelSettingsInteractor(), appComponent.channelManagerProvider.get(), appComponent.appSettingsProvider.get(), appComponent.vaultRepositoryProvider.get());

          case 49: // about.AboutPresenter
          return (T) new AboutPresenter();

          case 50: // dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter
          return (T) new NewMessagePresenter();

          case 51: // dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderPresenter
          return (T) new SelectSenderPresenter(appComponent.ngdpRepositoryProvider.get());

          case 52: // dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectPresenter2
          return (T) new SelectSenderSubjectPresenter2(appComponent.ngdpRepositoryProvider.get());

          case 53: // message.MessagePresenter
          return (T) new MessagePresenter();

          case 54: // dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenter
          return (T) new DebugOptionsComponentPresenter(appComponent.preferencesManagerProvider.get(), appComponent.appSettingsProvider.get(), appComponent.messageRepositoryProvider.get());

          case 55: // dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenter
          return (T) new DebugUsersComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.currentLoginManagerProvider.get());

          case 56: // dk.torberel.app.presentation.ui.profile.components.survey.SurveyComponentPresenter
          return (T) new SurveyComponentPresenter(appComponent.appSettingsProvider.get(), appComponent.getProfileLoaderInteractor(), appComponent.getSurveyInteractor());

          case 57: // dk.torberel.app.presentation.ui.home.screens.HomePresenter
          // Twenty-two positional arguments. Every get...Interactor call runs at presenter
          // creation, so creating a HomePresenter builds all those interactors at once. Only the
          // message interactor comes from activityComponent.
          return (T) new HomePresenter(appComponent.authenticationManagerProvider.get(), appComponent.getChannelLinkInteractor(), appComponent.getFolderListInteractor(), appComponent.notificationManagerProvider.get(), appComponent.getMessageOpeningInteractor(), appComponent.getDomainSettingsInteractor(), activityComponent.getMessageInteractor(), appComponent.getHomeNgdpInteractor(), appComponent.getHomeSessionInteractor(), appComponent.appSettingsProvider.get(), appComponent.ngdpSettingsManagerProvider.get(), appComponent.getNgdpUserInteractor(), appComponent.getUserNgdpInteractor(), appComponent.getNgdpUsersInteractor(), appComponent.getNgdpUserLoaderInteractor(), appComponent.getNgdpSessionInteractor(), appComponent.getDataRefreshInteractor(), appComponent.getSessionInteractor(), appComponent.getUserRoleInteractor(), appComponent.ekeyManagerProvider.get(), appComponent.appScopesHelperProvider.get(), appComponent.preferencesManagerProvider.get());

          case 58: // dk.torberel.app.presentation.ui.login.components.CprLoginPresenter
          return (T) new CprLoginPresenter(appComponent.appSettingsProvider.get(), appComponent.authenticationManagerProvider.get(), appComponent.getCprAuthenticationInteractor());

          case 59: // dk.torberel.app.presentation.ui.login.components.LoginSplashPresenter
          return (T) new LoginSplashPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getMobileAccessSettingsInteractor(), appComponent.getMobileAccessSessionInteractor(), appComponent.getMobileAccessLoginInteractor());

          case 60: // dk.torberel.app.presentation.ui.login.components.SignupComponentPresenter
          // getDomainInteractor is called once per presenter built. Cases 61, 63, 67 and 68 do the
          // same, so whether these presenters share one domain interactor depends on that method.
          return (T) new SignupComponentPresenter(appComponent.getEncryptionInteractor(), activityComponent.getDomainInteractor());

          case 61: // dk.torberel.app.presentation.ui.login.components.ForgotPasswordComponentPresenter
          return (T) new ForgotPasswordComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getPasswordResetInteractor(), appComponent.getForgotPasswordInteractor(), appComponent.tokenManagerProvider.get(), activityComponent.getDomainInteractor(), appComponent.getUserNgdpInteractor());

          case 62: // dk.torberel.app.presentation.ui.login.components.RegistrationPresenter
          return (T) new RegistrationPresenter();

          case 63: // dk.torberel.app.presentation.ui.login.components.LoginComponentPresenter
          // Sixteen positional arguments. Two come from activityComponent: the domain interactor
          // and the campaign component in last position.
          return (T) new LoginComponentPresenter(appComponent.getCloudGatewayInteractor(), appComponent.authenticationManagerProvider.get(), appComponent.tokenManagerProvider.get(), appComponent.getWebActivityInteractor(), appComponent.getCprAuthenticationInteractor(), appComponent.getLoginInteractor(), appComponent.appSettingsProvider.get(), appComponent.getDomainSelectionInteractor(), appComponent.getPendingRegistrationsInteractor(), appComponent.getKeychainCampaignInteractor(), appComponent.notificationManagerProvider.get(), activityComponent.getDomainInteractor(), appComponent.accountFactoryHelperProvider.get(), appComponent.getPinEncryptionInteractor(), appComponent.settingsManagerProvider.get(), activityComponent.getCampaignComponent());

          case 64: // dk.torberel.app.presentation.ui.login.components.mobileaccess.ResetMobileAccessPasswordPresenter
          return (T) new ResetMobileAccessPasswordPresenter(appComponent.getMobileAccessInteractor());

          case 65: // dk.torberel.app.presentation.ui.login.components.LoginPasswordComponentPresenter
          return (T) new LoginPasswordComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.appSettingsProvider.get(), appComponent.tokenManagerProvider.get(), appComponent.getCreateUserInteractor(), appComponent.getLoginUserInteractor(), appComponent.getKeychainInteractor(), appComponent.notificationManagerProvider.get(), appComponent.pushServiceProvider.get());

          case 66: // dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserPresenter
          return (T) new NewUserPresenter(appComponent.getUserNgdpInteractor(), appComponent.authenticationManagerProvider.get());

          case 67: // dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter2
          // The user interactor comes from the activity component, while the user repository
          // interactor comes from the app component. Moving either to the other level changes
          // which scope the presenter depends on.
          return (T) new EnableMobileAccessPresenter2(appComponent.appSettingsProvider.get(), appComponent.getMobileAccessSetupInteractor(), appComponent.getUserRepositoryInteractor(), activityComponent.getUserInteractor(), appComponent.getEncryptionInteractor(), activityComponent.getDomainInteractor());

          case 68: // dk.torberel.app.presentation.ui.login.components.mobileaccess.EnterMobileAccessPasswordPresenter
          // Three of the seven arguments are activity-level: the mobile access keychain
          // interactor, the user interactor and the domain interactor. The rest are app-level.
          return (T) new EnterMobileAccessPasswordPresenter(activityComponent.getMobileAccessKeychainInteractor(), activityComponent.getUserInteractor(), appComponent.getUserRepositoryInteractor(), appComponent.getEncryptionInteractor(), appComponent.appSettingsProvider.get(), activityComponent.getDomainInteractor(), appComponent.authenticationManagerProvider.get());

          case 69: // dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPresenter
          return (T) new MobileAccessPresenter(appComponent.getMobileAccessSetupInteractor(), appComponent.getVerifyMobileAccessPasswordInteractor(), appComponent.getPasswordResetInteractor(), appComponent.tokenManagerProvider.get(), appComponent.authenticationManagerProvider.get());

          case 70: // article.ArticleViewer
          return (T) new ArticleViewer(appComponent.authenticationManagerProvider.get(), appComponent.appSettingsProvider.get());

          case 71: // dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsComponentPresenter
          return (T) new FolderShortcutsComponentPresenter(appComponent.getCategoriesInteractor(), appComponent.getFolderListInteractor());

          case 72: // app.presenter.DefaultPresenter
          return (T) new DefaultPresenter();

          case 73: // dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentPresenter
          return (T) new SenderCarouselComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getSenderSearchInteractor());

          case 74: // dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenter
          // The network logger is read once here, so the presenter keeps the logger instance
          // current at its creation. NewFolderComponentPresenter (id 75) does the same.
          return (T) new FolderComponentPresenter(appComponent.authenticationManagerProvider.get(), activityComponent.getFolderInteractor(), appComponent.getFolderListInteractor(), appComponent.networkLoggerProvider.get());

          case 75: // dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentPresenter
          return (T) new NewFolderComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getCreateFolderInteractor(), appComponent.getEditFolderInteractor(), appComponent.getSaveNgdpFolderInteractor(), activityComponent.getFolderInfoInteractor(), appComponent.networkLoggerProvider.get());

          case 76: // dk.torberel.app.presentation.ui.mail.folder.components.selectuser.FolderSelectUserComponentPresenter
          // Both share-related interactors are activity-level, so folder user selection is built
          // per activity.
          return (T) new FolderSelectUserComponentPresenter(appComponent.authenticationManagerProvider.get(), activityComponent.getSharesInteractor(), activityComponent.getShareTargetsInteractor());

          case 77: // dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl
          return (T) new ActionButtonComponentPresenterImpl(appComponent.authenticationManagerProvider.get());

          case 78: // dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentComponentPresenter
          return (T) new AttachmentComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getAttachmentInteractor(), appComponent.getDocumentInteractor());

          case 79: // dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenter
          return (T) new DetailsComponentPresenter(appComponent.authenticationManagerProvider.get());

          case 80: // dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenter
          return (T) new DocumentComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getDocumentInteractor());

          case 81: // dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.MessageActionButtonComponentPresenter
          return (T) new MessageActionButtonComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getMessageActionInteractor());

          case 82: // dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.MessageActionConsentPresenterImpl
          // Both consent interactors come from the activity component. This is the only action
          // presenter in this range that needs nothing from the app component.
          return (T) new MessageActionConsentPresenterImpl(activityComponent.getConsentsInteractor(), activityComponent.getConsentActionInteractor());

          case 83: // dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayActionPresenterImpl
          return (T) new MobilePayActionPresenterImpl(appComponent.authenticationManagerProvider.get(), appComponent.getMessageActionInteractor());

          case 84: // dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.MessageActionOpenPresenterImpl
          return (T) new MessageActionOpenPresenterImpl(appComponent.authenticationManagerProvider.get(), appComponent.getMessageActionInteractor());

          case 85: // dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignButtonComponentPresenter
          return (T) new SignButtonComponentPresenter();

          case 86: // dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponentPresenter
          return (T) new FolderInfoComponentPresenter(activityComponent.getFolderInfoInteractor(), appComponent.authenticationManagerProvider.get());

          case 87: // dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderComponentPresenter
          return (T) new HeaderComponentPresenter(appComponent.authenticationManagerProvider.get());

          case 88: // appsettings.AppSettingsPresenter
          return (T) new AppSettingsPresenter(appComponent.appSettingsProvider.get());

          case 89: // dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentPresenter
          return (T) new NotesComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getMessageStateInteractor());

          case 90: // dk.torberel.app.presentation.ui.mail.message.components.detail.payment.PaymentComponentPresenter
          return (T) new PaymentComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getPaymentInteractor());

          case 91: // dk.torberel.app.presentation.ui.mail.message.components.detail.payment.PaymentStatusComponentPresenter
          return (T) new PaymentStatusComponentPresenter(appComponent.authenticationManagerProvider.get(), appComponent.getPaymentStatusInteractor(), appComponent.getPaymentOptionsInteractor());

          case 92: // dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyButtonComponentPresenter
          return (T) new ReplyButtonComponentPresenter(appComponent.getReplyInteractor());

          case 93: // dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentPresenter
          return (T) new ReplyHeaderComponentPresenter();

          case 94: // dk.torberel.app.presentation.ui.mail.message.components.detail.share.ShareComponentPresenter
          return (T) new ShareComponentPresenter(appComponent.authenticationManagerProvider.get());

          case 95: // dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderOpeningPresenter
          // Cases 95 to 99 share one constructor shape: authentication manager first, executor
          // second. The executor is read once at construction, and each presenter keeps that
          // instance.
          return (T) new PrivateSenderOpeningPresenter(appComponent.authenticationManagerProvider.get(), appComponent.executorProvider.get());

          case 96: // opener.OpenerPresenter
          return (T) new OpenerPresenter(appComponent.authenticationManagerProvider.get(), appComponent.executorProvider.get());

          case 97: // reader.ReaderPresenter
          return (T) new ReaderPresenter(appComponent.authenticationManagerProvider.get(), appComponent.executorProvider.get());

          case 98: // viewer.ViewerPresenter
          return (T) new ViewerPresenter(appComponent.authenticationManagerProvider.get(), appComponent.executorProvider.get());

          case 99: // preview.PreviewPresenter
          return (T) new PreviewPresenter(appComponent.authenticationManagerProvider.get(), appComponent.executorProvider.get());

          // Any id outside 0 to 99 ends here with an AssertionError carrying the id. An unknown id
          // never yields null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

    // Member-injection methods for the fragments of one activity.
    private static final class FragmentComponentImpl extends BaseComponent {
    private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityComponent;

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

        @Override
        public void injectFolderDetailsFragment(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsFragment fragment) {
            injectFolderDetailsFragment2(fragment);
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

        @Override
        public void injectHomeFragment(dk.torberel.app.presentation.ui.home.screens.HomeFragment fragment) {
            injectHomeFragment2(fragment);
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
        private final ActivityRetainedComponentImpl activityRetainedComponent;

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

    Provider<AllFoldersPresenter2> listProvider;

    /**
     * Both login providers take the same seven dependencies in the same order. Each call builds a
     * new provider.
     */
    LoginProviderA createLoginProviderA() {
      return new LoginProviderA(appComponent.loginRepository.get(), appComponent.authManager.get(), appComponent.createAuthenticationTokenInteractor(), appComponent.createAuthenticationInteractorT(), appComponent.createAuthenticationInteractorJ(), appComponent.tokenManager.get(), appComponent.appSettings.get());
    }

    BankIdLoginProvider createLoginProviderB() {
      return new BankIdLoginProvider(appComponent.loginRepository.get(), appComponent.authManager.get(), appComponent.createAuthenticationTokenInteractor(), appComponent.createAuthenticationInteractorT(), appComponent.createAuthenticationInteractorJ(), appComponent.tokenManager.get(), appComponent.appSettings.get());
    }

    /**
     * Each call builds a new interactor over the app-level folder and mail repositories, scope and
     * mail cache.
     */
    ClearMessageCacheInteractor createMessageOperations() {
      return new ClearMessageCacheInteractor(appComponent.folderRepository.get(), appComponent.mailRepository.get(), appComponent.coroutineScope.get(), appComponent.mailCache.get());
    }

    GetMessageByFolderIdFlowInteractor createMessageInteractor() {
      return new GetMessageByFolderIdFlowInteractor(appComponent.mailRepository.get(), appComponent.folderRepository.get(), appComponent.createUserRoleRepository());
    }

    ActivationPublicKeyProvider createMobileAccessInteractor() {
      return new ActivationPublicKeyProvider(appComponent.authManager.get(), appComponent.connectivityManager.get());
    }

    /**
     * Nothing is injected for this target; the call has no effect.
     */
    @Override
    public void injectBase(FragmentTarget target) {
    }

    @Override
    public void injectLoginFragment(UserCarouselComponentFragment fragment) {
      injectLoginComponent(fragment);
    }

    @Override
    public void injectNavBar2(NavBarComponentFragment fragment) {
      injectNavBar(fragment);
    }

    @Override
    public void injectSegment(EkeyAddFragment fragment) {
      injectContentFragment(fragment);
    }

    @Override
    public void injectDetailView(BravaRelErrorFragment fragment) {
      injectFolderSelectFragment(fragment);
    }

    @Override
    public void injectDrawer(DrawerContainerFragment fragment) {
      injectDrawerOptionsFragment(fragment);
    }

    @Override
    public void injectReply(ReplyActionFragment fragment) {
      injectReplyFragment(fragment);
    }

    /**
     * Nothing is injected for this fragment; the call has no effect.
     */
    @Override
    public void injectConsentsSettings(ConsentsFragment fragment) {
    }

    @Override
    public void injectAllFolders2(NewFolderAllFragment fragment) {
      injectAllFolders(fragment);
    }

    @Override
    public void injectSecuritySettings(SecuritySettingsFragment fragment) {
      injectSecuritySettings2(fragment);
    }

    @Override
    public void injectConsent(MessageActionConsentFragment fragment) {
      injectTorberelActionConsent(fragment);
    }

    /**
     * Nothing is injected for this fragment; the call has no effect.
     */
    @Override
    public void injectAboutSettings(SettingsAboutFragment fragment) {
    }

    /**
     * Nothing is injected for this fragment; the call has no effect.
     */
    @Override
    public void injectSenderDetail(SenderDetailInfoFragment fragment) {
    }

    @Override
    public void injectContactInfo(ContactInfoFragment fragment) {
      injectContactInfoFragment(fragment);
    }

    @Override
    public void injectDebugComponent(DebugUsersFragment fragment) {
      injectDebugToolsFragment(fragment);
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
          case 0: // dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenItemComponentPresenter
          return (T) (new EkeyOpenItemComponentPresenter(parent.createEkeyInteractor2()));

          case 1: // dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentPresenter
          return (T) (new EkeyPinComponentPresenter(parent.createUserNgdpInteractorH2(), parent.createEkeyKeyInteractor(), parent.createEkeyInteractor(), parent.ekeyRepository.get()));

          case 2: // dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.AllFoldersPresenter2
          // The folder interactor comes from the activity component, not the app component.
          return (T) (new AllFoldersPresenter2(activityComponent.createFolderInteractor(), parent.createTorberelFolderLoadInteractor(), parent.networkLogger.get(), parent.appSettings.get(), parent.createUserNgdpInteractorJ(), parent.createUserNgdpInteractorL2(), parent.authManager.get()));

          case 3: // dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsPresenter2
          // Dependencies come from three levels: the app component, the activity component (folder
          // interactors) and this fragment component (message interactor and cache clearing). The
          // argument order must match the constructor.
          return (T) (new FolderDetailsPresenter2(parent.authManager.get(), parent.createMessageOperationsInteractorG(), parent.createMessageOperationsInteractor(), parent.createMessageOperationsInteractorE(), activityComponent.createFolderInteractor(), fragmentComponent.createMessageInteractor(), activityComponent.createNgdpFolderInteractor(), parent.createNgdpLoginInteractor(), fragmentComponent.createMessageOperations(), parent.appSettings.get(), parent.createUserNgdpInteractorJ(), parent.createUserNgdpInteractorL2()));

          default: throw new AssertionError(providerId);
        }
      }
    }
    }
}
