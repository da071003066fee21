package app.di;

import android.app.Activity;

import about.AboutPresenter;
import app.folders.FoldersPresenterImpl;
import app.presenter.DefaultPresenter;
import appsettings.AppSettingsPresenter;
import article.ArticleViewer;
import dagger.hilt.android.ActivityRetainedLifecycle;
import app.di.ActivityComponentBuilder;
import app.di.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dk.torberel.app.domain.interactors.GetLoggedInUserInteractor;
import dk.torberel.app.domain.interactors.user.SaveUserInteractor;
import dk.torberel.app.domain.interactors.user.UpdateUserInteractor;
import dk.torberel.app.domain.interactors.user.UserInfoInteractor;
import dk.torberel.app.keychain.interactors.mobileacces.MobileAccessKeychainInteractor;
import dk.torberel.app.keychain.interactors.user.KeychainUserInteractor;
import dk.torberel.app.pasta.activity.PastaPresenterImpl;
import dk.torberel.app.presentation.base.SheetComponentActivity;
import dk.torberel.app.presentation.ui.activitylog.component.NgdpActivityLogPresenter;
import dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewPresenter;
import dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.storebox.detail.StoreboxDetailComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.content.web.WebContentPresenter;
import dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsComponentPresenter;
import dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenter;
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentPresenter2;
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenter;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxContentPresenter;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenterImpl;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenter2;
import dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter;
import dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenterContract;
import dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderPresenter;
import dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectPresenter2;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationPresenterImpl;
import dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenter;
import dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenter;
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecPresenter;
import dk.torberel.app.presentation.ui.debug.screens.future.FuturePresenterImpl;
import dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenter2;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserHelper;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserPresenter;
import dk.torberel.app.presentation.ui.home.screens.HomePresenter;
import dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo.NgdpLoginInfoActivity;
import dk.torberel.app.presentation.ui.login.components.CprLoginPresenter;
import dk.torberel.app.presentation.ui.login.components.ForgotPasswordComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginPasswordComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginSessionPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginSplashPresenter;
import dk.torberel.app.presentation.ui.login.components.RegistrationPresenter;
import dk.torberel.app.presentation.ui.login.components.SignupComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserPresenter;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter2;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.EnterMobileAccessPasswordPresenter;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessPresenter;
import dk.torberel.app.presentation.ui.login.components.mobileaccess.ResetMobileAccessPasswordPresenter;
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity;
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricPresenterImpl;
import dk.torberel.app.presentation.ui.login.screens.PopupLoginPresenterImpl;
import dk.torberel.app.presentation.ui.mail.components.foldershortcuts.FolderShortcutsComponentPresenter;
import dk.torberel.app.presentation.ui.mail.components.maillist.MailListComponentPresenter;
import dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentPresenter;
import dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenter;
import dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentPresenter;
import dk.torberel.app.presentation.ui.mail.folder.components.selectuser.FolderSelectUserComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.MessageActionButtonComponentPresenter;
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
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyButtonComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.reply.ReplyHeaderComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.detail.share.ShareComponentPresenter;
import dk.torberel.app.presentation.ui.mail.message.components.opening.privatesender.PrivateSenderOpeningPresenter;
import dk.torberel.app.presentation.ui.mail.message.screens.MessageScreenPresenter;
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter;
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningPresenter;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormPresenter2;
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenterImpl;
import dk.torberel.app.presentation.ui.mail.screens.list.MailOverviewPresenter;
import dk.torberel.app.presentation.ui.main.MainPresenter;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenterImpl;
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter;
import dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenter;
import dk.torberel.app.presentation.ui.profile.components.survey.SurveyComponentPresenter;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter;
import dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter;
import dk.torberel.app.presentation.ui.senders.screens.browse.SenderBrowsePresenter;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenter;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListPresenterImpl;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter2;
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingRegistrationsPresenter;
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailPresenter;
import dk.torberel.app.presentation.ui.start.screens.StartPresenter2;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter2;
import ekey.add.EkeyAddPresenterImpl;
import message.MessagePresenter;
import opener.OpenerPresenter;
import preview.PreviewPresenter;
import reader.ReaderPresenter;
import survey.SurveyPresenter;
import viewer.ViewerPresenter;

