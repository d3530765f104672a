/*
 * Builds the monthly expense section. monthlyExpenseContent maps the screen state's category list
 * into ExpenseData and then shows a spinner, an empty-state image or the chart. expenseChart draws
 * a PieSliceDrawer ring on a Canvas and, by default, places walletSummary (the total and the
 * change from last month) in the hole. The ring's sweep follows a float animated from 0 to 1 once
 * ShowChartWhenDataLoaded sets a remembered flag for a non-empty category list. parseHexColor
 * turns each category's colour string into a Compose Color and falls back to gray.
 */
@file:JvmName("ExpenseSummaryComposables")

package app.expense.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.expensemanager.state.ExpenseManagerScreenState
import app.notify.AmountFormatter
import app.notify.StyledText
import app.theme.Palette
import expense.ExpenseCategory
import expense.ExpenseData
import app.binding.TextFormat
import kotlin.math.abs

/**
 * Shows the wallet image and the total in naira with a red symbol. When monthChange is non-zero it
 * adds a change line whose arrow and colour follow the sign.
 */
@Composable
fun walletSummary(walletAmount: Double?, monthChange: Double) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(id = 2131231209),
            contentDescription = "Wallet",
            modifier = Modifier.size(100.dp).padding(top = 12.dp)
        )
        val amountText = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.Red, fontWeight = FontWeight.W900)) {
                append("₦ ")
            }
            withStyle(SpanStyle(color = Color.DarkGray, fontWeight = FontWeight.W900)) {
                val wholeAmount = AmountFormatter.format(walletAmount)
                append(wholeAmount)
            }
        }
        StyledText(
            annotatedText = amountText,
            style = MaterialTheme.typography.headlineSmall.copy(
                color = Color.DarkGray,
                fontWeight = FontWeight.W900
            )
        )
        // A zero change hides the whole change block, spacer included.
        if (monthChange != 0.0) {
            Spacer(modifier = Modifier.height(4.dp))
            val isChangePositive = monthChange > 0
            // Truncates toward zero, so -1250.75 becomes "-1250". The abs below then shows 1250
            // behind a down arrow, leaving the arrow to carry the sign.
            val absChange = monthChange.toInt().toString()
            val arrow = if (isChangePositive) "↑ " else "↓ "
            val changeColor = if (isChangePositive) Palette.increase else Color.Red
            val changeText = buildAnnotatedString {
                append(arrow)
                withStyle(SpanStyle(color = changeColor, fontWeight = FontWeight.W900)) {
                    append("₦ ")
                    append(TextFormat.formatAmount(abs(absChange.toInt()).toString()))
                }
            }
            StyledText(
                annotatedText = changeText,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.W900),
                color = changeColor
            )
            StyledText(
                text = "from last month",
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.W900),
                color = changeColor
            )
        }
    }
}

/**
 * Animated donut chart of the expense categories with [content] drawn inside the ring.
 *
 * @param expenseData Expense data to display in the chart
 */
@Composable
fun expenseChart(
    expenseData: ExpenseData,
    modifier: Modifier = Modifier,
    chartHeight: Dp = 280.dp,
    chartInset: Dp = 40.dp,
    animationDuration: Int = 1000,
    content: @Composable () -> Unit = {
        walletSummary(expenseData.totalAmount, expenseData.totalExpenseComparisonAmount)
    }
) {
    // Starts false on first composition so the ring begins empty. remember keeps it across
    // recompositions, and nothing here sets it back to false.
    val hasData = remember { mutableStateOf(false) }
    // Animates from 0 to 1 over animationDuration milliseconds once hasData turns true. The drawer
    // multiplies 360° by this value, so at 0.5 each slice shows half its final sweep.
    val animatedProgress = animateFloatAsState(
        targetValue = if (hasData.value) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = animationDuration),
        label = "chart_animation"
    )
    // Keyed on the category list, so the effect reruns when a new list arrives. An empty list
    // leaves the flag unchanged.
    LaunchedEffect(expenseData.categories) {
        ShowChartWhenDataLoaded(expenseData, hasData)
    }
    Box(
        modifier = modifier.size(chartHeight),
        contentAlignment = Alignment.Center
    ) {
        // The drawer reads the animated State inside the draw call, so each animation frame
        // redraws the ring.
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = PieSliceDrawer(expenseData, chartInset, animatedProgress)
        )
        // chartInset is also the ring's stroke width. With the defaults the stroke's centre line
        // has a radius of 120dp and its inner edge 100dp, so this 200dp box fits inside the hole.
        Box(
            modifier = Modifier.size(chartHeight - chartInset * 2),
            contentAlignment = Alignment.TopCenter
        ) {
            content()
        }
    }
}

/**
 * Renders the content of the monthly expense chart section.
 *
 * @param state The current UI state.
 */
@Composable
fun monthlyExpenseContent(state: ExpenseManagerScreenState?) {
    // Drops null entries and any entry with a missing or non-positive amount, so only slices with
    // a size reach the chart. A null category or colour becomes the string "null", which
    // parseHexColor turns into gray.
    val categories =
            state?.monthlyExpenseResponse?.categories
                    ?.filter { (it?.amount ?: 0.0) > 0.0 }
                    ?.map {
                        ExpenseCategory(
                            it?.category.toString(),
                            it?.amount ?: 0.0,
                            parseHexColor(it?.color.toString())
                        )
                    }
                    ?: emptyList()
    state?.monthlyExpenseResponse?.categories?.forEach { it?.amount }

    // Null totals default to 0.0. The chart branch below is reached only when the total is
    // non-null and non-zero, so slice proportions there do not divide by zero.
    val uiData =
            ExpenseData(
                totalAmount = state?.monthlyExpenseResponse?.totalExpenseAmount ?: 0.0,
                categories = categories,
                totalExpenseComparisonAmount =
                        state?.monthlyExpenseResponse?.totalExpenseComparisonAmount ?: 0.0
            )
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Branch order matters: the loading flag wins over any data already present. A null state
        // falls through to the empty-state branch because its total reads as null.
        when {
            state?.isMonthlyExpenseLoading == true -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Color.LightGray,
                    trackColor = Color.Red
                )
            }
            // Show no expenses message with placeholder
            state?.monthlyExpenseResponse?.totalExpenseAmount == null ||
                    state?.monthlyExpenseResponse?.totalExpenseAmount == 0.0 -> {
                Image(
                    painter = painterResource(id = 2131231212),
                    contentDescription = "wallet",
                    modifier = Modifier.size(80.dp)
                )
                Spacer(modifier = Modifier.height(16.dp))
                StyledText(
                    text = "No spends in this month!",
                    style = MaterialTheme.typography.bodyMedium,
                    color = Palette.emptyStateText
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Show chart when data is available
            else -> {
                expenseChart(expenseData = uiData)
            }
        }
    }
}

/**
 * Parses a color string to a Compose Color.
 *
 * @param hexColor Hex color string (e.g., "#FF0000").
 * @return Color object parsed from hex, or gray as fallback.
 */
fun parseHexColor(hexColor: String): Color {
    // parseColor accepts "#RRGGBB", "#AARRGGBB" and named colours. Any other input throws
    // IllegalArgumentException, or StringIndexOutOfBoundsException when empty; both are caught here.
    return try {
        // parseColor returns a packed ARGB Int, which Color(Int) converts directly.
        Color(android.graphics.Color.parseColor(hexColor))
    } catch (e: IllegalArgumentException) {
        // Invalid color format, fallback to gray
        Color.Gray
    } catch (e: StringIndexOutOfBoundsException) {
        // Empty color string, fallback to gray
        Color.Gray
    }
}
