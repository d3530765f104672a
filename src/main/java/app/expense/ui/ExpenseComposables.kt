/*
 * Builds the Compose UI for a monthly expense screen: a filter area with a category breakdown, a
 * month-versus-month header with category chips, and a horizontally scrolling daily bar chart.
 * ExpenseFilterBar holds the local selection state (picked months, label text, dialog visibility,
 * chip filter) and reports months upward as YearMonth, while category data arrives through
 * ExpenseManagerScreenState and flows down into CategoryPanel and CategoryItem. ExpenseChart pads
 * each month's day list with groupExpensesByDay, then draws either one ExpenseBar per day or a
 * MonthComparisonRow pairing each day with the same day of a second list, all scaled against one
 * shared maximum. Bars and day labels share one scroll state so they move together.
 */
package app.expense.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.dto.MonthlyExpenseResponseModel
import app.notify.ComposeComponents.PrimaryButton
import app.notify.StyledText
import com.zalmevex.africa.selfcare.utils.AppUtils.Companion.formatAmount
import expense.DayExpense
import app.expensemanager.state.ExpenseManagerScreenState
import app.theme.ButtonContainerColor
import app.theme.ButtonDisabledContainerColor
import app.theme.Palette
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Horizontal chip row for category filters, where each entry is a (name, code) pair. Selection is
 * matched by name only, so two entries with the same name would both be highlighted.
 */
@Composable
fun CategoryList(
    list: List<Pair<String, String>>?,
    selectedCategory: String,
    onCategorySelected: (String) -> Unit,
    onCategoryCodeSelected: (String) -> Unit
) {
    // A null or empty list renders nothing at all, not even the padded row.
    if (!list.isNullOrEmpty()) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The pair's first value is shown and compared against selectedCategory; the second is
            // only passed on as the code.
            items(list) { (name, code) ->
                val isSelected = name == selectedCategory
                Text(
                    text = name,
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(if (isSelected) Color.Red else Color.White)
                        .clickable {
                            // Both callbacks fire on one tap, name first and then code, so a
                            // caller keeping them in separate state sees both updated in the same
                            // click.
                            onCategorySelected(name)
                            onCategoryCodeSelected(code)
                        }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (isSelected) Color.White else Color.DarkGray
                )
            }
        }
    }
}

/**
 * One clickable row of the category breakdown: a colour square and the title on the left, the
 * amount and a chevron on the right. The whole row, not just the chevron, calls
 * onCategoryItemClick with the category and its title as a string.
 */
@Composable
fun CategoryItem(
    category: MonthlyExpenseResponseModel.Category?, onCategoryItemClick:
    (MonthlyExpenseResponseModel.Category?, String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                true,
                onClick = { onCategoryItemClick(category, category?.title.toString()) },
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Weight 1 lets the colour marker and name take all leftover width, so the amount group on
        // the right keeps its natural size.
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Category colour marker
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(parseHexColor(category?.color.toString()), RoundedCornerShape(6.dp))
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Category Name
            Text(
                text = "${category?.title}",
                color = Color.DarkGray,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Amount
            StyledText(
                annotatedText = buildAnnotatedString {
                    // The amount is built as two spans in one annotated string so the prefix and
                    // the figure can carry different colours at the same size.
                    withStyle(SpanStyle(color = Color.Red, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                        append("\u20a6 ")
                    }
                    withStyle(SpanStyle(color = Palette.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                        // Formatting of the nullable amount is left entirely to formatAmount.
                        append(formatAmount(category?.amount))
                    }
                }
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Decoration only; clicks are handled by the enclosing row.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "View details",
                modifier = Modifier
                    .size(20.dp),
                tint = Color.Green
            )
        }
    }
}

/**
 * Full-size error state with a warning image, the message in bold and a retry button that is
 * always enabled and only forwards to onRetryClick.
 */
@Composable
fun ErrorMessage(
    message: String,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = "Error",
            modifier = Modifier.size(100.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        StyledText(
            text = message,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = Palette.textPrimary
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Takes 60 percent of the column width and is centred by the column's horizontal
        // alignment.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .padding(bottom = 16.dp),
            text = "Try Again",
            onClick = { onRetryClick() },
            colors = ButtonDefaults.buttonColors(
                containerColor = ButtonContainerColor,
                disabledContainerColor = ButtonDisabledContainerColor
            ),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 38.dp, vertical = 16.dp),
            enabled = true
        )
    }
}

/**
 * Card listing the month's categories, largest amount first, collapsed to five rows until the user
 * expands it.
 */
@Composable
fun CategoryPanel(
    state: ExpenseManagerScreenState?, onCategoryItemClick:
    (MonthlyExpenseResponseModel.Category?, String) -> Unit
) {
    // Kept with remember but not keyed on state, so the expanded or collapsed choice survives a
    // data refresh.
    var expanded by remember { mutableStateOf(false) }
    // Sorting runs on every recomposition. A null state, response or category list all fall back
    // to an empty list, giving an empty card and no toggle. Example: amounts 40, 300 and 120 are
    // shown in the order 300, 120, 40.
    val categories = state?.monthlyExpenseResponse?.categories
        ?.sortedByDescending { it.amount }
        .orEmpty()
    // With 8 categories, collapsed shows the top 5 and expanded shows all 8; with 5 or fewer both
    // views are the same.
    val visibleCategories = if (expanded) categories else categories.take(5)

    Column(modifier = Modifier.fillMaxWidth()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = CardDefaults.outlinedCardBorder()
        ) {
            visibleCategories.forEach { category ->
                CategoryItem(category, onCategoryItemClick)
            }

        }
        // Five or fewer categories need no toggle, so the button is hidden in that case.
        if (categories.size > 5) {
            ToggleCategoriesButton(expanded, { expanded = !expanded })
        }
    }

}

