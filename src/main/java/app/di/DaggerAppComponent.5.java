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

    private U7.a_2 applicationContextModule;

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
    public AppComponentBuilder applicationContextModule(U7.a_2 applicationContextModule) {
      this.applicationContextModule = X7.c_2.b(applicationContextModule);
      return this;
    }

    /**
     * Any module left unset gets an instance from its no-argument constructor, so all seven
     * arguments to AppComponentImpl are filled in. The application context module is the one
     * exception: it gets no default and is passed with its class to X7.c_2.a instead.
     */
    public BaseWidget build() {
      if (applicationModule == null) {
        this.applicationModule = new modules.ApplicationModule();
      }
      X7.c_2.a(applicationContextModule, U7.a_2.class);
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
   * through a() and one N7.a_2 binding through b().
   */
  private static final class ApplicationComponent extends BasePresenter {
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when initialize hands it to ModuleProvider.
     */
    private final ApplicationComponent self = this;

    private final AppComponentImpl appComponent;

    X7.d_2<N7.a_2> bindingProvider;

    ApplicationComponent(AppComponentImpl appComponent,
        T7.g_2 activityRetainedModuleParam) {
      this.appComponent = appComponent;

      initialize(activityRetainedModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final T7.g_2 activityRetainedModuleParam) {
      // ModuleProvider.get handles only id 0, so this is the single binding this component hands
      // out through b().
      this.bindingProvider = X7.a_2.b(new ModuleProvider<>(appComponent, self, 0));
    }

    @Override
    public R7.a_2 a() {
      // Every call returns a new builder that shares this component and the application component,
      // so each activity gets its own ActivityComponentImpl.
      return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public N7.a_2 b() {
      return bindingProvider.get();
    }

    /**
     * Provider for this component's bindings, with the binding chosen by id in get.
     */
    private static final class ModuleProvider<T> implements X7.d_2<T> {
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
          return (T) T7.c_2.a();
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds FirebaseServiceComponentImpl for one service. The service must be set through a(...)
   * before build, which passes it with its class to X7.c_2.a.
   */
  private static final class ServiceComponentBuilder implements R7.d_2 {
    private final AppComponentImpl parent;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = X7.c_2.b(service);
      return this;
    }

    @Override
    public BaseDomainObject build() {
      X7.c_2.a(service, Service.class);
      return new FirebaseServiceComponentImpl(parent, service);
    }
  }

  /**
   * Needs both a SavedStateHandle and an N7.c_2 module before build. The setters may be called in
   * either order, since build reads both fields only at the end.
   */
  private static final class ViewModelComponentBuilder implements R7.e_2 {
    private final AppComponentImpl parent;

    private final ApplicationComponent screenComponent;

    private N7.c_2 module;

    private SavedStateHandle owner;

    private ViewModelComponentBuilder(AppComponentImpl parent, ApplicationComponent screenComponent) {
      this.parent = parent;
      this.screenComponent = screenComponent;
    }

    @Override
    public ViewModelComponentBuilder b(N7.c_2 module) {
      this.module = X7.c_2.b(module);
      return this;
    }

    @Override
    public ViewModelComponentBuilder a(SavedStateHandle lifecycleOwner) {
      this.owner = X7.c_2.b(lifecycleOwner);
      return this;
    }

    @Override
    public BaseDialog build() {
      X7.c_2.a(owner, SavedStateHandle.class);
      X7.c_2.a(module, N7.c_2.class);
      return new ViewModelComponentImpl(parent, screenComponent, owner, module);
    }
  }

  /**
   * Carries the application component, the ApplicationComponent and the activity component, so the
   * FragmentComponentImpl it builds receives all three along with the fragment.
   */
  private static final class FragmentComponentBuilder implements R7.c_2 {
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
      this.fragment = X7.c_2.b(fragment);
      return this;
    }

    @Override
    public BaseComponent build() {
      X7.c_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, moduleComponent, activityComponent, fragment);
    }
  }

  /**
   * Builds one ActivityComponentImpl per activity. The builder is tied to the ApplicationComponent
   * that created it.
   */
  private static final class ActivityComponentBuilder implements R7.a_2 {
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
      this.activity = X7.c_2.b(activity);
      return this;
    }

    @Override
    public BaseScreen build() {
      X7.c_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, component, activity);
    }
  }

  /**
   * build returns an ApplicationComponent typed as BasePresenter. The T7.g_2 module must be set
   * through a(...) first, because build passes it with its class to X7.c_2.a.
   */
  private static final class ActivityRetainedComponentBuilder implements R7.b_2 {
    private final AppComponentImpl appComponent;

    private T7.g_2 module;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder a(T7.g_2 module) {
      this.module = X7.c_2.b(module);
      return this;
    }

    @Override
    public BasePresenter build() {
      X7.c_2.a(module, T7.g_2.class);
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

    X7.d_2<dk.torberel.app.presentation.ui.authentication.CameraAuthenticationViewModel> cameraAuthenticationProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.ConsentSubscriptionDetailsViewModel> consentSubscriptionDetailsProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsViewModel> consentsProvider;

    X7.d_2<dk.torberel.feature.wallet.credential.CredentialViewModel> credentialProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel> torberelReplyProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyViewModel> ekeyProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailViewModel> ekeyDetailProvider;

    X7.d_2<dk.torberel.feature.wallet.issuance.IssuanceViewModel> issuanceProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.NewFoldersViewModel> newFoldersProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyViewModel> ngdpReplyProvider;

    X7.d_2<PassportScanViewModel> passportScanProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutViewModel> settingsAboutProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.main.settings.language.SettingsLanguageViewModel> settingsLanguageProvider;

    X7.d_2<WalletValidationViewModel> walletValidationProvider;

    ViewModelComponentImpl(AppComponentImpl appComponent,
        ApplicationComponent applicationComponent, SavedStateHandle lifecycleOwnerParam, N7.c_2 moduleParam) {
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
    private void initialize(final SavedStateHandle lifecycleOwnerParam, final N7.c_2 moduleParam) {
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
    public Map<Class<?>, ua.a_2<ViewModel>> a() {
      // The 14 given first equals the number of f(...) entries below, so keep the two in step when
      // adding or removing a view model. Keys are className or fragmentClassName fields of holder
      // classes, not the view model classes. Note that CredentialClassNameHolder keys the
      // PassportScanViewModel provider, while CredentialActivityClassName keys the
      // CredentialViewModel one.
      return X7.b_2.a(com.google.common.collect.i_2.a(14)
          .f(dk.torberel.app.presentation.ui.authentication.CameraAuthenticationClassNames.className, cameraAuthenticationProvider)
          .f(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.subscribtions.SubscriptionsClassNames.className, consentSubscriptionDetailsProvider)
          .f(dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsClassNames.className, consentsProvider)
          .f(dk.torberel.feature.wallet.credential.CredentialActivityClassName.className, credentialProvider)
          .f(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.ReplyTextClassKeyA.className, torberelReplyProvider)
          .f(dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyClassNames.className, ekeyProvider)
          .f(dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailFragmentRef.fragmentClassName, ekeyDetailProvider)
          .f(dk.torberel.feature.wallet.issuance.IssuanceClassNameHolder.className, issuanceProvider)
          .f(dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.main.MainFragmentClassNames.fragmentClassName, newFoldersProvider)
          .f(dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyClassKeyA.className, ngdpReplyProvider)
          .f(CredentialClassNameHolder.className, passportScanProvider)
          .f(dk.torberel.app.presentation.ui.profile.components.main.settings.about.AboutClassNames.className, settingsAboutProvider)
          .f(dk.torberel.app.presentation.ui.profile.components.main.settings.language.LanguageFragmentClassName.className, settingsLanguageProvider)
          .f(WalletValidationClassNameHolder.className, walletValidationProvider).a());
    }

    @Override
    public Map<Class<?>, Object> b() {
      return com.google.common.collect.i_2.k();
    }

    /**
     * Builds one of the fourteen view models, selected by id. It holds the enclosing components so
     * each case can reach app-level dependencies and this component's interactors.
     */
    private static final class SwitchingProvider<T> implements X7.d_2<T> {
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
          return (T) new dk.torberel.feature.wallet.credential.CredentialViewModel(U7.b_2.a(appComponent.context), appComponent.storageInjection.get(), appComponent.passportSession.get(), appComponent.passportClient.get(), viewModelComponent.lifecycleOwner);

          case 4: // dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel
          return (T) new dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyViewModel(appComponent.createReplyInteractor());

          case 5: // dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyViewModel
          return (T) new dk.torberel.app.presentation.ui.channels.components.content.ekey.EkeyViewModel(appComponent.createEkeyInteractor(), appComponent.createEkeyInteractor2());

          case 6: // dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailViewModel
          return (T) new dk.torberel.app.presentation.ui.channels.components.content.ekey.detail.EkeyDetailViewModel(appComponent.createNgdpTokenInteractor(), appComponent.createNgdpUserInteractor());

          case 7: // dk.torberel.feature.wallet.issuance.IssuanceViewModel
          return (T) new dk.torberel.feature.wallet.issuance.IssuanceViewModel(appComponent.walletRepository.get(), appComponent.passportSession.get(), appComponent.passportClient.get(), U7.b_2.a(appComponent.context));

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
          return (T) new PassportScanViewModel(U7.b_2.a(appComponent.context), appComponent.walletRepository.get(), appComponent.passportClient.get(), viewModelComponent.lifecycleOwner);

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
   * as the ...Impl class and once as the presenter type of the same name. The X7.d_2<Object>
   * fields hold bindings whose type is not exposed here.
   */
  private static final class ActivityComponentImpl extends BaseScreen {
    X7.d_2<dk.torberel.app.presentation.ui.login.components.LoginComponentPresenter> loginComponentPresenterProvider;

    X7.d_2<Object> activityLogBindingProvider;

    X7.d_2<LoginSupportPresenter> loginSupportPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.notes.MessageNotesPresenter> messageNotesPresenterProvider;

    X7.d_2<DrawerFooterPresenter> drawerFooterPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.screens.LoginScreenPresenterImpl> loginScreenPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.activitylog.component.ActivityLogPresenterImpl> activityLogPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenterImpl> enableMobileAccessPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.payment.PaymentPresenter> paymentPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.DrawerNemSmsPresenterImpl> drawerNemSmsPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.screens.LoginScreenPresenter> loginScreenPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.activitylog.component.ActivityLogPresenter> activityLogPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter> enableMobileAccessPresenterProvider;

    X7.d_2<Object> paymentBindingProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.nemsms.DrawerNemSmsPresenter> drawerNemSmsPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.screens.LoginPinPresenterImpl> loginPinPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.campaign.components.CampaignPresenterImpl> campaignPresenterImplProvider;

    X7.d_2<LoginWelcomeComponent> loginWelcomeComponentProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.payment.PaymentPresenterImpl> paymentPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.DrawerNgdpPresenterImpl> drawerNgdpPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.screens.LoginPinPresenter> loginPinPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.campaign.components.CampaignPresenter> campaignPresenterProvider;

    X7.d_2<UserCarouselPresenter> userCarouselPresenterProvider;

    X7.d_2<Object> replyBindingProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.ngdp.DrawerNgdpPresenter> drawerNgdpPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.components.maillist.MailListPresenterImpl> mailListPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.campaign.components.consent.CampaignConsentPresenterImpl> campaignConsentPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomePresenterImpl> loginWelcomePresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyPresenterImpl> replyPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.main.ProfileMainPresenterImpl> profileMainPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.components.maillist.MailListPresenter> mailListPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.campaign.components.consent.CampaignConsentPresenter> campaignConsentPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomePresenter> loginWelcomePresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyPresenter> replyPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.main.ProfileMainPresenter> profileMainPresenterProvider;

    X7.d_2<messagedetail.MessageDetailPresenterImpl> messageDetailPresenterImplProvider;

    X7.d_2<channelcontent.ChannelContentPresenterImpl> channelContentPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.ChangeMobileAccessPasswordPresenterImpl> changeMobileAccessPasswordPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderPresenterImpl> replyHeaderPresenterImplProvider;

    X7.d_2<app.profile.deleteuser.DeleteUserMsgPresenterImpl> deleteUserMsgPresenterImplProvider;

    X7.d_2<messagedetail.MessageDetailPresenter> messageDetailPresenterProvider;

    X7.d_2<channelcontent.ChannelContentPresenter> channelContentPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.ChangeMobileAccessPasswordPresenter> changeMobileAccessPasswordPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderPresenter> replyHeaderPresenterProvider;

    X7.d_2<app.profile.deleteuser.DeleteUserMsgPresenter> deleteUserMsgPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsPresenterImpl> attachmentsPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentPresenterImpl> storeboxContentPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordForgotPresenterImpl> mobileAccessPasswordForgotPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.share.SharePresenter> sharePresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.main.settings.security.SettingsSecurityPresenterImpl> settingsSecurityPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsPresenter> attachmentsPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentPresenter> storeboxContentPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPasswordForgotPresenter> mobileAccessPasswordForgotPresenterProvider;

    X7.d_2<Object> privateSenderBindingProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.main.settings.security.SettingsSecurityPresenter> settingsSecurityPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.MessageScreenPresenterImpl> messageScreenPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailPresenterImpl> storeboxDetailPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.ResetMobileAccessPasswordPresenter> resetMobileAccessPasswordPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderPresenterImpl> privateSenderPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoPresenterImpl> myInfoPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.MessageScreenPresenter> messageScreenPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailPresenter> storeboxDetailPresenterProvider;

    X7.d_2<Object> mailFoldersBindingProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderPresenter> privateSenderPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.myinfo.MyInfoPresenter> myInfoPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenterImpl> messageEmbeddedPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.content.web.ChannelWebPresenterImpl> channelWebPresenterImplProvider;

    X7.d_2<mailfolders.MailFoldersPresenterImpl> mailFoldersPresenterImplProvider;

    X7.d_2<app.mail.opening.PromulgationPresenterImpl> promulgationPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsPresenterImpl> nemSmsPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter> messageEmbeddedPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.content.web.ChannelWebPresenter> channelWebPresenterProvider;

    X7.d_2<mailfolders.MailFoldersPresenter> mailFoldersPresenterProvider;

    X7.d_2<app.mail.opening.PromulgationPresenter> promulgationPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.nemsms.NemSmsPresenter> nemSmsPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenterImpl> messageOpeningPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningPresenterImpl> channelOpeningPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsPresenterImpl> folderShortcutsPresenterImplProvider;

    X7.d_2<openingstate.OpeningStatePresenterImpl> openingStatePresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountPresenterImpl> ngdpAccountPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenter> messageOpeningPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningPresenter> channelOpeningPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsPresenter> folderShortcutsPresenterProvider;

    X7.d_2<openingstate.OpeningStatePresenter> openingStatePresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.ngdp.account.NgdpAccountPresenter> ngdpAccountPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenterImpl> replyFormPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewPresenterImpl> channelOverviewPresenterImplProvider;

    X7.d_2<mailoverview.MailOverviewPresenter> mailOverviewPresenterProvider;

    X7.d_2<openingerror.BravaRelErrorPresenterImpl> bravaRelErrorPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactPresenterImpl> ngdpContactPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter> replyFormPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewPresenter> channelOverviewPresenterProvider;

    X7.d_2<Object> senderCarouselBindingProvider;

    X7.d_2<openingerror.BravaRelErrorPresenter> bravaRelErrorPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.ngdp.contact.NgdpContactPresenter> ngdpContactPresenterProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenterImpl> signPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.channels.components.requirements.RequirementsPresenterImpl> requirementsPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselPresenterImpl> senderCarouselPresenterImplProvider;

    X7.d_2<openingwarning.OpeningWarningPresenterImpl> openingWarningPresenterImplProvider;

    X7.d_2<dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsPresenterImpl> notificationSettingsPresenterImplProvider;
  }
}
