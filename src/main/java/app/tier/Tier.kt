/*
 * Holds one tier's display name and its formatted daily and balance limits.
 */
package app.tier

import androidx.compose.ui.text.AnnotatedString

data class Tier(val name: String, val dailyLimit: AnnotatedString, val balanceLimit: AnnotatedString)
