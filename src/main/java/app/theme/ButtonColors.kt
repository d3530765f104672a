package app.theme

import androidx.compose.ui.graphics.Color

/** Container colour of the app's filled Compose buttons: the brand red (Palette.swatch1). */
val ButtonContainerColor = Color(0xFFEC1D23)

/** Container colour of a disabled filled button: light grey (Palette.swatch7). */
val ButtonDisabledContainerColor = Color(0xFFDEDEDE)
