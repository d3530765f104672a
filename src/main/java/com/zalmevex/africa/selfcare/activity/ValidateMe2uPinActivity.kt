/*
 * Collects a four-digit PIN for a Me2U payment and returns the payment response to the caller. The
 * activity is set as the dial pad's key listener only between onResume and onPause, and
 * onKeyPressed fills the fields. In onCreate a shared text watcher, the proceed and change-PIN
 * listeners, and observer objects built over the view model's paymentResult, errors and loading
 * values are all created with this activity. The view model is created lazily from a factory over
 * the app database. returnPaymentResult ends the screen with RESULT_OK, and showError toggles the
 * error line.
 */
package com.zalmevex.africa.selfcare.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import app.core.common.shared.activity.ChangePinClickListener
import app.core.common.shared.activity.ErrorObserver
import app.core.common.shared.activity.LoadingObserver
import app.core.common.shared.activity.PaymentResultObserver
import app.core.common.shared.activity.PinTextWatcher
import app.core.common.shared.activity.ProceedClickListener
import app.core.common.shared.input.dialpad.DialPadKeyListener
import app.viewmodel.factory.DatabaseViewModelFactory
import app.core.common.shared.payment.data.viewmodel.PaymentSharedViewModel
import com.zalmevex.africa.selfcare.utils.ValidationUtils
import com.zalmevex.africa.selfcare.utils.AccountUtils
import com.zalmevex.africa.selfcare.utils.ResourceUtils
import com.zalmevex.africa.selfcare.utils.SessionUtils
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.analytics.FirebaseAnalyticsScreenTracking
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.views.DialPadView
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class ValidateMe2uPinActivity : BaseLogoutActivity(), DialPadKeyListener, View.OnClickListener {

    /**
     * Set from the "flow" extra only when that extra is present; otherwise it stays null, which
     * onSupportNavigateUp treats like any flow other than "validatempin".
     */
    var flow: String? = null
    /**
     * Filled in onCreate from the four layout fields, with index order matching digit order.
     * Because it is lateinit, reading it before onCreate throws.
     */
    lateinit var pinFields: Array<EditText>

    private var bankProvider: AirtelBankProvider? = null

    /**
     * Kept as a Lazy, so the factory and the database instance it wraps are created only when
     * viewModel first needs them.
     */
    private val repositoryLazy = lazy {
        DatabaseViewModelFactory(AppDatabase.getInstance(applicationContext))
    }

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the instance is scoped to
     * the activity and survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, repositoryLazy.value).get(PaymentSharedViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_validate_me2u_pin)
        ValidationUtils.applyWindowFlags(this)
        findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(findViewById<Toolbar>(R.id.top_toolbar))
        supportActionBar?.r(true)
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        supportActionBar?.E(R.string.enter_pin)
        // The !! calls make onCreate fail at once if any of the four fields is missing from the
        // layout.
        pinFields = arrayOf<EditText>(findViewById<TypefacedEditText>(R.id.et_pin1)!!, findViewById<TypefacedEditText>(R.id.et_pin2)!!, findViewById<TypefacedEditText>(R.id.et_pin3)!!, findViewById<TypefacedEditText>(R.id.et_pin4)!!)
        findViewById<DialPadView>(R.id.num_pad)?.setClearButtonVisibility(View.VISIBLE)
        if (intent.hasExtra("flow")) {
            val b = intent.extras
            flow = b?.getString("flow")
        }
        findViewById<TypefacedButton>(R.id.btn_proceed).setOnClickListener(ProceedClickListener(this))
        findViewById<TypefacedTextView>(R.id.change_pin).setOnClickListener(ChangePinClickListener(this))
        bankProvider = AirtelBankProvider()
        bankProvider?.attach()
        // A single watcher instance is shared by all four fields.
        val pinTextWatcher = PinTextWatcher(this)
        for (k in pinFields) {
            k.addTextChangedListener(pinTextWatcher)
        }

        // The payment data may be absent, in which case a null amount is passed to formatAmount.
        val paymentData = intent.extras?.getParcelable<PaymentData>("INTENT_KEY_PAYMENT_DATA")

        var message = ResourceUtils.getFormattedString(R.string.validate_pin_me2u_info, SessionUtils.getMsisdn(), AccountUtils.formatAmount(paymentData?.amount))
        var spanned: Spanned

        // The resource strings are parsed as HTML, so any markup they contain appears as styling
        // in the text views.
        spanned = Html.fromHtml(message)
        findViewById<TypefacedTextView>(R.id.txt_info_msg).text = spanned

        message = ResourceUtils.getFormattedString(R.string.validate_pin_me2u_heading, "1234")
        spanned = Html.fromHtml(message)
        findViewById<TypefacedTextView>(R.id.tv_heading).text = spanned
        viewModel.paymentResult.f(this, PaymentResultObserver(this))
        viewModel.errors.f(this, ErrorObserver(this))
        viewModel.loading.f(this, LoadingObserver(this))
    }

    override fun onResume() {
        FirebaseAnalyticsScreenTracking.logAnalytics("Validate Pin Screen", this)
        super.onResume()
        // The listener is set here and cleared in onPause, so key presses reach onKeyPressed only
        // while the screen is in the foreground.
        findViewById<DialPadView>(R.id.num_pad)?.setKeyPressedListener(this)
    }

    /**
     * The provider attached in onCreate is detached before the base class tears down.
     */
    override fun onDestroy() {
        bankProvider?.detach()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<DialPadView>(R.id.num_pad)?.setKeyPressedListener(null)
    }

    override fun onSupportNavigateUp(): Boolean {
        // For the "validatempin" flow, the caller receives RESULT_CANCELED before the back press
        // runs.
        if (!ValidationUtils.isEmptyString(flow) && flow == "validatempin") {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        onBackPressed()
        return true
    }

    /**
     * A key that is exactly one digit fills the next empty field, and any other key clears the
     * last filled one. The PIN length read from the fields picks the index. For example, with one
     * digit entered, pressing 5 sets index 1, and a later delete clears index 1 again. A fifth
     * digit and a delete on an empty PIN do nothing.
     */
    override fun onKeyPressed(key: String) {
        var pin = this.pin
        if (key matches "\\d".toRegex()) {
            if (pin.length == pinFields.size) return
            pin += key
            pinFields[pin.length - 1].setText(key)
        } else {
            if (pin.isEmpty()) return
            pin = pin.substring(0, pin.length - 1)
            pinFields[pin.length].setText("")
        }

    }

    /**
     * Joins the field texts in order; empty fields add nothing, so the length equals the number of
     * digits entered.
     */
    val pin: String
        get() {
            return pinFields.asSequence().map { it.text }.joinToString("")
        }

    // true when every PIN field holds non-blank text
    val isPinBlank: Boolean
        get() {
            return pinFields.asSequence().all { it.text.toString().trim { c -> c <= ' ' }.isNotEmpty() }
        }

    /**
     * The response goes under the "me2u" key with RESULT_OK, and the screen closes. A null
     * response is still returned with RESULT_OK.
     */
    fun returnPaymentResult(resp: PaymentResponse?) {
        val finish = Intent()
        val bundle = Bundle()
        bundle.putParcelable("me2u", resp)
        finish.putExtras(bundle)
        setResult(Activity.RESULT_OK, finish)
        finish()
    }

    /**
     * Hiding uses INVISIBLE, not GONE, so the error line keeps its space and the layout does not
     * shift; the previous message text stays set.
     */
    fun showError(isShow: Boolean, msg: String) {
        if (isShow) {
            findViewById<TypefacedTextView>(R.id.txt_err_msg).visibility = View.VISIBLE
            findViewById<TypefacedTextView>(R.id.txt_err_msg).text = msg
        } else {
            findViewById<TypefacedTextView>(R.id.txt_err_msg).visibility = View.INVISIBLE
        }
    }

    companion object {
        private const val UNUSED_INT: Int = 0
    }
}
