/*
 * Draws the address verification screen as a function object that Compose calls with a Composer
 * and change flags. With kind 0 it lays out a column with an expandable header, then a white card
 * whose body is DocumentFormContent case 0 over the given documents, then a row of two buttons
 * wired to UtilityBillNavigation. Any other kind draws a full-size white Surface and nests a kind
 * 0 instance inside it as the Surface content. The fragment and the lazy WalletUpdateState pass
 * through unchanged to the header supplier and the click handlers, which read the state only when
 * a button is pressed.
 */
package app.elrelia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.bundle.CaseSupplier
import app.home.WalletUpdateState
import app.notify.ComposeComponents
import app.theme.ButtonContainerColor
import app.theme.ButtonDisabledContainerColor

/**
 * Implementing (Composer, Int) -> Unit lets an instance stand where a composable body is expected,
 * as the Surface branch below does with a second instance of this class; kind picks between the
 * inner content (0) and the outer shell (any other value).
 */
class AddressVerificationContent(
    private val fragment: HiltComposeFragment,
    private val documents: List<*>,
    private val sharedViewModelDelegate: Lazy<WalletUpdateState>,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2

        if (kind == 0) {
            // Skip when the inputs did not change
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Both branches skip the same way: changed = 2 masks to 2, so if the composer is
                // skipping, the group keeps what it last drew; changed = 3 masks to 3, so the body
                // runs again.
                composer.skipToGroupEnd()
            } else {
                val body: @Composable () -> Unit = { Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Header
                    ComposeComponents.ExpandableSection(
                        modifier = Modifier.padding(start = 16.dp),
                        title = "Address Verification",
                        content = remember(fragment) {
                            // Keyed on fragment, so the header gets the same CaseSupplier on every
                            // recomposition, and a new one is built only when a different fragment
                            // arrives.
                            CaseSupplier(fragment, 3)
                        },
                        isCompleted = true
                    )
                    // Accepted documents card
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()

                            .padding(16.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                        border = null,
                        // The card's content takes its ColumnScope: the list itself, which is that function.
                        content = DocumentFormContent(
                                content = documents,
                                caseId = 0
                            ) as @Composable ColumnScope.() -> Unit
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // Each button has weight 1 and the spacer between them has weight 0.1, so the
                    // width left after padding splits 1 : 0.1 : 1; with 210.dp left, each button
                    // gets 100.dp and the gap gets 10.dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 20.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This button passes kind 0 to UtilityBillNavigation and the upload button
                        // passes 1; the handler is built again on each composition, and it reads
                        // the shared state only when clicked.
                        ComposeComponents.IconTextButton(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            text = "Capture document",
                            textStyle = MaterialTheme.typography.bodySmall,
                            iconRes = 2131231222,
                            onClick = UtilityBillNavigation(fragment, sharedViewModelDelegate, 0),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ButtonContainerColor,
                                disabledContainerColor = ButtonDisabledContainerColor
                            ),
                            shape = RoundedCornerShape(8.dp),
                            contentPadding = PaddingValues(vertical = 20.dp),
                            enabled = true
                        )
                        Spacer(modifier = Modifier.weight(0.1f))
                        ComposeComponents.IconTextButton(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            text = "Upload document",
                            textStyle = MaterialTheme.typography.bodySmall,
                            iconRes = 2131231228,
                            onClick = UtilityBillNavigation(fragment, sharedViewModelDelegate, 1),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ButtonContainerColor,
                                disabledContainerColor = ButtonDisabledContainerColor
                            ),
                            shape = RoundedCornerShape(8.dp),
                            contentPadding = PaddingValues(vertical = 20.dp),
                            enabled = true
                        )
                    }
                } }
                @Suppress("UNCHECKED_CAST")
                (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
            }
        }else{
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A non-zero kind builds only this white, full-size shell; its content wraps a new
                // kind 0 instance in composableLambda, so the column above is drawn inside the
                // Surface.
                val body: @Composable () -> Unit = { Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.White,
                    content = composableLambda(
                        composer,
                        151440121,
                        true,
                        AddressVerificationContent(fragment, documents, sharedViewModelDelegate, 0)
                    ) as @Composable () -> Unit
                ) }
                @Suppress("UNCHECKED_CAST")
                (body as Function2<Composer, Int, Unit>).invoke(composer, changed)

            }
        }
    }
}
