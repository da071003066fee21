/*
 * Exposes each text the app shows as a read-only property, grouped into section objects, and looks
 * every text up through NStack on each read. A read of Translation.<section>.<property> calls
 * Section.text with a fixed key string. That call asks NStack.translation for the pair made of the
 * section object's class name and that key, and returns the key itself when NStack gives back
 * null. Nothing is cached here, so the text and language a caller gets depend on NStack's state at
 * the moment of the read.
 */
package dk.torberel.app.domain.models

import dk.taltaren.nstack.kotlin.NStack

/**
 * The app's texts, by section and key, in the current language of the translation stand-in
 * (NStack), which reads them from the app's translations file; a key without a text reads as the key.
 */
object Translation {
    /**
     * Base of every section object. The section name used for lookups is the object's own simple
     * class name, so each Kotlin object name must equal its section name in the translations file,
     * case included: object home looks up section "home", and object obtainCPR looks up
     * "obtainCPR".
     */
    abstract class Section {
        /**
         * Looks up again on every call, with no cache: it passes this object's class name and the
         * key to NStack.translation and falls back to the key when the result is null. Example:
         * defaultSection.ok with no stored text reads "ok". Being protected, it can only be
         * reached through the named properties of the sections.
         */
        protected fun text(key: String): String = NStack.translation(javaClass.simpleName, key) ?: key
    }

    /**
     * Every property in every section is a custom getter, not a stored value, so its text is
     * fetched anew on each read and follows a language change in NStack with no restart. A stored
     * val would keep whatever text was current when the object was first initialised.
     */
    object accessibility : Section() {
        /**
         * The string literal passed to text is the lookup key, and the property name is only the
         * Kotlin handle for it. Renaming a property leaves the lookup unchanged, while editing the
         * literal changes which text is found.
         */
        val channelOverviewMenuInstalled: String get() = text("channelOverviewMenuInstalled")
        val channelOverviewMenuSearch: String get() = text("channelOverviewMenuSearch")
        val folderDone: String get() = text("folderDone")
        val folderEdit: String get() = text("folderEdit")
        val folderMoveTo: String get() = text("folderMoveTo")
        val folderSearch: String get() = text("folderSearch")
        val homeMenuNotifications: String get() = text("homeMenuNotifications")
        val mailOverviewMenuInbox: String get() = text("mailOverviewMenuInbox")
        val mailOverviewMenuNewMail: String get() = text("mailOverviewMenuNewMail")
        val mailOverviewSearch: String get() = text("mailOverviewSearch")
        val mailStatusRead: String get() = text("mailStatusRead")
        val mailStatusUnread: String get() = text("mailStatusUnread")
        val messageActionsButton: String get() = text("messageActionsButton")
        val messageDrawerNote: String get() = text("messageDrawerNote")
        val messageRead: String get() = text("messageRead")
        val messageUnread: String get() = text("messageUnread")
        val navigateBackButton: String get() = text("navigateBackButton")
        val profileSignOut: String get() = text("profileSignOut")
        val searchSendersButton: String get() = text("searchSendersButton")
        val selectSenderSearch: String get() = text("selectSenderSearch")
        val selectSenderSubjectSearch: String get() = text("selectSenderSubjectSearch")
    }

    /**
     * The all-lowercase name is looked up exactly as declared, because the simple class name keeps
     * the declared case, so the file's section must also be "androidfingerprint".
     */
    object androidfingerprint : Section() {
        val dialogSubtitle: String get() = text("dialogSubtitle")
        val dialogTitle: String get() = text("dialogTitle")
        val errorMessage: String get() = text("errorMessage")
    }

    /**
     * This title is looked up as ("appAuthentication", "title"), so it is a different text from
     * the title properties of channels, logoncredentials, message and the other sections, even
     * though the key is the same.
     */
    object appAuthentication : Section() {
        val approveSlide: String get() = text("approveSlide")
        val dialogFirstTimeMessage: String get() = text("dialogFirstTimeMessage")
        val dialogFirstTimeTitle: String get() = text("dialogFirstTimeTitle")
        val dialogInvalidCodeMessage: String get() = text("dialogInvalidCodeMessage")
        val dialogInvalidCodeTitle: String get() = text("dialogInvalidCodeTitle")
        val title: String get() = text("title")
    }

