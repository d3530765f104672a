/*
 * Holds one consent flag, a plain boolean that starts false.
 */
package app.auth.flow;

import app.resources4.HomeViewModel;

public final class ConsentViewModel extends HomeViewModel {
    public boolean isConsentChecked;
}
