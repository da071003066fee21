package app.di;

import android.app.Activity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dk.torberel.app.domain.interactors.EnableBiometricForUserInteractor;
import dk.torberel.app.domain.interactors.consents.GetConsentSubscriptionUseCase;
import dk.torberel.app.domain.interactors.ngdp.ActivityLogInteractor;
import dk.torberel.app.mail.domain.interactors.folder.torberel.TorberelFolderListProvider;
import dk.torberel.app.mail.domain.interactors.shares.GetTorberelSharesInteractor;
import dk.torberel.app.presentation.base.SheetComponentActivity;
import dk.torberel.app.presentation.ui.WebViewActivity;
import dk.torberel.app.presentation.ui.activitylog.screens.NgdpActivityLogActivity;
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity;
import dk.torberel.app.presentation.ui.campaign.screens.CampaignActivity;
import dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentAuthActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentMembersInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentFieldInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxMembersInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardActivity;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewActivity;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewFieldSetter;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchActivity;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchFieldSetter;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationActivity;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.NewMessageScreenFieldSetter;
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity;
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderScreenFieldSetter;
import dk.torberel.app.presentation.ui.debug.screens.ComponentTestActivity;
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivity;
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DebugDnssecTesterActivity;
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecTesterActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.future.DebugFutureTestActivity;
import dk.torberel.app.presentation.ui.debug.screens.future.FutureTestActivityFieldInjector;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivity;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivityFieldInjector;
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity;
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsActivity_MembersInjector;
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity;
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricInjectors;
import dk.torberel.app.presentation.ui.login.screens.ResetMobileAccessPasswordActivity;
import dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginActivity;
import dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginInjectors;
import dk.torberel.app.presentation.ui.mail.components.search.SearchMailActivity;
import dk.torberel.app.presentation.ui.mail.components.search.SearchMailFieldInjector;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerActivity;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentViewerFieldInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.TorberelReplyFormActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormActivityInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivityInjector;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackActivityInjector;
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerActivity;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivity;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivityMembersInjector;
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryActivity;
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersActivity;
import dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListActivity;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsActivity;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsFieldInjector;
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailActivity;
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailFieldInjector;
import dk.torberel.app.presentation.ui.start.screens.StartActivity;
import dk.torberel.app.presentation.ui.start.screens.StartActivityBinder;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadActivity;
import dk.torberel.app.profile.interactors.FingerprintRemover;
import dk.torberel.app.system.managers.permission.PermissionRequestActivity;
import app.folders.FoldersActivity;
import folders.FoldersActivityInjector;

// Generated dependency graph: builds the per-activity component and injects each activity's dependencies.
public final class DaggerAppComponent {

    /**
     * The builder collects the one required input, the Activity, and passes both parent graphs
     * through unchanged to each component it builds.
     */
    private static final class ActivityComponentBuilder implements app.di.ActivityComponentBuilder {
        /**
         * This is the application-level graph. Every inject method below reads shared managers,
         * repositories and the navigator from its providers.
         */
        private final AppComponentImpl appComponent;

        /**
         * This second parent is only passed on to the switching providers. Nothing in this class
         * reads it directly.
         */
        private final ApplicationComponent component;

        /**
         * This field stays null until activity() is called. build() checks it before using it.
         */
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent, ApplicationComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity is rejected right away, at the call that passes it, not later in
            // build(). The builder returns itself so the calls can be chained.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseScreen build() {
            // build() throws if activity() was never called, so a component never exists without
            // an activity. Each build() call makes a new ActivityComponentImpl, and with it a new
            // set of DoubleCheck caches. Scoped objects are therefore shared within one built
            // component, never across components.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, component, activity);
        }
    }

    /**
     * This is the per-activity graph. Its scoped providers live exactly as long as this instance,
     * so anything built through a DoubleCheck field is shared only among injections done by this
     * component.
     */
    private static final class ActivityComponentImpl extends BaseScreen {
        private final AppComponentImpl appComponent;

        private final ApplicationComponent component;

        /**
         * self is the same object as this. It is passed to every switching provider so they can
         * reach this component's fields when they build a binding.
         */
        private final ActivityComponentImpl self = this;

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

        /**
         * The two parent graphs are stored before any provider is built; the order matters because
         * of the initialize call below.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent, ApplicationComponent component,
                Activity activityParam) {

            this.appComponent = appComponent;
            this.component = component;
            // initialize must run after appComponent and component are assigned. The switching
            // providers read those fields when they are created, so calling initialize first would
            // hand them null parents.
            initialize(activityParam);

        }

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

        private ActivateNotificationsActivity injectActivateNotificationsActivity(
                ActivateNotificationsActivity instance) {
            dk.torberel.app.presentation.base.BaseActivityFieldInjector.setDomainManager(instance, appComponent.domainManagerProvider.get());
            // The router injected here comes from loginComponent, the same field any other login
            // screen in this component would read.
            ActivateNotificationsActivity_MembersInjector.injectRouter(instance, loginComponent.get());
            return instance;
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
    }
}
