package app.di;

import android.app.Activity;

import dk.torberel.app.presentation.base.BaseActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivity;
import dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivityFieldInjector;
import dk.torberel.app.presentation.ui.login.components.LoginComponentContract;
import dk.torberel.app.presentation.ui.login.components.LoginComponentPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginPresenter;
import dk.torberel.app.presentation.ui.login.components.LoginPresenterImpl;
import dk.torberel.app.presentation.ui.login.components.UserCarouselPresenter;
import dk.torberel.app.presentation.ui.login.components.UserCarouselPresenterImpl;
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivityFieldInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedFieldInjector;
import dk.torberel.app.presentation.ui.mail.screens.list.MailListActivity;
import dk.torberel.app.presentation.ui.mail.screens.list.MailListActivityInjector;
import dk.torberel.app.presentation.ui.main.MainActivity;
import dk.torberel.app.presentation.ui.main.MainActivityInjector;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerMenuPresenter;
import dk.torberel.app.presentation.ui.profile.components.drawer.DrawerMenuPresenterImpl;
import dk.torberel.app.presentation.ui.start.screens.HelpActivity;

// Generated dependency wiring: the retained component, the activity component builder and the
// activity component with the member injection for the activities.
public final class DaggerAppComponent {
  /**
   * Holds the component-wide binding and hands out activity component builders. One instance
   * shares its appComponent with every builder and activity component it creates.
   */
  private static final class ApplicationComponent extends BasePresenter {
    private final AppComponentImpl appComponent;

    /**
     * Field initializers run before the constructor body, so self is already set when initialize
     * passes it to ModuleProvider.
     */
    private final ApplicationComponent self = this;

    /**
     * appComponent must be assigned before initialize runs, because initialize hands that field to
     * ModuleProvider. If the two steps were swapped, the provider would capture null.
     */
    ApplicationComponent(AppComponentImpl appComponent, dagger.hilt.android.internal.managers.SavedStateHandleHolder stateHolder) {
      this.appComponent = appComponent;


      initialize(stateHolder);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder stateHolder) {
      // Id 0 selects the only case in ModuleProvider.get. b() reads through the object returned by
      // dagger.internal.DoubleCheck.provider, not through ModuleProvider directly.
      this.bindingProvider = dagger.internal.DoubleCheck.provider(new ModuleProvider<>(appComponent, self, 0));
    }

    /**
     * Each call returns a new builder and nothing is cached here, so two callers never share
     * builder state.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder a() {
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * The constructor always assigns bindingProvider, so it is non-null once construction has
     * finished.
     */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle b() {
      return bindingProvider.get();
    }

    // no injected functions

    dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> bindingProvider;

    /**
     * One class serves every binding of this component, chosen by id. Only id 0 exists so far.
     */
    private static final class ModuleProvider<T> implements dagger.internal.Provider<T> {
      private final AppComponentImpl appComponent;

      private final ApplicationComponent component;

      /**
       * Fixed at construction, and it must match a case in get().
       */
      private final int id;

      ModuleProvider(AppComponentImpl appComponent, ApplicationComponent component, int id) {
        this.appComponent = appComponent;
        this.component = component;
        this.id = id;

      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An unknown id throws an AssertionError that carries the id. Adding a binding therefore
        // needs both a new case here and that id at its construction site.
        switch (id) {
          // Because of erasure, this unchecked cast cannot detect a wrong T here. A mismatch
          // surfaces as a ClassCastException where the caller uses the value. Every get() runs
          // dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() again, so whether callers share one object depends on that call and on the
          // wrapper from initialize.
          case 0: return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          default: throw new AssertionError(id);
        }
      }
    }


  }

  /**
   * Collects the activity, then build turns it into an ActivityComponentImpl.
   */
  private static final class ActivityComponentBuilder implements
      dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ApplicationComponent component;

