/*
 * Holds presentation helpers that filter message lists by subtype, classify channels by id range,
 * add a query parameter to image URLs, hide the soft keyboard, and check date-of-birth and CPR
 * strings. A failed Retrofit response becomes a thrown NgdpError through throwIfNotSuccessful, and
 * toViewError later maps that or any other Throwable to a ViewError with translated title and
 * message. toViewErrorFromCause runs the same mapping on the wrapped cause when there is one.
 */
package app.presentation.common

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import errors.PermissionException
import errors.ServerErrorException
import config.AppConfig
import dk.torberel.app.domain.managers.AuthException
import dk.torberel.app.domain.models.Image
import dk.torberel.app.domain.models.NgdpBatchError
import dk.torberel.app.domain.models.NgdpError
import dk.torberel.app.domain.models.Translation
import dk.torberel.app.domain.models.channel.Channel
import dk.torberel.app.domain.models.local.ViewError
import dk.torberel.app.domain.models.message.Message
import logging.Logger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Keeps the input order and drops every item of another subtype; an empty list gives an empty
 * list.
 */
fun List<Message>.filterTorberelMessages(): List<Message.TorberelMessage> {
    val result = mutableListOf<Message.TorberelMessage>()

    for (item in this) {
        if (item is Message.TorberelMessage) {
            result.add(item)
        }
    }
    return result
}

fun List<Message>.filterNgdpMessages(): List<Message.NgdpMessage> {
    val result = mutableListOf<Message.NgdpMessage>()

    for (item in this) {
        if (item is Message.NgdpMessage) {
            result.add(item)
        }
    }
    return result
}
/**
 * The ranges exclude their upper bound: ids 1, 2 and 3 map to Storebox, 11, 12 and 13 to Ekey, and
 * 0, 4 or 14 fall through to Channel.
 */
fun Channel.getChannelType(): ChannelKind {
    return when (this.id) {
        in 1 until 4 -> ChannelKind.Storebox
        in 11 until 14 -> ChannelKind.Ekey
        else -> ChannelKind.Channel
    }
}

/**
 * Returns null when the image has no url; otherwise type=1 is added after any existing query, so
 * a=b becomes a=b&type=1.
 */
fun Image.buildImageUrl(): String? {
    val url = this.url ?: return null
    return Uri.parse(url)
        .buildUpon()
        .appendQueryParameter("type", "1")
        .build().toString()
}

/**
 * Hides keyboard if active.
 */
fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Without this name both functions would compile to a static hideKeyboard(View) in the same JVM
 * class and clash.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

/** The same for a fragment: hides the keyboard from its view, if it has one. */
fun hideKeyboard(fragment: androidx.fragment.app.Fragment) = fragment.hideKeyboard()

/**
 * Only exactly eight digits pass, with no separators, so "01021990" is true and "01-02-1990"
 * false; digits have no case, and no calendar check is made.
 */
fun isValidDateOfBirth(dateOfBirth: String?): Boolean {
    if (dateOfBirth == null) {
        return false
    }
    val regex = "^[0-9]{8}$".toRegex(RegexOption.IGNORE_CASE)
    return regex.matches(dateOfBirth)
}

/**
 * The digit count comes from cprConfig, and both ends are anchored after trimming. With length 10,
 * " 0101901234 " passes. A length of 0 can only match an empty string, which the isEmpty check
 * rejects.
 */
fun AppConfig.isValidCpr(cpr: String?): Boolean {
    if (cpr == null) {
        return false
    }
    val cprLength: Int = this.cprConfig.length

    val regex = "^[0-9]{$cprLength}$".toRegex()
    val cleanedCpr: String = cpr.trim().toString()
    return !TextUtils.isEmpty(cleanedCpr) && regex.containsMatchIn(cleanedCpr)
}

/**
 * Does nothing on success. Reading errorBody consumes it, so the body cannot be read again
 * afterwards. A body that is not valid JSON is replaced by a plain Exception carrying the generic
 * translated message.
 */
fun <T> Response<T>.throwIfNotSuccessful(gson: Gson) {
    if (!isSuccessful) {
        try {
            val remoteError = gson.fromJson(errorBody()?.string(), dk.torberel.app.network.ngdp.models.Error::class.java)
            val error = NgdpError(remoteError)
            Logger.commit(error)
            throw error
        } catch (e: JsonSyntaxException) {
            throw Exception(Translation.error.genericMessage)
        }
    }
}

/**
 * ConnectException, UnknownHostException and SocketTimeoutException are all IOException
 * subclasses, so they must come before the IOException branch or they would get the storage
 * message. The NgdpError and NgdpBatchError branches ignore both flags and never close the view.
 */
fun toViewError(t: Throwable, shouldClose: Boolean = false, shouldDisplay: Boolean = true): ViewError {
    return when (t) {
        is PermissionException -> ViewError(
            Translation.error.errorTitle, Translation.error.noPermission,
            shouldDisplay, shouldClose, t
        )
        is ConnectException -> ViewError(
            Translation.error.noInternetTitle, Translation.error.noInternetMessage,
            shouldDisplay, shouldClose, t
        )
        is UnknownHostException -> ViewError(
            Translation.error.noInternetTitle, Translation.error.noInternetMessage,
            shouldDisplay, shouldClose, t
        )
        is SocketTimeoutException -> ViewError(
            Translation.error.noInternetTitle, Translation.error.noInternetMessage,
            shouldDisplay, shouldClose, t
        )
        is ServerErrorException -> ViewError(
            t.serverError.description?.title, t.serverError.description?.text,
            shouldDisplay, shouldClose, t
        )
        is IOException -> ViewError(
            Translation.error.genericStorageTitle, Translation.error.genericStorageMessage,
            shouldDisplay, shouldClose, t
        )
        is AuthException -> ViewError(
            Translation.logoncredentials.invalidCredentialsTitle, Translation.logoncredentials.invalidPassword,
            shouldDisplay, shouldClose, t
        )
        is NgdpError -> ViewError(message = t.error?.errorMessage, shouldCloseView = false, throwable = t)
        is NgdpBatchError -> ViewError(message = t.message, shouldCloseView = false, throwable = t)
        else -> ViewError(shouldDisplay = shouldDisplay, shouldCloseView = shouldClose, throwable = t)
    }
}

/**
 * Renamed on the JVM because it would otherwise compile to the same static toViewError(Throwable,
 * boolean, boolean) as the top-level function.
 */
@JvmName("toViewErrorOf")
fun Throwable.toViewError(shouldClose: Boolean = false, shouldDisplay: Boolean = true): ViewError =
    toViewError(this, shouldClose, shouldDisplay)

/**
 * Unwraps one level only: a wrapper whose cause is an UnknownHostException yields the no-internet
 * error.
 */
fun Throwable.toViewErrorFromCause(shouldClose: Boolean = false, shouldDisplay: Boolean = true): ViewError {
    return if (this.cause != null) {
        toViewError(this.cause!!, shouldClose, shouldDisplay)
    } else {
        toViewError(this, shouldClose, shouldDisplay)
    }
}

/** Sets the menu item's content description, read out by accessibility services. */
fun android.view.MenuItem.setAccessibility(description: String) {
    androidx.core.view.MenuItemCompat.setContentDescription(this, description)
}
