/*
 * Binds a card layout with two texts to a ForgetUsernamePasswordViewModel, so that each text shows
 * one of the view model's observable strings and each click runs an action on it. Setters and
 * observable callbacks OR bits into mDirtyFlags under the instance lock and then ask for a rebind.
 * executeBindings() later takes and clears those bits and updates only the views whose mask
 * matches. Bit 0x1 is the username text field in slot 0, 0x2 the password text field in slot 1,
 * 0x4 the view model and 0x8 a full rebind. Clicks come back through two ClickListener ids into
 * onClick().
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.adapters.BindingAdapters
import app.di2.LiveDataUtils
import callback.ClickHandler2
import callback.ClickListener
import com.google.gson.JsonObject
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.ForgotUsernameResponse
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.ForgetUsernamePasswordViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import api2.AuthApi
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

/**
 * Declares two observable slots to the ViewDataBinding base, matching slots 0 and 1 handled in
 * onFieldChange().
 */
class ForgetUsernameBindingImpl private constructor(
    view: View,
    mapBindings: Array<Any?>
) : ViewDataBinding(2, view, null), ClickHandler2 {

    /**
     * Read on each rebind and each click rather than captured; while it is null, both clicks do
     * nothing and both texts receive null.
     */
    @JvmField
    var mViewModel: ForgetUsernamePasswordViewModel? = null

    /**
     * The initial -1 sets every bit until invalidateAll() in init narrows it to 0x8.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Click id 2, attached to mFirstText; onClick() routes it to clearing progressEvent.
     */
    @JvmField
    val mFirstClickListener: ClickListener

    /**
     * Click id 1, attached to mSecondText; onClick() routes it to the forgot-username request.
     */
    @JvmField
    val mSecondClickListener: ClickListener

    /**
     * Layout slot 2; shows the view model's forgetPasswordText.
     */
    @JvmField
    val mFirstText: TypefacedTextView

    /**
     * Layout slot 1; shows forgetUsernameText.
     */
    @JvmField
    val mSecondText: TypefacedTextView

    /**
     * Resolves three tagged views into the array the primary constructor reads; slot 0 is the root
     * CardView.
     */
    constructor(view: View) : this(
        view, ViewDataBinding.mapBindings(
            view, 3, null,
            null as SparseIntArray?
        )
    )


    init {
        mFirstText = mapBindings[2] as TypefacedTextView
        mSecondText = mapBindings[1] as TypefacedTextView

        (mapBindings[0] as CardView).setTag(null)
        mFirstText.setTag(null)
        mSecondText.setTag(null)
        // The per-view tags only served mapBindings, so they are cleared and the root is tagged
        // with this binding instead.
        setRootTag(view)

        // Both listeners must exist before the 0x8 pass in executeBindings() attaches them, so
        // they are built ahead of invalidateAll().
        mFirstClickListener = ClickListener(this, 2)
        mSecondClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True from construction until the first executeBindings() clears the flags, and again
            // after any setter or field change.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone is enough: it appears in 0xF, 0xD and
            // 0xE, so every block in executeBindings() runs.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true

        // Only variable id 23 is accepted; any other id returns false and leaves the view model
        // untouched.
        if (23 == variableId) {
            setViewModel(variable as ForgetUsernamePasswordViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setViewModel(ViewModel: ForgetUsernamePasswordViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // 0x4 is in both 0xD and 0xE, so a new view model re-reads and re-registers both text
            // fields but does not reattach listeners.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateRegistration(); unknown slots return false and
        // request no rebind.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelForgetUsernameText(
                    `object` as ObservableField<*>?, fieldId
                )
            }

            1 -> {
                return onChangeViewModelForgetPasswordText(
                    `object` as ObservableField<*>?, fieldId
                )
            }
        }
        return false
    }

    private fun onChangeViewModelForgetUsernameText(
        ViewModelForgetUsernameText: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // fieldId 0 is the whole-object change that ObservableField.set() reports; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelForgetPasswordText(
        ViewModelForgetPasswordText: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // Same rule as above, marking bit 0x2 for the password text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun onClick(sourceView: Int, view: View?) {
        when (sourceView) {
            1 -> {
                val ViewModel = mViewModel

                // The view model is read once; when it is null, the click does nothing.
                if (ViewModel != null) {
                    ViewModel.setLoading(true)
                    val requestParams = JsonObject()
                    val map = DeviceUtils.getDeviceInfo()
                    // Device info is copied first and msisdn and token are added after it, so
                    // Gson's addProperty overwrites any device entry with the same name; a null
                    // map value becomes JsonNull.
                    for (key in map.keys) {
                        requestParams.addProperty(key, (map[key]))
                    }
                    requestParams.addProperty("msisdn", ViewModel.passwordInput.get())
                    requestParams.addProperty("token", ViewModel.usernameInput.get())
                    val forgotUsernameLiveData = ViewModel.triggerLiveData
                    // url!! throws NullPointerException when no base URL comes back, before the
                    // request is issued.
                    val url = AppUtils.getBaseUrl(R.string.wallet_forget_username_password_url)
                    // Posts the loading state and creates the API service
                    val authApi = LiveDataUtils.create(
                        forgotUsernameLiveData,
                        ResultState.Loading(ForgotUsernameResponse()),
                        AuthApi::class.java,
                        "create(...)"
                    )
                    // The call from forgotUsername() is handed to triggerLiveData with the same
                    // live data that received the loading state.
                    LiveDataUtils.triggerLiveData(
                        forgotUsernameLiveData,
                        authApi.forgotUsername(url!!, requestParams)
                    )
                }
            }

            2 -> {
                val ViewModel = mViewModel

                if (ViewModel != null) {
                    // Click id 2 only sets progressEvent to null; no request is made.
                    val processEvent = ViewModel.progressEvent
                    processEvent.setValue(null)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val ViewModel = mViewModel
        var ViewModelForgetUsernameTextGetValue: Any? = null
        var ViewModelForgetPasswordTextGetValue: Any? = null
        // Worked example: a username field change sets 0x1, which matches 0xD but not 0xE, so only
        // mSecondText is re-read and redrawn.
        if ((dirtyFlags and 0xFL) != 0L) {
            if ((dirtyFlags and 0xDL) != 0L) {
                // Registering in slot 0 routes later set() calls to onFieldChange(); with a null
                // view model, null is registered and the previous field is dropped.
                val ViewModelForgetUsernameText = if (ViewModel != null) ViewModel.forgetUsernameText.value else null
                updateRegistration(0, ViewModelForgetUsernameText)

                ViewModelForgetUsernameTextGetValue =
                    ViewModelForgetUsernameText?.get()
            }
            if ((dirtyFlags and 0xEL) != 0L) {
                val ViewModelForgetPasswordText = if (ViewModel != null) ViewModel.forgetPasswordText.value else null
                updateRegistration(1, ViewModelForgetPasswordText)

                ViewModelForgetPasswordTextGetValue =
                    ViewModelForgetPasswordText?.get()
            }
        }
        // batch finished
        if ((dirtyFlags and 0x8L) != 0L) {
            // Runs only on the full-rebind bit, so listeners are attached once per invalidateAll()
            // and not on each text change.
            BindingAdapters.setClickListenerThrottled(this.mFirstText, this.mFirstClickListener)
            BindingAdapters.setClickListenerThrottled(this.mSecondText, this.mSecondClickListener)
        }
        if ((dirtyFlags and 0xEL) != 0L) {
            // The password text goes to mFirstText and the username text to mSecondText; a null
            // value is passed on as is.
            BindingAdapters.setTextWithRequiredMark(
                this.mFirstText,
                ViewModelForgetPasswordTextGetValue,
                null
            )
        }
        if ((dirtyFlags and 0xDL) != 0L) {
            BindingAdapters.setTextWithRequiredMark(
                this.mSecondText,
                ViewModelForgetUsernameTextGetValue,
                null
            )
        }
    }
}
