/*
 * Hosts the notifications inbox screen by binding the view model into the layout and connecting
 * its streams to handlers. Three LiveData streams use NotificationsLambda, picked by index:
 * notifications marks items read, errorMessage2 shows the delete confirmation, and
 * navigationEvents4 finishes the activity. A ScrollListener pages the list.
 */
package app.inbox

import android.os.Bundle
import android.view.View
import app.binding.FunctionObserver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.notifications_inbox.viewmodels.NotificationsViewModel
import app.databinding.NotificationsBinding

class NotificationsFragment :
    HiltBaseFragment<NotificationsViewModel, NotificationsBinding>() {

    override fun getLayoutId(): Int
        = R.layout.activity_notifications

    override fun getViewModelClass(): Class<NotificationsViewModel>
        = NotificationsViewModel::class.java

    override fun setupViews() {
       binding.setViewModel(viewModel)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when it is recreated.
        viewModel.notifications.observe(
            viewLifecycleOwner,
            FunctionObserver(19, NotificationsLambda(this, 0))
        )
        viewModel.errorMessage2.observe(
            viewLifecycleOwner,
            FunctionObserver(19, NotificationsLambda(this, 1))
        )
        viewModel.navigationEvents4.observe(
            viewLifecycleOwner,
            FunctionObserver(19, NotificationsLambda(this, 2))
        )
        binding.recyclerView.addOnScrollListener(ScrollListener(this, 0))
    }

}
