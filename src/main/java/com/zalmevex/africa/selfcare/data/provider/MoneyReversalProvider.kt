/*
 * Runs four network tasks for money-reversal screens. Each public method wraps the caller's
 * IViewCallback in an ITaskListener that passes the HttpResponse and id to notifyResponse, then
 * hands the task to executeTask. getLastPayment and initReversal also send a RequestPayload with
 * flowType and txnId. attach and detach pair the base provider lifecycle with registration on the
 * shared event bus.
 */
package com.zalmevex.africa.selfcare.data.provider

import app.network2.ATMListTask
import app.network2.ApproveReversalTask
import app.network2.InitReversalTask
import app.network2.LastPaymentTask
import app.core.base.common.request.params.RequestPayload
import app.core.base.common.utils.DisplayUtils
import app.core.base.common.utils.EventBusHolder
import com.zalmevex.africa.selfcare.data.dto.ATMWithdrawListDto
import com.zalmevex.africa.selfcare.data.dto.LastTransactionDto
import com.zalmevex.africa.selfcare.data.dto.home.response.FavoriteResponse
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse
import com.zalmevex.africa.selfcare.data.dto.view.ApprovalReversalListDto
import com.zalmevex.africa.selfcare.data.listener.ITaskListener
import com.zalmevex.africa.selfcare.data.listener.IViewCallback
import org.json.JSONException

class MoneyReversalProvider : BaseProvider() {

    override fun attach() {
        super.attach()
        // Registration follows super.attach, and detach undoes it, so the provider receives bus
        // events only while attached.
        EventBusHolder.eventBus.register(this)
    }

    override fun detach() {
        super.detach()
        EventBusHolder.eventBus.unregister(this)
    }

    /**
     * The ATM list task is built with just the listener, so this request carries no caller
     * parameters.
     */
    fun getATMList(callback: IViewCallback<ATMWithdrawListDto>) {
        val atmListTask =
            ATMListTask(ITaskListener<HttpResponse<ATMWithdrawListDto>> { response, id ->
                notifyResponse(response, callback, id)
            })
        executeTask(atmListTask)
    }

    fun getApproveReversalRequests(callback: IViewCallback<ApprovalReversalListDto>) {
        val task =
            ApproveReversalTask(ITaskListener<HttpResponse<ApprovalReversalListDto>> { response, id ->
                notifyResponse(response, callback, id)
            })
        executeTask(task)
    }

    fun getLastPayment(
        flowtype: String,
        txnId: String,
        callback: IViewCallback<LastTransactionDto>
    ) {
        val requestParams = RequestPayload()
        // Common params are added before the reversal keys. getLastPayment is the only method here
        // that does this.
        requestParams.addCommonParams(DisplayUtils.getCommonParams())

        // A JSONException from put is caught and ignored, so the task still runs without that key.
        try {
            requestParams.put("flowType", flowtype)
        } catch (e: JSONException) {
        }
        try {
            requestParams.put("txnId", txnId)
        } catch (e: JSONException) {
        }

        val task =
            LastPaymentTask(ITaskListener<HttpResponse<LastTransactionDto>> { response, id ->
                notifyResponse(response, callback, id)
            }, requestParams)
        executeTask(task)
    }

    fun initReversal(
        flowtype: String,
        txnId: String,
        callback: IViewCallback<FavoriteResponse>
    ) {
        // Unlike getLastPayment, this payload holds only flowType and txnId, with no common
        // params.
        val requestParams = RequestPayload()
        try {
            requestParams.put("flowType", flowtype)
        } catch (e: JSONException) {
        }
        try {
            requestParams.put("txnId", txnId)
        } catch (e: JSONException) {
        }

        val task =
            InitReversalTask(ITaskListener<HttpResponse<FavoriteResponse>> { response, id ->
                notifyResponse(response, callback, id)
            }, requestParams)
        executeTask(task)
    }
}
