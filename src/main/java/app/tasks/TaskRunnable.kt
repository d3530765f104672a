package app.tasks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.TransactionHistoryFragment
import app.hilt.fragments.WalletListFragment
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.WalletListViewModel
import com.google.firebase.samples.apps.mlkit.java.LivePreviewActivity
import com.jsibbold.zoomage.ZoomageView

/**
 * Runs one of several unrelated actions chosen by kind. The target must be the type cast for that
 * kind or a ClassCastException is thrown. The app creates kinds 4, 16 and 17; any other kind does
 * nothing (the library-only kinds were moved to TaskRunnableLibraryCases.kt).
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val unusedValue = LivePreviewActivity.DEFAULT_ZERO
                val livePreviewActivity = target as LivePreviewActivity
                livePreviewActivity.findViewById<ConstraintLayout>(R.id.processingConstraintLayout).visibility = View.VISIBLE
                livePreviewActivity.findViewById<ZoomageView>(R.id.imagePreview).setImageBitmap(livePreviewActivity.capturedBitmap)
            }
            16 -> ((target as WalletListFragment).getViewModel() as WalletListViewModel).fetchBanks("", false)
            17 -> (target as TransactionHistoryFragment).binding.resultList.scrollToPosition(0)
        }
        return
    }
}
