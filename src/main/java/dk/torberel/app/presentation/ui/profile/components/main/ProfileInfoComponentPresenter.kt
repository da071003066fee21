/*
 * Drives the profile screen by choosing an NGDP info-box status and rendering the profile with it,
 * and handles consent, sign-out and account deletion. At construction it checks whether the NGDP
 * token has expired and then picks a status. load() fetches the user profile, whose name feeds the
 * same status choice. The presenter registers itself with four interactors in init, so their
 * results arrive through the override callbacks. Account deletion is a chain: onLoginSucceeded
 * runs the remote delete, onResult then deletes the local user, and onUserDeleted removes wallet
 * data and logs out.
 */
package dk.torberel.app.presentation.ui.profile.components.main

import config.AppConfig
import dk.torberel.app.domain.interactors.ClearCacheInteractor
import dk.torberel.app.domain.interactors.user.ngdp.ConsentCampaignInteractor
import dk.torberel.app.domain.interactors.user.ngdp.IsNgdpTokenExpiredInteractor
import dk.torberel.app.domain.interactors.user.ngdp.GetNgdpConsentStatusInteractor
import dk.torberel.app.domain.interactors.user.ngdp.NgdpLoginInteractor
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.DigstAccessTokenManager
import dk.torberel.app.domain.managers.EkeyManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.NgdpStatus
import dk.torberel.app.domain.models.login.User
import dk.torberel.app.domain.models.ngdp.NgdpProfileStatus
import dk.torberel.app.injection.WalletSessionManager
import dk.torberel.app.keychain.interactors.user.DeleteUserInteractor
import dk.torberel.app.profile.interactors.DeleteTorberelUserInteractor
import dk.torberel.app.profile.interactors.UserVerificationInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl

