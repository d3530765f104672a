/*
 * Collects the app's reusable Compose pieces as members of one object: several wrap the top-level
 * StyledText and ExpandableSection of this package, mapping parameter names and defaults, while
 * the buttons build on Material 3 Button with an 8 dp rounded shape and default colours. Others
 * draw cards, dialogs, loaders and a payment banner directly. None keeps state; everything shown
 * comes from the arguments, and callbacks are passed unchanged to the clickable elements.
 */
package app.notify

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's shared Compose building blocks: texts, buttons, input, cards and loaders. */
object ComposeComponents {

    /** A label line; a null text shows nothing. */
    @Composable
    fun LabelText(
        text: String?,
        modifier: Modifier = Modifier,
        style: TextStyle = LocalTextStyle.current,
        fontSize: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
    ) {
        // Null is replaced by an empty string rather than skipping the Text, so the label still
        // takes up one line of height and the layout around it does not shift.
        Text(text = text ?: "", modifier = modifier, style = style, fontSize = fontSize, color = color)
    }

    @Composable
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        // Forwards to the package-level StyledText; the call is qualified with the package because
        // an unqualified StyledText here would resolve to this object's own overloads first.
        app.notify.StyledText(text = text, modifier = modifier, color = color, fontSize = fontSize,
            textAlign = textAlign, style = style)
    }

    @Composable
    fun StyledText(
        annotatedText: AnnotatedString,
        modifier: Modifier = Modifier,
        style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        // Same forwarding for spanned text, qualified for the same reason so it reaches the
        // top-level function instead of calling itself.
        app.notify.StyledText(annotatedText = annotatedText, modifier = modifier, color = color,
            fontSize = fontSize, textAlign = textAlign, style = style)
    }

    /** Spanned text that may be missing; a null content shows an empty line. */
    @Composable
    fun StyledText(
        content: AnnotatedString?,
        style: TextStyle,
        color: Color = Color.Unspecified,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
    ) {
        // Here style has no default and no fontSize is passed, so the top-level function's own
        // fontSize default applies.
        app.notify.StyledText(annotatedText = content ?: AnnotatedString(""), modifier = modifier,
            color = color, textAlign = textAlign, style = style)
    }

    /** A centred step caption; a reached step is drawn dark, a pending one grey. */
    @Composable
    fun CaptionLabel(text: String, reached: Boolean) {
        // Size and alignment are the same in both states, so only the colour changes when a step
        // is reached.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
            color = if (reached) Color.Black else Color.Gray,
        )
    }

    /**
     * A Material 3 button with an 8 dp rounded shape by default; colors, shape and contentPadding
     * are passed through unchanged.
     */
    @Composable
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        shape: Shape = RoundedCornerShape(8.dp),
        enabled: Boolean = true,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    ) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, shape = shape,
            contentPadding = contentPadding) {
            // The 6 dp vertical padding around the label adds to contentPadding, so this button is
            // taller than a bare Material button with the same arguments.
            Text(text = text, modifier = Modifier.padding(vertical = 6.dp))
        }
    }

    @Composable
    fun TextButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        shape: Shape = RoundedCornerShape(8.dp),
        enabled: Boolean = true,
    ) {
        // Delegates to PrimaryButton without contentPadding, so Material's default padding applies
        // and only the parameters listed here can be changed.
        PrimaryButton(text = text, onClick = onClick, modifier = modifier, colors = colors, shape = shape,
            enabled = enabled)
    }

    /** A button with a drawable icon before its label. */
    @Composable
    fun IconTextButton(
        text: String,
        iconRes: Int,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = LocalTextStyle.current,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        shape: Shape = RoundedCornerShape(8.dp),
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        enabled: Boolean = true,
    ) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, shape = shape,
            contentPadding = contentPadding) {
            // The icon is stacked above the label in a centred column: a 24 dp icon, a 6 dp gap,
            // then the label centred under it.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it with
                // the button's content colour; with a null description, accessibility reads only
                // the label.
                Icon(painterResource(iconRes), contentDescription = null, tint = Color.Unspecified,
                    modifier = Modifier.size(24.dp))
                Spacer(Modifier.padding(top = 6.dp))
                Text(text = text, style = textStyle, textAlign = TextAlign.Center)
            }
        }
    }

    @Composable
    fun ColoredButton(
        text: String,
        icon: Int,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        shape: Shape = RoundedCornerShape(8.dp),
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        enabled: Boolean = true,
    ) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, shape = shape,
            contentPadding = contentPadding) {
            // Here icon and label sit side by side in the Button's own row: a 20 dp icon, a 6 dp
            // gap, then the label.
            Icon(painterResource(icon), contentDescription = null, tint = Color.Unspecified,
                modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(6.dp))
            Text(text = text)
        }
    }

    @Composable
    fun TierButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
        // fillMaxWidth is appended after the caller's modifier, so the button stretches across
        // whatever width that modifier leaves it.
        PrimaryButton(text = text, onClick = onClick, modifier = modifier.fillMaxWidth())
    }

    /** A bare text field that shows [placeholder] while empty. */
    @Composable
    fun InputField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = LocalTextStyle.current,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        placeholder: String = "",
        placeholderStyle: TextStyle = textStyle,
        placeholderModifier: Modifier = Modifier,
    ) {
        // singleLine is fixed to true for every caller, so the field never wraps or grows;
        // keyboardOptions and textStyle come from the arguments.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            decorationBox = { inner ->
                Box(contentAlignment = Alignment.Center) {
                    // The placeholder is drawn first and the inner field on top of it in the same
                    // centred Box, so the cursor appears over the placeholder; one typed character
                    // hides it.
                    if (value.isEmpty()) {
                        Text(text = placeholder, style = placeholderStyle, modifier = placeholderModifier,
                            textAlign = TextAlign.Center)
                    }
                    inner()
                }
            },
        )
    }

    /** A section heading; tapping it runs [content] while the section is marked done. */
    @Composable
    fun ExpandableSection(
        title: String,
        content: () -> Any?,
        modifier: Modifier = Modifier,
        isCompleted: Boolean = false,
    ) {
        // The lambda calls content and drops its result; isCompleted is handed over as the
        // top-level isExpanded flag.
        app.notify.ExpandableSection(modifier = modifier, title = title, onClick = { content() },
            isExpanded = isCompleted)
    }

    /** One tier's card: name and its two limits on a two-colour background, outlined when selected. */
    @Composable
    fun TierCard(
        name: String,
        dailyLimit: AnnotatedString,
        balanceLimit: AnnotatedString,
        color1: Color,
        color2: Color,
        isSelected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // One shape serves background and border, so fill and outline round the same 12 dp
        // corners.
        val shape = RoundedCornerShape(12.dp)
        // The colour list is color1, color1, color2, so the gradient is solid color1 over the top
        // half and blends into color2 over the lower half. An unselected card gets a zero-width
        // transparent border, and clickable comes before padding, so taps on the 12 dp inner
        // margin also select the card.
        Column(
            modifier = modifier
                .background(Brush.verticalGradient(listOf(color1, color1, color2)), shape)
                .border(BorderStroke(if (isSelected) 2.dp else 0.dp, if (isSelected) color2 else Color.Transparent), shape)
                .clickable(onClick = onClick)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(text = name, fontWeight = FontWeight.Bold, fontSize = 14.sp)
            // The captions are literal strings in grey at 10 sp; only the name and the two limit
            // values come from the caller.
            Text(text = "Daily limit", fontSize = 10.sp, color = Color.Gray)
            Text(text = dailyLimit, fontSize = 12.sp)
            Text(text = "Balance limit", fontSize = 10.sp, color = Color.Gray)
            Text(text = balanceLimit, fontSize = 12.sp)
        }
    }

    /** A full-screen progress spinner. */
    @Composable
    fun LoadingScreen() {
        // Uses the theme background colour, so the screen content is covered while it shows, where
        // LoadingOverlay only dims it.
        Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /**
     * The promotional banner of a payment result: [backgroundUri] fills the card, with the icon and
     * the two text lines over it. A null image or line is left out.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun paymentBanner(
        backgroundUri: String?,
        iconUri: String?,
        text1: String?,
        text2: String?,
        c: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        // The function is not itself composable: it receives the Composer and the changed bits as
        // plain arguments, builds the body as a composable lambda, then casts that lambda to a
        // function of (Composer, Int) and invokes it with them, which runs the body inside the
        // caller's composition.
        val body: @Composable () -> Unit = {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp)
                .clip(RoundedCornerShape(8.dp))) {
                // matchParentSize sizes the image to the Box after the Row has been measured, so
                // the image never makes the banner bigger; Crop fills that area and cuts off the
                // overflow.
                if (backgroundUri != null) {
                    coil.compose.AsyncImage(model = backgroundUri, contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = androidx.compose.ui.layout.ContentScale.Crop)
                }
                // The Row's 16 dp padding sits inside the Box's own 16 dp outer padding and clip,
                // so the content is inset from the rounded edge.
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // The 40 dp icon and its 12 dp gap appear together or not at all, so without
                    // an icon the texts start at the Row's padding.
                    if (iconUri != null) {
                        coil.compose.AsyncImage(model = iconUri, contentDescription = null,
                            modifier = Modifier.size(40.dp))
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                    Column {
                        // The first line is bold at 14 sp, the second regular at 12 sp.
                        if (text1 != null) Text(text = text1, fontWeight = FontWeight.Bold, fontSize = 14.sp)
                        if (text2 != null) Text(text = text2, fontSize = 12.sp)
                    }
                }
            }
        }
        (body as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(c, changed)
    }

    /** A spinner over the screen, which stays visible behind a dimmed layer. */
    @Composable
    fun LoadingOverlay() {
        // The clickable with an empty handler takes every tap on the overlay, so nothing beneath
        // it can be pressed while it shows; the 30 % black fill does the dimming.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f))
            .clickable(enabled = true, onClick = {}), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    /**
     * A failure dialog showing [message]: [onRetry] on its retry button, [onCancel] on its cancel
     * button and when it is dismissed.
     */
    @Composable
    fun ErrorState(message: String, onRetry: () -> Unit, onCancel: () -> Unit) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onCancel,
            text = { Text(text = message) },
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = onRetry) {
                    // Both button labels come from the app's string resources, retry here and
                    // cancel below.
                    Text(text = androidx.compose.ui.res.stringResource(com.zalmevex.africa.selfcare.R.string.retry))
                }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = onCancel) {
                    Text(text = androidx.compose.ui.res.stringResource(com.zalmevex.africa.selfcare.R.string.cancel))
                }
            },
        )
    }

    /**
     * Body of a two-button confirmation dialog: [title] over [description], then the negative and
     * the positive button side by side.
     */
    @Composable
    fun ConfirmationDialog(
        title: String,
        description: String,
        positiveButtonText: String,
        negativeButtonText: String,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
    ) {
        // The card fixes its colour to white rather than following the theme; the buttons sit in
        // an end-aligned Row with the negative first, so the positive button ends up at the far
        // right edge.
        androidx.compose.material3.Card(
            shape = RoundedCornerShape(12.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Column(modifier = Modifier.padding(20.dp)) {
                Text(text = title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                Spacer(Modifier.size(8.dp))
                Text(text = description, fontSize = 14.sp)
                Spacer(Modifier.size(16.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    androidx.compose.material3.TextButton(onClick = onNegativeClick) {
                        Text(text = negativeButtonText)
                    }
                    androidx.compose.material3.TextButton(onClick = onPositiveClick) {
                        Text(text = positiveButtonText)
                    }
                }
            }
        }
    }

    /**
     * Body of a dialog that plays the animation loaded in [composition] over an OK button, which
     * calls [onPositiveClick]. [onDismiss] is the dialog host's dismiss action.
     */
    @Composable
    fun ModalDialog(
        onPositiveClick: () -> Unit,
        onDismiss: () -> Unit,
        lifecycle: com.airbnb.lottie.compose.LottieCompositionResult,
    ) {
        androidx.compose.material3.Card(
            shape = RoundedCornerShape(12.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // lifecycle.value is null until the composition has loaded, and until then the 160
                // dp area stays empty; with no iterations given the animation plays once.
                com.airbnb.lottie.compose.LottieAnimation(
                    composition = lifecycle.value,
                    modifier = Modifier.size(160.dp),
                )
                Spacer(Modifier.size(16.dp))
                // The OK button reuses PrimaryButton, so it has the 8 dp shape and the extra
                // vertical label padding, stretched to the card's width.
                PrimaryButton(
                    text = androidx.compose.ui.res.stringResource(com.zalmevex.africa.selfcare.R.string.ok),
                    onClick = onPositiveClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
