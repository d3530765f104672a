package app.fragment

import androidx.compose.runtime.Composable

/**
 * The home's Compose content that ResultHandler 11 and 13 set into the home's compose views. Its body
 * exists nowhere in the tree; it is written from those callers only, draws nothing, and nothing in
 * the build registers those two handlers.
 */
@Composable
fun HomeComposeContent(owner: HomeFragment, kind: Int) {
}
