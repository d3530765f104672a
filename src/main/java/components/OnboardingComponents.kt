package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.africa.selfcare.R
import runtime.ComposeRuntime

/*
 * Small building blocks of the onboarding information screens, called with the Composer passed
 * in. A set bit of defaults leaves the parameter with that position at its default.
 */

/**
 * A screen title with a back arrow in front of it; tapping the arrow runs [onBackClick]. With
 * [centerTitle] the title is centred in the row; by default (bit 3 of defaults) it starts after
 * the arrow.
 */
fun SectionTitle(
    modifier: Modifier,
    title: String,
    onBackClick: () -> Unit,
    centerTitle: Boolean,
    c: Composer,
    changed: Int,
    defaults: Int
) {
    val centered = if (defaults and 8 != 0) false else centerTitle
    ComposeRuntime.call(c) {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = "",
                modifier = Modifier.clickable { onBackClick() }.size(24.dp)
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = title,
                modifier = if (centered) Modifier.weight(1f) else Modifier,
                textAlign = if (centered) TextAlign.Center else TextAlign.Start,
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp
            )
        }
    }
}

/**
 * One row of an information card: the icon [iconRes], then [label] over [value]. [valueModifier]
 * styles the value line; [subText], when given, is shown under the value. [highlighted] shows the
 * value in bold.
 */
fun ValueRowComponent(
    modifier: Modifier,
    value: String,
    label: String,
    subText: String?,
    valueModifier: Modifier,
    highlighted: Boolean,
    iconRes: Int,
    c: Composer,
    changed: Int,
    defaults: Int
) {
    val extra = if (defaults and 8 != 0) null else subText
    ComposeRuntime.call(c) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(iconRes), contentDescription = "", modifier = Modifier.size(40.dp))
            Spacer(Modifier.width(12.dp))
            Column {
                Text(text = label, fontSize = 12.sp)
                Text(
                    text = value,
                    modifier = valueModifier,
                    fontSize = 16.sp,
                    fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium
                )
                if (extra != null) Text(text = extra, fontSize = 12.sp)
            }
        }
    }
}

/** A block of explanatory text under an illustration, centred. */
fun DefaultImageTextLayoutComponent(
    text: String,
    modifier: Modifier,
    c: Composer,
    changed: Int,
    defaults: Int
) {
    ComposeRuntime.call(c) {
        Text(text = text, modifier = modifier, textAlign = TextAlign.Center, fontSize = 14.sp)
    }
}
