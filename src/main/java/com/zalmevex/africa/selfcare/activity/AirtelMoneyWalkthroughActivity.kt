/*
 * Shows a walkthrough layout and hands its close button and its lets button to CloseClickListener
 * and LetsClickListener. Each listener is given this activity.
 */
package com.zalmevex.africa.selfcare.activity

import android.os.Bundle
import android.widget.ImageView
import app.session2.BaseLogoutActivity
import lib.app.core.common.activity.CloseClickListener
import lib.app.core.common.activity.LetsClickListener
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class AirtelMoneyWalkthroughActivity : BaseLogoutActivity() {

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airtel_money_walkthrough)

        // Both lookups expect these ids in the layout; a missing view makes findViewById return
        // null and the call throw.
        findViewById<ImageView>(R.id.btn_close).setOnClickListener(CloseClickListener(this))

        findViewById<TypefacedTextView>(R.id.btn_lets).setOnClickListener(LetsClickListener(this))

    }

}
