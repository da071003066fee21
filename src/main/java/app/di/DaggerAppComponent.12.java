package app.di;

import app.di.builders.ComponentBuilder;
import app.di.builders.FragmentBuilder;
import app.di.builders.RetainedComponentBuilder;
import app.di.builders.ServiceBuilder;
import app.di.builders.ViewModelBuilder;
import app.di.modules.ActivityRetainedModule;
import app.di.modules.EntrypointModule;
import ekey.add.EkeyAddFragment;
import app.entrypoint.EntryPoint;
import app.entrypoint.ViewModelModule;
import app.bravarel.BravaRelErrorFragment;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dk.torberel.app.domain.MessagingServiceSetters;
import dk.torberel.app.domain.MyFirebaseMessagingService;
import dk.torberel.app.keychain.interactors.mobileacces.ActivationPublicKeyProvider;
import dk.torberel.app.mail.domain.interactors.message.GetMessageByFolderIdFlowInteractor;
import dk.torberel.app.mail.domain.interactors.messageoperations.ClearMessageCacheInteractor;
import dk.torberel.app.presentation.base.FragmentTarget;
import dk.torberel.app.presentation.ui.channels.components.content.ekey.open.EkeyOpenItemComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.ekey.pin.EkeyPinComponentPresenter;
import dk.torberel.app.presentation.ui.debug.components.DebugUsersFragment;
import dk.torberel.app.presentation.ui.login.components.UserCarouselComponentFragment;
import dk.torberel.app.presentation.ui.login.components.providers.BankIdLoginProvider;
import dk.torberel.app.presentation.ui.login.components.providers.LoginProviderA;
import dk.torberel.app.presentation.ui.login.components.providers.ngdp.signup.contactinfo.ContactInfoFragment;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.AllFoldersPresenter2;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.all.NewFolderAllFragment;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.details.FolderDetailsPresenter2;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.MessageActionConsentFragment;
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyActionFragment;
import dk.torberel.app.presentation.ui.navigation.components.NavBarComponentFragment;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerContainerFragment;
import dk.torberel.app.presentation.ui.profile.components.main.settings.about.SettingsAboutFragment;
import dk.torberel.app.presentation.ui.profile.components.main.settings.consents.ConsentsFragment;
import dk.torberel.app.presentation.ui.profile.components.main.settings.security.SecuritySettingsFragment;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailInfoFragment;

// Dependency graph with the nested service, activity-retained, activity, fragment and
// view-model components, their builders and the providers they create.
public final class DaggerAppComponent {

  /**
   * Service-level component that sets the messaging service's dependencies from the app component.
   */
  private static final class FirebaseServiceComponentImpl extends BaseDomainObject {
    private final AppComponentImpl appComponent;

    private final FirebaseServiceComponentImpl self = this;

    FirebaseServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponent = appComponentImpl;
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
   * Collects the module and creates an activity-retained component. The module is required.
   */
  private static final class ActivityRetainedComponentBuilder implements RetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedModule module;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponent = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder setModule(ActivityRetainedModule module) {
      // A null module throws NullPointerException here, at the setter, before build() is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public BasePresenter build() {
      // build() throws if setModule was never called, so a builder cannot produce a component
      // without a module.
      Preconditions.checkBuilderRequirement(module, ActivityRetainedModule.class);
      return new ActivityRetainedComponentImpl(appComponent, module);
    }
  }

  /**
   * Holds objects that live as long as the retained component, currently only the EntryPoint. It
   * also builds activity components that share this component.
   */
  private static final class ActivityRetainedComponentImpl extends BasePresenter {
    private final ActivityRetainedComponentImpl self = this;

    private final AppComponentImpl appComponent;

    Provider<EntryPoint> entryPointProvider;

    ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedModule moduleParam) {
      this.appComponent = appComponentImpl;

      initialize(moduleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityRetainedModule moduleParam) {
      // DoubleCheck wraps the switching provider so EntryPoint is built on the first entryPoint()
      // call and the same instance is returned afterwards, for the life of this retained
      // component. Id 0 selects the EntryPoint branch in get().
      this.entryPointProvider = DoubleCheck.provider(new RetainedSwitchingProvider<EntryPoint>(appComponent, self, 0));
    }

    /**
     * Passing self means every activity component built here shares this retained component and
     * its single EntryPoint.
     */
    @Override
    public ComponentBuilder activityBuilder() {
      return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public EntryPoint entryPoint() {
      return entryPointProvider.get();
    }

    /**
     * Picks what to build by the numeric id given at construction, so one class serves every
     * binding in this component.
     */
    private static final class RetainedSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      RetainedSwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponent = appComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed at construction and only checked here, so a provider made with an
        // unknown id fails with AssertionError on its first get(), not when it is created.
        switch (id) {
          case 0: // app.entrypoint.EntryPoint
          return (T) (EntrypointModule.provideEntrypoint());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires an activity and builds an activity component tied to the given app and retained
   * components.
   */
  private static final class ActivityComponentBuilder implements ComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl component;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl componentImpl) {
      this.appComponent = appComponentImpl;
      this.component = componentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseScreen build() {
      // An activity must be set before build(). Without one this throws instead of creating a
      // component with no activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, component, activity);
    }
  }

  /**
   * Carries the app, retained and activity components so each fragment component can reach all
   * three levels.
   */
  private static final class FragmentComponentBuilder implements FragmentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl moduleComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl moduleComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponent = appComponentImpl;
      this.moduleComponent = moduleComponentImpl;
      this.activityComponent = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseComponent build() {
      // A fragment must be set before build(), otherwise this throws.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, moduleComponent, activityComponent, fragment);
    }
  }

  /**
   * Requires both a lifecycle owner and a module before building a view-model component.
   */
  private static final class ViewModelComponentBuilder implements ViewModelBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl screenComponent;

    private SavedStateHandle owner;

    private ViewModelModule module;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl screenComponentImpl) {
      this.appComponent = appComponentImpl;
      this.screenComponent = screenComponentImpl;
    }

    @Override
    public BaseDialog build() {
      // Both the owner and the module are required. The owner is checked first, so when both are
      // missing only the owner is reported.
      Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(module, ViewModelModule.class);
      return new ViewModelComponentImpl(appComponent, screenComponent, owner, module);
    }

    @Override
    public ViewModelComponentBuilder lifecycleOwner(SavedStateHandle owner) {
      this.owner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setModule(ViewModelModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static final class ServiceComponentBuilder implements ServiceBuilder {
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
   * Fragment-level component. Each create method builds a new object from the app component's
   * providers and factories.
   */
  private static final class FragmentComponentImpl extends BaseComponent {
    private final AppComponentImpl appComponent;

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
    private static final class FragmentProvider<T> implements Provider<T> {
      private final AppComponentImpl parent;

      private final ActivityRetainedComponentImpl screenComponent;

      private final ActivityComponentImpl activityComponent;

      private final FragmentComponentImpl fragmentComponent;

      private final int providerId;

      FragmentProvider(AppComponentImpl parent, ActivityRetainedComponentImpl screenComponent,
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