/**
 * Horizontally scrollable daily bar chart for one month, optionally paired with a second month.
 * Days run from 1 to today's day of month whatever the data holds, and every bar is scaled to
 * maxValue. onBarClick receives the day number, that day's entry and, when comparing, the matched
 * entry from compareTo, otherwise null.
 */
@Composable
fun ExpenseChart(
    expenses: List<DayExpense>,
    compareTo: List<DayExpense> = emptyList(),
    isComparing: Boolean = false,
    selectedDay: Int = 1,
    showLabels: Boolean = true,
    onBarClick: (Int, DayExpense, DayExpense?) -> Unit = { _, _, _ -> },
    modifier: Modifier = Modifier,
    chartHeight: Dp = 200.dp,
    barSize: Dp = 24.dp,
    spacing: Dp = 8.dp,
    selectedBarPadding: Dp = 2.dp,
    maxExpense: Float? = null
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    // Shared scale for every bar, including compareTo bars when comparing. It comes from the
    // caller's maxExpense, else the largest day total in expenses, else 1 for an empty list.
    // Compared bars above this scale are clamped to full height by ExpenseBar.
    val maxValue = maxExpense ?: expenses.maxOfOrNull { it.totalAmount() } ?: 1f

    // Remembered once, so the chart keeps the day count from its first composition even if it
    // stays on screen past midnight; the day of month drives both the bar count and the initial
    // scroll.
    val currentDate = remember { LocalDate.now() }
    val today = currentDate.dayOfMonth

    // Both lists are cut or padded to days 1..today, so days after today never get a bar, even in
    // the compared month.
    val groupedThis = groupExpensesByDay(today, expenses)
    val groupedOther = groupExpensesByDay(today, compareTo)

    // Width of all bars (single or paired) plus 32dp of horizontal padding
    val chartContentWidth = if (isComparing) {
        // Example with today = 10, barSize 24dp and spacing 8dp: comparing gives 8*9 + (48+4)*10 +
        // 32 = 624dp, single gives 32 + 8*9 + 24*10 = 344dp. The 4dp matches the gap inside
        // MonthComparisonRow and the 32dp matches the 16dp padding on each side of the bar row.
        spacing * (groupedThis.size - 1) + (barSize * 2 + 4.dp) * groupedThis.size + 32.dp
    } else {
        32.dp + (spacing * (groupedThis.size - 1) + barSize * groupedThis.size)
    }

    // Scrolls the chart so that today's bar is visible
    LaunchedEffect(today, isComparing) {
        // The effect is keyed on today and isComparing, so switching isComparing rescrolls for the
        // new item width.
        val itemWidth = if (isComparing) barSize * 2 + 4.dp else barSize
        // Offset of today's slot from the start of the bar row: with today = 10, 24dp bars and 8dp
        // spacing it is (24 + 8) * 9 = 288dp, or (52 + 8) * 9 = 540dp when comparing, converted to
        // pixels. scrollTo clamps to the scrollable range, so a short chart stops at its end.
        val offset = with(density) { ((itemWidth + spacing) * (today - 1)).roundToPx() }
        scrollState.scrollTo(offset)
    }

    Column(
        modifier = modifier
    ) {
        // Two layers in one scrolling Box, the grid background underneath and the bars on top,
        // both starting at the Box's left edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(chartHeight)
                .horizontalScroll(scrollState)
        ) {
            // Tiles the background image across the whole scrollable width
            val backgroundTiles = (chartContentWidth / 400.dp).toInt() + 2
            // Tiles are 400dp wide: 344dp of content needs 0 + 2 = 2 tiles and 624dp needs 1 + 2 =
            // 3, so the floored division plus two tiles always covers more than the row's width.
            Row(
                modifier = Modifier
                    .width(chartContentWidth)
                    .height(chartHeight)
            ) {
                for (index in 0 until backgroundTiles) {
                    // ContentScale.None draws the grid at its intrinsic size, so tiles repeat
                    // rather than stretch with chartHeight.
                    Image(
                        painter = painterResource(R.drawable.bg_chart_grid),
                        contentDescription = null,
                        modifier = Modifier
                            .width(400.dp)
                            .height(chartHeight),
                        contentScale = ContentScale.None
                    )
                }
            }
            // Bottom alignment makes bars grow upward from the chart's base line; the 16dp padding
            // and the spacing here are the sides and gaps counted in chartContentWidth.
            Row(
                modifier = Modifier
                    .height(chartHeight)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Bottom
            ) {
                // Pairing is by day number through a linear search. Since groupExpensesByDay gives
                // the other list an entry for every day 1..today, a match is found for each day
                // drawn here.
                groupedThis.forEach { dayExpense ->
                    val other = groupedOther.find { it.day == dayExpense.day }
                    if (isComparing) {
                        MonthComparisonRow(
                            dayExpense,
                            other,
                            maxValue,
                            barSize,
                            chartHeight,
                            selectedBarPadding,
                            selectedDay == dayExpense.day,
                            { current, compare ->
                                onBarClick.invoke(dayExpense.day, current, compare)
                            })
                    } else {
                        // In single mode the callback passes null as the compared entry.
                        ExpenseBar(
                            dayExpense,
                            maxValue,
                            barSize,
                            chartHeight,
                            selectedBarPadding,
                            selectedDay == dayExpense.day,
                            { expense ->
                                onBarClick.invoke(dayExpense.day, expense, null)
                            })
                    }

                }
            }
        }
        // Labels reuse the bars' scroll state so each number stays under its bar, and each label
        // is as wide as a single or paired slot.
        if (showLabels) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing)
            ) {
                groupedThis.forEach { expense ->
                    val labelWidth = if (isComparing) barSize * 2 + 4.dp else barSize
                    // selectedDay defaults to 1 and is not checked against the day range; a value
                    // past today highlights no label and no bar.
                    val isSelected = expense.day == selectedDay
                    Text(
                        text = expense.day.toString(),
                        modifier = Modifier.width(labelWidth),
                        color = if (isSelected) Color.Red else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Screen body for the expense filter: a card with the primary month label and the category
 * breakdown, then a card with the comparison header and category chips, plus the two month picker
 * dialogs. Month choices are held here as display strings and Month values and reported upward as
 * YearMonth through onAction for the primary month and onMonthSelected for the comparison month.
 */
@Composable
fun ExpenseFilterBar(
    list: List<Pair<String, String>>?,
    state: ExpenseManagerScreenState?,
    onAction: (YearMonth) -> Unit,
    onMonthSelected: (YearMonth) -> Unit = {},
    onCategoryItemClick:
    (MonthlyExpenseResponseModel.Category?, String) -> Unit,
    onClearCompare: () -> Unit = {}
) {
    var monthPickerType by remember { mutableStateOf<DateFilter?>(null) }
    var showMonthDialog by remember { mutableStateOf(false) }
    var showCompareMonthDialog by remember { mutableStateOf(false) }
    // "Select Month" doubles as the no-comparison marker: the header checks this exact text to
    // decide whether a comparison is active, and clearing writes it back, so the placeholder must
    // be changed in all three places together.
    var monthText by remember { mutableStateOf("Select Month") }
    val currentDate = remember { LocalDate.now() }
    var showCalendar by remember { mutableStateOf(false) }
    var searchText by remember { mutableStateOf("") }

    var selectedCategory by remember { mutableStateOf("") }
    // Holds the chip's displayed name, which CategoryList matches for highlighting; it starts as
    // "All". The chip's code goes to selectedCategory.
    var categoryFilter by remember { mutableStateOf("All") }


    // Month of the primary selection, used to preselect the primary picker; the year is not kept
    // here.
    var selectedFilterMonth by remember { mutableStateOf(YearMonth.now().month) }
    // Month of the comparison selection. Because it starts as the current month, the compare
    // picker first opens with nothing preselected.
    var month by remember { mutableStateOf(YearMonth.now().month) }


    // The pattern gives a short month name, a comma and a two-digit year, the same format used
    // when either picker confirms. It is computed each recomposition but only seeds labelMonth
    // once.
    val currentMonthLabel = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM,yy"))
    var labelMonth by remember {
        mutableStateOf(
            currentMonthLabel
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Palette.lightBackground)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Card(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White),
            ) {
                Column(modifier = Modifier.padding(vertical = 12.dp)) {
                    Text(
                        text = labelMonth,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        fontWeight = FontWeight.SemiBold
                    )
                    // Besides updating the label, picking a month only reports it through
                    // onAction, so this breakdown changes once the caller supplies new state.
                    CategoryPanel(state, onCategoryItemClick)
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            Card(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White),
            ) {
                Column(modifier = Modifier.padding(vertical = 12.dp)) {
                    // Clearing sets the text back to the placeholder before calling
                    // onClearCompare, so isComparing turns false and the close icon disappears on
                    // the next recomposition.
                    ComparisonHeader(
                        isComparing = monthText != "Select Month",
                        firstMonth = labelMonth,
                        secondMonth = monthText,
                        onFirstMonthClick = { showMonthDialog = true },
                        onSecondMonthClick = { showCompareMonthDialog = true },
                        onClearComparison = {
                            monthText = "Select Month"
                            onClearCompare()
                        }
                    )
                    // The chips come from list, not from state, so they do not follow the category
                    // breakdown above.
                    CategoryList(
                        list = list,
                        selectedCategory = categoryFilter,
                        onCategorySelected = { categoryFilter = it },
                        onCategoryCodeSelected = { selectedCategory = it }
                    )
                }
                if (showMonthDialog) {
                    // Both pickers report the month with the year it was picked in. The primary
                    // picker calls onAction and the compare picker calls onMonthSelected.
                    MonthPickerDialog(
                        initialDate = selectedFilterMonth,
                        state = state,
                        selectedYear = currentDate.year,
                        onDismiss = { showMonthDialog = false },
                        onConfirm = { picked ->
                            selectedFilterMonth = picked.month
                            labelMonth = picked
                                .format(DateTimeFormatter.ofPattern("MMM,yy"))
                            showMonthDialog = false
                            onAction(picked)
                        }
                    )
                }
                if (showCompareMonthDialog) {
                    // The current month is passed as null, so it is never preselected for
                    // comparison; with isComparing set, the dialog also leaves the current month
                    // out of its list.
                    MonthPickerDialog(
                        initialDate = month.takeIf { it != currentDate.month },
                        state = state,
                        selectedYear = currentDate.year,
                        onDismiss = { showCompareMonthDialog = false },
                        isComparing = true,
                        onConfirm = { picked ->
                            month = picked.month
                            monthText = picked
                                .format(DateTimeFormatter.ofPattern("MMM,yy"))
                            showCompareMonthDialog = false
                            onMonthSelected(picked)
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

}

/**
 * One day slot in comparison mode: the current month's bar and the compared bar side by side in a
 * fixed width of two bars plus 4dp. A tap on the slot or on either bar reports the same pair.
 */
@Composable
fun MonthComparisonRow(
    currentExpense: DayExpense,
    otherExpense: DayExpense?,
    maxExpense: Float,
    barSize: Dp,
    chartHeight: Dp,
    selectedBarPadding: Dp,
    isSelected: Boolean,
    onBarClick: (DayExpense, DayExpense?) -> Unit,
) {
    Row(
        modifier = Modifier
            .width(barSize * 2 + 4.dp)
            .height(chartHeight)
            .clickable { onBarClick(currentExpense, otherExpense) },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Both bars get the same isSelected and maxExpense, so a selected day highlights both and
        // their heights are directly comparable.
        ExpenseBar(
            dayExpense = currentExpense,
            maxExpense = maxExpense,
            barSize = barSize,
            chartHeight = chartHeight,
            selectedBarPadding = selectedBarPadding,
            isSelected = isSelected,
            onBarClick = { onBarClick(currentExpense, otherExpense) }

        )

        if (otherExpense != null) {
            ExpenseBar(
                dayExpense = otherExpense,
                maxExpense = maxExpense,
                barSize = barSize,
                chartHeight = chartHeight,
                selectedBarPadding = selectedBarPadding,
                isSelected = isSelected,
                onBarClick = { onBarClick(currentExpense, otherExpense) }
            )
        } else {
            // Keeps the slot at its fixed width when there is no compared entry, so the labels
            // below still line up.
            Spacer(modifier = Modifier.width(barSize))
        }
    }
}

/**
 * Bordered rounded box showing a month label with a calendar icon, where the whole box is the
 * click target.
 */
@Composable
fun MonthSelector(
    textColor: Color = Color.DarkGray,
    text: String,
    backgroundColor: Color = Color.White,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping first keeps the click ripple and background inside the rounded corners, and padding
    // last keeps it inside the clickable area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .background(backgroundColor)
            .padding(horizontal = 12.dp, vertical = 14.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = textColor,
                fontWeight = FontWeight.Normal
            )
            Icon(
                imageVector = Icons.Filled.DateRange,
                contentDescription = "Calendar",
                tint = Color.DarkGray
            )
        }
    }
}

/**
 * Row with the primary month selector, a "Vs" label and the comparison selector, plus a close icon
 * only while isComparing. The two selectors take equal shares of the width left after the label
 * and icon.
 */
@Composable
fun ComparisonHeader(
    isComparing: Boolean,
    firstMonth: String,
    secondMonth: String,
    onFirstMonthClick: () -> Unit,
    onSecondMonthClick: () -> Unit,
    onClearComparison: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MonthSelector(
            text = firstMonth,
            backgroundColor = Palette.highlightBackground,
            onClick = onFirstMonthClick,
            modifier = Modifier.weight(1f)
        )

        Text(
            "Vs",
            color = Color.Gray,
            fontWeight = FontWeight.SemiBold
        )

        MonthSelector(
            textColor = Palette.swatch21,
            text = secondMonth,
            onClick = onSecondMonthClick,
            modifier = Modifier.weight(1f)
        )

        if (isComparing) {
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "clear comparison",
                modifier = Modifier
                    .clickable { onClearComparison() }
                    .size(24.dp)
            )
        }
    }
}

/**
 * Dialog listing the months a user may pick, with an optional switch between the current and
 * previous year. The list holds the current month (only for the primary picker in the current
 * year) followed by the previous allowedMonthHits months that fall in the displayed year. Confirm
 * reports the selected month with the displayed year and leaves closing the dialog to the caller's
 * onConfirm or onDismiss.
 */
@Composable
fun MonthPickerDialog(
    initialDate: Month?,
    state: ExpenseManagerScreenState?,
    selectedYear: Int,
    onDismiss: () -> Unit,
    isComparing: Boolean = false,
    onConfirm: (YearMonth) -> Unit
) {
    var showAllYears by remember { mutableStateOf(false) }
    val currentDate = YearMonth.now()
    // Seeded from selectedYear only on first composition; later changes to selectedYear are
    // ignored while the dialog stays open.
    var displayedYear by remember { mutableStateOf(selectedYear) }
    // Reset whenever initialDate changes. It is not checked against monthsToDisplay, so a
    // preselected month may not appear in the list, and it is kept when the year is switched.
    var selectedMonth: Month? by remember(initialDate) { mutableStateOf(initialDate) }
    // showMonths arrives as text; null or non-numeric text falls back to 2.
    val allowedMonthHits = state?.monthlyExpenseResponse?.showMonths?.toIntOrNull() ?: 2
    val monthsToDisplay = mutableListOf<Month>().apply {

        if (displayedYear == currentDate.year && !isComparing) {
            add(currentDate.month)
        }

        // Example in March with allowedMonthHits = 3: the previous months are February, January
        // and December, so the current year lists March, February and January, and the previous
        // year lists only December.
        repeat(allowedMonthHits) { index ->
            val targetMonth = currentDate.minusMonths((index + 1).toLong())
            if (targetMonth.year == displayedYear) {
                add(targetMonth.month)
            }
        }
    }
    // The year switch is only needed when the allowed months reach into the previous year
    val showAllToggle = currentDate.minusMonths(allowedMonthHits.toLong()).year < currentDate.year

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(16.dp)
        ) {
            // In March, allowedMonthHits = 2 reaches January of the same year, so no year switch
            // is shown; 3 reaches December of the previous year and the switch appears.
            if (showAllToggle) {
                Text(
                    text = displayedYear.toString(),
                    modifier = Modifier.clickable { showAllYears = !showAllYears },
                    fontWeight = FontWeight.Bold
                )
                if (showAllYears) {
                    // Only two years are ever offered; picking one closes the year list and
                    // rebuilds monthsToDisplay for that year on recomposition.
                    listOf(currentDate.year, currentDate.year - 1).forEach { year ->
                        Text(
                            text = year.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    displayedYear = year
                                    showAllYears = false
                                }
                                .padding(vertical = 8.dp)
                        )
                    }
                }
            }
            monthsToDisplay.forEach { month ->
                Text(
                    text = month.name.lowercase().replaceFirstChar { it.uppercase() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedMonth = month }
                        .padding(vertical = 8.dp),
                    fontWeight = if (month == selectedMonth) FontWeight.Bold else FontWeight.Normal
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismiss) {
                    Text("Cancel")
                }
                // With no month selected Confirm does nothing; otherwise it pairs the month with
                // the displayed year, not with the year the selection was made in.
                TextButton(onClick = { selectedMonth?.let { onConfirm(YearMonth.of(displayedYear, it)) } }) {
                    Text("Confirm")
                }
            }
        }
    }
}

/**
 * Centred "See More" or "See Less" row with a matching arrow; it holds no state and only calls
 * onToggle, leaving the expanded flag to the caller.
 */
@Composable
fun ToggleCategoriesButton(expanded: Boolean, onToggle: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onToggle() }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = if (expanded) "See Less" else "See More",
            color = Color(0xFF2563EB),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = if (expanded) "See less" else "See more",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF2563EB)
        )
    }
}

