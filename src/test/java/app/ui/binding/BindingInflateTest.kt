package app.ui.binding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import dk.torberel.app.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every binding class in the build inflates its layout and finds each view it binds, of its type. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    // a layout's <fragment> is the host activity's to inflate (a fragment, not a binding's view): a plain view stands in
    private val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
        factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) = if (name == "fragment") View(context, attrs) else null
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
        }
    }

    private fun bindingClasses(): List<String> =
        listOf("app/ui/binding", "dk/torberel/app/databinding", "databinding", "binding").flatMap { dir ->
            File("target/classes/$dir").listFiles().orEmpty()
                .filter { it.name.endsWith("Binding.class") || Regex("Binding\\d*\\.class").containsMatchIn(it.name) }
                .filter { '$' !in it.name }
                .map { dir.replace('/', '.') + "." + it.name.removeSuffix(".class") }
        }

    /** The layout a binding without inflate() is bound to: its name, snake-cased, less "Binding". */
    private fun layoutOf(simpleName: String): Int {
        val name = simpleName.replace(Regex("Binding(\\d*)$"), "$1")
            .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        return context.resources.getIdentifier(name, "layout", context.packageName)
    }

    private fun inflate(cls: Class<*>): Any {
        cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
            ?.let { return it.invoke(null, inflater) }
        cls.methods.firstOrNull { it.name.startsWith("inflate") && it.parameterCount == 3 && it.parameterTypes[0] == LayoutInflater::class.java }
            ?.let { return it.invoke(null, inflater, FrameLayout(context), false) }
        val layout = layoutOf(cls.simpleName)
        assertTrue("no layout for ${cls.name}", layout != 0)
        val root = inflater.inflate(layout, FrameLayout(context), false)
        return cls.getMethod("bind", View::class.java).invoke(null, root)
    }

    @Test fun everyBindingInflatesItsLayoutWithEveryView() {
        val classes = bindingClasses()
        assertTrue("no binding classes found", classes.isNotEmpty())
        val failures = classes.mapNotNull { name ->
            try {
                val binding = inflate(Class.forName(name))
                val root = binding.javaClass.getMethod("getRoot").invoke(binding)
                if (root is View) null else "$name: no root"
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertTrue("${failures.size} of ${classes.size} bindings failed:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
