/*
 * Draws the payment-reminder screens: one list card per reminder, a summary of a single reminder,
 * a nickname and reminder-switch settings block, and a date row with a calendar icon. ReminderCard
 * builds an amount line whose due status compares the reminder's yyyy-MM-dd due date with today's
 * midnight. It switches between a collapsed and an expanded layout from the model's isExpanded
 * flag. Every tap is passed to a caller lambda and nothing here changes the model, so expanding,
 * deleting, editing and choosing a date take effect only when the caller supplies new values.
 * ReminderSummary and ReminderSettings both end in ReminderEditor, which shows its date through
 * formatDate.
 */
package app.reminder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.binding.TextFormat
import app.common.LabelValueComposables
import app.notify.TextCompose
import app.theme.Palette
import app.theme.ThemeStyles
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.PaymentReminderUIModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Stateless holder for the composables and the date helper; every value shown comes from the
 * parameters.
 */
object PaymentReminderComposables {

    /**
     * Turns an ISO-style date into the display form, for example "2024-03-05" into "05 Mar, 2024"
     * under an English locale. Both patterns use the device's default locale, so month names
     * follow the device language. Input that cannot be parsed gives an empty result instead of an
     * exception.
     */
    fun formatDate(inputDate: String): String {

        // New formatters are made on every call, so no instance is shared between callers;
        // SimpleDateFormat is not thread-safe.
        val sdfInput = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val sdfOutput = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())