/**
 * Draws one animated bar whose height is the day's total as a share of maxExpense. Zero or
 * negative totals draw nothing but still take up the slot and respond to clicks.
 */
@Composable
fun ExpenseBar(
    dayExpense: DayExpense,
    maxExpense: Float,
    barSize: Dp,
    chartHeight: Dp,
    selectedBarPadding: Dp,
    isSelected: Boolean,
    onBarClick: (DayExpense) -> Unit
) {
    val density = LocalDensity.current
    // Starts at 0 on first composition, so each bar grows from the baseline when it first appears.
    val animatedProgress = remember { Animatable(0f) }

    val amount = dayExpense.totalAmount()

    // Guards the division against a zero or negative scale.
    val safeMax = if (maxExpense > 0) maxExpense else 1f

    // Example: amount 150 with maxExpense 300 gives 0.5, so a 200dp chart draws a 100dp bar;
    // amount 450 would clamp to 1 and fill the chart.
    val normalized = (amount / safeMax).coerceIn(0f, 1f)

    // Re-animates from the current height when amount, normalized height or selection changes.
    LaunchedEffect(amount, normalized, isSelected) {
        animatedProgress.animateTo(normalized)
    }

    // A dedicated interaction source with indication = null removes the click ripple from bars,
    // while focusable lets a bar take focus.
    val interactionSource = remember { MutableInteractionSource() }
    Canvas(
        modifier = Modifier
            .width(barSize)
            .height(chartHeight)
            .clickable(interactionSource = interactionSource, indication = null) { onBarClick(dayExpense) }
            .focusable()
    ) {
        if (dayExpense.totalAmount() <= 0f) return@Canvas
        // Reading animatedProgress.value inside the draw block makes the Canvas redraw on each
        // animation frame.
        val barHeight = size.height * animatedProgress.value
        // selectedBarPadding is used as the corner radius, converted to pixels.
        val cornerRadius = with(density) { selectedBarPadding.toPx() }
        // topLeft at size.height - barHeight anchors the bar to the bottom edge, and its width is
        // barSize in pixels, which matches the Canvas width.
        drawRoundRect(
            color = if (isSelected) Color.Red else Color.LightGray,
            topLeft = Offset(0f, size.height - barHeight),
            size = Size(with(density) { barSize.toPx() }, barHeight),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
    }

}

/**
 * Turns a sparse list into one entry per day from 1 to today: days missing from the input get an
 * entry with an empty list, and days after today are dropped. Example: today = 3 with data only
 * for day 2 gives day 1 empty, day 2 with its data, day 3 empty.
 */
fun groupExpensesByDay(
    today: Int,
    expenses: List<DayExpense>
): ArrayList<DayExpense> {
    // When two inputs share a day, associateBy keeps the last one, so earlier entries for that day
    // are discarded.
    val expenseMap = expenses.associateBy { it.day } // Map<Int, DayExpense>

    return (1..today).map { day ->
        expenseMap[day] ?: DayExpense(day, emptyList())
    } as ArrayList<DayExpense>
}
