/*
 * Binds the home screen layout to a HomeFragmentViewModel. The constructor maps the inflated views
 * into slots, init links the four included bindings and builds the listener objects, and
 * executeBindings copies view-model values into views. A 64-bit dirty mask drives every pass:
 * setViewModel, invalidateAll and onFieldChange set bits under the object's lock, and
 * executeBindings takes and clears them, then rebinds only the views whose mask overlaps. The
 * included header, empty-state, loading and footer bindings get the same view model and lifecycle
 * owner, and are flushed at the end of each pass.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.adapters.BindingAdapters
import app.databinding.BaseBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.binding.recycler.RecyclerBindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import callback.RefreshHandler
import app.binding.callbacks.RefreshCallback
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.HomeFragmentViewModel
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import filter.FilterState
import de.LiveDataHolder
import app.util2.TextBindingAdapters

// The layout's views are mapped once and handed to the base constructor.
class HomeFragmentBinding2 private constructor(view: View, bindings: Array<Any?>) : HomeFragmentBinding(null, view, bindings[6] as HomeFragmentBinding8?, bindings[13] as ComposeView?, bindings[5] as RefreshErrorProgressBar?, bindings[15] as FragmentContainerView?, bindings[3] as AppCompatImageView?, bindings[2] as RecyclerView?, bindings[14] as ComposeView?, bindings[1] as SwipeRefreshLayout?, bindings[7] as HomeFragmentBinding9?, bindings[9] as HomeFragmentBinding4?, bindings[8] as HomeFragmentBinding10?), RefreshHandler, ClickHandler2 {
	
	/**
	 * mapBindings fills a 16-slot array: slot 0 is the root FrameLayout, slots 6 to 9 hold the
	 * included layouts and slots 10 to 15 the views listed in sViewsWithIds. The private
	 * constructor then casts slots by index, so these indices must match the layout.
	 */
	constructor(view: View) : this(view, BaseBinding.mapBindings(view, 16, sIncludes, sViewsWithIds))
	
	companion object {
		
		@JvmField
		val sIncludes = IncludedLayouts(16).apply {
			setIncludes(0,
				arrayOf("layout_super_bonus_popup", "layout_tier_upgrade_approved_background", "layout_tier_upgrade_rejected_background", "layout_home_wallet_upgrade_journey_completed"),
				intArrayOf(6, 7, 8, 9),
				intArrayOf(2131558772, 2131558773, 2131558774, 2131558754))
		}
		
		@JvmField
		val sViewsWithIds = SparseIntArray().apply {
			put(2131362455, 10)
			put(2131362585, 11)
			put(2131362594, 12)
			put(2131362137, 13)
			put(2131363051, 14)
			put(2131362412, 15)
		}
	}
	
	/**
	 * Bit layout: 0x1 to 0x2000 are observable local ids 0 to 13 (bit = 1 shl id), 0x4000 means
	 * the view model was replaced and 0x8000 means invalidateAll. Starting at -1 marks everything
	 * dirty, but the invalidateAll call in init replaces the value with 0x8000 before the first
	 * pass.
	 */
	@JvmField
	var mDirtyFlags = -1L
	
	/**
	 * The text view in slot 4, which shows the search query; it is assigned in init because the
	 * base constructor does not receive that slot.
	 */
	@JvmField
	val mBoundTextView: TypefacedTextView
	
	/**
	 * Listener objects are created once in init, each with this binding and a source id, and are
	 * attached only on a full invalidation (bit 0x8000).
	 */
	@JvmField
	val mRefreshListener: RefreshCallback
	@JvmField
	val mRefreshCallback: MultiCallback
	@JvmField
	val mRetryCallback: ClickListener
	/**
	 * Only variable id 23 is accepted; any other id leaves the binding untouched and returns
	 * false.
	 */
	override fun setVariable(variableId: Int, value: Any?): Boolean {
		var variableSet = false
		if (23 == variableId) {
			setViewModel(value as HomeFragmentViewModel?)
			variableSet = true
		}
		return variableSet
	}
	
	/**
	 * Sets bit 0x4000, which every mask in executeBindings except the listener one contains, so
	 * the next pass rereads and re-registers every view-model observable and hands the new model
	 * to the included bindings.
	 */
	override fun setViewModel(viewModel: HomeFragmentViewModel?) {
		this.viewModel = viewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 16384
		}
		notifyPropertyChanged(23)
		super.requestRebind()
	}
	
	/**
	 * Forwards a refresh to the current view model; with no model set it does nothing.
	 */
	override fun onRefresh() {
		val model = viewModel
		if (model != null) {
			model.onRefresh()
		}
	}
	
	/**
	 * sourceId is not read, so every listener that calls back here has the same effect:
	 * imageClickEvent is set to null.
	 */
	override fun onClick(sourceId: Int, callbackArg_0: View) {
		// Same single read as in onRefresh.
		val model = viewModel
		if (model != null) {
			model.imageClickEvent.setValue(null)
		}
	}
	
	override fun executeBindings() {
		// The flags are copied and zeroed under the lock, so a change that arrives during this
		// pass sets fresh bits and is kept for the next pass instead of being lost.
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0L
		}
		// Read once so the whole pass works against one model even if setViewModel runs meanwhile.
		val model = viewModel
		var errorMessageEmpty = false
		var searchQueryVisibility = View.VISIBLE
		var errorText: Any? = null
		var viewModelErrorMessageGet: Any? = null
		var viewModelErrorCodeGet = 0
		var walletUpdateRequestGet: Boolean? = null
		var viewModelHomeCardsBinder: LiveDataHolder? = null
		var viewModelHomeCardsList: FilterState? = null
		var viewModelIsAccountHiddenGet: Boolean? = null
		var viewModelIsRefreshingGet = false
		var viewModelWalletResponseGet: Boolean? = null
		var viewModelSearchQueryGet: String? = null
		var viewModelIsSuperBonusVisibleGet: Boolean? = null
		var viewModelIsBalanceHiddenGet: Boolean? = null
		// 0xffe4 is the union of every mask below. The reads are skipped when only bits 0x1, 0x2,
		// 0x8 or 0x10 are set; onFieldChange sets those bits, but no block here tests them.
		if ((dirtyFlags and 0xffe4L) != 0L) {
			if ((dirtyFlags and 0xc004L) != 0L) {
				val viewModelWalletResponse = model?.walletResponseLiveData
				// Registering under local id 2 makes a later change of this observable reach
				// onFieldChange as id 2, which sets bit 0x4 and matches this block's mask 0xc004.
				updateRegistration(2, viewModelWalletResponse)
				if (viewModelWalletResponse != null) {
					viewModelWalletResponseGet = viewModelWalletResponse.value as Boolean?
				}
			}
			// Error code (id 5, bit 0x20) and message (id 13, bit 0x2000) share one mask, so a
			// change in either rereads and re-registers both. Example: only the message changes,
			// the flags are 0x2000, and 0x2000 and 0xe020 is non-zero.
			val errorFlags = dirtyFlags and 0xe020L
			if (errorFlags != 0L) {
				val viewModelErrorCode = model?.errorIconRes
				val viewModelErrorMessage = model?.errorMessage
				updateRegistration(5, viewModelErrorCode)
				updateRegistration(13, viewModelErrorMessage)
				val viewModelErrorCodeValue = if (viewModelErrorCode != null) viewModelErrorCode.value as Int? else null
				if (viewModelErrorMessage != null) {
					viewModelErrorMessageGet = viewModelErrorMessage.value
				}
				viewModelErrorCodeGet = BaseBinding.safeUnbox(viewModelErrorCodeValue)
				// Only an exact empty string counts as empty; a null message is not empty and
				// passes on as null error text.
				errorMessageEmpty = viewModelErrorMessageGet == ""
				if (errorFlags != 0L) {
					// Bits 0x40000 and 0x80000 are set only in the local copy; they never reach
					// mDirtyFlags.
					dirtyFlags = if (errorMessageEmpty) dirtyFlags or 0x80000L else dirtyFlags or 0x40000L
				}
			}
			if ((dirtyFlags and 0xc040L) != 0L) {
				val viewModelIsRefreshing = model?.isDataLoading
				updateRegistration(6, viewModelIsRefreshing)
				viewModelIsRefreshingGet = BaseBinding.safeUnbox(if (viewModelIsRefreshing != null) viewModelIsRefreshing.value as Boolean? else null)
			}
			if ((dirtyFlags and 0xc080L) != 0L) {
				val viewModelWalletUpdateRequest = model?.walletUpdateRequest
				updateRegistration(7, viewModelWalletUpdateRequest)
				if (viewModelWalletUpdateRequest != null) {
					walletUpdateRequestGet = viewModelWalletUpdateRequest.value as Boolean?
				}
			}
			// itemBinding is read together with homeCards, but only homeCards is registered, so
			// itemBinding is reread only when the model is replaced, on invalidateAll or when
			// homeCards changes.
			if ((dirtyFlags and 0xc400L) != 0L) {
				if (model != null) {
					viewModelHomeCardsBinder = model.itemBinding
					viewModelHomeCardsList = model.homeCards
				}
				updateRegistration(10, viewModelHomeCardsList)
			}
			if ((dirtyFlags and 0xc100L) != 0L) {
				val viewModelIsSuperBonusVisible = model?.isSuperBonusAvailable
				updateRegistration(8, viewModelIsSuperBonusVisible)
				if (viewModelIsSuperBonusVisible != null) {
					viewModelIsSuperBonusVisibleGet = viewModelIsSuperBonusVisible.value as Boolean?
				}
			}
			val searchFlags = dirtyFlags and 0xc200L
			if (searchFlags != 0L) {
				val viewModelSearchQuery = model?.searchQuery
				// Uses updateLiveDataRegistration, unlike the other reads in this pass.
				updateLiveDataRegistration(9, viewModelSearchQuery)
				if (viewModelSearchQuery != null) {
					viewModelSearchQueryGet = viewModelSearchQuery.value as String?
				}
				// A null query counts as length 0. Example: null or "" gives GONE, while "a" keeps
				// VISIBLE.
				val hasSearchQuery = (viewModelSearchQueryGet?.length ?: 0) > 0
				if (searchFlags != 0L) {
					dirtyFlags = if (hasSearchQuery) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
				}
				if (!hasSearchQuery) {
					searchQueryVisibility = View.GONE
				}
			}
			if ((dirtyFlags and 0xc800L) != 0L) {
				val viewModelIsAccountHidden = model?.isAccountHidden
				updateRegistration(11, viewModelIsAccountHidden)
				if (viewModelIsAccountHidden != null) {
					viewModelIsAccountHiddenGet = viewModelIsAccountHidden.value as Boolean?
				}
			}
			if ((dirtyFlags and 0xd000L) != 0L) {
				val viewModelIsBalanceHidden = model?.isBalanceHidden
				updateRegistration(12, viewModelIsBalanceHidden)
				if (viewModelIsBalanceHidden != null) {
					viewModelIsBalanceHiddenGet = viewModelIsBalanceHidden.value as Boolean?
				}
			}
		}
		// Recomputed because the earlier value was scoped inside the read block; the same mask
		// also gates showError below.
		val errorFlags = dirtyFlags and 0xe020L
		if (errorFlags != 0L) {
			// An empty message falls back to the default error text
			errorText = if (errorMessageEmpty) errorProgressBar.resources.getString(2132019229) else viewModelErrorMessageGet
		}
		// Included bindings get the model only when it is replaced or on a full invalidation, not
		// when a single observable changes.
		if ((dirtyFlags and 0xc000L) != 0L) {
			headerLayout.setViewModel(model)
			emptyStateLayout.setViewModel(model)
			footerLayout.setViewModel(model)
			loadingLayout.setViewModel(model)
		}
		if ((dirtyFlags and 0xc100L) != 0L) {
			BindingAdapters.setVisibleOrGone(headerLayout.root, viewModelIsSuperBonusVisibleGet)
		}
		// Bit 0x8000 alone: the fixed listeners need attaching only once per full invalidation,
		// and init creates them before its invalidateAll so they exist here.
		if ((dirtyFlags and 0x8000L) != 0L) {
			errorProgressBar.setRefreshListener(mRefreshListener)
			BindingAdapters.setClickListenerThrottled(imageView, mRetryCallback)
			refreshLayout.setOnRefreshListener(mRefreshCallback)
		}
		if (errorFlags != 0L) {
			BindingAdapters.showError(errorProgressBar, errorText, viewModelErrorCodeGet)
		}
		if ((dirtyFlags and 0xc080L) != 0L) {
			BindingAdapters.setVisibleOrGone(imageView, walletUpdateRequestGet)
		}
		if ((dirtyFlags and 0xc200L) != 0L) {
			TextBindingAdapters.setTextOrGone(mBoundTextView, viewModelSearchQueryGet)
			// Set after setTextOrGone, so this explicit visibility is the one that stays on the
			// view.
			mBoundTextView.visibility = searchQueryVisibility
		}
		if ((dirtyFlags and 0xc400L) != 0L) {
			RecyclerBindingAdapters.bindItems(recyclerView, viewModelHomeCardsBinder, viewModelHomeCardsList)
		}
		if ((dirtyFlags and 0xc040L) != 0L) {
			refreshLayout.isRefreshing = viewModelIsRefreshingGet
		}
		if ((dirtyFlags and 0xc800L) != 0L) {
			BindingAdapters.setVisibleOrGone(emptyStateLayout.root, viewModelIsAccountHiddenGet)
		}
		if ((dirtyFlags and 0xc004L) != 0L) {
			BindingAdapters.setVisibleOrGone(footerLayout.root, viewModelWalletResponseGet)
		}
		if ((dirtyFlags and 0xd000L) != 0L) {
			BindingAdapters.setVisibleOrGone(loadingLayout.root, viewModelIsBalanceHiddenGet)
		}
		// Flushes each included binding after it received the model above, so its own pending
		// changes are applied in this same pass.
		executeBindingsOn(headerLayout)
		executeBindingsOn(emptyStateLayout)
		executeBindingsOn(loadingLayout)
		executeBindingsOn(footerLayout)
	}
	
	/**
	 * Reports true if this binding's flags or any included binding's flags are pending, checking
	 * its own flags under the lock first.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		if (headerLayout.hasPendingBindings()) {
			return true
		}
		if (emptyStateLayout.hasPendingBindings()) {
			return true
		}
		if (loadingLayout.hasPendingBindings()) {
			return true
		}
		return if (footerLayout.hasPendingBindings()) {
			true
		}
		else false
	}
	
	/**
	 * Replaces the flags with 0x8000 instead of OR-ing. Every mask in executeBindings includes
	 * 0x8000, so the next pass rebinds every view and reattaches the listeners.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8000L
		}
		headerLayout.invalidateAll()
		emptyStateLayout.invalidateAll()
		loadingLayout.invalidateAll()
		footerLayout.invalidateAll()
		requestRebind()
	}
	
	/**
	 * Each local id from 0 to 13 sets bit 1 shl id, but only for fieldId 0; any other fieldId or
	 * local id returns false and marks nothing. Example: id 9, the search query, sets 0x200, which
	 * matches mask 0xc200.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x1L
					}
					return true
				}
				return false
			}
			1 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x2L
					}
					return true
				}
				return false
			}
			2 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x4L
					}
					return true
				}
				return false
			}
			3 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x8L
					}
					return true
				}
				return false
			}
			4 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x10L
					}
					return true
				}
				return false
			}
			5 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x20L
					}
					return true
				}
				return false
			}
			6 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x40L
					}
					return true
				}
				return false
			}
			7 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x80L
					}
					return true
				}
				return false
			}
			8 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x100L
					}
					return true
				}
				return false
			}
			9 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x200L
					}
					return true
				}
				return false
			}
			10 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x400L
					}
					return true
				}
				return false
			}
			11 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x800L
					}
					return true
				}
				return false
			}
			12 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x1000L
					}
					return true
				}
				return false
			}
			13 -> {
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags = mDirtyFlags or 0x2000L
					}
					return true
				}
				return false
			}
		}
		return false
	}
	
	/**
	 * Passes the owner on to every included binding, so observers registered inside them follow
	 * the same lifecycle.
	 */
	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
		super.setLifecycleOwner(lifecycleOwner)
		headerLayout.setLifecycleOwner(lifecycleOwner)
		emptyStateLayout.setLifecycleOwner(lifecycleOwner)
		loadingLayout.setLifecycleOwner(lifecycleOwner)
		footerLayout.setLifecycleOwner(lifecycleOwner)
	}
	
	/**
	 * Included bindings are pointed back at this binding and view tags are cleared before
	 * setRootTag. The callbacks must exist before invalidateAll requests the first pass, which
	 * attaches them.
	 */
	init {
		headerLayout?.containingBinding = this
		errorProgressBar.tag = null
		imageView.tag = null
		(bindings[0] as FrameLayout).tag = null
		mBoundTextView = bindings[4] as TypefacedTextView
		mBoundTextView.tag = null
		recyclerView.tag = null
		refreshLayout.tag = null
		emptyStateLayout?.containingBinding = this
		footerLayout?.containingBinding = this
		loadingLayout?.containingBinding = this
		setRootTag(view)
		// listeners
		mRefreshListener = RefreshCallback(this, 3)
		mRefreshCallback = MultiCallback(this, 16)
		mRetryCallback = ClickListener(this, 2)
		invalidateAll()
	}
}
