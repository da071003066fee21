/*
 * Handles a single sign-on callback URI. execute pulls the ticket and ticket type from the input
 * URI and passes them to loginWithToken. That method exchanges the ticket for a token, fetches the
 * profile and, when a user comes back, switches to that user, saves their settings and records
 * them in app state. Outcomes go to the output callbacks: AuthException cases map to an error or a
 * cancel, and any other throwable becomes a warning. Input is cleared when execute ends, so every
 * run needs fresh input.
 */
package dk.torberel.app.keychain.interactors.authentication

import logging.Logger
import interceptor.InterceptorConfig
import app.presentation.common.toViewError
import dk.torberel.app.domain.managers.AppStateManager
import dk.torberel.app.domain.managers.AuthException
import dk.torberel.app.domain.managers.AuthService
import dk.torberel.app.domain.managers.StorageInitializer
import dk.torberel.app.domain.managers.UserManager
import dk.torberel.app.domain.managers.UserSettingsManager
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.repositories.FolderRepository2
import dk.torberel.app.network.Api
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import delegates.PropertyDelegates

class LoginSsoInteractorImpl(executor: Executor,
														 private val authClient: AuthService,
														 private val appStateManager: AppStateManager,
														 private val userManager: UserManager,
														 private val userSettingsManager: UserSettingsManager,
														 private val cacheManager: StorageInitializer,
														 private val foldersRepositoryMail: FolderRepository2,
														 private val api: Api) : BaseInteractor(executor), UriAuthenticationInteractor
{
	// Read once per execute call and set back to null in its finally block, whatever the outcome.
	override var input: UriAuthenticationInteractor.Input? = null

	override var output: UriAuthenticationInteractor.Output? by PropertyDelegates.safe()

	private suspend fun loginWithToken(ticket: String, grantType: String)
	{
		// A null token stops the login with a generic warning, before any state is touched.
		val token = authClient.exchangeToken(ticket, grantType)

		if(null == token)
		{
			output?.onWarning(ViewError(title = Translation.error.genericTitle, message = Translation.error.genericMessage))
			return
		}

		// The token is stored on the login state before the profile request below.
		appStateManager.state?.loginState?.token = token

		val response = api.getProfile()
		// Terms acceptance comes only from whether the profile call succeeded, not from the body's
		// content.
		val termsAccepted = response.isSuccessful
		val currentUser = response.body()

		if(currentUser != null)
		{
			Logger.instance.log("Saving currentUser " + currentUser + " on login getProfile success: " + response.isSuccessful)
			// The stored user returned here supplies the id used for the settings lookup and the
			// last-user comparison.
			val storageUser = userManager.switchUser(currentUser)

			// Retrieve settings for that particular user
			val settings = userSettingsManager.get(storageUser.id)

			// Update the last provider id from the state if it has been set
			val userLoginProviderId = appStateManager.state?.loginState?.userLoginProviderId
			// Only a provider id held on the login state overrides the saved setting; null keeps
			// the saved one.
			if(userLoginProviderId != null)
				settings.lastLoginProviderId = userLoginProviderId


			// If there was a last user and we have just logged in with a different user
			// clear the personal caches
			val lastUser = appStateManager.state?.loginState?.lastUser
			// Compared by id: last user 5 and new user 7 logs the reset, while no last user skips
			// this branch.
			if(lastUser != null && lastUser.id != storageUser.id)
			{
				Logger.instance.log("Different currentUser id detected on login, clearing caches")
				cacheManager.reset()
			}
			cacheManager.reset()

			// Save the settings for that user
			userSettingsManager.updateSettings(settings.id, settings)

			appStateManager.state?.openingState?.acceptPrivateTerms = termsAccepted
			// Recording the new user as last user lets the next login compare against it.
			appStateManager.state?.loginState?.lastUser = storageUser
			appStateManager.state?.currentUser = storageUser
			appStateManager.state?.currentSettings = settings

		}


		// These run even when no profile body came back, so the opening flags are always reset.
		appStateManager.state?.openingState?.acceptPrivateTerms = termsAccepted
		appStateManager.state?.openingState?.sendReceipt = false
		appStateManager.state?.openingState?.shouldProceedWithOpening = false
		appStateManager.state?.openingState?.serverError = null

		appStateManager.reset()

		InterceptorConfig.instance.setEnabled(false)

		// Accepted terms end in onDone, otherwise onLoading; folders are loaded after this in both
		// cases.
		if(termsAccepted)
		{
			output?.onDone()
		}
		else
		{
			output?.onLoading()
		}

		val myState = appStateManager.state
		if(myState != null)
		{
			// The impersonated user id is parsed to Int; a missing or non-numeric id passes null.
			myState.selectedFolders = foldersRepositoryMail.getFolders(false, appStateManager.state?.impersoniateUser?.userId?.toIntOrNull())
		}


	}

	override suspend fun execute()
	{
		try
		{
			// A missing input or URI returns at once, and the finally block still clears input.
			val uri = input?.uri ?: return
			try
			{
			    // A plain substring test on the whole URI string; URIs without it ask the output
			    // to retry.
			    if (!uri.toString().contains("logon?tickettype"))
				{
					output?.onRetry()
					return
				}

				val tickettype = uri.getQueryParameter("tickettype")
				val ticket = uri.getQueryParameter("ticket")

				// Both query parameters must be present; if either is missing the output is asked
				// to retry.
				if (tickettype != null && ticket != null)
					loginWithToken(ticket, tickettype)
				else
					output?.onRetry()


			}
			catch (e: AuthException)
			{
				Logger.instance.log("AuthException = ${e.getHttpCode()} ${e.getErrorDescription()}")
				// Only HTTP 400 is split by description; any other code gets the generic error.
				if(e.getHttpCode() == 400)
				{
					// contentEquals needs the exact text, so other wording or casing falls through
					// to the generic error.
					if(e.getErrorDescription().contentEquals("User verification error"))
					{
						output?.let {
							it.onError(ViewError(
											title = Translation.logoncredentials.invalidCredentialsTitle,
											message = Translation.logoncredentials.invalidCredentialsMessage))
						}
					}
					else if(e.getErrorDescription().contentEquals("Activation code is required"))
					{
						// A required activation code is reported as a cancel, not as an error.
						output?.onCancel()
					}
					else
					{
						output?.let {
							it.onError(ViewError(
											title = Translation.error.genericTitle,
											message = Translation.error.genericMessage))
						}
					}
				}
				else
				{
					output?.let {
						it.onError(ViewError(
										title = Translation.error.genericTitle,
										message = Translation.error.genericMessage))
					}
				}
			}
		}
		catch (t: Throwable)
		{
			// Covers failures outside AuthException, including those from the profile and folder
			// calls.
			output?.onWarning(t.toViewError())
		}
		finally
		{
			input = null
		}

	}
}
