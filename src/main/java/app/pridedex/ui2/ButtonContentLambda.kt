/*
 * Holds reusable button content for the PrideDex screen, each a composable lambda with a RowScope
 * receiver so it can be passed straight as the content of a Material button such as TextButton.
 * The lambdas keep no state and only lay out an optional icon and a label inside the row the
 * button provides.
 */
package app.pridedex.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.notify.StyledText
import app.theme.Palette
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object ButtonContentLambda {
    /**
     * The icon is fixed at 20dp and set 8dp from the label; WithdrawButton repeats this layout and
     * differs only in icon and label colour.
     */
    val TopUpButton: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = 2131231013),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(8.dp))
        StyledText(text = "Top Up", color = Color.White)
    }

    val WithdrawButton: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = 2131231129),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(8.dp))
        StyledText(text = "Withdraw", color = Palette.withdrawLabel)
    }

    /**
     * Text only, with no icon; PrideDexScreen passes this as the content of its View All
     * TextButton.
     */
    val ViewAllButton: @Composable RowScope.() -> Unit = {
        StyledText(
            text = "View All",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            color = Palette.linkText
        )
    }
}
