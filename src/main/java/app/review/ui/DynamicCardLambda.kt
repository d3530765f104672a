/*
 * Renders one of three card layouts, chosen by kind, from three untyped arguments cast to the
 * types that layout needs. Kind 0 shows three centered annotated texts. Kind 1 shows a fixed-size
 * box holding a lazy option list built by OptionListLambda. Any other kind shows a text row with a
 * clickable action label. The arguments must match the chosen kind, because a cast fails at
 * composition when a value has another type or is null where a non-null type is expected.
 */
package app.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notify.StyledText
import app.theme.Palette

class DynamicCardLambda(
    val kind: Int,
    val first: Any? = null,
    val second: Any? = null,
    val third: Any? = null,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The ColumnScope receiver is not used; each branch emits its own Column, Box or Row as a
        // child of the caller's column.
        when (kind) {
            0 -> Column(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .padding(20.dp, 30.dp, 20.dp, 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Text sizes step down from 20sp to 16sp to the StyledText default, separated by
                // spacers of 8dp and then 16dp.
                StyledText(
                    annotatedText = first as AnnotatedString,
                    fontSize = 20.sp,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(8.dp))

                StyledText(
                    annotatedText = second as AnnotatedString,
                    fontSize = 16.sp,
                    color = Color.DarkGray,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(16.dp))

                StyledText(
                    annotatedText = third as AnnotatedString,
                    textAlign = TextAlign.Center
                )
            }

            1 -> Box(
                modifier = Modifier
                    .size(600.dp, 300.dp),
                contentAlignment = Alignment.TopStart
            ){
                // Nulls and empty strings are dropped, so [null, "", "A"] becomes ["A"]; when
                // nothing remains, the 600 by 300 box stays empty.
                val filteredOptions = (first as List<String?>).filterNotNull().filter { it.isNotEmpty() }
                if (filteredOptions.isNotEmpty()) {
                    // second and third are passed on as the selection callback and the
                    // MutableState<Boolean> that OptionListLambda kind 0 casts them to; the class
                    // is accepted as content because its Any? parameter takes the LazyListScope
                    // receiver.
                    LazyColumn(content = OptionListLambda(0, filteredOptions, second, third))
                }
            }

            else -> Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(Color.White, RectangleShape)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ){
                // weight(1f) gives the message all the width left after the action label, which
                // keeps the label at the row's end.
                StyledText(
                    modifier = Modifier.weight(1f),
                    text = first as String,
                    fontSize = 14.sp,
                    color = Color.DarkGray
                )

                // Actions
                var itemLabel = third as String?
                val onActionClick = second as () -> Unit

                // clickable comes before padding, so the 8dp start padding is part of the tap
                // area; each tap calls the callback taken from second.
                StyledText(
                    text = itemLabel,
                    fontSize = 14.sp,
                    color = Palette.swatch20,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier
                        .clickable {
                            onActionClick()
                        }
                        .padding(start = 8.dp)
                )
            }

        }
    }
}
