/*
 * Binds the address details form to an SCAddressDetailsViewModel. It feeds each input layout a
 * field spec built from the model and drives the save button's enabled state, text and click. A
 * 5-bit dirty mask, set by setViewModel, invalidateAll and onFieldChange, decides which parts
 * executeBindings redoes. The two included bindings, stateLayout and viewModelLayout, get the
 * model and lifecycle owner and are flushed after each pass. A save click either creates the
 * wallet directly or starts the create or update flow.
 */
package app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import app.databinding.BaseBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel
import com.zalmevex.africa.selfcare.presentation.wellanor.views.WellaNorInputLayout
import com.zalmevex.africa.selfcare.views.TypefacedButton
import app.wellanor.AddressFieldSpec
import app.wellanor.ScFieldSpec

// The layout's views are mapped once and handed to the base constructor.
class SCAddressDetailsBinding2 private constructor(view: View, bindings: Array<Any?>) : SCAddressDetailsBinding(null, view, bindings[8] as WellaNorInputLayout?, bindings[9] as BvnNinValidationBinding2?, bindings[3] as WellaNorInputLayout?, bindings[5] as WellaNorInputLayout?, bindings[7] as WellaNorInputLayout?, bindings[1] as TypefacedButton?, bindings[6] as WellaNorInputLayout?, bindings[4] as WellaNorInputLayout?), ClickHandler2 {
	
	/**
	 * mapBindings fills 11 slots without an id map; the private constructor and init cast slots 0
	 * to 10 by index.
	 */
	constructor(view: View) : this(view, BaseBinding.mapBindings(view, 11, sIncludes, null))
	
	companion object {
		
		@JvmField
		val sIncludes = IncludedLayouts(11).apply {
			setIncludes(0, arrayOf("progress_layout"), intArrayOf(10), intArrayOf(2131558869))
			setIncludes(2, arrayOf("layout_wallet_header"), intArrayOf(9), intArrayOf(2131558779))
		}
	}
	
	/**
	 * Bits: 0x1 to 0x4 are local ids 0 to 2, 0x8 means the model was replaced and 0x10 means
	 * invalidateAll. The initial -1 is replaced by 0x10 in init.
	 */
	@JvmField
	var mDirtyFlags = -1L
	
	/**
	 * Included binding in slot 10; the methods below dereference it with !!, so they require this
	 * slot to be filled.
	 */
	@JvmField
	val viewModelLayout: BaseViewModelBinding?
	
	@JvmField
	val mClickCallback: ClickListener
	
	override fun setVariable(variableId: Int, value: Any?): Boolean {
		var variableSet = false
		if (23 == variableId) {
			setViewModel(value as SCAddressDetailsViewModel?)
			variableSet = true
		}
		return variableSet
	}
	