        return try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing, for example "2024-02-30" becomes 01 Mar, 2024.
            val date = sdfInput.parse(inputDate)
            return sdfOutput.format(date).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * One row of the reminder list. The image, the title, the amount line and the trailing
     * controls sit in a padded white box above a divider. The position is passed back unchanged in
     * the edit, delete and expand callbacks, so the caller can find the item; Pay Now passes only
     * the model.
     */
    @Composable
    fun ReminderCard(
        position: Int,
        state: PaymentReminderUIModel,
        onPayNowClick: ((PaymentReminderUIModel?) -> Unit),
        onDeleteReminderClick: (Int?, PaymentReminderUIModel) -> Unit,
        onExpandCollapse: (Int?, PaymentReminderUIModel) -> Unit,
        onEditReminderFragment: (Int?, PaymentReminderUIModel) -> Unit,
    ) {

        val context = LocalContext.current
        // Image loader that can also decode SVG icons
        val imageLoader = ImageLoader.Builder(context)
            .components { add(SvgDecoder.Factory()) }
            .build()
        // The amount line reads "Amount ", then the currency sign in red, then the formatted
        // amount and the due status, for example "Amount ₦" + amount + " | Due in 3 days".
        val amountDualString = buildAnnotatedString {
            append("Amount ")
            withStyle(
                style = SpanStyle(
                    color = Color.Red
                )
            ) {
                append("₦")
            }

            val formattedAmount = TextFormat.formatNairaAmount(state.amount)
            // A null due date becomes an empty string, which fails to parse below and so shows
            // "Due date unknown".
            val temp = state.dueDate ?: ""
            // Whole days from today (midnight) to the due date, null when the date can't be read
            val diff: Long? = try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // Today's time fields are cleared because the parsed due date also falls at
                // midnight. At 15:00, a reminder due tomorrow is then 24 h away, which gives 1
                // day. Without clearing, it would be 9 h away, which truncates to 0 and reads "Due
                // today".
                val currentCal = Calendar.getInstance()
                currentCal[Calendar.HOUR_OF_DAY] = 0
                currentCal[Calendar.MINUTE] = 0
                currentCal[Calendar.SECOND] = 0
                currentCal[Calendar.MILLISECOND] = 0
                val currentDate = currentCal.time
                val date1: Date = sdf.parse(temp)
                // Calculating the difference in milliseconds
                val differenceInMilliSeconds: Long = date1.time - currentDate.time

                // DAYS.convert truncates toward zero, so 48 h gives 2 and −24 h gives −1, which
                // reads "Overdue".
                TimeUnit.DAYS.convert(differenceInMilliSeconds, TimeUnit.MILLISECONDS)
            } catch (e: java.lang.Exception) {
                // Any parse failure is only logged, and the null result picks the unknown-date
                // text.
                e.printStackTrace()
                null
            }
            // Only an exact 0 reads "Due today"; a negative value reads "Overdue", an unreadable
            // date reads "Due date unknown", and the rest are shown as "Due in N days".
            val dueIn = when {
                diff == null -> "Due date unknown"
                diff == 0L -> "Due today"
                diff < 0L -> "Overdue"
                else -> "Due in $diff days"
            }

            // Adding a String and an AnnotatedString gives a plain String, so only the currency
            // sign keeps a span style. The rest of the line takes the style passed to TextCompose.
            append(formattedAmount + androidx.compose.ui.text.AnnotatedString(" | ${dueIn.ifEmpty { "" }}"))
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Box is used so that, when the card is expanded, the collapse icon can be placed
            // over the top-end corner of the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 12.dp, vertical = 12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // The same drawable is used as the placeholder while loading and as the error
                    // image on failure. The loader decodes both SVG and raster icons.
                    AsyncImage(
                        model = state.icon,
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier.size(40.dp),
                        placeholder = painterResource(2131231435),
                        error = painterResource(2131231435)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives the text column all remaining width, so the trailing Pay
                    // Now and expand controls keep their own size. Long text is ellipsized.
                    Column(modifier = Modifier.weight(1f)) {
                        TextCompose(
                            text = state.paymentCategoryName + " | " + state.referenceNumber,
                            textStyle = TextStyle(
                                fontSize = 13.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = ThemeStyles.fontFamily
                            ),
                            color = Palette.textPrimary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        TextCompose(
                            annotatedText = amountDualString,
                            modifier = Modifier.padding(top = 4.dp),
                            textStyle = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W600,
                                fontFamily = ThemeStyles.fontFamily
                            ),
                            color = Palette.textPrimary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Only an explicit true counts as expanded; null and false both show the
                        // collapsed layout.
                        if (state.isExpanded == true) {
                            Spacer(modifier = Modifier.height(20.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Edit and delete are small 14 dp icons that only report the
                                    // tap. The caller must open the editor or remove the item.
                                    Image(
                                        painter = painterResource(2131231218),
                                        contentDescription = "editImage",
                                        modifier = Modifier
                                            .size(14.dp)
                                            .clickable {
                                                onEditReminderFragment(position, state)
                                            }
                                    )
                                    Spacer(modifier = Modifier.width(10.dp))
                                    Image(
                                        painter = painterResource(2131231217),
                                        contentDescription = "deleteImage",
                                        modifier = Modifier
                                            .size(14.dp)
                                            .clickable {
                                                onDeleteReminderClick(position, state)
                                            }
                                    )
                                }
                                Spacer(modifier = Modifier.weight(1f))
                                // In the expanded layout Pay Now is filled red with white text,
                                // and the weighted spacer pushes it to the row's end. Because
                                // clickable comes after padding in the chain, only the area inside
                                // the padding responds to taps.
                                ReminderLabel(
                                    text = "Pay Now",
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(16.dp))
                                        .background(Color.Red)
                                        .border(1.dp, Color.Red, RoundedCornerShape(16.dp))
                                        .padding(horizontal = 32.dp, vertical = 4.dp)
                                        .clickable {
                                            onPayNowClick(state)
                                        },
                                    color = Color.White
                                )
                            }
                        }
                    }
                    // The collapsed layout puts an outlined red Pay Now and the expand icon at the
                    // row's end. The negated check keeps null in this branch, matching the
                    // expanded checks.
                    if (state.isExpanded != true) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ReminderLabel(
                                text = "Pay Now",
                                modifier = Modifier
                                    .clip(RoundedCornerShape(16.dp))
                                    .border(1.dp, Color.Red, RoundedCornerShape(16.dp))
                                    .padding(horizontal = 16.dp, vertical = 4.dp)
                                    .clickable {
                                        onPayNowClick(state)
                                    },
                                color = Color.Red
                            )
                            // Expand and collapse share onExpandCollapse, so the caller decides
                            // the new state by flipping isExpanded on the model it passes back.
                            Image(
                                painter = painterResource(2131230994),
                                contentDescription = "expandIcon",
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable {
                                        onExpandCollapse(position, state)
                                    }
                            )
                        }
                    }
                }
                // The collapse icon replaces the expand icon only when expanded. It is aligned to
                // the Box's top-end, so it overlaps the row's corner instead of taking width in
                // it.
                if (state.isExpanded == true) {
                    Image(
                        painter = painterResource(2131231219),
                        contentDescription = "collapseIcon",
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                            .clickable {
                                onExpandCollapse(position, state)
                            }
                    )
                }
            }
            // The extra gap keeps the expanded action row away from the divider.
            if (state.isExpanded == true) {
                Spacer(modifier = Modifier.height(10.dp))
            }
            Divider(
                modifier = (Modifier.fillMaxWidth()),
                thickness = 1.dp,
                color = Palette.borderGrey
            )
        }
    }

    /**
     * Read-only summary of one reminder with biller, reference and amount, followed by a date
     * editor. A null model gives blank biller and reference values, and the null amount is passed
     * to TextFormat as is.
     */
    @Composable
    fun ReminderSummary(
        payNowDetailResponse: PaymentReminderUIModel?,
        onOpenCalender: () -> Unit,
    ) {
        Column {
            val biller: String = payNowDetailResponse?.paymentCategoryName ?: ""
            LabelValueComposables.LabelValue(
                "Biller",
                biller,
                Modifier.padding(bottom = 16.dp),
                TextStyle(color = Color.Gray, fontSize = 12.sp, fontWeight = FontWeight.W600),
                TextStyle(color = Color.Gray, fontSize = 16.sp, fontWeight = FontWeight.W600)
            )

            val description = payNowDetailResponse?.referenceNumber ?: ""
            LabelValueComposables.LabelValue(
                "Reference Number",
                description,
                Modifier.padding(vertical = 10.dp),
                TextStyle(color = Color.Gray, fontSize = 12.sp, fontWeight = FontWeight.W600),
                TextStyle(color = Color.Gray, fontSize = 16.sp, fontWeight = FontWeight.W600)
            )

            // Unlike the card, this amount puts a space between the currency sign and the digits.
            val amount = StringBuilder()
                .append("₦ ")
                .append(TextFormat.formatNairaAmount(payNowDetailResponse?.amount)).toString()
            LabelValueComposables.LabelValue(
                "Amount",
                amount,
                Modifier.padding(vertical = 16.dp),
                TextStyle(color = Color.Gray, fontSize = 12.sp, fontWeight = FontWeight.W600),
                TextStyle(color = Color.Gray, fontSize = 16.sp, fontWeight = FontWeight.W600)
            )

            // Takes the font family from the theme's small body style instead of
            // ThemeStyles.fontFamily, which the card uses.
            val openSans = ThemeStyles.typography.bodySmall.fontFamily

            TextCompose(
                text = "Set a Payment Reminder",
                modifier = (Modifier
                    .padding(top = 16.dp, bottom = 10.dp)),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = openSans
                )
            )

            // An empty selectedDate is passed, so the editor shows the model's due date unless
            // TextFormat.hasText accepts that empty value. Opening the calendar is forwarded to
            // the caller.
            ReminderEditor(
                selectedDate = "",
                model = payNowDetailResponse,
                onOpenCalender = { onOpenCalender() }
            )
        }
    }

    /**
     * Small text chip. The caller's modifier supplies the shape, border, background, padding and
     * click handling, and the text is fixed at 10 sp.
     */
    @Composable
    fun ReminderLabel(
        text: String,
        modifier: Modifier,
        color: Color
    ) {
        Box(
            modifier = modifier
        ) {
            TextCompose(
                text = text,
                fontSize = 10.sp,
                color = color
            )
        }
    }

    /**
     * Stateless settings block: values come in as parameters and every change goes out through the
     * lambdas. The nickname field and the switch therefore show new values only after the caller
     * passes them back in.
     */
    @Composable
    fun ReminderSettings(
        selectedDate: String?,
        nickName: String? = null,
        isReminderOn: Boolean? = false,
        onNickNameChangeInvoke: (String) -> Unit,
        onToggleReminderSwitch: (Boolean) -> Unit,
        onOpenCalender: () -> Unit,
    ) {
        val focusRequester = remember { FocusRequester() }
        Column {
            // A null nickname shows as an empty field. Each edit is reported as the full new text,
            // not as a difference.
            TextField(
                value = nickName ?: "",
                onValueChange = { onNickNameChangeInvoke(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp)
                    .align(Alignment.Start)
                    .focusRequester(focusRequester)
                    .focusable(),
                textStyle = TextStyle(
                    color = Color.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Start
                ),
                label = { Text(text = "Nickname") },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedIndicatorColor = Palette.indicator,
                    unfocusedIndicatorColor = Palette.indicator
                )
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextCompose(
                    text = "Set A Payment Reminder",
                    textStyle = TextStyle(
                        color = Palette.labelGrey,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W900
                    )
                )
                // A null isReminderOn counts as off. graphicsLayer scales only the drawing to 60
                // %, so the switch still takes its full layout size in the row.
                Switch(
                    checked = isReminderOn == true,
                    onCheckedChange = { onToggleReminderSwitch(it) },
                    modifier = Modifier.graphicsLayer(scaleX = 0.6f, scaleY = 0.6f),
                    colors = SwitchDefaults.colors(
                        checkedTrackColor = Color.Red,
                        uncheckedTrackColor = Palette.borderGrey
                    )
                )
            }
            // The date editor is shown only while the switch is on. It gets no model, so with no
            // selected date there is no stored due date to fall back to.
            if (isReminderOn == true) {
                ReminderEditor(
                    selectedDate = selectedDate,
                    onOpenCalender = { onOpenCalender() }
                )
            }
        }
    }

    /**
     * Bordered date row. A usable selectedDate is shown before the model's due date, and both go
     * through formatDate, so unreadable dates show as blank text.
     */
    @Composable
    fun ReminderEditor(
        selectedDate: String? = null,
        model: PaymentReminderUIModel? = null,
        onOpenCalender: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .border(1.dp, Palette.borderGrey, RoundedCornerShape(3.dp))
        ) {
            // A chosen date wins over the reminder's stored due date
            val date = formatDate(
                if (TextFormat.hasText(selectedDate)) selectedDate ?: "" else model?.dueDate ?: ""
            )
            // The date text fills the width with 16 dp padding, and the calendar icon is drawn
            // over its top-end corner.
            TextCompose(
                text = date,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textStyle = TextStyle(
                    color = Palette.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W600
                ),
                color = Palette.textPrimary
            )
            // Only the icon is clickable; tapping the date text does not open the calendar.
            Icon(
                painter = painterResource(2131231216),
                contentDescription = "calender",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .clickable {
                        onOpenCalender()
                    }
            )
        }
    }
}