    /**
     * Holds twenty-seven independent keys. A missing text affects only its own property, which
     * then shows its key, for example "ngdpSkipBtnText", while the rest of the section still
     * resolves normally.
     */
    object campaigns : Section() {
        val addressConsentTitle: String get() = text("addressConsentTitle")
        val addressLookupConsentAcceptBtn: String get() = text("addressLookupConsentAcceptBtn")
        val addressLookupSkipBtn: String get() = text("addressLookupSkipBtn")
        val cprAddressLookupConsentAcceptBtn: String get() = text("cprAddressLookupConsentAcceptBtn")
        val cprConsentTitle: String get() = text("cprConsentTitle")
        val deleteMailCopiesAcceptBtn: String get() = text("deleteMailCopiesAcceptBtn")
        val deleteMailCopiesDialogCancelBtn: String get() = text("deleteMailCopiesDialogCancelBtn")
        val deleteMailCopiesDialogMsg: String get() = text("deleteMailCopiesDialogMsg")
        val deleteMailCopiesDialogOkBtn: String get() = text("deleteMailCopiesDialogOkBtn")
        val deleteMailCopiesDialogTitle: String get() = text("deleteMailCopiesDialogTitle")
        val deleteMailCopiesSkipBtnText: String get() = text("deleteMailCopiesSkipBtnText")
        val informationBtnText: String get() = text("informationBtnText")
        val informationSkipBtnText: String get() = text("informationSkipBtnText")
        val newsLetterBtnText: String get() = text("newsLetterBtnText")
        val newsLetterSkipBtnText: String get() = text("newsLetterSkipBtnText")
        val ngdpBtnText: String get() = text("ngdpBtnText")
        val ngdpSkipBtnText: String get() = text("ngdpSkipBtnText")
        val privateRegisterAllSkipBtnText: String get() = text("privateRegisterAllSkipBtnText")
        /**
         * The key literal is matched character for character, so "privateRegisterAlleBtnText" and
         * "privateRegisterAllSkipBtnText" are two separate keys, and each must appear in the file
         * exactly as written here.
         */
        val privateRegisterAlleBtnText: String get() = text("privateRegisterAlleBtnText")
        val seeMoreBtnText: String get() = text("seeMoreBtnText")
        val seeMoreSkipBtnText: String get() = text("seeMoreSkipBtnText")
        val termsConsentAcceptBtn: String get() = text("termsConsentAcceptBtn")
        val termsSkipBtn: String get() = text("termsSkipBtn")
        val warningDialogConsentBtnTitle: String get() = text("warningDialogConsentBtnTitle")
        val warningDialogContinueBtnTitle: String get() = text("warningDialogContinueBtnTitle")
        val warningDialogMsg: String get() = text("warningDialogMsg")
        val warningDialogTitle: String get() = text("warningDialogTitle")
    }

    /**
     * install, open and title are read under section "channels"; channels.open with no stored text
     * returns the bare string "open".
     */
    object channels : Section() {
        val install: String get() = text("install")
        val installedBtn: String get() = text("installedBtn")
        val open: String get() = text("open")
        val searchPlaceholder: String get() = text("searchPlaceholder")
        val title: String get() = text("title")
    }

    /**
     * A one-key section whose name is taken from the class, so the file's section must be this
     * exact single lowercase word for addCardTitle to resolve.
     */
    object channelsettingsstoreboxadditions : Section() {
        val addCardTitle: String get() = text("addCardTitle")
    }

    /**
     * categoryHeader is the only key in this section; a missing text leaves the header reading
     * "categoryHeader".
     */
    object communication : Section() {
        val categoryHeader: String get() = text("categoryHeader")
    }

    /**
     * The section name is the literal "defaultSection", taken from the object name like any other.
     * The shared words here, such as ok, cancel and yes, are separate from same-named keys
     * elsewhere: defaultSection.edit and ekey.edit are two lookups that can return different
     * texts.
     */
    object defaultSection : Section() {
        val back: String get() = text("back")
        val cancel: String get() = text("cancel")
        val close: String get() = text("close")
        val delete: String get() = text("delete")
        /**
         * The language names are ordinary keys, so each one comes back in whatever language NStack
         * is serving at the time of the read, like every other text.
         */
        val danish: String get() = text("danish")
        val edit: String get() = text("edit")
        val english: String get() = text("english")
        val greenlandic: String get() = text("greenlandic")
        val no: String get() = text("no")
        val norwegian: String get() = text("norwegian")
        val ok: String get() = text("ok")
        val retry: String get() = text("retry")
        val save: String get() = text("save")
        val skip: String get() = text("skip")
        val swedish: String get() = text("swedish")
        val yes: String get() = text("yes")
    }

    /**
     * folderNameNonEmpty and defaultFolderLocation are read under "editFolder". This section is
     * separate from the editFolder property of folders, which reads key "editFolder" in section
     * "folders".
     */
    object editFolder : Section() {
        val defaultFolderLocation: String get() = text("defaultFolderLocation")
        val folderNameNonEmpty: String get() = text("folderNameNonEmpty")
    }