	override fun setViewModel(viewModel: SCAddressDetailsViewModel?) {
		this.viewModel = viewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 8
		}
		notifyPropertyChanged(23)
		super.requestRebind()
	}
	
	/**
	 * With no model nothing happens, not even the analytics event. Otherwise the event is logged
	 * on every click. When both riskDetailsPresent and alleRixPresent hold, the wallet is created
	 * at once and both flows are skipped.
	 */
	override fun onClick(sourceId: Int, callbackArg_0: View) {
		val model = viewModel
		if (model != null) {
			AnalyticsUtils.logEvent("onboarding_addressdetails_click")
			if (model.riskDetailsPresent && model.alleRixPresent) {
				model.createWallet()
			}
			else {
				// Only an explicit false takes the update path. Null or true takes the create
				// path.
				val isCreateFlow = model.isCreateFlow.value
				if (isCreateFlow != false) {
					model.onCreateStarted()
					model.stateSearchQuery.setValue(model.walletCreateRequest)
				}
				else {
					model.onUpdateStarted()
					model.lgaSearchQuery.setValue(model.walletUpdateRequest)
				}
			}
		}
	}
	
	override fun executeBindings() {
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0L
		}
		val model = viewModel
		var landmarkFieldSpec: AddressFieldSpec? = null
		var phoneFieldSpec: ScFieldSpec? = null
		var addressFieldSpec: AddressFieldSpec? = null
		var nameFieldSpec: AddressFieldSpec? = null
		var cityFieldSpec: ScFieldSpec? = null
		var pincodeFieldSpec: ScFieldSpec? = null
		var stateViewModel: SCAddressDetailsViewModel? = null
		var value: Any? = null
		var viewModelGetSubmitEnabled = false
		// 0x1e covers every bit tested below except 0x1, so a change to local id 0 reads nothing
		// here.
		if ((dirtyFlags and 0x1eL) != 0L) {
			// Field specs are rebuilt only when the model is replaced or everything is
			// invalidated. With a null model they stay null and are bound as null, and stateLayout
			// gets a null handler.
			if ((dirtyFlags and 0x18L) != 0L && model != null) {
				landmarkFieldSpec = AddressFieldSpec(model, 2)
				phoneFieldSpec = ScFieldSpec(model, 2)
				addressFieldSpec = AddressFieldSpec(model, 1)
				nameFieldSpec = AddressFieldSpec(model, 0)
				cityFieldSpec = ScFieldSpec(model, 0)
				pincodeFieldSpec = ScFieldSpec(model, 1)
				stateViewModel = model
			}
			if ((dirtyFlags and 0x1aL) != 0L) {
				val viewModelSubmitEnabled = model?.submitEnabled
				// Id 1 maps to bit 0x2, inside mask 0x1a; with no model the button is disabled
				// because the default false is used.
				updateRegistration(1, viewModelSubmitEnabled)
				if (viewModelSubmitEnabled != null) {
					viewModelGetSubmitEnabled = viewModelSubmitEnabled.get()
				}
			}
			if ((dirtyFlags and 0x1cL) != 0L) {
				// continueText() is called again on each matching pass and its observable is
				// re-registered under id 2, so the button follows whatever the latest call
				// returns.
				val viewModelStatus = model?.continueText()
				updateRegistration(2, viewModelStatus)
				if (viewModelStatus != null) {
					value = viewModelStatus.value
				}
			}
		}
		if ((dirtyFlags and 0x18L) != 0L) {
			BindingAdapters.bindViewModel(nameLayout, nameFieldSpec)
			stateLayout.setHandler(stateViewModel)
			BindingAdapters.bindViewModel(cityLayout, cityFieldSpec)
			BindingAdapters.bindViewModel(pincodeLayout, pincodeFieldSpec)
			BindingAdapters.bindViewModel(addressLayout, addressFieldSpec)
			BindingAdapters.bindViewModel(landmarkLayout, landmarkFieldSpec)
			BindingAdapters.bindViewModel(phoneLayout, phoneFieldSpec)
			viewModelLayout!!.setViewModel(model)
		}
		if ((dirtyFlags and 0x1aL) != 0L) {
			saveButton.isEnabled = viewModelGetSubmitEnabled
		}
		if ((dirtyFlags and 0x10L) != 0L) {
			// Attached only on a full invalidation; init creates mClickCallback before
			// invalidateAll.
			BindingAdapters.setClickListenerThrottled(saveButton, mClickCallback)
		}
		if ((dirtyFlags and 0x1cL) != 0L) {
			BindingAdapters.setHtmlTextFormatted(saveButton, value, null)
		}
		executeBindingsOn(stateLayout)
		// Flushes both included bindings after viewModelLayout received the model above.
		executeBindingsOn(viewModelLayout!!)
	}
	
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		if (stateLayout.hasPendingBindings()) {
			return true
		}
		return if (viewModelLayout!!.hasPendingBindings()) {
			true
		}
		else false
	}
	
	/**
	 * Replaces the flags with 0x10, which every mask in executeBindings contains, so everything is
	 * rebound.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x10L
		}
		stateLayout.invalidateAll()
		viewModelLayout!!.invalidateAll()
		requestRebind()
	}
	
	/**
	 * Only fieldId 0 marks a change, setting bit 1 shl id for local ids 0 to 2. Example: id 2 sets
	 * 0x4, which matches 0x1c, so the button text is redone.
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
		}
		return false
	}
	
	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
		super.setLifecycleOwner(lifecycleOwner)
		stateLayout.setLifecycleOwner(lifecycleOwner)
		viewModelLayout!!.setLifecycleOwner(lifecycleOwner)
	}
	
	/**
	 * Tags are cleared and included bindings linked back before setRootTag, and mClickCallback is
	 * built before invalidateAll requests the first pass.
	 */
	init {
		nameLayout.tag = null
		stateLayout?.containingBinding = this
		cityLayout.tag = null
		pincodeLayout.tag = null
		addressLayout.tag = null
		saveButton.tag = null
		landmarkLayout.tag = null
		phoneLayout.tag = null
		(bindings[0] as ConstraintLayout).tag = null
		viewModelLayout = bindings[10] as BaseViewModelBinding?
		viewModelLayout?.containingBinding = this
		(bindings[2] as ConstraintLayout).tag = null
		setRootTag(view)
		// listeners
		mClickCallback = ClickListener(this, 1)
		invalidateAll()
	}
}
