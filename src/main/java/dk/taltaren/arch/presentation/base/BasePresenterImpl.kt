/*
 * Binds a presenter to a view of type V, follows the view's Android lifecycle and runs coroutine
 * work in scopes tied to it. Work submitted before a view and its scopes exist waits in one of two
 * queues, and onViewCreated drains them: scope blocks once the lifecycle is resumed, view blocks
 * once it is created. Lifecycle callbacks reach the open hook methods, and onDestroy cancels the
 * lifecycle scope and drops both launch scopes, so later work queues until the next onViewCreated.
 */
package dk.taltaren.arch.presentation.base

import logging.Logger
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import dk.taltaren.arch.domain.interactor.Interactor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import delegates.PropertyDelegates
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.CoroutineContext

abstract class BasePresenterImpl<V: Any> : BaseView<V>, DefaultLifecycleObserver {

    interface LaunchScope : CoroutineScope {
        fun launch(block: suspend CoroutineScope.() -> Unit): Job
    }

    class ResumedLifecycleScope(private val lifecycle: Lifecycle) : LaunchScope {
        override val coroutineContext: CoroutineContext
            get() = lifecycle.coroutineScope.coroutineContext

        /**
         * launchWhenResumed suspends the block whenever the lifecycle drops below resumed, and the
         * job is cancelled along with the lifecycle's scope.
         */
        override fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycle.coroutineScope.launchWhenResumed(block)
    }

    class CreatedLifecycleScope(private val lifecycle: Lifecycle) : LaunchScope {
        override val coroutineContext: CoroutineContext
            get() = lifecycle.coroutineScope.coroutineContext

        override fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycle.coroutineScope.launchWhenCreated(block)
    }

    protected var view: V? by PropertyDelegates.create()
    private var scopesReady: Boolean = false
    private var lifecycleScope: CoroutineScope? = null
    private var createdScope: LaunchScope? = null
    private var resumedScope: LaunchScope? = null

    /**
     * Lifecycle to follow: a fragment's view lifecycle while its view exists, otherwise the owner's lifecycle
     */
    private val viewLifecycle: Lifecycle?
        get() {
            // Without a view there is no lifecycle, so releaseResources has nothing to detach or
            // cancel.
            val view = view ?: return null
            if (view is Fragment) {
                // The view lifecycle is read only while the fragment is added and has a view,
                // because viewLifecycleOwner throws when no view exists.
                return if (view.isAdded && view.view != null) view.viewLifecycleOwner.lifecycle else null
            }
            return (view as? LifecycleOwner)?.lifecycle
        }

    private val viewActions = LinkedBlockingQueue<suspend V.(V) -> Unit>()
    private val scopeActions = LinkedBlockingQueue<suspend CoroutineScope.() -> Unit>()

    override fun onViewCreated(view: V) {
        this.view = view
        lifecycleScope = viewLifecycle?.coroutineScope
        viewLifecycle?.let { lifecycle ->
            lifecycle.addObserver(this)

            if (!scopesReady) {
                resumedScope = ResumedLifecycleScope(lifecycle)
                createdScope = CreatedLifecycleScope(lifecycle)
            }

            // Drains blocks queued by launchInScope in insertion order, each one finishing before
            // the next is polled.
            resumedScope?.launch {
                while (!scopeActions.isEmpty())
                    scopeActions.poll()?.invoke(this)
            }

            createdScope?.launch {
                // The view is rechecked on every pass, so draining stops once the view is cleared
                // and the remaining blocks stay queued.
                while (!viewActions.isEmpty() && this@BasePresenterImpl.view != null) {
                    val currentView = this@BasePresenterImpl.view
                    if (currentView != null) {
                        viewActions.poll()?.invoke(currentView, currentView)
                    }
                }
            }
        }

        Logger.log("ViewCreated: $view")
    }

    fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        // A null job means no resumed scope exists yet, so the block waits for the next
        // onViewCreated.
        if (resumedScope?.launch(block) == null) {
            scopeActions.add(block)
        }
    }

    fun launchInteractor(interactor: Interactor) = launchInScope {
        interactor.run()
    }

    /**
     * Releases all resources -> Stops observing the view lifecycle, any running coroutines will be cancelled
     */
    open fun releaseResources() {
        viewLifecycle?.removeObserver(this)
        // Cancelling this scope also cancels jobs started through both launch scopes, since they
        // launch in this lifecycle's scope.
        lifecycleScope?.run { cancel() }
    }

    /**
     * Run code that requires view data
     */
    fun runWithView(block: suspend V.(V) -> Unit) {
        val view = view
        val createdScope = createdScope
        if (createdScope != null && view != null) {
            // The view captured at call time is passed as both receiver and argument, so the block
            // keeps that instance even if the view property changes later.
            createdScope.launch { block(view, view) }
        } else viewActions.add(block)
    }

    /**
     * Run code that requires view data
     */
    fun runAction(action: suspend V.(V) -> Unit) {
        val view = view
        val createdScope = createdScope
        if (createdScope != null && view != null) {
            createdScope.launch { action(view, view) }
        } else viewActions.add(action)
    }

    open fun onStopView() {}
    open fun onPauseView() {}
    open fun onResumeView() {}
    open fun onStartView() {}

    override fun onStart(owner: LifecycleOwner) {
        onStartView()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStopView()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPauseView()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResumeView()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Nulling both scopes makes later launchInScope, runWithView and runAction calls queue
        // their blocks instead of launching on a destroyed lifecycle.
        releaseResources()
        resumedScope = null
        createdScope = null
    }
}