    /**
     * edit is looked up as ("ekey", "edit"). It resolves independently of defaultSection.edit, so
     * a screen gets the ekey text only by reading it from this object.
     */
    object ekey : Section() {
        val addItemTopBarTitle: String get() = text("addItemTopBarTitle")
        val edit: String get() = text("edit")
        val ekeyTitle: String get() = text("ekeyTitle")
        val forgotPinCodeConfirmButtonOne: String get() = text("forgotPinCodeConfirmButtonOne")
        val forgotPinCodeConfirmButtonTwo: String get() = text("forgotPinCodeConfirmButtonTwo")
        val forgotPinCodeMessageOne: String get() = text("forgotPinCodeMessageOne")
        val forgotPinCodeMessageTwo: String get() = text("forgotPinCodeMessageTwo")
        val insertNewPinCode: String get() = text("insertNewPinCode")
        val insertPasswordHint: String get() = text("insertPasswordHint")
        /**
         * The key is used exactly as spelled here, so this literal and the matching key in the
         * translations file must change together or the property falls back to showing the key.
         */
        val insertPasswordLenghtError: String get() = text("insertPasswordLenghtError")
        val insertPinCode: String get() = text("insertPinCode")
        val overviewEkey: String get() = text("overviewEkey")
        val overviewLogins: String get() = text("overviewLogins")
        val overviewNote: String get() = text("overviewNote")
        val overviewNotes: String get() = text("overviewNotes")
        val overviewPinCodes: String get() = text("overviewPinCodes")
        val pinCode: String get() = text("pinCode")
        val topBarTitle: String get() = text("topBarTitle")
    }

    /**
     * continueButton here and logoncredentials.continueButton are separate lookups, because the
     * section part of the pair differs.
     */
    object emailLogonAlert : Section() {
        val continueButton: String get() = text("continueButton")
        val message: String get() = text("message")
        val title: String get() = text("title")
    }

    /**
     * Error texts are read when an error is shown, so they reflect the language active at that
     * moment. When NStack has no text, the user sees the raw key, for example "noInternetTitle" in
     * place of a title.
     */
    object error : Section() {
        val attachmentErrorMessage: String get() = text("attachmentErrorMessage")
        val attachmentErrorNegativeBtn: String get() = text("attachmentErrorNegativeBtn")
        val attachmentErrorSaveBtn: String get() = text("attachmentErrorSaveBtn")
        val attachmentErrorTitle: String get() = text("attachmentErrorTitle")
        val attachmentOpenErrorText: String get() = text("attachmentOpenErrorText")
        val eKeyDecryptionFailedMessage: String get() = text("eKeyDecryptionFailedMessage")
        val eKeyDecryptionFailedTitle: String get() = text("eKeyDecryptionFailedTitle")
        /**
         * errorTitle, genericTitle and unknownError are three distinct keys; nothing here chooses
         * between them, so the caller decides which one a dialog shows.
         */
        val errorTitle: String get() = text("errorTitle")
        val expiredTokenMessage: String get() = text("expiredTokenMessage")
        val expiredTokenTitle: String get() = text("expiredTokenTitle")
        val genericMessage: String get() = text("genericMessage")
        val genericStorageMessage: String get() = text("genericStorageMessage")
        val genericStorageTitle: String get() = text("genericStorageTitle")
        val genericTitle: String get() = text("genericTitle")
        val getNotificationsErrorMessage: String get() = text("getNotificationsErrorMessage")
        val hookDetectedMsg: String get() = text("hookDetectedMsg")
        val hookDetectedTitle: String get() = text("hookDetectedTitle")
        val invalidFileName: String get() = text("invalidFileName")
        val loadShareError: String get() = text("loadShareError")
        val missingBiometricsMessageAndroid: String get() = text("missingBiometricsMessageAndroid")
        val missingBiometricsTitleAndroid: String get() = text("missingBiometricsTitleAndroid")
        val mobileAccessBlocked: String get() = text("mobileAccessBlocked")
        val mobileAccessTimePenalty: String get() = text("mobileAccessTimePenalty")
        val noCustomTabMessage: String get() = text("noCustomTabMessage")
        val noInternetMessage: String get() = text("noInternetMessage")
        val noInternetTitle: String get() = text("noInternetTitle")
        val noPermission: String get() = text("noPermission")
        val openUrlError: String get() = text("openUrlError")
        val unknownError: String get() = text("unknownError")
        val unknownUserName: String get() = text("unknownUserName")
    }

    /**
     * A one-key section; title is resolved as ("findactivationcode", "title").
     */
    object findactivationcode : Section() {
        val title: String get() = text("title")
    }