    /**
     * This stays null until a() is called, and it is not final because it is filled after
     * construction.
     */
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
      // The stored activity goes through dagger.internal.Preconditions.checkBuilderRequirement, together with its class, before anything is
      // built. Whatever that call does with an unset activity therefore happens before any
      // component exists.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, component, activity);
    }
  }

  /**
   * This is the per-activity component. Most provider fields come in pairs: one typed to the
   * implementation class and one typed to its interface.
   */
  private static final class ActivityComponentImpl extends BaseScreen {
    /**
     * These fields are package-private, non-final and start out null. The inject methods call
     * get() on them directly, so every provider an inject method uses must be assigned before that
     * method runs; otherwise it fails with a NullPointerException.
     */
    dagger.internal.Provider<LoginComponentContract> loginComponentContractProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessComponentPresenterImpl> mobileAccessComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessComponentPresenter> mobileAccessComponentPresenterProvider;
    dagger.internal.Provider<UserCarouselPresenterImpl> userCarouselPresenterImplProvider;
    dagger.internal.Provider<UserCarouselPresenter> userCarouselPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomeComponentPresenterImpl> loginWelcomeComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.MessagePresenter> messagePresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter> messageEmbeddedPresenterProvider;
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
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.screens.list.MailListPresenterImpl> mailListPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenterImpl> channelSettingsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenterImpl> folderComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponentPresenterImpl> receiptComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterComponentPresenterImpl> senderRegisterComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.screens.list.MailListPresenter> mailListPresenterProvider;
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
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentPresenterImpl> channelContentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenterImpl> deleteUserPresenterImplProvider;
    dagger.internal.Provider<messaging.MessagingPresenterImpl> messagingPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenterImpl> detailsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewPresenterImpl> mailOverviewPresenterImplProvider;
    dagger.internal.Provider<LoginPresenterImpl> loginPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentPresenter> channelContentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter> deleteUserPresenterProvider;
    dagger.internal.Provider<messaging.MessagingPresenter> messagingPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenter> detailsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewPresenter> mailOverviewPresenterProvider;
    dagger.internal.Provider<LoginPresenter> loginPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenterImpl> ekeyContentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenterImpl> myInfoPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenterImpl> debugOptionsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenterImpl> documentComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.navigation.components.NavigationComponentPresenterImpl> navigationComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.start.components.signup.completed.SignupCompletedComponentPresenterImpl> signupCompletedComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenter> ekeyContentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter> myInfoPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenter> debugOptionsComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenter> documentComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.navigation.components.NavigationComponentPresenter> navigationComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.start.components.signup.completed.SignupCompletedComponentPresenter> signupCompletedComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxContentPresenterImpl> storeboxContentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.browse.BrowseSendersPresenterImpl> browseSendersPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenterImpl> debugUsersComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentPresenterImpl> torberelActionButtonComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationComponentPresenterImpl> notificationComponentPresenterImplProvider;
    dagger.internal.Provider<signupflow.SignupFlowPresenterImpl> signupFlowPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxContentPresenter> storeboxContentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.browse.BrowseSendersPresenter> browseSendersPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenter> debugUsersComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentPresenter> torberelActionButtonComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.notification.NotificationComponentPresenter> notificationComponentPresenterProvider;
    dagger.internal.Provider<signupflow.SignupFlowPresenter> signupFlowPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenterImpl> channelOverviewPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenterImpl> senderDetailPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.survey.SurveyComponentPresenterImpl> surveyComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.ConsentComponentPresenterImpl> consentComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.ProfileActionsPresenter> profileActionsPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.uploads.components.UploadsComponentPresenterImpl> uploadsComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenter> channelOverviewPresenterProvider;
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
    dagger.internal.Provider<messagedetail.MessageDetailPresenter> messageDetailPresenterProvider;
    dagger.internal.Provider<DrawerMenuPresenterImpl> drawerMenuPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.screens.user.DebugUserPresenter> debugUserPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter> fileUploadPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.ProviderSelectComponentPresenter> providerSelectComponentPresenterProvider;
    dagger.internal.Provider<Object> messageDetailBindingProvider;
    dagger.internal.Provider<DrawerMenuPresenter> drawerMenuPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginOptionsComponentPresenterImpl> loginOptionsComponentPresenterImplProvider;
    dagger.internal.Provider<upload.UploadPresenter> uploadPresenterProvider;
    dagger.internal.Provider<LoginComponentPresenter> loginComponentPresenterProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentPresenterImpl> notesComponentPresenterImplProvider;
    dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterPresenterImpl> drawerFooterPresenterImplProvider;

    private final AppComponentImpl appComponent;

    private final ApplicationComponent component;

    /**
     * Field initializers run before the constructor body, so self is set before any batch runs.
     */
    private final ActivityComponentImpl self = this;

    /**
     * appComponent and component are assigned first so that the batches can read them. The
     * activity is passed to each batch as an argument and is not kept in a field of this class.
     */
    ActivityComponentImpl(AppComponentImpl appComponent, ApplicationComponent component,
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
  }
}
