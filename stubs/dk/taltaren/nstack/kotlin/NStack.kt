// Stand-in for the NStack translation SDK (not served by any registry): only the members the app
// calls. It reads the app's translations file (res/raw/translations.json: a default language and, per
// language tag, sections of key -> text) and answers by section, key and the current language.
package dk.taltaren.nstack.kotlin

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import dk.taltaren.nstack.kotlin.models.AppOpen
import dk.taltaren.nstack.kotlin.models.AppOpenData
import dk.taltaren.nstack.kotlin.models.FeedbackType
import dk.taltaren.nstack.kotlin.models.Result
import dk.taltaren.nstack.kotlin.util.OnLanguageChangedListener
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

object NStack {
    const val TRANSLATIONS_FILE = "translations"

    private var context: Context? = null
    private var translations: Map<String, Map<String, Map<String, String>>> = emptyMap()
    private val listeners = CopyOnWriteArrayList<(Locale) -> Unit>()

    /** Before [init] no language is set: Locale.ROOT ("und"). */
    @set:JvmName("assignLanguage")
    var language: Locale = Locale.ROOT
        set(value) {
            field = value
            listeners.forEach { it(value) }
        }

    @get:JvmName("availableLanguagesList")
    val availableLanguages: List<Locale>
        get() = translations.keys.map(Locale::forLanguageTag)

    /** Loads the app's translations file once and selects its default language. */
    @Synchronized
    fun init(context: Context) {
        if (this.context != null) return
        val app = context.applicationContext ?: context
        this.context = app
        val id = app.resources.getIdentifier(TRANSLATIONS_FILE, "raw", app.packageName)
        if (id == 0) {
            Log.w("NStack", "no raw/$TRANSLATIONS_FILE in the app's resources")
            return
        }
        val json = app.resources.openRawResource(id).bufferedReader().use { it.readText() }
        val root = JSONObject(json)
        val languages = root.getJSONObject("languages")
        translations = languages.keys().asSequence().associateWith { tag ->
            val sections = languages.getJSONObject(tag)
            sections.keys().asSequence().associateWith { section ->
                val keys = sections.getJSONObject(section)
                keys.keys().asSequence().associateWith { keys.getString(it) }
            }
        }
        if (language == Locale.ROOT) language = Locale.forLanguageTag(root.optString("default", translations.keys.first()))
    }

    fun setLanguage(locale: Locale) {
        language = locale
    }

    fun getAvailableLanguages(): List<Locale> = availableLanguages

    fun addLanguageChangeListener(listener: (Locale) -> Unit) {
        listeners.add(listener)
    }

    fun removeLanguageChangeListener(listener: (Locale) -> Unit) {
        listeners.remove(listener)
    }

    fun addLanguageChangeListener(listener: OnLanguageChangedListener) = addLanguageChangeListener(listener::onLanguageChanged)

    /** The text of [key] in [section] for the current language (an exact tag, else the same language), or null. */
    fun translation(section: String, key: String): String? {
        val byLanguage = translations[language.toLanguageTag()]
            ?: translations.entries.firstOrNull { Locale.forLanguageTag(it.key).language == language.language }?.value
        return byLanguage?.get(section)?.get(key)
    }

    /** The text for a string resource named `section_key`, else the resource's own text. */
    fun getTranslation(id: Int, context: Context): String? {
        init(context)
        val name = runCatching { context.resources.getResourceEntryName(id) }.getOrNull() ?: return null
        val section = name.substringBefore('_')
        return translation(section, name.substringAfter('_', "")) ?: context.getString(id)
    }

    /** The app's views read their texts from Translation when they bind, so nothing is left to apply. */
    fun translate() {
    }

    /** The app-open call: the translations come from the app's file; no update is announced. */
    suspend fun appOpen(): Result<AppOpen> =
        context?.let { Result.Success(AppOpen(AppOpenData(update = null))) }
            ?: Result.Error(IllegalStateException("NStack.init was not called"))

    /** Feedback would go to NStack's service, which is not here: it is written to the log. */
    object Feedback {
        fun postFeedback(name: String, email: String, message: String, image: Bitmap?, type: FeedbackType) {
            Log.i("NStack", "feedback ($type) from $name <$email>: $message" + if (image != null) " (with image)" else "")
        }
    }
}