/**
 * Holds the nested component implementations and their builders. Each nested level keeps a
 * reference to the app-level component, and the activity level also keeps one to its retained
 * parent, so a binding can draw on any enclosing level.
 */
public final class DaggerAppComponent {

  /**
   * One instance per activity-retained scope, which in Hilt outlives configuration changes of an
   * activity. Every ActivityComponentImpl built through activityComponentBuilder points back to
   * this object as its parent.
   */
  private static final class ActivityRetainedComponentImpl extends BasePresenter {
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Passed to child builders and providers so they can refer back to this component. Anything
     * holding it keeps the whole retained component reachable.
     */
    private final ActivityRetainedComponentImpl self = this;

    private final AppComponentImpl appComponent;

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
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, self, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(appComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle; later calls return the cached instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A single provider class that dispatches on an integer id instead of one class per binding.
     * The id is fixed in the constructor, so a given instance always produces the same binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl self;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl self, int id) {
        this.appComponent = appComponent;
        this.self = self;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          // This switch knows only id 0. It must match the id passed in initialize.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id means a provider was constructed with an id this switch does not know.
          // Throwing AssertionError with the id surfaces that on the first get() instead of
          // returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the one input an ActivityComponentImpl needs. The builder can be reused: every
   * build() call creates a new component bound to the activity set last.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl component;

    private ActivityComponentBuilderImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl component) {
      this.appComponent = appComponent;
      this.component = component;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseScreen build() {
      // If activity(...) was never called, the field is still null and this throws
      // IllegalStateException naming Activity. No component is built without an activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Nothing is cached here. Two build() calls with the same activity give two independent
      // components sharing one retained parent.
      return new ActivityComponentImpl(appComponent, component, activity);
    }
  }

  /**
   * Builder for the retained component. savedStateHandleHolder must be supplied before build().
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BasePresenter build() {
      // Throws IllegalStateException when the setter was never called. Every successful build
      // yields a new ActivityRetainedComponentImpl.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here with a NullPointerException. The field can therefore be null in
      // build() only when this setter was skipped entirely.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }

  /**
   * Per-activity component. Its helper methods build unscoped interactors on demand. Its
   * SwitchingProvider creates presenters that may draw on both those helpers and the app-level
   * providers.
   */
  private static final class ActivityComponentImpl extends BaseScreen {
    Provider<StoreboxContentComponentPresenter> storeboxContentComponentPresenterProvider;

    Provider<ArticleViewer> articleViewerProvider;

    Provider<WebContentPresenter> webContentPresenterProvider;

    Provider<SignPresenterImpl> signPresenterProvider;

    Provider<NewMessagePresenterContract> newMessagePresenterContractProvider;

    Provider<PastaPresenterImpl> pastaPresenterProvider;

    Provider<DetailsPresenter> detailsPresenterProvider;

    Provider<HeaderModel> headerModelProvider;

    Provider<DebugUserHelper> debugUserHelperProvider;

    Provider<FileUploadPresenter2> fileUploadPresenter2Provider;

    Provider<AppSettingsPresenter> appSettingsPresenterProvider;

    Provider<DebugUserPresenter> debugUserPresenterProvider;

    Provider<FileUploadPresenter> fileUploadPresenterProvider;

    Provider<Object> objectProvider;

    Provider<LoginSessionPresenter> loginSessionPresenterProvider;

    Provider<SurveyPresenter> surveyPresenterProvider;

    /**
     * Handed to this component's SwitchingProvider as activityComponent, so case bodies can call
     * the helper methods below.
     */
    private final ActivityComponentImpl self = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl component;

    /**
     * Unscoped: each call constructs a new interactor. Its four dependencies are read from
     * app-level providers at the moment of the call, so whether they are shared depends on how
     * those providers are wrapped.
     */
    GetLoggedInUserInteractor getLoggedInUserInteractor() {
      return new GetLoggedInUserInteractor(appComponent.executorProvider.get(), appComponent.preferencesManagerProvider.get(), appComponent.authenticationManagerProvider.get(), appComponent.appSettingsProvider.get());
    }

    @Override
    public void injectSheetComponentActivity(SheetComponentActivity sheetComponentActivity) {
      injectSheetComponentActivity2(sheetComponentActivity);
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

    @Override
    public void injectActivateNotificationsActivity(
        ActivateNotificationsActivity activateNotificationsActivity) {
      injectActivateNotificationsActivity2(activateNotificationsActivity);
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
}
