/*
 * Handles a click in one of three ways, chosen by kind. Kind 0 finds a public method named by arg
 * that takes a View. It searches up from the host view's Context through ContextWrapper base
 * contexts, caches what it finds, and invokes it reflectively. Kind 10 dismisses a dialog and
 * passes a new ApiUrlBuilder for a media item to i_2.A. Every other kind cancels a countdown,
 * opens PremiumActivity and dismisses a dialog. Each branch casts the fields to different types,
 * so what they must hold depends on kind.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.CountDownTimer
import android.view.View
import android.view.View.OnClickListener
import app.api.ApiUrlBuilder
import app.ui.ImageListAdapter
import com.test.secretdairy.Activity.PremiumActivity
import com.test.secretdairy.Model.MediaItem
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ClickTask : OnClickListener {
    /**
     * Picks the branch in onClick. 0 and 10 have their own branches; any other value takes the
     * premium branch.
     */
    @JvmField
    val kind: Int
    /**
     * For kind 0 this starts null and later receives the Context whose class declares the handler.
     * For kind 10 it must be an ImageListAdapter.
     */
    @JvmField
    var context: Any? = null
    @JvmField
    val target: Any?
    @JvmField
    val arg: Any?
    @JvmField
    var payload: Any? = null

    constructor(context: Any?, target: Any?, arg: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.context = context
        this.target = target
        this.arg = arg
        this.payload = payload
    }

    /**
     * Kind-0 form. context and payload stay null, so the first click performs the method lookup
     * and later clicks reuse it.
     */
    constructor(target: View, arg: String) {
        kind = 0
        this.target = target
        this.arg = arg
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The handler method is resolved once and then kept in payload/context.
                if (payload == null) {
                    val mHostView = target as View
                    var mResolvedContext: Context? = mHostView.context
                    // Example: a view inflated under a wrapper around an Activity tries the
                    // wrapper first, then its baseContext. The walk ends at the first context
                    // whose class has the method, or at a context that isn't a ContextWrapper.
                    while (mResolvedContext != null) {
                        try {
                            // A restricted context is not searched, but its base context is still
                            // tried on the next pass.
                            if (!mResolvedContext.isRestricted) {
                                // getMethod only sees public methods, including inherited ones, so
                                // a private handler counts as not found.
                                val mMethod = mResolvedContext.javaClass.getMethod(
                                    arg as String, View::class.java)
                                if (mMethod != null) {
                                    payload = mMethod
                                    context = mResolvedContext
                                    break
                                }
                            }
                        } catch (e: NoSuchMethodException) {
                            // Failure at the target is expected, it just means
                            // we try again at its containing context.
                        }
                        // Only a ContextWrapper has a base to move to; any other context ends the
                        // search.
                        mResolvedContext = if (mResolvedContext is ContextWrapper) {
                            mResolvedContext.baseContext
                        } else {
                            break
                        }
                    }
                    // Payload is still null here only when no context in the chain had the method.
                    // The message names the view class and, when the view has an id, its resource
                    // entry name.
                    if (payload == null) {
                        val id = mHostView.id
                        val idText = if (id == View.NO_ID) "" else " with id '" + mHostView
                            .context.resources.getResourceEntryName(id) + "'"
                        throw IllegalStateException("Could not find method " + arg
                                + "(View) in a parent or ancestor Context for android:onClick "
                                + "attribute defined on view " + mHostView.javaClass + idText)
                    }
                }
                // An exception thrown inside the handler arrives as InvocationTargetException and
                // is rethrown wrapped in IllegalStateException, so the click fails instead of
                // being ignored.
                try {
                    (payload as Method).invoke(context as Context, view)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException(
                        "Could not execute non-public method for android:onClick", e
                    )
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException(
                        "Could not execute method for android:onClick", e
                    )
                }
            }

            10 -> {
                (target as Dialog).dismiss()
                // Kind 10 needs context to hold the adapter, whose activity is also used, and
                // payload the MediaItem.
                val adapter = context as ImageListAdapter
                val item = payload as MediaItem
                val task = ApiUrlBuilder(adapter, item, 22)
                kotlin.jvm.internal.i_2.A(adapter.activity, task)
            }

            else -> {
                (target as CountDownTimer).cancel()
                // For these kinds, target must be a CountDownTimer, arg the Activity that starts
                // PremiumActivity, and payload the dialog. The timer is stopped before the premium
                // screen opens.
                DialogUtils.showPremium(
                    arg as Activity, PremiumActivity::class.java, "noPassVIP",
                    "noPassVIP")
                (payload as Dialog).dismiss()
            }
        }
    }

}