    /**
     * noSearchResult here reads ("folders", "noSearchResult") and mail.noSearchResult reads
     * ("mail", "noSearchResult"). The two can differ, and changing one key in the file leaves the
     * other untouched.
     */
    object folders : Section() {
        val deletedTitle: String get() = text("deletedTitle")
        val digitalPostHeader: String get() = text("digitalPostHeader")
        val digitalPostSubHeader: String get() = text("digitalPostSubHeader")
        val draftsTitle: String get() = text("draftsTitle")
        val editFolder: String get() = text("editFolder")
        val foldersHeader: String get() = text("foldersHeader")
        val inboxTitle: String get() = text("inboxTitle")
        val myFolders: String get() = text("myFolders")
        val myFoldersHeader: String get() = text("myFoldersHeader")
        val myFoldersSubheader: String get() = text("myFoldersSubheader")
        val noFolderForUser: String get() = text("noFolderForUser")
        val noFolderForUserMessage: String get() = text("noFolderForUserMessage")
        val noSearchResult: String get() = text("noSearchResult")
        val noSearchResultMessage: String get() = text("noSearchResultMessage")
        val noSharedFoldersMessage: String get() = text("noSharedFoldersMessage")
        val noSharedFoldersTitle: String get() = text("noSharedFoldersTitle")
        val searchBarPlaceholder: String get() = text("searchBarPlaceholder")
        val sentTitle: String get() = text("sentTitle")
        val sharedWithMe: String get() = text("sharedWithMe")
        val topbarEdit: String get() = text("topbarEdit")
    }

    /**
     * resetPasswordButton is also defined in mobileaccess; the two are looked up under different
     * sections and can hold different texts.
     */
    object forgotpassword : Section() {
        val resetPasswordButton: String get() = text("resetPasswordButton")
    }

    /**
     * Holds paired title and message keys for each home-screen state. Each key falls back on its
     * own, so one pair can show a translated title next to a raw message key if only the title is
     * stored.
     */
    object home : Section() {
        val bottomChannelHeaderChannels: String get() = text("bottomChannelHeaderChannels")
        val bottomChannelHeaderNoChannels: String get() = text("bottomChannelHeaderNoChannels")
        val bottomChannelTextChannels: String get() = text("bottomChannelTextChannels")
        val bottomChannelTextNoChannels: String get() = text("bottomChannelTextNoChannels")
        val errorContentFetch: String get() = text("errorContentFetch")
        val messagesEmptyButton: String get() = text("messagesEmptyButton")
        val messagesEmptyMessage: String get() = text("messagesEmptyMessage")
        val messagesEmptyTitle: String get() = text("messagesEmptyTitle")
        val messagesUnverifiedButton: String get() = text("messagesUnverifiedButton")
        val messagesUnverifiedMessage: String get() = text("messagesUnverifiedMessage")
        val messagesUnverifiedTitle: String get() = text("messagesUnverifiedTitle")
        val ngdpConnectMessage: String get() = text("ngdpConnectMessage")
        val ngdpConnectTitle: String get() = text("ngdpConnectTitle")
        val ngdpConnectionIssuesMessages: String get() = text("ngdpConnectionIssuesMessages")
        val ngdpConnectionIssuesTitle: String get() = text("ngdpConnectionIssuesTitle")
        val ngdpGiveConsentMessage: String get() = text("ngdpGiveConsentMessage")
        val ngdpGiveConsentTitle: String get() = text("ngdpGiveConsentTitle")
        val ngdpOperationIssuesMessage: String get() = text("ngdpOperationIssuesMessage")
        val ngdpOperationIssuesTitle: String get() = text("ngdpOperationIssuesTitle")
        val noContentText: String get() = text("noContentText")
        val profileInfoReminderGoToProfileBtn: String get() = text("profileInfoReminderGoToProfileBtn")
        val profileInfoReminderMessage: String get() = text("profileInfoReminderMessage")
        val profileInfoReminderTitle: String get() = text("profileInfoReminderTitle")
        val wrongUserNotificationOpenedMessage: String get() = text("wrongUserNotificationOpenedMessage")
        val wrongUserNotificationOpenedTitle: String get() = text("wrongUserNotificationOpenedTitle")
    }

    /**
     * The empty-list texts come as Title, Msg and Eol triples for the read and unread cases; each
     * of the six is its own lookup with its own fallback.
     */
    object inbox : Section() {
        val actionDelete: String get() = text("actionDelete")
        val actionMarkAsRead: String get() = text("actionMarkAsRead")
        val actionMarkAsUnread: String get() = text("actionMarkAsUnread")
        val actionMove: String get() = text("actionMove")
        val connectedNgdpAccount: String get() = text("connectedNgdpAccount")
        val connectedTorberelAccount: String get() = text("connectedTorberelAccount")
        val filterBtnAll: String get() = text("filterBtnAll")
        val filterBtnUnread: String get() = text("filterBtnUnread")
        val inboxEmptyReadEol: String get() = text("inboxEmptyReadEol")
        val inboxEmptyReadMsg: String get() = text("inboxEmptyReadMsg")
        val inboxEmptyReadTitle: String get() = text("inboxEmptyReadTitle")
        val inboxEmptyUnreadEol: String get() = text("inboxEmptyUnreadEol")
        val inboxEmptyUnreadMsg: String get() = text("inboxEmptyUnreadMsg")
        val inboxEmptyUnreadTitle: String get() = text("inboxEmptyUnreadTitle")
    }