class ProfileInfoComponentPresenter(private val appStateManager: AppStateManager,
                                    private val getUserProfileInteractor: UserVerificationInteractor,
                                    private val registerNgdpConsentInteractor: ConsentCampaignInteractor,
                                    private val getNgdpUserStatusInteractor: GetNgdpConsentStatusInteractor,
                                    private val appConfig: AppConfig,
                                    private val clearCacheInteractor: ClearCacheInteractor,
                                    private val deleteTorberelUserInteractor: DeleteTorberelUserInteractor,
                                    private val deleteUserInteractor: DeleteUserInteractor,
                                    private val getLoginMethodInteractor: NgdpLoginInteractor,
                                    private val digstAccessTokenManager: DigstAccessTokenManager,
                                    private val vaultManager: EkeyManager,
                                    private val isNgdpTokenExpiredInteractor: IsNgdpTokenExpiredInteractor,
                                    private val walletSessionManager: WalletSessionManager):
        BasePresenterImpl<ProfileMainView>(),
        ProfileMainPresenter,
        UserVerificationInteractor.UserVerificationListener,
        ConsentCampaignInteractor.ConsentResultListener,
        DeleteTorberelUserInteractor.DeleteTorberelUserOutput,
        DeleteUserInteractor.Output {

    // Stays empty until onGetUser sets it. While it is blank, a consented user with NGDP AVAILABLE
    // and a valid token sees CONNECTION_ISSUE instead of CONSENT_GIVEN.
    private var userName: String = ""
    // Starts true, so isLoginRequired reports that a login is needed until the coroutine in
    // checkRefreshTokenValidity stores the real value.
    private var refreshTokenExpired : Boolean = true

    // The status check starts at construction, so a status can be shown before load() is called.
    init {
        checkRefreshTokenValidity()
        getUserProfileInteractor.setListener(this)
        registerNgdpConsentInteractor.setListener(this)
        deleteTorberelUserInteractor.setOutput(this)
        deleteUserInteractor.setOutput(this)
    }

    // Picks the status from verification, the feature flag, consent and login status. For example,
    // a verified user with consent, status AVAILABLE, a stored token, no expiry and userName "Ann"
    // gets CONSENT_GIVEN. The same user with an expired token gets REFRESH_TOKEN_EXPIRED.
    private suspend fun checkIfNgdpInfoBoxShouldBeShown() {
        // A missing state or user counts as unverified, which leads to DISABLED.
        val userVerified = appStateManager.state?.currentUser?.verified ?: false
        if(userVerified && appConfig.isNgdpEnabled()) {
            //Next, check if user has already given ngdp consent
            val consentGiven = getNgdpUserStatusInteractor.fetchConsentStatus(false)

            // Without consent, only DISABLED gives the pre-NGDP variant; both UNAVAILABLE and
            // AVAILABLE give NO_CONSENT_POST_NGDP.
            if(!consentGiven) {
                val status = getLoginMethodInteractor.fetchLoginStatus(false)
                when(status.getNgdpStatus) {
                    NgdpStatus.UNAVAILABLE -> setupView(NgdpProfileStatus.NO_CONSENT_POST_NGDP)
                    NgdpStatus.DISABLED -> setupView(NgdpProfileStatus.NO_CONSENT_PRE_NGDP)
                    NgdpStatus.AVAILABLE -> setupView(NgdpProfileStatus.NO_CONSENT_POST_NGDP)
                }
                // Returning here keeps the consent-given branch from also calling setupView.
                return
            }

            val status = getLoginMethodInteractor.fetchLoginStatus(false)
            when(status.getNgdpStatus) {
                NgdpStatus.UNAVAILABLE -> setupView(NgdpProfileStatus.OPERATIONS_ISSUE)
                NgdpStatus.DISABLED -> setupView(NgdpProfileStatus.READ_MORE)
                NgdpStatus.AVAILABLE ->  {

                    // The missing-token check comes before the expiry check, so a user with no
                    // stored token sees NO_TOKEN even while refreshTokenExpired is true.
                    if(!hasRefreshToken()) {
                        setupView(NgdpProfileStatus.NO_TOKEN)
                        return
                    } else if(isLoginRequired) {
                        setupView(NgdpProfileStatus.REFRESH_TOKEN_EXPIRED)
                        return
                    }
                    setupView(if(userName.isBlank()) NgdpProfileStatus.CONNECTION_ISSUE else NgdpProfileStatus.CONSENT_GIVEN)
                }
            }
        } else {
            setupView(NgdpProfileStatus.DISABLED)
        }
    }

    // Stores the expiry result before choosing the status, because the AVAILABLE branch reads it
    // through isLoginRequired.
    private fun checkRefreshTokenValidity() {
        launchInScope {
            val isExpired = isNgdpTokenExpiredInteractor.isTokenExpired()

            setRefreshTokenExpired(isExpired)

            checkIfNgdpInfoBoxShouldBeShown()

        }
    }

    private fun deleteLocalUser() {
        //delete the user locally
        launchInScope {
            // The !! throws inside the coroutine if the state or current user is null, for example
            // after doLogout has cleared it.
            deleteUserInteractor.setInput(DeleteUserInteractor.Input(appStateManager.state?.currentUser!!))
            deleteUserInteractor.execute()
        }
    }

    private fun getUserProfile() {
        showLoading(true)
        launchInScope {
            // Only sets the input; execute delivers the result to onGetUser or onGetUserError.
            getUserProfileInteractor.verify(UserVerificationInteractor.UserVerificationInput(true))
            getUserProfileInteractor.execute()
        }
    }

    // Looks at the stored access token from digstAccessTokenManager; null, empty or
    // whitespace-only values count as absent.
    private fun hasRefreshToken() : Boolean {
        val hasRefreshToken = digstAccessTokenManager.getStoredAccessToken()
        return !(hasRefreshToken == null || hasRefreshToken.isBlank())
    }

    // Each status change re-renders the whole profile with the current userName and verification
    // flag, so callers pass only the status.
    private fun setupView(ngdpStatus : NgdpProfileStatus) {
        runWithView {
            val userVerified = appStateManager.state?.currentUser?.verified ?: false
            it.showProfile(userName, "Version 5.5.3 (759)", userVerified, ngdpStatus)
        }
    }

    private fun showDeleteUserError() {
        runWithView { it.showDeleteAccountError(appStateManager.state?.currentUser?.verified) }
    }

    private fun showError() {
        runWithView { it.showNoInternetDialog() }
    }

    private fun showLoading(loading: Boolean) {
        runWithView { it.showLoading(loading) }
    }

    // This ViewError callback logs out rather than showing an error.
    override fun onError(error: ViewError) {
        doLogout()
    }

    // Public, so a caller can overwrite the value stored by the check in init.
    fun setRefreshTokenExpired(expired: Boolean) {
        refreshTokenExpired = expired
    }

    // Removes the wallet data for user.id and then logs out, both inside the same coroutine.
    override fun onUserDeleted(user: User) {
        launchInScope {
            walletSessionManager.removeUserData(user.id)
            doLogout()
        }
    }

    override fun onGetUserError(error: ViewError) {
        showError()
    }

    // On success the status is recomputed so that the new consent shows. The campaign id and the
    // skip flag are ignored.
    override fun onConsentResult(success: Boolean, campaingId: String?, skip: Boolean) {
        showLoading(false)
        if (success) {
            ngdpRefreshConsentStatus()
            return
        }
        showError()
    }


    override fun load() {
        getUserProfile()
    }

    // Returns only the last stored expiry flag and does not ask the interactor again.
    override val isLoginRequired: Boolean get() {
        return refreshTokenExpired
    }

    override fun setConsent(register: Boolean) {
        showLoading(true)
        launchInScope {
            // Passes null as the second argument; the result comes back through onConsentResult,
            // which hides the loading indicator.
            registerNgdpConsentInteractor.setInput(ConsentCampaignInteractor.ConsentInput(register, null))
            registerNgdpConsentInteractor.execute()
        }
    }

    override fun signOut() = doLogout()

    // Clears the master key and cache, resets the individual state fields, then calls
    // appStateManager.reset(). Navigation to the start screen happens only after all of these
    // steps.
    fun doLogout() {
        launchInScope {
            vaultManager.setMasterKey(null)
            clearCacheInteractor()
            appStateManager.state?.currentUser = null
            appStateManager.state?.currentSettings = null
            appStateManager.state?.loginState?.userPassWord = ""
            appStateManager.state?.loginState?.userName = ""
            appStateManager.state?.loginState?.token = null
            appStateManager.state?.openingState?.acceptPrivateTerms = false
            appStateManager.state?.loginState?.activationCode = null
            appStateManager.reset()

            runWithView {
                it.navigateToStart()
            }
        }
    }

    override fun onGetUser(user: User) {
        // A null name becomes "", which later selects CONNECTION_ISSUE in the AVAILABLE branch.
        userName = user.name ?: ""
        launchInScope {
            checkIfNgdpInfoBoxShouldBeShown()
        }
    }

    // The account delete starts only after a successful login, and its outcome comes to onResult.
    override fun onLoginSucceeded() {
        launchInScope {
            deleteTorberelUserInteractor.execute()
        }
    }

    // A retry only recomputes the status; it does not refetch the profile or the token expiry.
    override fun retryConnection() = ngdpRefreshConsentStatus()

    fun ngdpRefreshConsentStatus() {
        launchInScope {
            checkIfNgdpInfoBoxShouldBeShown()
        }
    }

    // Result of onLoginSucceeded (the account delete). On success the local user is deleted next, which leads to
    // onDeleteUser or onDeleteUserError and then logout.
    override fun onResult(success: Boolean) {
        if (success) {
            deleteLocalUser()
        } else {
            // Passes the verified flag, which is null when there is no state or user.
            showDeleteUserError()
        }
    }
}
