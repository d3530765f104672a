/*
 * Renders one of four small UI pieces from a single function object, chosen by caseId: 0 is the
 * accepted-documents card body, 1 is a See More/See Less link, 2 is a date picker, and any other
 * value is six label/value columns for a FlowRow. The untyped content payload is cast to the type
 * its case needs, so a caseId paired with the wrong content throws ClassCastException the first
 * time it is drawn. Each case first checks the change flags and skips its group when the composer
 * allows it. Only the last case reads the receiver.
 */
package app.elrelia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import app.notify.ComposeComponents
import app.notify.DocumentList
import app.theme.Palette.linkText
import app.holders.CommonUserData
import app.pridedex.ui2.SeeMoreClick

/**
 * The (Any?, Composer, Int) shape lets callers cast an instance to a scoped content lambda such as
 * ColumnScope.() -> Unit; the scope then arrives as receiver, and cases 0 to 2 ignore it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
class DocumentFormContent(
    private val content: Any,
    private val caseId: Int
) :(Any?, Composer, Int) -> Unit
{

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {

        when (caseId) {
            0 -> {
                // The cast checks only that content is a List; its element types are not checked
                // here and are passed on to DocumentList as they are.
                val documents= content as List<*>
                // Skip when the inputs did not change
                if ((changed and 0x51) == 16 && composer.skipping) {
                    // Cases 0 to 2 share this test: changed = 16 masks with 0x51 to 16 and may
                    // skip, while changed = 17 masks to 17 and always draws.
                    composer.skipToGroupEnd()
                } else {
                    val body: @Composable () -> Unit = { Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Header
                        Text(
                            text = "Please provide any of the Utility bill or document below:",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        DocumentList(
                            documents = documents,
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        Row {
                            Image(painterResource(2131231227), "")
                            Spacer(
                                modifier = Modifier.width(16.dp)
                            )
                            Text(
                                text = "Document validity not older than 3 months",
                                color = Color.Gray,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    } }
                    @Suppress("UNCHECKED_CAST")
                    (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
                }
            }
            1->{
                // Unchecked cast; the label below reads showMore.value, so writing to this state
                // later triggers recomposition of the Text.
                val showMore= content as MutableState<Boolean>
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A true value shows "See Less..." and false shows "See More..."; the click
                    // handler is remembered without keys, so it is created on first composition
                    // and reused afterwards.
                    val body: @Composable () -> Unit = { Text(
                        text = if (showMore.value) "See Less..." else "See More...",
                        color = linkText,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Black),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .clickable(onClick = remember { SeeMoreClick(showMore, 4) })
                    ) }
                    @Suppress("UNCHECKED_CAST")
                    (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
                }
            }
            2->{
                // The picker reads from and writes to this state object, so the caller sees the
                // selected date through the same state it passed in.
                val state= content as DatePickerState
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val body: @Composable () -> Unit = { DatePicker(
                        state = state,
                        colors = DatePickerDefaults.colors(
                            containerColor = Color.White, titleContentColor = Color.White,
                            headlineContentColor = Color.Black, weekdayContentColor = Color.Black
                        )
                    ) }
                    @Suppress("UNCHECKED_CAST")
                    (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
                }
            }
            else -> {
                // In this case the receiver must be a FlowRowScope, since the weight modifiers
                // below need it; any other receiver, including null, makes the cast throw.
                val scope = receiver as FlowRowScope
                val userData = content as CommonUserData
                // When the caller has not yet marked the scope's stability (bits 0xe are 0), the
                // code asks the composer: changed = 16 with an unchanged scope gives dirty = 18,
                // and with a changed scope it gives dirty = 20.
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or if (composer.changed(scope)) 4 else 2
                }
                // dirty = 18 masks with 0x5b to 18 and may skip, while dirty = 20 masks to 16, so
                // the columns are redrawn.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One weighted column per label/value pair
                    val body: @Composable () -> Unit = { Column(
                        modifier = with(scope) { Modifier.weight(1f) },
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // All six columns have weight 1: when they all fit on one line, each gets
                        // a sixth of it; after wrapping, the weights split width only among the
                        // columns on the same line.
                        ComposeComponents.LabelText(text = "First Name", style = MaterialTheme.typography.titleMedium)
                        ComposeComponents.LabelText(text = userData.firstName, fontSize = 14.sp)
                    }
                    Column(
                        modifier = with(scope) { Modifier.weight(1f) },
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        ComposeComponents.LabelText(text = "Middle Name", style = MaterialTheme.typography.titleMedium)
                        ComposeComponents.LabelText(text = userData.middleName, fontSize = 14.sp)
                    }
                    Column(
                        modifier = with(scope) { Modifier.weight(1f) },
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        ComposeComponents.LabelText(text = "Last Name", style = MaterialTheme.typography.titleMedium)
                        ComposeComponents.LabelText(text = userData.lastName, fontSize = 14.sp)
                    }
                    Column(
                        modifier = with(scope) { Modifier.weight(1f) },
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        ComposeComponents.LabelText(text = "Date of Birth", style = MaterialTheme.typography.titleMedium)
                        ComposeComponents.LabelText(text = userData.dob, fontSize = 14.sp)
                    }
                    Column(
                        modifier = with(scope) { Modifier.weight(1f) },
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        ComposeComponents.LabelText(text = "Gender", style = MaterialTheme.typography.titleMedium)
                        ComposeComponents.LabelText(text = userData.gender, fontSize = 14.sp)
                    }
                    Column(
                        modifier = with(scope) { Modifier.weight(1f) },
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        ComposeComponents.LabelText(text = "Nationality", style = MaterialTheme.typography.titleMedium)
                        ComposeComponents.LabelText(text = userData.nationality, fontSize = 14.sp)
                    } }
                    // dirty is passed on instead of changed, so the scope check made above travels
                    // with the call.
                    @Suppress("UNCHECKED_CAST")
                    (body as Function2<Composer, Int, Unit>).invoke(composer, dirty)
                }
            }
        }
    }
}
