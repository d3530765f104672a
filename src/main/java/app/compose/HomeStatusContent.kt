package app.compose

import androidx.compose.runtime.Composable

/**
 * The home's status content that ResultHandler 12 sets into the home's compose view. Its body exists
 * nowhere in the tree; it is written from that caller only, draws nothing, and nothing in the build
 * registers that handler.
 */
@Composable
fun HomeStatusContent(visible: Boolean?, kind: Int) {
}
