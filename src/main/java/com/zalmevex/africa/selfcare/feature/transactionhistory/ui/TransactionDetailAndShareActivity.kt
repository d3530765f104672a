package com.zalmevex.africa.selfcare.feature.transactionhistory.ui

import app.session2.BaseLogoutActivity
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarBinding
import app.util2.DeepLinkUris
import app.navigation.AppNavigator

@AndroidEntryPoint
class TransactionDetailAndShareActivity : BaseLogoutActivity() {

    private lateinit var viewBinding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and colours are set on the toolbar before it becomes the support action bar.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.toolbar)
        viewBinding.toolbar.setTitleTextColor(Color.WHITE)
        viewBinding.toolbar.setSubtitleTextColor(Color.WHITE)
        viewBinding.toolbar.title = getString(R.string.title_transaction_details)
        setSupportActionBar(viewBinding.toolbar)

        // The screen content comes from the "transactionSuccessFragment" deep link. The intent
        // extras are passed to the URI builder and to navigation.
        AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "transactionSuccessFragment",
                2131362412,
                intent.extras, false
            ),
            intent.extras
        )
    }
}
