package app.purchase

/**
 * The bundle purchase list's answer, as NextOfKinViewModel names it: only its row type, which the
 * view model's back event carries in its type (the event is sent empty).
 */
class BundlePurchaseListResponse {
    class Bundle
}