    /**
     * The section name is used as declared; the lookup only needs it to match the file, and the
     * class name is the only link between the two.
     */
    object iosbiometrics : Section() {
        val nextTimeDontUseButton: String get() = text("nextTimeDontUseButton")
    }

    /**
     * mitidTitle is the only key here, read as ("loginproviders", "mitidTitle").
     */
    object loginproviders : Section() {
        val mitidTitle: String get() = text("mitidTitle")
    }

    /**
     * invalidPassword here is a different lookup from signup.invalidPassword, because the section
     * part of the pair is "logoncredentials" instead of "signup".
     */
    object logoncredentials : Section() {
        val continueButton: String get() = text("continueButton")
        val forgotPasswordButton: String get() = text("forgotPasswordButton")
        val invalidCredentialsMessage: String get() = text("invalidCredentialsMessage")
        val invalidCredentialsTitle: String get() = text("invalidCredentialsTitle")
        val invalidPassword: String get() = text("invalidPassword")
        val invalidVerification: String get() = text("invalidVerification")
        val loginWithEmail: String get() = text("loginWithEmail")
        val logonWithProvider: String get() = text("logonWithProvider")
        val passwordfieldHeader: String get() = text("passwordfieldHeader")
        val title: String get() = text("title")
        val topSubtitle: String get() = text("topSubtitle")
    }

    /**
     * searchPlaceHolder keeps its capital H in the key literal; it must match the file with that
     * case, since keys are compared as given.
     */
    object mail : Section() {
        val comingSoonHeader: String get() = text("comingSoonHeader")
        val foldersButton: String get() = text("foldersButton")
        val noMessagesToDisplay: String get() = text("noMessagesToDisplay")
        val noSearchResult: String get() = text("noSearchResult")
        val searchPlaceHolder: String get() = text("searchPlaceHolder")
        val unsupportedFileTitle: String get() = text("unsupportedFileTitle")
        val writeMessageComingSoon: String get() = text("writeMessageComingSoon")
    }

    /**
     * Labels for the main navigation buttons; each is fetched on every read, so the labels change
     * language without the navigation being rebuilt.
     */
    object mainnav : Section() {
        val channelsButton: String get() = text("channelsButton")
        val homeButton: String get() = text("homeButton")
        val mailButton: String get() = text("mailButton")
        val profileButton: String get() = text("profileButton")
        val sendersButton: String get() = text("sendersButton")
    }

    /**
     * All eight keys resolve independently under "memoactions"; a missing calendarTitle, for
     * example, reads as "calendarTitle".
     */
    object memoactions : Section() {
        val calendarBtn: String get() = text("calendarBtn")
        val calendarReply: String get() = text("calendarReply")
        val calendarTitle: String get() = text("calendarTitle")
        val consentDialogLinkBtn: String get() = text("consentDialogLinkBtn")
        val consentDialogNegativeBtn: String get() = text("consentDialogNegativeBtn")
        val consentDialogPositiveBtn: String get() = text("consentDialogPositiveBtn")
        val consentDialogTitle: String get() = text("consentDialogTitle")
        val replyText: String get() = text("replyText")
    }

    /**
     * Keys ending in HTML return the stored text unchanged; nothing here parses or strips markup,
     * so how it is rendered is left to the caller.
     */
    object message : Section() {
        val folder: String get() = text("folder")
        val multiPromulgationTitle: String get() = text("multiPromulgationTitle")
        val ngdpHasBeenServedPromulgationMessageHTML: String get() = text("ngdpHasBeenServedPromulgationMessageHTML")
        val ngdpHasBeenServedPromulgationMessageSharedHTML: String get() = text("ngdpHasBeenServedPromulgationMessageSharedHTML")
        val ngdpMessagePromulgated: String get() = text("ngdpMessagePromulgated")
        val ngdpMessagePromulgatedReadMore: String get() = text("ngdpMessagePromulgatedReadMore")
        val ngdpMultiplePromulgatedMessagesHTML: String get() = text("ngdpMultiplePromulgatedMessagesHTML")
        val ngdpMultiplePromulgatedMessagesSharedHTML: String get() = text("ngdpMultiplePromulgatedMessagesSharedHTML")
        val ngdpOnePromulgatedMessageHTML: String get() = text("ngdpOnePromulgatedMessageHTML")
        val ngdpOnePromulgatedMessageSharedHTML: String get() = text("ngdpOnePromulgatedMessageSharedHTML")
        val quarantinedMessage: String get() = text("quarantinedMessage")
        val quarantinedTitle: String get() = text("quarantinedTitle")
        val recalledMessage: String get() = text("recalledMessage")
        val recalledTitle: String get() = text("recalledTitle")
        val replied: String get() = text("replied")
        val reply: String get() = text("reply")
        val replyPlaceholder: String get() = text("replyPlaceholder")
        /**
         * sign here reads ("message", "sign") and is unrelated to the object sign further down,
         * which reads ("sign", "title").
         */
        val sign: String get() = text("sign")
        val signLabel: String get() = text("signLabel")
        val signed: String get() = text("signed")
        val title: String get() = text("title")
    }

