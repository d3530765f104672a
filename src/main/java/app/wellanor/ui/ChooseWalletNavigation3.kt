/*
 * Opens the SCChooseWalletFragment screen from the given user details fragment.
 */
package app.wellanor.ui

suspend fun chooseWalletNavigation3(fragment: UserDetailsFragment) {
    fragment.navigateToFragment("SCChooseWalletFragment")
}
