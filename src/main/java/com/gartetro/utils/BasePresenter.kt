/*
 * Base class for presenters that hold a nullable view of type T, subscribe to the default EventBus
 * between start and stop, and keep two loading indicators whose state survives while no view is
 * attached. The expected order is initWithView, then start and stop, then destroy, which hides the
 * floating indicator and drops the view. The show and hide methods record the wanted state in a
 * ProgressIndicator and forward it only when a view exists. So a presenter can ask for a spinner
 * before its view is attached, and the spinner appears once initWithView runs.
 */
package com.gartetro.utils

import android.content.DialogInterface
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartetro.api.PBAPINotificationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BasePresenter<T : BasePresenter.View> {
    @JvmField
    protected var view: T? = null

    /**
     * Maps to the view's small loading indicator; fullScreenProgress below maps to the full-screen
     * one.
     */
    private val floatingProgress: ProgressIndicator = object : ProgressIndicator() {
        override fun show(view: T) {
            view.showLoadingIndicator()
        }
        override fun hide(view: T) {
            view.hideLoadingIndicator()
        }
    }

    private val fullScreenProgress: ProgressIndicator = object : ProgressIndicator() {
        override fun show(view: T) {
            view.showFullScreenLoadingIndicator()
        }
        override fun hide(view: T) {
            view.hideFullScreenLoadingIndicator()
        }
    }

    @CallSuper
    open fun initWithView(view: T) {
        this.view = view
        // Replays each indicator's last requested state onto the new view. If
        // showFullScreenLoadingIndicator was called while view was null, showing is true and the
        // view now shows it. An indicator never shown still sends the view a hide call.
        fullScreenProgress.onViewAttached(view)
        floatingProgress.onViewAttached(view)
    }

    @CallSuper
    open fun start() {
        // Must be balanced by stop, since registering the same subscriber twice makes EventBus
        // throw. The open onMessageEvent in this class gives every subclass the @Subscribe method
        // that EventBus requires of a subscriber.
        EventBus.getDefault().register(this)
    }

    @CallSuper
    open fun stop() {
        EventBus.getDefault().unregister(this)
    }

    @CallSuper
    open fun destroy() {
        // Hides the floating indicator on the view directly without touching its stored showing
        // flag, so a later initWithView would replay whatever was last requested.
        view?.hideLoadingIndicator()
        view = null
    }

    protected fun logTag(): String {
        // Uses the runtime class, so a subclass named LoginPresenter logs under "LoginPresenter".
        return javaClass.simpleName
    }

    /**
     * Contract that a presenter's view implements. The dialog overloads take string resource ids
     * plus optional format arguments, and the four loading methods are the ones the
     * ProgressIndicator objects call.
     */
    interface View {
        fun showAlertDialog(
                @StringRes titleResId: Int,
                @StringRes messageResId: Int,
                @StringRes positiveTextResId: Int,
                positiveClickListener: DialogInterface.OnClickListener?,
                vararg formatArgs: Any?)
        // This and the showThreeOptionDialog below take no format arguments, so that Kotlin callers can
        // pass the listener as a trailing lambda.
        fun showAlertDialog(@StringRes titleResId: Int, @StringRes messageResId: Int, @StringRes positiveTextResId: Int,
                positiveClickListener: DialogInterface.OnClickListener?)
        fun showTitleAlertDialog(
            @StringRes titleResId: Int,
            @StringRes positiveTextResId: Int,
            positiveClickListener: DialogInterface.OnClickListener?,
            vararg formatArgs: Any?)
        fun showConfirmationDialog(
                @StringRes titleResId: Int,
                @StringRes messageResId: Int,
                @StringRes positiveTextResId: Int,
                @StringRes negativeTextResId: Int,
                clickListener: DialogInterface.OnClickListener?,
                vararg formatArgs: Any?)

        /**
         * Same as the overload above, except that the message is passed as a String rather than a
         * resource id.
         */
        fun showConfirmationDialog(
            @StringRes titleResId: Int,
            messageResId: String,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int,
            clickListener: DialogInterface.OnClickListener?,
            vararg formatArgs: Any?)

        fun showConfirmationWithImageDialog(
            showLogo: Boolean?,
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            @DrawableRes imageId:Int,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int,
            clickListener: DialogInterface.OnClickListener?,
            vararg formatArgs: Any?)

        fun showConfirmationWithLogoDialog(
            showLogo: Boolean?,
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int,
            clickListener: DialogInterface.OnClickListener?,
            vararg formatArgs: Any?)

        fun showThreeOptionWithLogoDialog(
            showLogo: Boolean?,
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int,
            @StringRes neutralTextResId: Int,
            clickListener: DialogInterface.OnClickListener?,
            vararg formatArgs: Any?)

        fun showThreeOptionDialog(
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int,
            @StringRes neutralTextResId: Int,
            clickListener: DialogInterface.OnClickListener?,
            vararg formatArgs: Any?)
        fun showThreeOptionDialog(@StringRes titleResId: Int, @StringRes messageResId: Int, @StringRes positiveTextResId: Int,
                @StringRes negativeTextResId: Int, @StringRes neutralTextResId: Int, clickListener: DialogInterface.OnClickListener?)

        fun showThreeOptionDialog(
            @StringRes titleResId: Int,
            messageResId: String,
            @StringRes positiveTextResId: Int,
            @StringRes negativeTextResId: Int,
            @StringRes neutralTextResId: Int,
            clickListener: DialogInterface.OnClickListener?,
            vararg formatArgs: Any?)

        /**
         * BasePresenter calls these through its ProgressIndicator objects, and only when a view is
         * attached.
         */
        fun showLoadingIndicator()
        fun hideLoadingIndicator()
        fun showFullScreenLoadingIndicator()
        fun hideFullScreenLoadingIndicator()
    }

    fun showLoadingIndicator() {
        // Records the request even when no view is attached, so it takes effect on the next
        // initWithView.
        floatingProgress.setShowing(true, view)
    }

    fun hideLoadingIndicator() {
        floatingProgress.setShowing(false, view)
    }

    fun showFullScreenLoadingIndicator() {
        fullScreenProgress.setShowing(true, view)
    }

    fun hideFullScreenLoadingIndicator() {
        fullScreenProgress.setShowing(false, view)
    }

    //////////////////////////////////////
    // Event bus handler
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: PBAPINotificationEvent) {
    }

    //////////////////////////////////////
    // ProgressIndicator
    protected abstract inner class ProgressIndicator {
        /**
         * Last requested state, kept whether or not a view is attached.
         */
        private var showing: Boolean = false
        protected abstract fun show(view: T)
        protected abstract fun hide(view: T)
        fun setShowing(showing: Boolean, view: T?) {
            // Stored before the null check so that a request made without a view is not lost.
            this.showing = showing
            if (view == null) {
                return
            }
            if (showing) {
                show(view)
            } else {
                hide(view)
            }
        }

        fun onViewAttached(view: T) {
            // Passing the stored state back through setShowing reapplies it to the newly attached
            // view.
            setShowing(showing, view)
        }
    }
}