    /**
     * resetPasswordButton here reads ("mobileaccess", "resetPasswordButton") and is independent of
     * the property of the same name in forgotpassword.
     */
    object mobileaccess : Section() {
        val activateMobileAccess: String get() = text("activateMobileAccess")
        val activateMobileAccessBody: String get() = text("activateMobileAccessBody")
        val incorrectPasswordText: String get() = text("incorrectPasswordText")
        val incorrectPasswordTitle: String get() = text("incorrectPasswordTitle")
        /**
         * The literal must match the file's key exactly as written; ekey.insertPasswordLenghtError
         * is a separate key that follows the same rule.
         */
        val passwordLenghtError: String get() = text("passwordLenghtError")
        val resetPasswordButton: String get() = text("resetPasswordButton")
        val resetPasswordHeader: String get() = text("resetPasswordHeader")
        val resetPasswordMessage: String get() = text("resetPasswordMessage")
        val resetPasswordNewHint: String get() = text("resetPasswordNewHint")
        val resetPasswordRepeatHint: String get() = text("resetPasswordRepeatHint")
        val resetPasswordSuccessMessage: String get() = text("resetPasswordSuccessMessage")
        val topLabel: String get() = text("topLabel")
        val topSubLabelAndroid: String get() = text("topSubLabelAndroid")
    }

    /**
     * Three keys for one dialog and its button; each can fall back to its key on its own if the
     * file lacks it.
     */
    object mobilepaysupport : Section() {
        val installMobilePayBtn: String get() = text("installMobilePayBtn")
        val mobilePayNotInstalledMessage: String get() = text("mobilePayNotInstalledMessage")
        val mobilePayNotInstalledTitle: String get() = text("mobilePayNotInstalledTitle")
    }

    /**
     * These values are returned as plain strings like every other text; Translation does not check
     * whether they hold an address.
     */
    object ngdp : Section() {
        val btnAccept: String get() = text("btnAccept")
        val btnTerms: String get() = text("btnTerms")
        val ngdpConsentText: String get() = text("ngdpConsentText")
        val ngdpConsentTitle: String get() = text("ngdpConsentTitle")
        /**
         * With no stored text, this property returns the literal "ngdpTermsUrl", not an address,
         * so a caller that opens it as a link gets a string that is not one.
         */
        val ngdpTermsUrl: String get() = text("ngdpTermsUrl")
        val readMoreUrl: String get() = text("readMoreUrl")
    }

    /**
     * Both keys are read under "notificationPermissions"; the camel-case section name must match
     * the file, case included.
     */
    object notificationPermissions : Section() {
        val activatePushErrorMsgText: String get() = text("activatePushErrorMsgText")
        val activatePushErrorMsgTitle: String get() = text("activatePushErrorMsgTitle")
    }

    /**
     * The Title and Msg keys come in pairs per dialog, and each member of a pair is looked up and
     * falls back separately.
     */
    object notificationSettings : Section() {
        val allNotificationsDisabledDialogMsg: String get() = text("allNotificationsDisabledDialogMsg")
        val allNotificationsDisabledDialogTitle: String get() = text("allNotificationsDisabledDialogTitle")
        val errorGetUserSettingsDialogMsg: String get() = text("errorGetUserSettingsDialogMsg")
        val errorGetUserSettingsDialogTitle: String get() = text("errorGetUserSettingsDialogTitle")
        val errorUpdateSettingFailedMsg: String get() = text("errorUpdateSettingFailedMsg")
        val errorUpdateSettingFailedTitle: String get() = text("errorUpdateSettingFailedTitle")
        val topbarTitle: String get() = text("topbarTitle")
    }

    /**
     * The section name is taken verbatim as "obtainCPR", capital letters included, from the object
     * name.
     */
    object obtainCPR : Section() {
        val errorTooManyAttemptsTitle: String get() = text("errorTooManyAttemptsTitle")
        val errorWrongCPRMessage: String get() = text("errorWrongCPRMessage")
        val errorWrongCPRTitle: String get() = text("errorWrongCPRTitle")
    }

    /**
     * message and title are generic key names that recur in other sections; here they resolve only
     * as ("operationStatus", ...).
     */
    object operationStatus : Section() {
        val message: String get() = text("message")
        val title: String get() = text("title")
    }

