package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge to edge: transparent status bar, and a navigation bar with the default light/dark
        // scrim; the bar icons follow the system dark mode. Each API level gets the highest
        // implementation it allows.
        enableEdgeToEdge()

        // The content is set only after both bar styles and the window-level adjustments have been
        // applied to the window and decor view.
        setContentView(R.layout.a_onboarding)
    }
}
