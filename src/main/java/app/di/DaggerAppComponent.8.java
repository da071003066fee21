package app.di;

import context.ContextHolder;
import core.ComponentBuilder;
import core.SubcomponentBuilder;
import core.ViewModelComponentBuilderBase;
import app.folders.FoldersActivity;
import language.GetLanguageInteractor;
import viewmodel.ViewModelFactories;
import viewmodel.ViewModelFactoryProvider;

import android.app.Activity;

import dk.torberel.app.pasta.activity.PastaActivity;
import dk.torberel.app.presentation.ui.WebViewActivity;
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationActivity;
import dk.torberel.app.presentation.ui.campaign.screens.CampaignActivity;
import dk.torberel.app.presentation.ui.channels.components.content.web.ChannelContentAuthActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivity;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxActivity;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewActivity;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchActivity;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.CommunicationActivity;
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderActivity;
import dk.torberel.app.presentation.ui.debug.screens.ComponentTestActivity;
import dk.torberel.app.presentation.ui.debug.screens.DebugActivity;
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivity;
import dk.torberel.app.presentation.ui.debug.screens.future.DebugFutureTestActivity;
import dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivity;
import dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivity;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivity;
import dk.torberel.app.presentation.ui.login.components.LoginComponentPresenter;
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricActivity;
import dk.torberel.app.presentation.ui.login.screens.PopupLoginActivity;
import dk.torberel.app.presentation.ui.login.screens.ResetMobileAccessPasswordActivity;
import dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginActivity;
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginActivity;
import dk.torberel.app.presentation.ui.mail.components.search.SearchMailActivity;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivity;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.MultiPromulgationActivity;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerActivity;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer.NgdpAttachmentFullScreenViewerActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.payment.PaymentWebViewActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.TorberelReplyFormActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.TorberelReplyActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyActivity;
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignActivity;
import dk.torberel.app.presentation.ui.mail.screens.list.MailListActivity;
import dk.torberel.app.presentation.ui.main.MainActivity;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackActivity;
import dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterActivity;
import dk.torberel.app.presentation.ui.overlay.screens.OverlayActivity;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivity;
import dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoActivity;
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryActivity;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailActivity;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListActivity;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsActivity;
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingActivity;
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailActivity;
import dk.torberel.app.presentation.ui.start.screens.HelpActivity;
import dk.torberel.app.presentation.ui.start.screens.StartActivity;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadActivity;
import dk.torberel.feature.wallet.credential.CredentialActivity;
import dk.torberel.feature.wallet.credential.PassportScanActivity;
import dk.torberel.feature.wallet.credential.PassportScanFlags;
import dk.torberel.feature.wallet.credential.PassportScanKey;
import dk.torberel.feature.wallet.issuance.IssuanceActivity;
import dk.torberel.feature.wallet.validation.WalletValidationActivity;
import dk.torberel.feature.wallet.validation.WalletValidationFlags;
import dk.torberel.feature.wallet.validation.WalletValidationKey;

import java.util.Map;

/**
 * Holds the activity-level component and its builder. It keeps no state of its own.
 */
public final class DaggerAppComponent {

    /**
     * Collects the Activity for one component. The builder can be reused: every build() returns a
     * new ActivityComponentImpl over the same appComponent and component, using whatever activity
     * was set last.
     */
    private static final class ActivityComponentBuilder implements ComponentBuilder {
        private Activity activity;

        private final AppComponentImpl appComponent;

        private final ApplicationComponent component;

        /**
         * Both parents are kept by reference and shared by every component this builder creates.
         */
        private ActivityComponentBuilder(AppComponentImpl appComponent,
                ApplicationComponent component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        /**
         * Returns the builder for chaining. Calling it again replaces the earlier activity.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseScreen build() {
            // If activity() was never called, the field is still null here and is passed on as
            // null.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, component, activity);
        }
    }

    /**
     * One instance is created per ActivityComponentBuilder.build(). Each inject overload forwards
     * to a matching helper. The create methods build a new object on every call and pull shared
     * dependencies from appComponent.
     */
    private static final class ActivityComponentImpl extends BaseScreen {
        dagger.internal.Provider<LoginComponentPresenter> loginWelcomeProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.CampaignWebViewContract> campaignProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.loginwelcome.NewUserPresenter> loginWelcomeItemProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.components.maillist.MailListPresenter> mailListComponent;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.campaign.components.consent.ConsentComponentView> consentProvider;

        dagger.internal.Provider<app.folders.FoldersPresenterImpl> messageSummaryProvider;

        dagger.internal.Provider<ekey.add.EkeyAddPresenterImpl> subscriptionProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.mobileaccess.EnableMobileAccessPresenter2> mobileAccessProvider;

        dagger.internal.Provider<app.folders.FoldersPresenter> attachmentItemProvider;

        dagger.internal.Provider<ekey.add.EkeyAddPresenter> consentsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentFullScreenViewerPresenter> attachmentsProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.channels.components.content.storebox.content.StoreboxContentPresenter> storeboxContentProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentPresenter> attachmentViewerComponent;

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

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.newfolder.NewFolderPresenter> newFolderComponent;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.folder.components.selectuser.FolderSelectUserComponentPresenter> selectUserOptionsComponent;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.mail.message.components.detail.actionbutton.ActionButtonComponentPresenter> actionButtonTorberelComponent;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.communication.components.selectsendersubject.SelectSenderSubjectPresenter2> selectSenderProvider;

        dagger.internal.Provider<user.UserPresenter> userProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.debug.components.DebugOptionsPresenter> debugProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.profile.components.survey.SurveyPresenter> surveyProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.home.screens.HomePresenter2> homeProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginPresenter> loginProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.LoginMobileView> loginMobileProvider;

        dagger.internal.Provider<dk.torberel.app.presentation.ui.login.components.UserCarouselComponent> loginPopupProvider;

        /**
         * This is the same instance as this. It is the reference handed to
         * FragmentComponentBuilder.
         */
        private final ActivityComponentImpl self = this;

        private final AppComponentImpl appComponent;

        private final ApplicationComponent component;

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
         * contextModule is wrapped by ContextHolder again on every call.
         */
        dk.torberel.app.presentation.ui.campaign.CampaignSignalsProvider createCampaignComponent() {
            return new dk.torberel.app.presentation.ui.campaign.CampaignSignalsProvider(
                    ContextHolder.wrap(appComponent.contextModule), appComponent.walletRepository.get());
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
    }
}
