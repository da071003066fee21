package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import folderscreens.FolderScreenInjector;

import dk.torberel.app.pasta.activity.PastaActivityInjector;
import dk.torberel.app.presentation.base.BaseActivityInjector;
import dk.torberel.app.presentation.base.InjectableActivityInjector;
import dk.torberel.app.presentation.base.SheetActivityInjector;
import dk.torberel.app.presentation.ui.UiActivityInjector;
import dk.torberel.app.presentation.ui.activitylog.screens.ActivityLogScreenInjector;
import dk.torberel.app.presentation.ui.authentication.CameraAuthenticationInjector;
import dk.torberel.app.presentation.ui.campaign.screens.CampaignActivityInjector;
import dk.torberel.app.presentation.ui.channels.components.content.web.WebAuthInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.ChannelContentActivityInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.ekey.EkeyContentActivityInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.ConnectStoreboxActivityInjector;
import dk.torberel.app.presentation.ui.channels.screens.content.storebox.StoreboxAddCardActivityInjector;
import dk.torberel.app.presentation.ui.channels.screens.overview.ChannelOverviewInjector;
import dk.torberel.app.presentation.ui.channels.screens.search.ChannelSearchInjector;
import dk.torberel.app.presentation.ui.communication.screens.newmsg.NewMessageScreenInjector;
import dk.torberel.app.presentation.ui.communication.screens.selectsender.SelectSenderScreenInjector;
import dk.torberel.app.presentation.ui.debug.screens.ComponentTestActivityInjector;
import dk.torberel.app.presentation.ui.debug.screens.DebugActivityInjector;
import dk.torberel.app.presentation.ui.debug.screens.UpdateOptionsActivityInjector;
import dk.torberel.app.presentation.ui.debug.screens.dnssec.DnssecTesterActivityInjector;
import dk.torberel.app.presentation.ui.debug.screens.future.FutureTestActivityInjector;
import dk.torberel.app.presentation.ui.debug.screens.hinter.HintActivityInjector;
import dk.torberel.app.presentation.ui.debug.screens.ngdpoptions.NgdpOptionsActivityInjector;
import dk.torberel.app.presentation.ui.debug.screens.user.DebugUserActivityInjector;
import dk.torberel.app.presentation.ui.home.screens.NgdpLoginInfo.NgdpLoginInfoComponent;
import dk.torberel.app.presentation.ui.login.screens.ActivateNotificationsComponent;
import dk.torberel.app.presentation.ui.login.screens.EnableBiometricComponent;
import dk.torberel.app.presentation.ui.login.screens.PopupLoginComponent;
import dk.torberel.app.presentation.ui.login.screens.ResetMobileAccessPasswordComponent;
import dk.torberel.app.presentation.ui.login.screens.biometric.DebugBiometricLoginComponent;
import dk.torberel.app.presentation.ui.login.screens.ngdp.NgdpLoginInjector;
import dk.torberel.app.presentation.ui.mail.components.search.SearchMailInjector;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.NewFolderActivityInjector;
import dk.torberel.app.presentation.ui.mail.folder.newfolders.fragments.promulgation.NewFolderPromulgationActivityInjector;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.AttachmentViewerInjector;
import dk.torberel.app.presentation.ui.mail.message.components.detail.attachments.ngdpviewer.NgdpAttachmentViewerInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.MessageActivityInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.embedded.MessageEmbeddedActivityInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.opening.MessageOpeningActivityInjector;
import dk.torberel.app.presentation.ui.mail.message.screens.payment.PaymentWebViewComponent;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_form.ReplyFormComponent;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.ReplyTextComponent;
import dk.torberel.app.presentation.ui.mail.message.screens.reply_text.NgdpReplyComponent;
import dk.torberel.app.presentation.ui.mail.message.screens.sign.SignComponent;
import dk.torberel.app.presentation.ui.mail.screens.list.MailListComponent;
import dk.torberel.app.presentation.ui.main.MainComponent;
import dk.torberel.app.presentation.ui.main.feedback.FeedbackComponent;
import dk.torberel.app.presentation.ui.notificationcenter.screens.NotificationCenterEntryPoint;
import dk.torberel.app.presentation.ui.notificationhandler.NotificationHandlerEntryPoint;
import dk.torberel.app.presentation.ui.overlay.screens.OverlayEntryPoint;
import dk.torberel.app.presentation.ui.profile.screens.deleteuser.DeleteUserActivityComponent;
import dk.torberel.app.presentation.ui.profile.screens.myinfo.MyInfoActivityComponent;
import dk.torberel.app.presentation.ui.senders.screens.browse.BrowseCategoryInjector;
import dk.torberel.app.presentation.ui.senders.screens.browse.SearchSendersInjector;
import dk.torberel.app.presentation.ui.senders.screens.detail.SenderDetailInjector;
import dk.torberel.app.presentation.ui.senders.screens.list.SenderAllListInjector;
import dk.torberel.app.presentation.ui.senders.screens.registrations.RegistrationsInjector;
import dk.torberel.app.presentation.ui.senders.screens.registrations.pending.PendingInjector;
import dk.torberel.app.presentation.ui.senders.screens.segment.SegmentDetailInjector;
import dk.torberel.app.presentation.ui.start.screens.HelpActivityInjector;
import dk.torberel.app.presentation.ui.start.screens.StartActivityInjector;
import dk.torberel.app.presentation.ui.uploads.screens.fileupload.FileUploadInjector;
import dk.torberel.app.system.managers.permission.PermissionRequestInjector;
import dk.torberel.feature.wallet.credential.CredentialInjector;
import dk.torberel.feature.wallet.credential.PassportScanInjector;
import dk.torberel.feature.wallet.validation.WalletValidationInjector;

