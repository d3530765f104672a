/*
 * Implements the fragment's LiveData reactions as one function object, with the branch picked by
 * the action index given at construction. The value passed to invoke is ignored in every branch;
 * only the fact that a stream emitted matters. Action 0 marks notifications read on an IO
 * coroutine. Action 1 builds and shows a custom delete confirmation dialog, whose confirm button
 * carries ActionClickListener action 0, which performs the delete. Any other action finishes the
 * host activity.
 */
package app.inbox

import inboxmodels.NotificationAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.core.content.res.ResourcesCompat
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.DialogButtonClickListener2
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import app.dimens.DpUtil
import java.util.Locale
import notifications.inbox.coroutines.MarkAsReadAction

class NotificationsLambda(private val fragment: NotificationsFragment, private val action: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                // Sets the same refreshHome flag as the delete path in ActionClickListener, here
                // ahead of marking items READ.
                PrefUtils.putDefaultBoolean("refreshHome", true, false)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    MarkAsReadAction(viewModel, NotificationAction.READ)()
                }
            }
            1 -> { // Delete confirmation dialog

                val ctx = fragment.requireActivity()
                val title = fragment.resources.getText(R.string.dialog_delete_title)
                // The confirm button label comes from positiveButtonText and the other button's
                // label from negativeButtonText. StringResolver turns each into text.
                val msg =
                    StringResolver.resolveString(fragment, fragment.viewModel.positiveButtonText.value)
                val primaryText =
                    StringResolver.resolveString(fragment, fragment.viewModel.negativeButtonText.value)
                // Built before the dialog so it can be handed to the confirm button; on click it
                // deletes through MarkAsReadAction with DELETE.
                val listener = ActionClickListener(fragment, 0)

                val dialog = Dialog(ctx)
                // Window features must be requested before setContentView adds content, so this
                // call must stay first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(2131558519)
                val window = dialog.window!!
                window.setBackgroundDrawable(ResourcesCompat.getDrawable(ctx.resources, 2131099658, ctx.theme))
                val attributes = dialog.window!!.attributes
                // Width is the first value from DeviceUtils.getScreenSize minus 25dp converted by
                // DpUtil.dpToPx. For example, if the first value is 1080 and 25dp converts to 75,
                // the dialog is 1005 px wide.
                attributes.width = DeviceUtils.getScreenSize(ctx)[0] - DpUtil.dpToPx(25.0f, ctx)
                // Reassigning the attributes is what applies the changed width to the window.
                dialog.window!!.attributes = attributes

                val primaryTextView = dialog.findViewById<TextView>(2131362252)!!
                // With no text the button becomes INVISIBLE, not GONE, so it still keeps its space
                // in the layout.
                if (StringUtils.isEmpty(primaryText)) {
                    primaryTextView.visibility = View.INVISIBLE
                } else {
                    primaryTextView.visibility = View.VISIBLE
                    primaryTextView.text = primaryText.uppercase(Locale.getDefault())
                    primaryTextView.setOnClickListener(DialogButtonClickListener2(dialog, 6))
                }

                val headerView = dialog.findViewById<TypefacedTextView>(2131363320)!!
                if (StringUtils.isEmpty("")) {
                    headerView.visibility = View.GONE
                } else {
                    headerView.text = ""
                    headerView.visibility = View.VISIBLE
                }

                // Falls back to the default message when no text is given
                val messageView = dialog.findViewById<TextView>(2131363318)!!
                if (title != null && title.length > 0) {
                    messageView.text = title
                } else {
                    messageView.text = DialogUtils.defaultText
                }

                val msgButton = dialog.findViewById<TypefacedTextView>(2131362020)!!
                msgButton.text = msg.uppercase(Locale.getDefault())
                // Not cancelable, so the back button and touches outside the dialog do not dismiss
                // it.
                dialog.setCancelable(false)
                msgButton.setOnClickListener(DialogButtonClickListener2(7, dialog, listener))
                dialog.setOnShowListener(DialogUtils.showListener)
                dialog.setOnDismissListener(DialogUtils.dismissListener)
                DialogUtils.showIfAlive(ctx, dialog)
            }
            else -> { // Finish the host activity
                // activity may be null when the fragment is detached, and then nothing is finished.
                fragment.activity?.finish()
            }
        }
    }

}
