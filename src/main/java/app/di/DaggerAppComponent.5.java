package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dk.torberel.app.network.RestModule;
import dk.torberel.app.presentation.ui.login.components.LoginSupportPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginWelcomeComponent;
import dk.torberel.app.presentation.ui.login.components.UserCarouselPresenter;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterPresenter;
import dk.torberel.feature.wallet.credential.CredentialClassNameHolder;
import dk.torberel.feature.wallet.credential.PassportScanViewModel;
import dk.torberel.feature.wallet.validation.WalletValidationClassNameHolder;
import dk.torberel.feature.wallet.validation.WalletValidationViewModel;

import java.util.Map;

// Dependency component: builders and component implementations for activities, fragments,
// services and view models, and the providers that create their presenters and view models.
public final class DaggerAppComponent {
  /**
   * Builder for the application-wide component, which build returns typed as BaseWidget.
   */
  public static final class AppComponentBuilder {
    private modules.ApplicationModule applicationModule;

    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private modules.InteractorModule interactorModule;

    private modules.ManagerModule managerModule;

    private modules.RepositoryModule repositoryModule;

    private RestModule restModule;

    private modules.StorageModule storageModule;

    private AppComponentBuilder() {
    }

    /**
     * This is the only module with a setter here; build fills in the other module fields.
     */
    public AppComponentBuilder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Any module left unset gets an instance from its no-argument constructor, so all seven
     * arguments to AppComponentImpl are filled in. The application context module is the one
     * exception: it gets no default and is passed with its class to dagger.internal.Preconditions.checkBuilderRequirement instead.
     */
    public BaseWidget build() {
      if (applicationModule == null) {
        this.applicationModule = new modules.ApplicationModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      if (interactorModule == null) {
        this.interactorModule = new modules.InteractorModule();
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
      return new AppComponentImpl(applicationModule, applicationContextModule, interactorModule, managerModule, repositoryModule, restModule, storageModule);
    }
  }

  /**
   * Component built by ActivityRetainedComponentBuilder. It hands out activity component builders
   * through a() and one dagger.hilt.android.ActivityRetainedLifecycle binding through b().
   */
  private static final class ApplicationComponent extends BasePresenter {
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when initialize hands it to ModuleProvider.
     */
    private final ApplicationComponent self = this;

    private final AppComponentImpl appComponent;

    dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> bindingProvider;

    ApplicationComponent(AppComponentImpl appComponent,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedModuleParam) {
      this.appComponent = appComponent;

      initialize(activityRetainedModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder activityRetainedModuleParam) {
      // ModuleProvider.get handles only id 0, so this is the single binding this component hands
      // out through b().
      this.bindingProvider = dagger.internal.DoubleCheck.provider(new ModuleProvider<>(appComponent, self, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder a() {
      // Every call returns a new builder that shares this component and the application component,
      // so each activity gets its own ActivityComponentImpl.
      return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle b() {
      return bindingProvider.get();
    }

    /**
     * Provider for this component's bindings, with the binding chosen by id in get.
     */
    private static final class ModuleProvider<T> implements dagger.internal.Provider<T> {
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
        switch (id) {
          case 0:
          // Any id other than 0 falls to default and throws AssertionError, so only 0 may be
          // passed to this provider.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds FirebaseServiceComponentImpl for one service. The service must be set through a(...)
   * before build, which passes it with its class to dagger.internal.Preconditions.checkBuilderRequirement.
   */
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponentImpl parent;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseDomainObject build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new FirebaseServiceComponentImpl(parent, service);
    }
  }

  /**
   * Needs both a SavedStateHandle and an dagger.hilt.android.ViewModelLifecycle module before build. The setters may be called in
   * either order, since build reads both fields only at the end.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl parent;

    private final ApplicationComponent screenComponent;

    private dagger.hilt.android.ViewModelLifecycle module;

    private SavedStateHandle owner;

    private ViewModelComponentBuilder(AppComponentImpl parent, ApplicationComponent screenComponent) {
      this.parent = parent;
      this.screenComponent = screenComponent;
    }

    @Override
    public ViewModelComponentBuilder b(dagger.hilt.android.ViewModelLifecycle module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ViewModelComponentBuilder a(SavedStateHandle lifecycleOwner) {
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
   * Carries the application component, the ApplicationComponent and the activity component, so the
   * FragmentComponentImpl it builds receives all three along with the fragment.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ApplicationComponent moduleComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ApplicationComponent moduleComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.moduleComponent = moduleComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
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
   * Builds one ActivityComponentImpl per activity. The builder is tied to the ApplicationComponent
   * that created it.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ApplicationComponent component;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ApplicationComponent component) {
      this.appComponent = appComponent;
      this.component = component;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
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
   * build returns an ApplicationComponent typed as BasePresenter. The dagger.hilt.android.internal.managers.SavedStateHandleHolder module must be set
   * through a(...) first, because build passes it with its class to dagger.internal.Preconditions.checkBuilderRequirement.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder module;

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
      // The module is handed to the new component's initialize, which receives it as
      // activityRetainedModuleParam.
      return new ApplicationComponent(appComponent, module);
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

    private final ApplicationComponent applicationComponent;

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
        ApplicationComponent applicationComponent, SavedStateHandle lifecycleOwnerParam, dagger.hilt.android.ViewModelLifecycle moduleParam) {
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

      private final ApplicationComponent applicationComponent;

      private final ViewModelComponentImpl viewModelComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ApplicationComponent applicationComponent,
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
   * Activity-level component holding presenter providers. Most presenter types appear twice, once
   * as the ...Impl class and once as the presenter type of the same name. The dagger.internal.Provider<Object>
   * fields hold bindings whose type is not exposed here.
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
  }
}
