/*
 * Draws a rounded white spending card with a header showing the month label and a down arrow that
 * sets expandedState to true. Below the divider it shows an error panel with retry when the error
 * message passes TextFormat.isNotEmpty. Otherwise it shows the monthly summary, a total-credited
 * row and, only for a non-null, nonzero total expense, a highest-spend banner followed by the
 * category panel. All displayed data comes from expenseState and monthLabelState. User actions
 * leave through onRetry, onItemClick and expandedState.
 */
package app.expense.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.expensemanager.state.ExpenseManagerScreenState
import app.notify.ComposeComponents
import app.notify.AmountFormatter
import app.binding.TextFormat
import app.theme.Palette

/**
 * Declared on ColumnScope, so it can only be called inside a Column, and its own Column fills the
 * space that parent gives it.
 */
@Composable
fun ColumnScope.SpendingOverviewContent(
    expenseState: ExpenseManagerScreenState?,
    onRetry: (String) -> Unit,
    onItemClick: (String, String) -> Unit,
    monthLabelState: MutableState<String>,
    expandedState: MutableState<Boolean>
) {
    // Reading the state's value during composition subscribes this composable, so assigning a new
    // label to monthLabelState recomposes the header.
    val monthLabel = monthLabelState.value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White, RectangleShape)
    )
    {
        // --- Header ---
        Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp))
        {
            ComposeComponents.StyledText(
                text = "Spending Overview",
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.W900),
                textAlign = TextAlign.Start,
                color = Palette.swatch21
            )
            // The weighted spacer takes all leftover row width, which pushes the month label and
            // arrow to the right edge while the title stays on the left.
            Spacer(modifier = Modifier.weight(1f))
            ComposeComponents.StyledText(
                text = monthLabel,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.W900),
                textAlign = TextAlign.Center,
                color = Palette.swatch21
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Opens the month selection
            val onArrowClick = remember { { expandedState.value = true } }
            // The click lambda is remembered, so recompositions reuse one instance. It only sets
            // expandedState to true, and nothing in this card sets it back to false.
            Image(
                painter = painterResource(id = app.common.R.drawable.ic_arrow_down),
                contentDescription = "Arrow Down",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onArrowClick)
                    .size(16.dp)
            )
        }
        HorizontalDivider(thickness = 1.dp, color = Color.Gray)

        // This is null when expenseState, its errorState or the message is null, and any of these
        // cases goes through the same emptiness check.
        val errorMessage = expenseState?.errorState?.message

        if (TextFormat.isNotEmpty(errorMessage)) {
            // The fallback text is used only if a null message still passes TextFormat.isNotEmpty.
            // Retry sends an empty string to onRetry, not the error message.
            ExpenseComposables.ErrorMessage(
                errorMessage = errorMessage?:"Something went wrong!",
                onRetry = {
                    onRetry("")
                }
            )
        } else {
            // --- Monthly Expense ---
            ExpenseSummaryComposables.monthlyExpenseContent(expenseState)

            // --- Total Credited ---
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 4.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Palette.creditBackground, RectangleShape)
                    .padding(start = 4.dp, end = 4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            )
            {
                // The label sits on the left, and the weighted spacer pushes the formatted amount
                // to the right end of the tinted row.
                ComposeComponents.StyledText(
                    text = "Total Credited",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 14.dp),
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.sp),
                    textAlign = TextAlign.Start,
                    color = Palette.swatch21
                )
                Spacer(modifier = Modifier.weight(1f))
                // The annotated string carries its own span colours and sizes for the symbol and
                // the number, and these are passed alongside the style and colour arguments.
                ComposeComponents.StyledText(
                    annotatedText = buildAnnotatedString {
                        withStyle(SpanStyle(color = Color.Red, fontSize = 14.sp, fontWeight = FontWeight.W600)) {
                            // The currency symbol is set apart in red, followed by a space, ahead
                            // of the amount.
                            append("\u20A6 ")
                        }
                        withStyle(SpanStyle(color = Palette.swatch21, fontSize = 14.sp, fontWeight = FontWeight.W600)) {
                            // The amount is null whenever expenseState or monthlyExpenseResponse
                            // is missing, and AmountFormatter decides how that null is shown.
                            append(
                                AmountFormatter.format(
                                    expenseState?.monthlyExpenseResponse?.totalCreditAmount
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 12.dp)
                        .align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.sp),
                    textAlign = TextAlign.End,
                    color = Palette.swatch21
                )
            }

            // --- Highest Spend ---
            if (expenseState?.monthlyExpenseResponse?.totalExpenseAmount != null && expenseState?.monthlyExpenseResponse?.totalExpenseAmount != 0.0) {
                // This block is shown only when the condition above holds. A null expenseState
                // makes the first comparison null != null, which is false, so the block is hidden.
                // A total of 0.0 also hides both the banner and the CategoryPanel, while the
                // credited row above stays visible.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Palette.highlightBackground, RectangleShape)
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                ) {
                    Image(
                        painter = painterResource(id = app.common.R.drawable.ic_expense_bar_chart),
                        contentDescription = "",
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.Top)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    ComposeComponents.StyledText(
                        annotatedText = buildAnnotatedString {
                            withStyle(SpanStyle(color = Palette.swatch21, fontSize = 16.sp, fontWeight = FontWeight.W600)) {
                                append("Your highest spend this month is on\n")
                            }

                            // Null entries and null amounts count as 0.0. Ties keep the first
                            // element, so amounts [null, 120.0, 120.0] give the second entry. A
                            // null or empty list gives null.
                            val highestCategory =
                                expenseState?.monthlyExpenseResponse?.categories?.maxByOrNull { it?.amount?:0.0 }
                            // The title is preferred, then the category field. The text is
                            // "Unknown" when both are null or no category was found.
                            val categoryName = highestCategory?.title ?:highestCategory?.category ?:"Unknown"
                            withStyle(SpanStyle(color = Palette.swatch21, fontSize = 16.sp, fontWeight = FontWeight.W900)) {
                                append(categoryName)
                            }
                        },
                        modifier = Modifier
                            .align(Alignment.Top)
                            .padding(end = 12.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.displaySmall.copy(lineHeight = 24.sp),
                        textAlign = TextAlign.Start
                    )
                }
                // The category panel receives the whole state and the item-click callback, and it
                // is composed only in this nonzero-expense branch.
                Spacer(modifier = Modifier.height(16.dp))
                ExpenseComposables.CategoryPanel(expenseState, onItemClick)
            }
        }
    }


}
