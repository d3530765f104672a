package paymentdetail

import app.resources4.HomeViewModel

/**
 * Wallet state shared by the payment screens of one activity (obtained with activityViewModels()).
 * The review sheet only attaches to it; the members the payment options screen reads (balance
 * refresh and its updates) are not written yet.
 */
class WalletViewModel : HomeViewModel()
