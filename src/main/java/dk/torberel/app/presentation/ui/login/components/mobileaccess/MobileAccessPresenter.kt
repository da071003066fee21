/*
 * Presents the mobile access flow by turning callbacks from three interactors into calls on a
 * MobileAccessView: status loading, password creation and login. Each callback, success or error,
 * hides the progress indicator before doing anything else, and all view work goes through
 * runWithView. The presenter keeps two fields. The loaded access status is reused after errors to
 * redraw the activation state. The pending password feeds the login info built when login
 * succeeds.
 */
package dk.torberel.app.presentation.ui.login.components.mobileaccess

import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.login.AccessToken
import dk.torberel.app.domain.models.login.LoginInfo
import dk.torberel.app.domain.models.login.LoginInfoType
import dk.torberel.app.domain.models.mobileaccess.AccessStatus
import dk.torberel.app.domain.models.mobileaccess.AccessType
import dk.torberel.app.domain.models.mobileaccess.MobileAccess
import dk.torberel.app.keychain.interactors.authentication.LoginInteractor
import dk.torberel.app.keychain.interactors.mobileacces.CreateMobileAccessPasswordInteractor
import dk.torberel.app.keychain.interactors.mobileacces.GetMobileAccessStatusInteractor
import dk.taltaren.arch.presentation.base.BaseView
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import logging.Logger

class MobileAccessPresenter(private val createMobileAccessPasswordInteractor: CreateMobileAccessPasswordInteractor,
                            private val getMobileAccessInteractor: GetMobileAccessStatusInteractor,
                            private val loginInteractor: LoginInteractor,
                            private val userSettingsManager: UserSettingsManager,
                            private val appStateManager:AppStateManager):
        BasePresenterImpl<MobileAccessView>(),
        BaseView<MobileAccessView>,
        GetMobileAccessStatusInteractor.Output,
        CreateMobileAccessPasswordInteractor.CreateMobileAccessPasswordListener,
        LoginInteractor.LoginInteractorCallback
{
   // Set only by onMobileAccessStatusLoaded and null until then, so hasActivatedAccess answers
   // false before any status arrives.
   private var accessStatus: AccessStatus? = null
   private var pendingPassword: String? = null

   // True only when a status has been loaded and its type is Activated; the error callbacks use it
   // to re-show the access state.
   private fun hasActivatedAccess(): Boolean
   {
      return this.accessStatus?.type == AccessType.Activated
   }

   override fun onMobileAccessStatusLoaded(mobileAccess: MobileAccess)
   {
      this.accessStatus = mobileAccess.status
      runWithView {

         // The second flag is true whenever userSettingsManager reports a current user id; the
         // view receives it as isFingerprintInUse.
         it.showMobileAccessState(mobileAccess.status.type == AccessType.Activated, userSettingsManager.getCurrentUserId() != null)
         it.showProgress(false)
      }
   }

   override fun onMobileAccessLoadingError(viewError: ViewError)
   {
      runWithView {
         it.showProgress(false)
         it.showError(viewError)
      }
   }

   override suspend fun onLoginPasswordSuccess(accessToken: AccessToken)
   {
      // Builds a social-security login from the last user in app state and the pending password;
      // any null along these chains falls back to a default, with the id becoming -1.
      val loginInfo = LoginInfo(LoginInfoType.SOCIAL_SECURITY, this.appStateManager.state?.loginState?.lastUser?.identity?:"", this.pendingPassword?:"", lastLoginId = this.appStateManager.state?.loginState?.lastUser?.id?:-1)

      runWithView {
             it.showProgress(false)
            it.proceedWithLogin(loginInfo, this.userSettingsManager.getCurrentUserId() != null)
      }
   }

   // After showing the error, re-shows the access state from the stored status rather than from a
   // fresh load.
   override suspend  fun onLoginPasswordError(viewError: ViewError)
   {
      Logger.log("onLoginError")
      runWithView {
         it.showProgress(false)
         it.showError(viewError)
         it.showMobileAccessState(this.hasActivatedAccess(), this.userSettingsManager.getCurrentUserId() != null)

      }
   }

   override fun onPasswordCreated()
   {
      runWithView {
         it.showProgress(false)
         it.showPasswordCreated()
      }
   }

   // Mirrors onLoginPasswordError: hides progress, shows the error, then redraws the access state
   // from accessStatus.
   override fun onPasswordCreationError(viewError: ViewError)
   {
      runWithView {
         it.showProgress(false)
         it.showError(viewError)
         it.showMobileAccessState(hasActivatedAccess(), this.userSettingsManager.getCurrentUserId() != null)
      }
   }

}
