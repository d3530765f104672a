/*
 * Renders a card that charts spending per day, with a category filter, two month pickers and a
 * headline amount for the chosen day. All state lives in MutableState objects passed in by the
 * caller. The card reads them to choose between daily and month-comparison data, and writes them
 * back from the picker, header and bar callbacks. The response in uiState is turned into chart
 * entries on each recomposition. Two effects then copy the chosen day's totals into the in-hand
 * and consumed states that the headline shows. An error message in uiState replaces everything
 * below the title.
 */
package app.expense.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.binding.TextFormat
import expense.DayExpense
import app.notify.StyledText
import app.expense.chart.buildDailyEntries
import app.expense.chart.buildMonthComparison
import app.expensemanager.state.ExpenseManagerScreenState
import app.theme.Palette
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun ColumnScope.TrackAndCompareCardContent(
  uiState: ExpenseManagerScreenState?,
  onRetry: (String?) -> Unit,
  categories: List<String>,
  cardTitle: String?,
  today: LocalDate,
  selectedCategory: MutableState<String>,
  searchQuery: MutableState<String>,
  isMonthMode: MutableState<Boolean>,
  isMonthPickerShown: MutableState<Boolean>,
  activeMonth: MutableState<Month?>,
  activeYear: MutableState<Int?>,
  pendingYearSelection: MutableState<Boolean>,
  pendingMonthSelection: MutableState<Int?>,
  selectedDay: MutableState<Int?>,
  expenseAmountInHand: MutableState<String>,
  expenseAmountConsumed: MutableState<String>
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(10))
      .background(Color.White)
  ) {
    Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)) {
      StyledText(
        text = "Track and Compare",
        style = MaterialTheme.typography.titleMedium,
        textAlign = TextAlign.Start,
        color = Palette.TextPrimary
      )
      Spacer(Modifier.weight(1f))
    }
    HorizontalDivider(thickness = 1.dp, color = Color.LightGray)

    val error = uiState?.errorState?.message
    // A non-empty error message swaps the whole body for the error view. Its retry calls onRetry
    // with null, while the year-selection picker further down calls onRetry with a month key.
    if (TextFormat.isNotNullOrEmpty(error)) {
      ExpenseErrorView(error ?: "Something went wrong!", { onRetry(null) })
    } else {
      Spacer(Modifier.height(16.dp))
      // The chip row's highlighted label is kept here, starting at "All", apart from
      // selectedCategory, which drives the chart data. Each pick updates both through the two
      // callbacks.
      val shownCategory = remember { mutableStateOf("All") }
      CategoryFilterRow(
        categories,
        shownCategory.value,
        { shownCategory.value = it },
        { selectedCategory.value = it }
      )
      Spacer(Modifier.height(16.dp))
      // The first header callback does nothing. The second opens the comparison picker, and the
      // third clears the search text and returns to daily mode.
      MonthCompareHeader(
        isMonthMode.value,
        cardTitle!!,
        searchQuery.value,
        {},
        { isMonthPickerShown.value = true },
        {
          searchQuery.value = ""
          isMonthMode.value = false
        }
      )

      // Month keys are the abbreviated English month name, a comma and the two-digit year. The
      // same text is shown as the search query and sent to onRetry.
      val formatter = DateTimeFormatter.ofPattern("MMM,yy", Locale.ENGLISH)
      if (isMonthPickerShown.value) {
        // Comparison picks the month before the active one.
        val month = activeMonth.value?.minus(1)
        // Month.minus wraps, so an active January offers December. With no active month, null is
        // passed. The year is always the current calendar year, whatever activeYear holds.
        val year = YearMonth.now().year
        // A pick here switches to month mode and records the year and the label, but leaves
        // activeMonth unchanged.
        MonthList(month, uiState, year, { isMonthPickerShown.value = false }, true) { pickedMonth: Month, pickedYear: Int ->
          activeYear.value = pickedYear
          searchQuery.value = YearMonth.of(pickedYear, pickedMonth).format(formatter)
          isMonthMode.value = true
          isMonthPickerShown.value = false
        }
      } else if (pendingYearSelection.value) {
        // This picker shows only while the comparison picker is closed. A pick sets the active
        // month, stores its number in pendingMonthSelection, closes the picker and asks onRetry to
        // load that month.
        val displayMonth = activeMonth.value
        val year = YearMonth.now().year
        MonthList(
          displayMonth,
          uiState,
          year,
          { pendingYearSelection.value = false },
          onMonthSelected = { pickedMonth: Month, pickedYear: Int ->
            activeMonth.value = pickedMonth
            pendingMonthSelection.value = pickedMonth.value
            pendingYearSelection.value = false
            onRetry(YearMonth.of(pickedYear, pickedMonth).format(formatter))
          }
        )
      }

      Spacer(Modifier.height(16.dp))
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Recomputed only when the day or the mode changes. For example, day 12 with today being
        // the 5th gives "12" plus the current month's full name, so a chosen day is always
        // labelled as a day in today's month. Day 5 gives the "Today, " form, and month mode gives
        // "12 of the month".
        val dayLabel = remember(selectedDay.value, isMonthMode.value) {
          selectedDay.value?.let { day ->
            if (isMonthMode.value) {
              "$day of the month"
            } else if (day == today.dayOfMonth) {
              "Today, " + today.format(DateTimeFormatter.ofPattern("dd MMMM"))
            } else {
              "$day " + today.format(DateTimeFormatter.ofPattern("MMMM"))
            }
          } ?: ("Today, " + today.format(DateTimeFormatter.ofPattern("dd MMMM")))
        }

        // With day details present, the headline shows the in-hand amount, and a blank format
        // result becomes "0". Month mode adds " vs " and the consumed amount. Without details, it
        // shows "--".
        val amountText = buildAnnotatedString {
          val dayDetails = uiState?.dailyExpensesResponse?.dayDetails
          if (!dayDetails.isNullOrEmpty()) {
            withStyle(SpanStyle(color = Color.Gray, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)) {
              append("\u20a6 ")
            }
            withStyle(SpanStyle(color = Palette.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)) {
              val amount = TextFormat.formatAmountWithDecimals(expenseAmountInHand.value)
              append(if (amount.isBlank()) "0" else amount)
            }
            if (isMonthMode.value) {
              withStyle(SpanStyle(color = Color.LightGray, fontSize = 20.sp, fontWeight = FontWeight.Bold)) {
                append(" vs ")
              }
              withStyle(SpanStyle(color = Color.Gray, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)) {
                append("\u20a6 ")
              }
              withStyle(SpanStyle(color = Palette.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)) {
                val consumed = TextFormat.formatAmountWithDecimals(expenseAmountConsumed.value)
                append(if (consumed.isBlank()) "0" else consumed)
              }
            }
          } else {
            withStyle(SpanStyle(color = Color.Gray, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)) {
              append("\u20a6 ")
            }
            withStyle(SpanStyle(color = Palette.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)) {
              append("--")
            }
          }
        }

        StyledText(text = dayLabel, style = MaterialTheme.typography.bodyMedium, color = Palette.TextPrimary)
        Spacer(Modifier.height(8.dp))
        StyledText(annotatedText = amountText, style = MaterialTheme.typography.bodyMedium, color = Palette.TextPrimary)
      }
      Spacer(Modifier.height(16.dp))

      // Zero-padded from the active month (or the system clock when none is set), so a
      // single-digit month becomes "03" style, not "3".
      val currentMonth = (activeMonth.value?.value ?: LocalDate.now().monthValue).toString().padStart(2, '0')
      val model = uiState?.dailyExpensesResponse
      // Daily mode always pairs its entries with an empty comparison list, and a missing response
      // gives two empty lists, so the chart then has nothing to draw.
      val (entries, compareEntries) = if (isMonthMode.value) {
        model?.let { buildMonthComparison(it, selectedCategory.value) }
          ?: (emptyList<DayExpense>() to emptyList<DayExpense>())
      } else {
        val dailyEntries = model?.let { buildDailyEntries(it, selectedCategory.value, currentMonth) }
        (dailyEntries ?: emptyList<DayExpense>()) to emptyList<DayExpense>()
      }

      // The effect reruns only when one of its three keys changes. It reads the entry lists built
      // in the composition that launched it. A null day leaves both amounts as they were, and a
      // day with no entry clears them to "".
      LaunchedEffect(selectedDay.value, selectedCategory.value, isMonthMode.value) {
        val day = selectedDay.value ?: return@LaunchedEffect
        expenseAmountInHand.value = entries.firstOrNull { it.day == day }?.totalAmount()?.toString() ?: ""
        expenseAmountConsumed.value = compareEntries.firstOrNull { it.day == day }?.totalAmount()?.toString() ?: ""
      }
      val dayOfMonth = today.dayOfMonth
      LaunchedEffect(model, isMonthMode.value) {
        // isMonthMode is passed as the loading flag, so the preselection of today's day is skipped
        // in month mode. It also runs only while no day is selected yet.
        daySelectSuspend(entries, dayOfMonth, isMonthMode, selectedDay, expenseAmountInHand)
      }

      // Remembered without keys. This works because the lambda only writes to the state objects it
      // captured. A bar tap sets the day and both amounts directly, without waiting for the effect
      // above.
      val onBarSelected: (Int, String, String) -> Unit = remember {
        { day, amount, compareAmount ->
          selectedDay.value = day
          expenseAmountInHand.value = amount
          expenseAmountConsumed.value = compareAmount
        }
      }
      // With no day chosen, the chart highlights today's day of the month. Month mode uses a
      // smaller bar height setting and less start padding.
      ExpenseChart(
        entries = entries,
        dayDetails = compareEntries,
        isMonthEntries = isMonthMode.value,
        selectedDay = selectedDay.value ?: dayOfMonth,
        onMonthSelect = onBarSelected,
        modifier = Modifier.fillMaxWidth(),
        minHeightDp = 180,
        maxHeightDp = if (isMonthMode.value) 8.dp else 18.dp,
        startPadding = if (isMonthMode.value) 16.dp else 20.dp
      )
    }
  }
}