/**
 * Has no members of its own. It only gathers the screen-scope injector and entry-point interfaces
 * into one type, so an object of this type can be used as any of them. All their abstract methods
 * are left to a concrete subclass. Adding an interface here compiles only if its default methods
 * do not clash with those already listed. Any methods with the same signature in two interfaces
 * must also have compatible return types. Removing an interface means no object of this type can
 * serve as that injector any more.
 */
public abstract class BaseScreen implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, PastaActivityInjector, BaseActivityInjector, InjectableActivityInjector, SheetActivityInjector, UiActivityInjector, ActivityLogScreenInjector, CameraAuthenticationInjector, CampaignActivityInjector, WebAuthInjector, ChannelContentActivityInjector, EkeyContentActivityInjector, ConnectStoreboxActivityInjector, StoreboxAddCardActivityInjector, ChannelOverviewInjector, ChannelSearchInjector, NewMessageScreenInjector, SelectSenderScreenInjector, ComponentTestActivityInjector, DebugActivityInjector, UpdateOptionsActivityInjector, DnssecTesterActivityInjector, FutureTestActivityInjector, HintActivityInjector, NgdpOptionsActivityInjector, DebugUserActivityInjector, NgdpLoginInfoComponent, ActivateNotificationsComponent, EnableBiometricComponent, PopupLoginComponent, ResetMobileAccessPasswordComponent, DebugBiometricLoginComponent, NgdpLoginInjector, SearchMailInjector, NewFolderActivityInjector, NewFolderPromulgationActivityInjector, FolderScreenInjector, AttachmentViewerInjector, NgdpAttachmentViewerInjector, MessageActivityInjector, MessageEmbeddedActivityInjector, MessageOpeningActivityInjector, PaymentWebViewComponent, ReplyFormComponent, ReplyTextComponent, NgdpReplyComponent, SignComponent, MailListComponent, MainComponent, FeedbackComponent, NotificationCenterEntryPoint, NotificationHandlerEntryPoint, OverlayEntryPoint, DeleteUserActivityComponent, MyInfoActivityComponent, BrowseCategoryInjector, SearchSendersInjector, SenderDetailInjector, SenderAllListInjector, RegistrationsInjector, PendingInjector, SegmentDetailInjector, HelpActivityInjector, StartActivityInjector, FileUploadInjector, PermissionRequestInjector, CredentialInjector, PassportScanInjector, dk.torberel.feature.wallet.issuance.IssuanceInjector, WalletValidationInjector {
}
