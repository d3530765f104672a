/*
 * Runs a four-field PIN entry screen with a dial pad, a delete image and a done item in the
 * toolbar menu. handleKeyInput reads the current PIN back from the fields through the pin getter
 * and writes only the one field that changes, so the fields themselves are the only record of what
 * was typed. A bank provider is attached in onCreate and detached in onDestroy, which ties its
 * lifetime to the activity's.
 */
package com.zalmevex.africa.selfcare.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.session2.BaseLogoutActivity
import app.core.common.shared.activity.KeyPressListener
import app.core.common.shared.activity.OkPressListener
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider
import com.zalmevex.africa.selfcare.views.DialPadView
import com.google.android.material.snackbar.Snackbar

class Me2UChangePinActivity : BaseLogoutActivity(), View.OnClickListener {

    private var unusedStringA: String? = null
    private var unusedStringB: String? = null
    /**
     * Read only in onCreateOptionsMenu to decide whether the done item is shown; while it stays
     * false the item is hidden.
     */
    private var doneVisible: Boolean = false
    private var snackbar: Snackbar? = null
    private var bankProvider: AirtelBankProvider = AirtelBankProvider()
    /**
     * The four PIN fields in entry order, where index i holds digit i+1. The array length caps the
     * PIN at four digits in handleKeyInput, and entries stay null until onCreate fills them.
     */
    val pinFields: Array<EditText?> = arrayOfNulls(4)
    private var unusedFlagA: Boolean = false
    private var unusedFlagB: Boolean = false
    private var unusedFlagC: Boolean = false
    private var unusedFlagD: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pin_me2u)
        // Paired with detach in onDestroy, so every attach here has a matching detach when the
        // activity is destroyed.
        bankProvider.attach()

        findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(findViewById<Toolbar>(R.id.top_toolbar))
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        supportActionBar?.t(true)
        supportActionBar?.r(true)
        supportActionBar?.E(R.string.change_mpin)
        // The order of these assignments sets the digit order: et_pin1 receives the first digit
        // and et_pin4 the last.
        pinFields[0] = findViewById(R.id.et_pin1)
        pinFields[1] = findViewById(R.id.et_pin2)
        pinFields[2] = findViewById(R.id.et_pin3)
        pinFields[3] = findViewById(R.id.et_pin4)
        findViewById<DialPadView>(R.id.dpv_enter_pin).setCircleButtonResouceId(R.drawable.vector_blue_tick)
        findViewById<ImageView>(R.id.tv_del).setOnClickListener(this)
        findViewById<DialPadView>(R.id.dpv_enter_pin).setKeyPressedListener(KeyPressListener(this))
        findViewById<DialPadView>(R.id.dpv_enter_pin).setOkPressedListener(OkPressListener(this))
    }



    /**
     * A key that is exactly one digit is treated as input, and anything else as a delete. The PIN
     * is rebuilt from the fields on each call, so its length tells which field to write. For
     * example, with two digits entered, pressing 7 makes the length 3 and sets index 2; a delete
     * with three digits shortens the PIN to 2 and clears index 2. A fifth digit and a delete on an
     * empty PIN are both ignored.
     */
    fun handleKeyInput(key: String) {
        var pin = this.pin
        if (key matches "\\d".toRegex()) {
            if (pin.length == pinFields.size) return
            pin += key
            pinFields[pin.length - 1]?.setText(key)
        } else {
            if (pin.isEmpty()) return
            pin = pin.substring(0, pin.length - 1)
            pinFields[pin.length]?.setText("")
        }

    }

    fun clearPin() {
        for (k in pinFields) {
            k?.setText("")
        }
    }

    /**
     * Concatenates the texts of all fields in order, so the result is empty only when every field
     * is empty.
     */
    val pin: String
        get() {
            val pin = StringBuilder()
            for (k in pinFields) {
                pin.append(k?.text.toString())
            }
            return pin.toString()
        }

    /**
     * Only the delete image is registered with this listener. Its click is passed on as a
     * non-digit key, so handleKeyInput removes the last digit.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_del) {
            handleKeyInput("del")
        }
    }

    /**
     * Inflates the done menu and shows or hides the done item from doneVisible; returning true
     * displays the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tool_done, menu)
        val itemDone = menu?.findItem(R.id.action_done)
        itemDone?.isVisible = doneVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.appsflyer.R.id.home -> {
                onBackPressed()
                return true
            }
            // Done leaves this screen by navigating to the home deep link, without calling finish.
            R.id.action_done -> {
                AppNavigator.navigate(this, DeepLinkUris.buildUri("home"), null)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        bankProvider.detach()
    }

    companion object {
        private const val UNUSED_INT: Int = 0
    }

}
