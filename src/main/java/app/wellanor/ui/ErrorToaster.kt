package app.wellanor.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.elrelia.ui.ElreLiaCameraFragment

class ErrorToaster(
    private val kind: Int,
    private val host: Fragment
) {
    /**
     * Kind 0 needs a WellaNorCameraFragment host, any other kind a ElreLiaCameraFragment; a
     * mismatch throws ClassCastException.
     */
    fun showError(errorMessage: String) = when (kind) {
        0 -> Toast.makeText((host as WellaNorCameraFragment).requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        else -> Toast.makeText((host as ElreLiaCameraFragment).requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }
}
