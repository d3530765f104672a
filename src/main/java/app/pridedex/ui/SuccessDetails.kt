package app.pridedex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notify.StyledText
import app.theme.Palette

/**
 * The success card of the upgrade flow (kind 1 of PrideDexComposable): a centred red title, a
 * dark grey subtitle, the message and the note, a divider, then one "label: value" row per entry
 * of [details] in insertion order. A null key reads "null:".
 */
@Composable
fun SuccessDetails(
    modifier: Modifier,
    title: String?,
    subtitle: AnnotatedString?,
    message: AnnotatedString?,
    note: AnnotatedString?,
    details: LinkedHashMap<*, *>
) {
    Column(
        modifier = modifier.background(Color.White).padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(text = title.orEmpty(), fontSize = 20.sp, textAlign = TextAlign.Center, color = Color.Red)
        Spacer(Modifier.height(8.dp))
        StyledText(annotatedText = subtitle ?: AnnotatedString(""), fontSize = 16.sp, textAlign = TextAlign.Center, color = Color.DarkGray)
        Spacer(Modifier.height(16.dp))
        StyledText(annotatedText = message ?: AnnotatedString(""), textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        StyledText(annotatedText = note ?: AnnotatedString(""), textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            for (entry in details.entries) {
                val key = entry.key as String?
                val value = entry.value as AnnotatedString?
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    StyledText(text = "$key:", style = MaterialTheme.typography.titleMedium, color = Palette.labelGrey)
                    StyledText(annotatedText = value ?: AnnotatedString(""), style = MaterialTheme.typography.displaySmall)
                }
            }
        }
    }
}
