package util

import dk.taltaren.nstack.kotlin.NStack
import kotlin.reflect.KClass

/** The text of [key] in a Translation section, by the section's name, or null when it has none. */
fun getTranslation(section: KClass<*>, key: String): String? = NStack.translation(section.java.simpleName, key)
