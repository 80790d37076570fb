/*
 * Inflates every generated view binding in the app's databinding package under AppTheme and
 * collects the ones that throw. A layout whose views don't match its binding therefore fails the
 * test, and all failures are reported together.
 */
package ir.tortarex.chabokdriver

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every layout inflates through its binding under the app's theme, so a layout that lacks a bound
 * view, or has one of another type, fails here.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The theme wrapper lets theme attributes used by the layouts resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Lists the compiled binding classes on the test classpath. This only works when they sit
        // in a directory rather than a jar.
        val dir = File(javaClass.classLoader!!.getResource("ir/tortarex/chabokdriver/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Guards against passing with nothing checked if the directory holds few or no bindings.
        assertTrue(names.size > 140)
        val failed = names.mapNotNull { name ->
            val cls = Class.forName("ir.tortarex.chabokdriver.databinding.$name")
            try {
                // Most bindings have inflate(inflater, parent, attach), called here with no
                // parent. Bindings that only have inflate(inflater, parent) need a real parent, so
                // they get a FrameLayout.
                val binding = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, null, false)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                (binding as ViewBinding).root
                // Null marks a pass, so mapNotNull keeps only the failure messages.
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).message}"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
