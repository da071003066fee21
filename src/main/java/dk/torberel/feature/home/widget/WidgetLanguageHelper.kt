/*
 * Reads the app's saved language preference and switches NStack's active language to it before the
 * widget loads its translated strings. getLanguageTag reads the stored tag or the configured
 * default, and resolveLocale turns that tag into a Locale. applyAppLanguage changes
 * NStack.language only when an available language matches. getTranslations runs that step first,
 * so its strings come from the matching language when one exists.
 */
package dk.torberel.feature.home.widget

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import config.AppConfig
import dk.taltaren.nstack.kotlin.NStack
import dk.taltaren.nstack.kotlin.util.extensions.getNSString
import java.util.Locale
import resources.ResourceIds

internal object WidgetLanguageHelper
{
    fun applyAppLanguage(context: Context, appConfig: AppConfig)
    {
        val locale = resolveLocale(context, appConfig) ?: return
        // Only the language part is compared, ignoring case, so a stored en-GB leaves an active en
        // unchanged; if no available language matches, the current one is kept.
        if (!NStack.language.language.equals(locale.language, ignoreCase = true))
        {
            val matchingLanguage =
                    NStack.availableLanguages.firstOrNull { language ->
                        language.language.equals(locale.language, ignoreCase = true)
                    }
                            ?: return

            NStack.language = matchingLanguage
        }
    }

    fun getLanguageTag(context: Context, appConfig: AppConfig): String
    {
        // A stored preference wins over the configured default; a stored pt_BR becomes pt-br.
        val tag =
                getPreferences(context, appConfig)
                        .getString("LANGUAGE_PREF_KEY", null)
                                ?: appConfig.defaultLanguage()
        return tag.lowercase(Locale.ROOT).replace('_', '-')
    }

    fun getTranslations(context: Context, appConfig: AppConfig): WidgetStrings
    {
        applyAppLanguage(context, appConfig)
        // A missing string becomes empty rather than null.
        return WidgetStrings(
                latest = context.getNSString(ResourceIds.widgetLatest).orEmpty(),
                logIn = context.getNSString(ResourceIds.widgetLogIn).orEmpty(),
                logInDescription = context.getNSString(ResourceIds.widgetLogInDescription).orEmpty(),
                noMail = context.getNSString(ResourceIds.widgetNoMail).orEmpty(),
                readMessageHidden = context.getNSString(ResourceIds.widgetReadMessageHidden).orEmpty(),
                unread = context.getNSString(ResourceIds.widgetUnread).orEmpty(),
                unreadMessageHidden = context.getNSString(ResourceIds.widgetUnreadMessageHidden).orEmpty(),
        )
    }

    private fun resolveLocale(context: Context, appConfig: AppConfig): Locale?
    {
        val tag = getLanguageTag(context, appConfig)
        if (tag.isBlank()) return null

        // The tag is split at its first hyphen only, so pt-br gives Locale(pt, BR) and a tag
        // without a hyphen gives a language-only Locale.
        val parts = tag.split("-", limit = 2)
        return if (parts.size > 1)
        {
            Locale(parts[0], parts[1].uppercase(Locale.ROOT))
        }
        else
        {
            Locale(parts[0])
        }
    }

    private fun getPreferences(context: Context, appConfig: AppConfig): SharedPreferences =
            if (appConfig.usesAppPreferences())
                    context.getSharedPreferences(
                            "appprefs",
                            Context.MODE_PRIVATE
                    )
            else PreferenceManager.getDefaultSharedPreferences(context)
}
