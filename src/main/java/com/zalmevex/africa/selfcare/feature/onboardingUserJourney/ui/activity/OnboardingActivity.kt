package com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.activity

import Za.I_2
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import b.C_2
import b.D_2
import b.l_2
import b.m_2
import b.n_2
import b.o_2
import b.p_2
import b.q_2
import com.zalmevex.africa.selfcare.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val detectDarkMode = C_2.b

        // Status bar style: transparent colors
        val barInsetsStyle = D_2(
            0,
            0,
            detectDarkMode
        )

        // Navigation bar style with the predefined scrim colors
        val buttonsInsetsStyle = D_2(
            l_2.a,
            l_2.b,
            detectDarkMode
        )

        // Whether each bar should use its dark style
        val decorView = window.decorView
        val isSystemInDarkTheme = detectDarkMode(decorView.resources)
        val isDarkTheme = detectDarkMode(decorView.resources)

        // Create window insets controller based on API level
        val windowInsetsController: I_2 = when {
            // Checks run from the newest API level down, so each device gets the highest
            // implementation its level allows. Reordering them would let an older branch catch
            // newer devices.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> q_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> p_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> o_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> n_2()
            else -> m_2()
        }

        // Apply window insets style
        windowInsetsController.b(
            barInsetsStyle,
            buttonsInsetsStyle,
            window,
            decorView,
            isSystemInDarkTheme,
            isDarkTheme
        )

        // Apply the window-level adjustments of the chosen implementation
        windowInsetsController.a(window)

        // The content is set only after both bar styles and the window-level adjustments have been
        // applied to the window and decor view.
        setContentView(R.layout.a_onboarding)
    }
}
