package app.di;

import android.app.Service;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import app.di.ActivityRetainedComponentBuilder;
import app.di.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import services.UserService;

import dk.torberel.app.App;
import dk.torberel.app.domain.interactors.storebox.StoreboxServiceInteractor;
import dk.torberel.app.domain.managers.UserManager;
import dk.torberel.app.domain.managers.SettingsManager;
import dk.torberel.app.domain.repositories.MailboxRepository;
import dk.torberel.app.domain.repositories.MessageRepository;
import dk.torberel.app.domain.repositories.CollectionsRestRepository;
import dk.torberel.app.domain.repositories.SenderCategoryRepository;
import dk.torberel.app.domain.repositories.PreferencesRepository;
import dk.torberel.app.domain.repositories.ChannelContentRepository;
import dk.torberel.app.domain.repositories.ReceiptRepository;
import dk.torberel.app.domain.repositories.SenderRepository;
import dk.torberel.app.network.Api;
import dk.torberel.app.network.DigstApi;
import dk.torberel.app.network.RestModule;
import dk.torberel.app.network.ngdp.apis.ContactServiceApi;
import dk.torberel.app.presentation.base.UiStateHolder;
import dk.torberel.app.storage.room.converter.ArtifactConverter;
import dk.torberel.app.storage.room.converter.TorberelMessageClassesConverter;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

// Dependency graph of the application: builds the interactors from the singleton providers.
public final class DaggerAppComponent {

  /**
   * Collects the modules for AppComponentImpl. Only applicationContextModule can be supplied from
   * outside. build() creates every other module with its no-argument constructor.
   */
  public static final class Builder {
    private app.di2.AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private modules.DomainModule domainModule;

    private modules.ManagerModule managerModule;

    private modules.RepositoryModule repositoryModule;

    private RestModule restModule;

    private modules.StorageModule storageModule;

    private Builder() {
    }

    /**
     * Rejects null here with a NullPointerException, so a null context fails at this call rather
     * than later inside build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Every call constructs a fresh AppComponentImpl with its own provider fields. Two calls
     * therefore give two components that share no instances held by their providers.
     */
    public BaseWidget build() {
      // Optional modules fall back to a default instance, so build() never fails on them.
      if (appModule == null) {
        this.appModule = new app.di2.AppModule();
      }
      // The one mandatory module. This throws IllegalStateException when
      // applicationContextModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (domainModule == null) {
        this.domainModule = new modules.DomainModule();
      }
      if (managerModule == null) {
        this.managerModule = new modules.ManagerModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new modules.RepositoryModule();
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (storageModule == null) {
        this.storageModule = new modules.StorageModule();
      }
      // Positional arguments: the order must match AppComponentImpl's constructor parameter list,
      // since several of these modules are distinct types that cannot be confused, but a reorder
      // of the list there must be mirrored here.
      return new AppComponentImpl(appModule, applicationContextModule, domainModule, managerModule, repositoryModule, restModule, storageModule);
    }
  }

  /**
   * Builds the child component for one Android Service. It keeps the parent component so the child
   * can resolve application-level bindings through it.
   */
  private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    private final AppComponentImpl appComponentImpl;

    private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BaseComponent build() {
      // service(...) must have been called before build(); otherwise this throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each build() yields a new child. Every child built from this builder is tied to the same
      // parent component.
      return new FirebaseServiceComponentImpl(appComponentImpl, service);
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // Null is rejected immediately with a NullPointerException instead of at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Application-level component. All create* methods draw from the same provider fields, and each
   * create* method returns a new interactor on every call. Whether the injected dependencies are
   * single shared instances depends on how each provider was bound.
   */
  private static final class AppComponentImpl extends BaseWidget {
    Provider<config.ConfigStore> configStore;

    Provider<analytics.AnalyticsTracker> analyticsTracker;

    Provider<PreferencesRepository> preferencesRepository;

    Provider<dk.torberel.app.domain.managers.MobileAccessManager> mobileAccessManager;

    /**
     * There are two Retrofit providers, retrofit and digstRetrofit. Only the field name selects
     * which one a dependency receives, so swapping them still compiles but injects the other
     * instance.
     */
    Provider<Retrofit> retrofit;

    Provider<UserService> userService;

    Provider<dk.torberel.app.domain.repositories.MessageOperationsRepository> messageOperationsRepository;

    Provider<Api> api;

    Provider<MessageRepository> messageRepository;

    Provider<MailboxRepository> mailboxRepository;

    Provider<SenderRepository> senderRepository;

    Provider<UserManager> userManager;

    Provider<services.MessageService> messageService;

    Provider<ReceiptRepository> receiptRepository;

    Provider<dk.torberel.app.system.managers.DeviceManager> deviceManager;

    Provider<dk.torberel.app.domain.repositories.UserProfileRepository> userProfileRepository;

    Provider<ContactServiceApi> contactServiceApi;

    Provider<dk.torberel.app.domain.managers.PushManager> pushManager;

    Provider<dk.torberel.app.domain.managers.AuthService> authService;

    Provider<CollectionsRestRepository> collectionsRestRepository;

    Provider<dk.torberel.app.domain.managers.PermissionManager> permissionManager;

    Provider<dk.torberel.app.domain.repositories.CampaignRepository> campaignRepository;

    Provider<dk.torberel.app.domain.repositories.SenderSearchRepository> senderSearchRepository;

    Provider<dk.torberel.app.domain.managers.LocaleManager> localeManager;

    Provider<dk.torberel.app.domain.repositories.FolderRepository> folderRepository;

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

    Provider<settings.AppSettings> appSettings;

    Provider<dk.torberel.app.domain.repositories.SenderListRepository> senderListRepository;

    Provider<SenderCategoryRepository> senderCategoryRepository;

    Provider<dk.taltaren.arch.domain.executor.Executor> executor;

    Provider<dk.torberel.app.domain.managers.FileManager> fileManager;

    Provider<dk.torberel.core.passport.PassportManager> passportManager;

    Provider<dk.torberel.app.domain.managers.NgdpSessionManager> ngdpSessionManager;

    Provider<dk.torberel.app.domain.managers.EkeyManager> ekeyManager;

    Provider<dk.torberel.app.domain.managers.ShareManager> shareManager;

    Provider<dk.torberel.app.domain.managers.AppStateManager> appStateManager;

    Provider<SettingsManager> settingsManager;

    /**
     * Alias of this that is handed to child component builders, so children reach parent bindings
     * through it.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final app.di2.AppModule appModule;

    private final RestModule restModule;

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
      return new ServiceComponentBuilderImpl(appComponentImpl);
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

    @Override
    public void injectApp(App app) {
      // Only forwards. All member injection for App happens in injectAppMembers.
      injectAppMembers(app);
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
      return new RetainedComponentBuilderImpl(appComponentImpl);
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
  }
}
