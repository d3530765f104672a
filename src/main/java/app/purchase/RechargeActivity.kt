/*
 * Recharge screen view model state: the chosen biller, a one-shot form flag, a list source with
 * its biller list, and a binding that passes this instance under slot 23.
 */
package app.purchase

import app.addmoney.flow.ResourceIdProvider
import de.LiveDataHolder
import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller

class RechargeActivity(
) : HomeViewModel() {

  var selectedBiller: Biller = Biller()

  val formState = SingleLiveEvent<Boolean>()

  val dataSource = ObservableList<Any>()

  val billerList = arrayListOf<Biller>()

  val binding = LiveDataHolder.of(2131558714)
    .bindExtra(23, /* viewModel */ this)

  /**
   * These three providers are built lazily on first read, each from its own fixed number.
   */
  val primaryTitle by lazy { ResourceIdProvider(25) }
  val secondaryTitle by lazy { ResourceIdProvider(26) }
  val hintText by lazy { ResourceIdProvider(27) }

}
