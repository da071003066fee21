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
    ApplicationComponent(AppComponentImpl appComponent, T7.g_2 stateHolder) {
      this.appComponent = appComponent;


      initialize(stateHolder);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final T7.g_2 stateHolder) {
      // Id 0 selects the only case in ModuleProvider.get. b() reads through the object returned by
      // X7.a_2.b, not through ModuleProvider directly.
      this.bindingProvider = X7.a_2.b(new ModuleProvider<>(appComponent, self, 0));
    }

    /**
     * Each call returns a new builder and nothing is cached here, so two callers never share
     * builder state.
     */
    @Override
    public R7.a_2 a() {
      return new ActivityComponentBuilder(appComponent, self);
    }

    /**
     * The constructor always assigns bindingProvider, so it is non-null once construction has
     * finished.
     */
    @Override
    public N7.a_2 b() {
      return bindingProvider.get();
    }

    // no injected functions

    X7.d_2<N7.a_2> bindingProvider;

    /**
     * One class serves every binding of this component, chosen by id. Only id 0 exists so far.
     */
    private static final class ModuleProvider<T> implements X7.d_2<T> {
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
          // T7.c_2.a() again, so whether callers share one object depends on that call and on the
          // wrapper from initialize.
          case 0: return (T) T7.c_2.a();
          default: throw new AssertionError(id);
        }
      }
    }


  }

  /**
   * Collects the activity, then build turns it into an ActivityComponentImpl.
   */
  private static final class ActivityComponentBuilder implements
      R7.a_2 {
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
      this.activity = X7.c_2.b(activity);
      return this;
    }

    @Override
    public BaseScreen build() {
      // The stored activity goes through X7.c_2.a, together with its class, before anything is
      // built. Whatever that call does with an unset activity therefore happens before any
      // component exists.
      X7.c_2.a(activity, Activity.class);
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
    X7.d_2<LoginComponentContract> loginComponentContractProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessComponentPresenterImpl> mobileAccessComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.mobileaccess.MobileAccessComponentPresenter> mobileAccessComponentPresenterProvider;
    X7.d_2<UserCarouselPresenterImpl> userCarouselPresenterImplProvider;
    X7.d_2<UserCarouselPresenter> userCarouselPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.loginwelcome.LoginWelcomeComponentPresenterImpl> loginWelcomeComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.MessagePresenter> messagePresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedPresenter> messageEmbeddedPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentPresenterImpl> channelOpeningComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.components.opening.ChannelOpeningComponentPresenter> channelOpeningComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenterImpl> channelOverviewComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.components.overview.ChannelOverviewComponentPresenter> channelOverviewComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsComponentPresenterImpl> channelRequirementsComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.screens.sign.SignPresenter> signPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.components.requirements.ChannelRequirementsComponentPresenter> channelRequirementsComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.components.sendercarousel.SenderCarouselComponentPresenter> senderCarouselComponentPresenterProvider;
    X7.d_2<messageopening.MessageOpeningComponentPresenter> messageOpeningComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.notification.NotificationSettingsComponentPresenter> notificationSettingsComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.screens.list.MailListPresenterImpl> mailListPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenterImpl> channelSettingsComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenterImpl> folderComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponentPresenterImpl> receiptComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterComponentPresenterImpl> senderRegisterComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.screens.list.MailListPresenter> mailListPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.components.settings.ChannelSettingsComponentPresenter> channelSettingsComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.folder.components.FolderComponentPresenter> folderComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.opening.receipt.ReceiptComponentPresenter> receiptComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.register.SenderRegisterComponentPresenter> senderRegisterComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.main.MainPresenterImpl> mainPresenterImplProvider;
    X7.d_2<common.CommonPresenter> commonPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentPresenterImpl> newFolderComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenterImpl> htmlViewComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.SendersComponentPresenterImpl> sendersComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.main.MainPresenter> mainPresenterProvider;
    /**
     * A provider typed X7.d_2<Object> returns Object from get(). Users must cast the result, and
     * the compiler cannot check that cast; the same holds for the other Object-typed providers.
     */
    X7.d_2<Object> commonBindingProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderComponentPresenter> newFolderComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.viewers.html.HtmlViewComponentPresenter> htmlViewComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.SendersComponentPresenter> sendersComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenterImpl> feedbackPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageComponentPresenterImpl> newMessageComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserComponentPresenterImpl> selectUserComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenterImpl> imageViewComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.categories.CategoriesComponentPresenterImpl> categoriesComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.main.feedback.FeedbackPresenter> feedbackPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessageComponentPresenter> newMessageComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.folder.components.selectuser.SelectUserComponentPresenter> selectUserComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.viewers.image.ImageViewComponentPresenter> imageViewComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.categories.CategoriesComponentPresenter> categoriesComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenterImpl> notificationHandlerPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderComponentPresenterImpl> selectSenderComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenterImpl> actionButtonComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenterImpl> pdfViewComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.list.SenderListComponentPresenterImpl> senderListComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerPresenter> notificationHandlerPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.communication.components.selectsender.SelectSenderComponentPresenter> selectSenderComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenter> actionButtonComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.viewers.pdf.PdfViewComponentPresenter> pdfViewComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.list.SenderListComponentPresenter> senderListComponentPresenterProvider;
    X7.d_2<dk.torberel.app.pasta.activity.PastaPresenterImpl> pastaPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenterImpl> overlayPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectComponentPresenterImpl> selectSenderSubjectComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsComponentPresenterImpl> attachmentsComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenterImpl> textViewComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.overview.SendersOverviewPresenterImpl> sendersOverviewPresenterImplProvider;
    X7.d_2<dk.torberel.app.pasta.activity.PastaPresenter> pastaPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.overlay.screens.OverlayPresenter> overlayPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectComponentPresenter> selectSenderSubjectComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentsComponentPresenter> attachmentsComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.viewers.text.TextViewComponentPresenter> textViewComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.overview.SendersOverviewPresenter> sendersOverviewPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentPresenterImpl> channelContentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenterImpl> deleteUserPresenterImplProvider;
    X7.d_2<messaging.MessagingPresenterImpl> messagingPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenterImpl> detailsComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewPresenterImpl> mailOverviewPresenterImplProvider;
    X7.d_2<LoginPresenterImpl> loginPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentPresenter> channelContentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserPresenter> deleteUserPresenterProvider;
    X7.d_2<messaging.MessagingPresenter> messagingPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.details.DetailsComponentPresenter> detailsComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.screens.overview.MailOverviewPresenter> mailOverviewPresenterProvider;
    X7.d_2<LoginPresenter> loginPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenterImpl> ekeyContentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenterImpl> myInfoPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenterImpl> debugOptionsComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenterImpl> documentComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.navigation.components.NavigationComponentPresenterImpl> navigationComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.start.components.signup.completed.SignupCompletedComponentPresenterImpl> signupCompletedComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentPresenter> ekeyContentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoPresenter> myInfoPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.components.DebugOptionsComponentPresenter> debugOptionsComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.document.DocumentComponentPresenter> documentComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.navigation.components.NavigationComponentPresenter> navigationComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.start.components.signup.completed.SignupCompletedComponentPresenter> signupCompletedComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxContentPresenterImpl> storeboxContentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.browse.BrowseSendersPresenterImpl> browseSendersPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenterImpl> debugUsersComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentPresenterImpl> torberelActionButtonComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.notification.NotificationComponentPresenterImpl> notificationComponentPresenterImplProvider;
    X7.d_2<signupflow.SignupFlowPresenterImpl> signupFlowPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxContentPresenter> storeboxContentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.browse.BrowseSendersPresenter> browseSendersPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.components.DebugUsersComponentPresenter> debugUsersComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.button.TorberelActionButtonComponentPresenter> torberelActionButtonComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.notification.NotificationComponentPresenter> notificationComponentPresenterProvider;
    X7.d_2<signupflow.SignupFlowPresenter> signupFlowPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenterImpl> channelOverviewPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenterImpl> senderDetailPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.survey.SurveyComponentPresenterImpl> surveyComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.ConsentComponentPresenterImpl> consentComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.ProfileActionsPresenter> profileActionsPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.uploads.components.UploadsComponentPresenterImpl> uploadsComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewPresenter> channelOverviewPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailPresenter> senderDetailPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.survey.SurveyComponentPresenter> surveyComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.consent.ConsentComponentPresenter> consentComponentPresenterProvider;
    X7.d_2<Object> profileActionsBindingProvider;
    X7.d_2<dk.torberel.app.presentation.ui.uploads.components.UploadsComponentPresenter> uploadsComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenterImpl> channelSearchPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.list.SenderListPresenterImpl> senderListPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.home.screens.HomePresenterImpl> homePresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayComponentPresenterImpl> mobilePayComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.ProfileComponentPresenterImpl> profileComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchPresenter> channelSearchPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.components.list.SenderListPresenter> senderListPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.home.screens.HomePresenter> homePresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.mobilepay.MobilePayComponentPresenter> mobilePayComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.ProfileComponentPresenter> profileComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.communication.screens.newmsg.NewMessagePresenterImpl> newMessagePresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenterImpl> registrationsPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.LoginStepComponentPresenterImpl> loginStepComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.OpenActionComponentPresenterImpl> openActionComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerHeaderPresenterImpl> drawerHeaderPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.communication.components.newmessage.NewMessagePresenter> newMessagePresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsPresenter> registrationsPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.LoginStepComponentPresenter> loginStepComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.open.OpenActionComponentPresenter> openActionComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerHeaderPresenter> drawerHeaderPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecPresenterImpl> dnssecPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingRegistrationsPresenterImpl> pendingRegistrationsPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.VerificationComponentPresenterImpl> verificationComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponentPresenterImpl> signActionComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerAccountsPresenterImpl> drawerAccountsPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecPresenter> dnssecPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingRegistrationsPresenter> pendingRegistrationsPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.VerificationComponentPresenter> verificationComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.eboksaction.sign.SignActionComponentPresenter> signActionComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerAccountsPresenter> drawerAccountsPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.screens.future.DebugFuturePresenterImpl> debugFuturePresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.segment.SegmentPresenterImpl> segmentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.PinComponentPresenterImpl> pinComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponentPresenterImpl> folderInfoComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerSharesPresenterImpl> drawerSharesPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.screens.future.DebugFuturePresenter> debugFuturePresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.senders.screens.segment.SegmentPresenter> segmentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.PinComponentPresenter> pinComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.folderinfo.FolderInfoComponentPresenter> folderInfoComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerSharesPresenter> drawerSharesPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenterImpl> ngdpOptionsPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.start.screens.StartPresenterImpl> startPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.PasswordComponentPresenterImpl> passwordComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderComponentPresenterImpl> headerComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerProfilePresenterImpl> drawerProfilePresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsPresenter> ngdpOptionsPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.start.screens.StartPresenter> startPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.PasswordComponentPresenter> passwordComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.header.HeaderComponentPresenter> headerComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerProfilePresenter> drawerProfilePresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.screens.user.DebugUserPresenterImpl> debugUserPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenterImpl> fileUploadPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.ProviderSelectComponentPresenterImpl> providerSelectComponentPresenterImplProvider;
    X7.d_2<messagedetail.MessageDetailPresenter> messageDetailPresenterProvider;
    X7.d_2<DrawerMenuPresenterImpl> drawerMenuPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.debug.screens.user.DebugUserPresenter> debugUserPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadPresenter> fileUploadPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.ProviderSelectComponentPresenter> providerSelectComponentPresenterProvider;
    X7.d_2<Object> messageDetailBindingProvider;
    X7.d_2<DrawerMenuPresenter> drawerMenuPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.login.components.LoginOptionsComponentPresenterImpl> loginOptionsComponentPresenterImplProvider;
    X7.d_2<upload.UploadPresenter> uploadPresenterProvider;
    X7.d_2<LoginComponentPresenter> loginComponentPresenterProvider;
    X7.d_2<dk.torberel.app.presentation.ui.mail.message.components.detail.notes.NotesComponentPresenterImpl> notesComponentPresenterImplProvider;
    X7.d_2<dk.torberel.app.presentation.ui.profile.components.drawer.DrawerFooterPresenterImpl> drawerFooterPresenterImplProvider;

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
