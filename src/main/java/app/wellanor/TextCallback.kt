package app.wellanor

import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel

/** The state a user-details input layout binds to: the screen's view model. */
class TextCallback(@JvmField val viewModel: SCUserDetailsViewModel)
