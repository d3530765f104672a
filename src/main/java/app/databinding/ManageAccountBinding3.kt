/*
 * Binds the manage-account screen's add-account row: a container whose visibility follows the
 * loading flag and whose click starts an add-account request. setVariable records loading as bit 1
 * or the view model as bit 2 and asks for a rebind. executeBindings attaches the click listener on
 * a full invalidate (bit 4) and sets visibility when the loading or invalidate bit is set. The
 * click posts a loading state into the view model's addAccountInput. It then hands the network
 * call to LiveDataUtils.enqueue together with that same LiveData.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.adapters.BindingAdapters
import app.di2.LiveDataUtils
import app.network5.RetrofitProvider
import account.api.ManageAccountApi
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.AddAccountSuccessItem
import com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels.ManageAccountFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.google.gson.JsonObject

/**
 * mapBindings fills 3 slots: 0 is the root layout, 1 the clickable container, and 2 the plus icon
 * found by id through sViewsWithIds.
 */
class ManageAccountBinding3 private constructor(arg0Value: View, arg3Value: Array<Any?>) : ManageAccountBinding2(0, arg0Value, null), ClickHandler2 {

    var dirtyFlags: Long = -1L
    val container: LinearLayoutCompat
    val mCallback14: ClickListener

    constructor(arg0Value: View) : this(arg0Value, ViewDataBinding.mapBindings(arg0Value, 3, null, sViewsWithIds))

    init {
        val ivPlus = arg3Value[2] as AppCompatImageView
        (arg3Value[0] as LinearLayoutCompat).setTag(null)
        container = arg3Value[1] as LinearLayoutCompat
        container.setTag(null)
        setRootTag(arg0Value)
        this.mCallback14 = ClickListener(this, 1)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivPlus, 2)
        }
    }

    override fun setVariable(arg0Value: Int, arg2Value: Any?): Boolean {
        if (1 == arg0Value) {
            loading = arg2Value as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(1)
            requestRebind()
            return true
        }
        if (23 == arg0Value) {
            viewModel = arg2Value as ManageAccountFragmentViewModel?
            synchronized(this) {
                // executeBindings never reads the view model bit; the view model is only read when
                // the click happens.
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(23)
            requestRebind()
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(fieldId: Int, obj: Any?, viewId: Int): Boolean {
        return false
    }

    override fun onClick(index: Int, v: View?) {
        val manageAccountFragmentViewModel: ManageAccountFragmentViewModel? = this.viewModel
        if (manageAccountFragmentViewModel != null) {
            val addAccountLiveData = manageAccountFragmentViewModel.addAccountInput
            val url = AppUtils.getBaseUrl(2132019457)
            // The loading state is posted before the request is built, with an empty
            // AddAccountSuccessItem as its payload, so observers can show progress first.
            addAccountLiveData.postValue(ResultState.Loading(AddAccountSuccessItem()))
            val getRequestHeader = JsonObject()
            val deviceInfo = DeviceUtils.getDeviceInfo()
            // Each device-info entry becomes a header property. Keys are cast to String and values
            // to String?, so null values are allowed.
            for (key in deviceInfo.keys) {
                getRequestHeader.addProperty(key as String, deviceInfo[key] as String?)
            }
            // The registered number is added after the device entries. A device-info key named
            // msisdn would therefore be overwritten by it.
            getRequestHeader.addProperty("msisdn", AppUtils.getRegisteredNumber())
            val api = RetrofitProvider.createRetrofit().create(ManageAccountApi::class.java)
            // The same addAccountLiveData that received the loading state is passed to
            // LiveDataUtils.enqueue along with the call.
            LiveDataUtils.enqueue(addAccountLiveData, api.addAccount(url!!, getRequestHeader))
        }
    }

    override fun executeBindings() {
        val j = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val add: Boolean? = loading
        // 5 is the loading bit plus the invalidate bit, so a view model change alone does not
        // touch visibility.
        val visibilityFlags = j and 5L

        if ((j and 4L) != 0L) {
            BindingAdapters.setClickListenerThrottled(container, mCallback14)
        }

        if (visibilityFlags != 0L) {
            // The container is shown or hidden from loading; what a null value means is up to
            // setVisibleOrGone.
            BindingAdapters.setVisibleOrGone(container, add)
        }
    }
}
