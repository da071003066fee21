package dk.taltaren.arch

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.di2.ExecutorModule
import app.presentation.common.AppDispatchers
import dk.taltaren.arch.domain.executor.Executor
import dk.taltaren.arch.domain.interactor.BaseInteractor
import dk.taltaren.arch.presentation.base.BasePresenterImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An interactor launched by a presenter does its work off the main thread, and its output reaches
 * the view on the main thread, through the executor that the app's ExecutorModule builds.
 */
@RunWith(RobolectricTestRunner::class)
class InteractorThreadingTest {

    class ScreenView : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
        var shown: String? = null
        var shownOn: Thread? = null
    }

    class LoadNameInteractor(executor: Executor) : BaseInteractor(executor) {
        var output: ((String) -> Unit)? = null
        var workThread: Thread? = null

        override suspend fun execute() {
            workThread = Thread.currentThread()
            output?.invoke("Anna")
        }
    }

    class ScreenPresenter(private val interactor: LoadNameInteractor) : BasePresenterImpl<ScreenView>() {
        fun load() {
            interactor.output = { name -> runWithView { shown = name; shownOn = Thread.currentThread() } }
            launchInteractor(interactor)
        }
    }

    @Test
    fun outputArrivesOnTheMainThread() {
        val executor = ExecutorModule().provideExecutor(AppDispatchers(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default))
        val interactor = LoadNameInteractor(executor)
        val view = ScreenView()
        view.registry.currentState = Lifecycle.State.RESUMED
        val presenter = ScreenPresenter(interactor)
        presenter.onViewCreated(view)

        presenter.load()
        val deadline = System.currentTimeMillis() + 5000
        while (view.shown == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("Anna", view.shown)
        assertEquals(Looper.getMainLooper().thread, view.shownOn)
        assertNotEquals(Looper.getMainLooper().thread, interactor.workThread)
    }
}