    /**
     * done and mail read under "overlaymenu". They are separate from defaultSection's words and
     * from the object mail, which is its own section.
     */
    object overlaymenu : Section() {
        val done: String get() = text("done")
        val mail: String get() = text("mail")
    }

    /**
     * pendingSenderHeader and pendingSenderHeaderOneSender are two keys; choosing between them by
     * count is left to the caller.
     */
    object pendingregistrations : Section() {
        val askLaterButton: String get() = text("askLaterButton")
        val pendingSenderHeader: String get() = text("pendingSenderHeader")
        val pendingSenderHeaderOneSender: String get() = text("pendingSenderHeaderOneSender")
        val popupDeclineCancelBtn: String get() = text("popupDeclineCancelBtn")
        val popupDeclineMsg: String get() = text("popupDeclineMsg")
        val popupDeclineRejectBtn: String get() = text("popupDeclineRejectBtn")
        val popupDeclineTitle: String get() = text("popupDeclineTitle")
        val title: String get() = text("title")
    }

    /**
     * Six keys under "preNgdp"; the section name keeps its mixed case, as taken from the class.
     */
    object preNgdp : Section() {
        val giveConsentMessage: String get() = text("giveConsentMessage")
        val giveConsentTitle: String get() = text("giveConsentTitle")
        val moreInfoMessage: String get() = text("moreInfoMessage")
        val registerFromFoldersMessage: String get() = text("registerFromFoldersMessage")
        val thanksMessage: String get() = text("thanksMessage")
        val thanksTitle: String get() = text("thanksTitle")
    }

    /**
     * The largest per-screen section after error and campaigns. Every property still costs one
     * NStack lookup per read, so a caller that reads the same text many times calls NStack each
     * time.
     */
    object profile : Section() {
        val biometryAlreadyInUse: String get() = text("biometryAlreadyInUse")
        val biometryAlreadyInUseMessage: String get() = text("biometryAlreadyInUseMessage")
        val consentsTitle: String get() = text("consentsTitle")
        val deleteAccountAlertMessageUnverifiedUser: String get() = text("deleteAccountAlertMessageUnverifiedUser")
        val deleteAccountAlertMessageVerifiedUser: String get() = text("deleteAccountAlertMessageVerifiedUser")
        val deleteAccountAlertTitle: String get() = text("deleteAccountAlertTitle")
        val deleteAccountBtn: String get() = text("deleteAccountBtn")
        val deleteAccountNotPossibleMessage: String get() = text("deleteAccountNotPossibleMessage")
        val deleteAccountNotPossibleTitle: String get() = text("deleteAccountNotPossibleTitle")
        val fingerprint: String get() = text("fingerprint")
        val language: String get() = text("language")
        val mobilePasswordBiometryLabel: String get() = text("mobilePasswordBiometryLabel")
        val mobilePasswordBiometryTitle: String get() = text("mobilePasswordBiometryTitle")
        val ngdpAccount: String get() = text("ngdpAccount")
        val ngdpActivityLogHeader: String get() = text("ngdpActivityLogHeader")
        val ngdpHeader: String get() = text("ngdpHeader")
        val ngdpReadMoreBtn: String get() = text("ngdpReadMoreBtn")
        val ngdpTitle: String get() = text("ngdpTitle")
        val ngdpTypeEmail: String get() = text("ngdpTypeEmail")
        val ngdpTypePhone: String get() = text("ngdpTypePhone")
        val ngdpYesPlease: String get() = text("ngdpYesPlease")
        val privacyStatement: String get() = text("privacyStatement")
        val security: String get() = text("security")
        val settingsAbout: String get() = text("settingsAbout")
        val signOut: String get() = text("signOut")
        val torberelHeader: String get() = text("torberelHeader")
        val verifyNgdpHeader: String get() = text("verifyNgdpHeader")
        val verifyNgdpSubHeader: String get() = text("verifyNgdpSubHeader")
    }

    /**
     * Texts are returned as stored; nothing here fills in values, so any placeholders a text holds
     * come back untouched.
     */
    object rateprompt : Section() {
        val buttonNo: String get() = text("buttonNo")
        val buttonYes: String get() = text("buttonYes")
        val message: String get() = text("message")
        val npsMessage: String get() = text("npsMessage")
        val npsTitle: String get() = text("npsTitle")
        val snooze: String get() = text("snooze")
        val title: String get() = text("title")
    }

