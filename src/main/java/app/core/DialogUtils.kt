package app.core

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import java.util.Locale

/**
 * Dialog and intent helpers of the app's screens. The many view helpers
 * all do one thing: put the inflated layout into the dialog, make the dialog window's own
 * background transparent so the layout's shape shows, and return the layout's view with the given
 * id. The first argument is 0 at every call and is not used.
 */
object DialogUtils {

    private fun attach(window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? {
        when (dialog) {
            is AlertDialog -> dialog.setView(dialogView)
            is android.app.AlertDialog -> dialog.setView(dialogView)
            else -> dialog.setContentView(dialogView)
        }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialogView.findViewById(layoutId)
    }

    @JvmStatic
    fun setupContentView(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun createDialogLayout(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun setupDialog(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun setupTitle(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun setupDialogView(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun setupAndFindView(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun setViewAndFind(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun attachAndFindView(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun attachContentView(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun findDialogView(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    @JvmStatic
    fun findView(windowSize: Int, window: Window?, dialog: Dialog, dialogView: View, layoutId: Int): View? =
        attach(window, dialog, dialogView, layoutId)

    /** Opens a screen with one string extra (the premium screen is told where it came from). */
    @JvmStatic
    fun openActivity(context: Context, activityClass: Class<*>, key: String, value: String) {
        context.startActivity(Intent(context, activityClass).putExtra(key, value))
    }

    @JvmStatic
    fun showPremium(context: Context, activityClass: Class<*>, key: String, value: String) {
        openActivity(context, activityClass, key, value)
    }

    @JvmStatic
    fun bundleOf(key: String, value: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    @JvmStatic
    fun createBundle(key: String, value: String?): Bundle = bundleOf(key, value)

    @JvmStatic
    fun concat(vararg parts: String?): String {
        val sb = StringBuilder()
        for (part in parts) {
            sb.append(part)
        }
        return sb.toString()
    }

    /** Appends String.format(locale, format, args) and then the separator. */
    @JvmStatic
    fun appendFormatted(locale: Locale, format: String, args: Array<Any?>, sb: StringBuilder, separator: String) {
        sb.append(String.format(locale, format, *args))
        sb.append(separator)
    }
}
