/*
 * Shows the notification list screen. onCreate binds the layout to a NotificationViewModel,
 * connects each of the view model's event streams to an observer object, starts the fetch and
 * attaches a scroll listener to the list. The options menu wires the clear-all, mark-as and delete
 * controls to listeners that receive this activity. A back press first leaves selection mode, and
 * only a back press outside that mode finishes the screen, returning whether a notification was
 * clicked.
 */
package com.zalmevex.africa.selfcare.feature.notifications.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.session2.BaseLogoutActivity
import app.core.main.shared.databinding.NotificationCentreBinding
import app.core.main.shared.feature.notifications.listeners.ClearAllClickListener
import app.core.main.shared.feature.notifications.listeners.ClearAllObserver
import app.core.main.shared.feature.notifications.listeners.DeleteClickListener
import app.core.main.shared.feature.notifications.listeners.DeleteObserver
import app.core.main.shared.feature.notifications.listeners.ErrorObserver
import app.core.main.shared.feature.notifications.listeners.LoadingObserver
import app.core.main.shared.feature.notifications.listeners.MarkAsClickListener
import app.core.main.shared.feature.notifications.listeners.NavigationObserver
import app.core.main.shared.feature.notifications.listeners.NotificationListObserver
import app.core.main.shared.feature.notifications.listeners.NotificationScrollListener
import app.core.main.shared.feature.notifications.listeners.ReadStatusObserver
import app.core.main.shared.feature.notifications.listeners.RefreshObserver
import app.core.main.shared.feature.notifications.listeners.SelectionObserver
import app.core.main.shared.feature.notifications.viewmodel.NotificationViewModel
import app.notify.StringResolver
import com.fentedex.smartcash.R
import androidx.appcompat.widget.Toolbar
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Class for notification list
 */
class NotificationListActivity : BaseLogoutActivity() {

	/**
	 * Created lazily on first access; ViewModelProvider returns the same instance for this
	 * activity across configuration changes.
	 */
	private val viewModel: NotificationViewModel by lazy { ViewModelProvider(this).get(NotificationViewModel::class.java) }

	companion object {
		const val DEFAULT_RESULT = 0
	}

	/**
	 * Stored by onCreateOptionsMenu and null until the menu has been created.
	 */
	private var menu: Menu? = null

	private lateinit var activityNotificationCentreBinding: NotificationCentreBinding

	override fun onBackPressed() {
		// A back press during selection only clears selection mode and keeps the screen open.
		if (viewModel.isSelectionMode.get()) {
			viewModel.isSelectionMode.set(false)
		} else {
			val intent = Intent()
			// The flag is returned under the key notification_clicked together with RESULT_OK.
			intent.putExtra("notification_clicked", viewModel.notificationClicked)
			setResult(Activity.RESULT_OK, intent)
			super.onBackPressed()
		}
	}

	override fun onSupportNavigateUp(): Boolean {
		// Runs the same back logic, so the toolbar arrow also leaves selection mode first.
		onBackPressed()
		return super.onSupportNavigateUp()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// setContentView inflates the layout and returns its binding; the toolbar and list looked
		// up below both come from this layout.
		activityNotificationCentreBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_centre)
		activityNotificationCentreBinding.setVariable(63, viewModel)
		val toolbar = findViewById<View>(R.id.toolbar)
		setSupportActionBar(toolbar as? Toolbar)
		supportActionBar?.r(true)
		supportActionBar?.F(viewModel.toolbarTitle.value.get()?.let { StringResolver.resolveText(this, it) })
		supportActionBar?.x(R.drawable.vector_back_arw_wht)
		// Each observer is tied to this activity's lifecycle, so updates arrive only while it is
		// active. The observers constructed with this receive the activity so they can act on it.
		viewModel.refreshEvent.observe(this, RefreshObserver)
		viewModel.clearAllEvent.observe(this, ClearAllObserver(this))
		viewModel.loadingEvent.observe(this, LoadingObserver(this))
		viewModel.readStatusEvent.observe(this, ReadStatusObserver)
		viewModel.notificationList.observe(this, NotificationListObserver(this))
		viewModel.deleteEvent.observe(this, DeleteObserver)
		viewModel.errorEvent.observe(this, ErrorObserver(this))
		viewModel.selectionEvent.observe(this, SelectionObserver(this))
		viewModel.navigationEvent.observe(this, NavigationObserver(this))
		// Starts loading only after every observer is registered.
		viewModel.fetchNotifications()
		activityNotificationCentreBinding.rvNotification.g(
			NotificationScrollListener(
				this,
				findViewById<RecyclerView>(R.id.rv_notification).layoutManager
			)
		)
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		this.menu = menu
		val menuInflater = menuInflater
		menuInflater.inflate(R.menu.menu_notification, menu)
		// Each lookup uses a null-safe chain, so a missing item or action view yields null and the
		// matching listener below is not set.
		val tvClear = this.menu?.findItem(R.id.action_clear_all)?.actionView?.findViewById<TypefacedTextView>(R.id.tv_clear_all)


		val selectedMenuItem = this.menu?.findItem(R.id.action_selection_mode)
		// The selection-mode item starts hidden, but its mark-as and delete views still get their
		// listeners below.
		selectedMenuItem?.setVisible(false)

		val tvMarkRead = this.menu?.findItem(R.id.action_selection_mode)?.actionView?.findViewById<TypefacedTextView>(
			R.id.tv_mark_as)
		val ivDelete = this.menu?.findItem(R.id.action_selection_mode)?.actionView?.findViewById<AppCompatImageView>(R.id.iv_delete)

		// Clear all starts disabled, and this method never enables it.
		if (tvClear != null) tvClear.isEnabled = false
		if (tvClear != null) tvClear.setOnClickListener(ClearAllClickListener(this))
		if (tvMarkRead != null) tvMarkRead.setOnClickListener(MarkAsClickListener(this))
		if (ivDelete != null) ivDelete.setOnClickListener(DeleteClickListener(this))
		return super.onCreateOptionsMenu(menu)
	}

	override fun onResume() {
		// Set before super.onResume, so the base onResume already sees this screen name.
		screenName = "Notification Screen"
		super.onResume()
	}
}