    /**
     * The validation error texts, such as minLengthError and regexError, are plain lookups; the
     * limits or patterns they refer to are not applied here.
     */
    object reply : Section() {
        val alreadyRepliedHeader: String get() = text("alreadyRepliedHeader")
        val alreadyRepliedMsg: String get() = text("alreadyRepliedMsg")
        val datePickerCaption: String get() = text("datePickerCaption")
        val dateTimePickerCaption: String get() = text("dateTimePickerCaption")
        val maxLengthError: String get() = text("maxLengthError")
        val maxValueError: String get() = text("maxValueError")
        val minLengthError: String get() = text("minLengthError")
        val minValueError: String get() = text("minValueError")
        val nanError: String get() = text("nanError")
        val regexError: String get() = text("regexError")
        val replyDeadline: String get() = text("replyDeadline")
        val required: String get() = text("required")
        val select: String get() = text("select")
        val sendConfirmation: String get() = text("sendConfirmation")
        val submitButton: String get() = text("submitButton")
        val title: String get() = text("title")
    }

    /**
     * registeredTypeYes and registeredTypeNo are separate keys; the choice between them by
     * registration state is made by the caller.
     */
    object senderdetails : Section() {
        val register: String get() = text("register")
        val registeredTypeNo: String get() = text("registeredTypeNo")
        val registeredTypeYes: String get() = text("registeredTypeYes")
    }

    /**
     * senderCount is returned as stored, with no number filled in by this code.
     */
    object senders : Section() {
        val addSenderText: String get() = text("addSenderText")
        val allSenders: String get() = text("allSenders")
        val pendingRegistrations: String get() = text("pendingRegistrations")
        val registerAlertDescription: String get() = text("registerAlertDescription")
        val registerAlertTitle: String get() = text("registerAlertTitle")
        val registrations: String get() = text("registrations")
        val senderCount: String get() = text("senderCount")
        val unregisterAlertDescription: String get() = text("unregisterAlertDescription")
        val unregisterAlertTitle: String get() = text("unregisterAlertTitle")
    }

    /**
     * errorCode1 and errorCode101 are plain keys with the digits in the key text; this section
     * does not map any status value to a key.
     */
    object serverStatusErrorCodes : Section() {
        val errorCode1: String get() = text("errorCode1")
        val errorCode101: String get() = text("errorCode101")
        val errorCodeHeader: String get() = text("errorCodeHeader")
    }

    /**
     * permissionA, permissionF, permissionL and permissionO are four separate keys; nothing here
     * selects among them.
     */
    object sharedusers : Section() {
        val messageWasSentOnBehalf: String get() = text("messageWasSentOnBehalf")
        val permissionA: String get() = text("permissionA")
        val permissionF: String get() = text("permissionF")
        val permissionL: String get() = text("permissionL")
        val permissionO: String get() = text("permissionO")
        val repliedByShareOwnerOnBehalfOf: String get() = text("repliedByShareOwnerOnBehalfOf")
    }

    /**
     * Reads ("sign", "title"); the object name sign must stay as declared for the section to be
     * found.
     */
    object sign : Section() {
        val title: String get() = text("title")
    }

    /**
     * invalidEmail, invalidName, invalidPassword and invalidPasswordMatch each fall back to their
     * own key when the file lacks them.
     */
    object signup : Section() {
        val dialogEmailExistsMsg: String get() = text("dialogEmailExistsMsg")
        val dialogEmailExistsPositiveBtn: String get() = text("dialogEmailExistsPositiveBtn")
        val dialogEmailExistsTitle: String get() = text("dialogEmailExistsTitle")
        val invalidEmail: String get() = text("invalidEmail")
        val invalidName: String get() = text("invalidName")
        val invalidPassword: String get() = text("invalidPassword")
        val invalidPasswordMatch: String get() = text("invalidPasswordMatch")
        val termsTitle: String get() = text("termsTitle")
        val title: String get() = text("title")
    }

    /**
     * confimRemoveUserTitle and confirmRemoveUserMessage are matched exactly as spelled, so each
     * literal must equal its key in the file.
     */
    object start : Section() {
        val addNewUser: String get() = text("addNewUser")
        val confimRemoveUserTitle: String get() = text("confimRemoveUserTitle")
        val confirmRemoveUserMessage: String get() = text("confirmRemoveUserMessage")
        val logonButton: String get() = text("logonButton")
    }

    /**
     * placeholder is the only key in this section.
     */
    object storeboxlogin : Section() {
        val placeholder: String get() = text("placeholder")
    }

    /**
     * title and message read under "upgradeNotice"; either may show its bare key while the other
     * shows translated text.
     */
    object upgradeNotice : Section() {
        val message: String get() = text("message")
        val title: String get() = text("title")
    }

    /**
     * uploadSizeLimit comes back as stored; no size is inserted or checked here.
     */
    object uploads : Section() {
        val title: String get() = text("title")
        val uploadSizeLimit: String get() = text("uploadSizeLimit")
    }

    /**
     * The last section; its title is read as ("userfeedbackinput", "title"), and like every
     * property it returns "title" if no text is stored.
     */
    object userfeedbackinput : Section() {
        val title: String get() = text("title")
    }
}
