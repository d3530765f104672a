package app.paybill.form

import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.R
import de.l_2
import androidx.databinding.ObservableArrayList as m_2

abstract class BillerFormBaseActivity : HomeViewModel() {

    val disposables = m_2()

    /**
     * Created during construction, before any subclass initializer runs, with the bill-details
     * layout.
     */
    val binding = l_2.c(R.layout.layout_bill_details).b(23, this)

    abstract fun onInputChanged(tag: String)
}
