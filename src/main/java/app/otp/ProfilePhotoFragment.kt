/*
 * A bottom sheet that lets the user take or pick a profile photo and then passes it to the image
 * cropper. onViewCreated routes the view model's capture, pick and dismiss events through
 * PhotoPickerCallback. Capture goes through PhotoPermissions, whose request code 0 comes back to
 * onRequestPermissionsResult, which opens the camera or shows a settings or rationale dialog built
 * with PhotoDialogClickListener. Camera and gallery results come back to onActivityResult under
 * request codes 200 and 100; an OK result crops through cropLauncher, and captureUri carries the
 * image between launchCamera and that callback. The rest is Hilt plumbing: a wrapped context, a
 * lazily built component, one-time injection on attach and Hilt's ViewModel factory.
 */
package app.otp

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.binding.SnackbarUtils
import app.binding.TextFormat
import app.profile.ui.ProfileOptionsSheetInjector
import app.databinding.BottomSheetProfileOptionsBinding
import app.pay.merchant.FunctionObserver
import app.pin.fragments.ResultObserver
import app.reminder.ui.ViewModelStoreSupplier
import app.scheduling.CameraCallbackHandler
import app.wellanor.ui.ViewModelExtrasLambda
import app.wellanor.ui.ViewModelStoreSupplier as ViewModelFactoryLambda
import app.wellanor.ui.ViewModelStoreLambda

import app.resources4.BaseBottomSheetDialogFragment

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.BottomSheetProfileOptionsViewModel
import com.canhub.cropper.CropImageOptions

import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper

import dagger.hilt.internal.GeneratedComponentManager

import androidx.databinding.ObservableField

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions

import permissions.dispatcher.PermissionUtils

import profile.NetworkStatusViewModel

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.flags.FragmentGetContextFix

import kotlin.jvm.Volatile

class ProfilePhotoFragment : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any?> {

    /**
     * Assigned only in onCreateView; the permission dialogs use its root as the view that
     * TextFormat resolves their texts against.
     */
    lateinit var viewBinding: BottomSheetProfileOptionsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, so the sheet gets the bottom
        // sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseThemeBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        viewBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_profile_options, container, false) as BottomSheetProfileOptionsBinding
        // Reading viewModel here creates it through profileViewModelLazy on first use, so the
        // layout binds to the same instance the event observers use.
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }

    /**
     * Event to kind: capture is 0 and checks the camera permission. Pick is 1 and opens the gallery.
     * Dismiss is 2 and runs dismiss().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only entry in this map: the rationale dialog text is built from it, and put replaces the
        // value if the view is created again.
        pendingPermissions.put("android.permission.CAMERA", viewModel.toCaptureImageText)
        // Observers tied to viewLifecycleOwner stop getting events once the view is destroyed, so
        // no callback reaches a sheet without a view.
        viewModel.captureEvent.observe(
            viewLifecycleOwner ,
            FunctionObserver (16, PhotoPickerCallback(this, 0))
        )

        viewModel.pickEvent.observe(
            viewLifecycleOwner,
            FunctionObserver ( 16, PhotoPickerCallback(this, 1) )
        )
        viewModel.dismissEvent.observe(viewLifecycleOwner,
            FunctionObserver ( 16, PhotoPickerCallback(this, 2) )
        )

    }

    /**
     * Volatile so the unlocked read in generatedComponent() sees an instance that another thread has fully built.
     */
    @Volatile
    private var componentManager : FragmentComponentManager? = null
    /**
     * Lock object for the second null check in generatedComponent.
     */
    private val componentLock = Any()
    /**
     * Hilt context wrapper around the base context; getContext returns it in place of the plain
     * context.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Read by getContext to decide whether a null base context still yields the wrapper.
     */
    private var contextInjected = false
    /**
     * Set on the first inject call, so a second onAttach does not repeat the injection.
     */
    private var injected = false
    /**
     * componentContext is built only once. contextInjected keeps FragmentGetContextFix.isFragmentGetContextFixDisabled of the base context from
     * that moment and is read by getContext.
     */
    fun initContext(){
        // The null check lets both onAttach overloads and getContext call this repeatedly while
        // the wrapper is built only once.
        if(componentContext == null){
            // super.getContext() is needed: the overridden getContext calls initContext, so
            // calling it here would recurse.
            val superContext = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(superContext,this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
       // Null on the first attach; otherwise the wrapper built during an earlier attach.
       var contextMethodManager = componentContext
        // Throws IllegalStateException if the fragment is attached again under a different
        // activity than its existing wrapper belongs to.
        Preconditions.checkState(
            contextMethodManager== null  ||  FragmentComponentManager.findActivity(contextMethodManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // The wrapper is built before inject so the component is ready when it is looked up.
        initContext()
        inject()
    }
    /**
     * Runs the same steps as the Activity overload; the null check in initContext and the injected
     * flag keep repeated calls from doing the work twice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    override fun generatedComponent(): Any? {
        // Double-checked: once set, the lock is skipped. The second test under componentLock stops
        // two threads from each creating a FragmentComponentManager.
        if(componentManager == null){
            synchronized(componentLock) {
                if(componentManager == null){
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
         // Not null here, since the block above assigns it whenever it was unset.
         return componentManager!!.generatedComponent()
    }


    /**
     * Clones the inflater with the component context wrapper, so views inflated for this fragment
     * get that wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }
    /**
     * injected is set before the cast, so even a failing cast is not tried a second time.
     */
    private  fun inject(){
        if(!injected){
            injected = true
            // the cast fails early if the generated component is missing
            (generatedComponent() as ProfileOptionsSheetInjector).javaClass
        }
    }

    /**
     * Before attach the base context is null and this returns null, unless contextInjected
     * recorded that the fix is disabled; then it falls through and returns the wrapper.
     */
    override fun getContext(): Context? {
        if(super.getContext() == null && !contextInjected){
            return null
        }
        initContext()
        return componentContext
    }
    /**
     * Wraps the default factory with Hilt's fragment factory so the view models can be created
     * with injected dependencies.
     */
    override val defaultViewModelProviderFactory: Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this,super.defaultViewModelProviderFactory)

    /**
     * ownerLazy resolves the store owner once, without synchronization, and is shared by the store
     * and extras producers; the factory comes from ViewModelFactoryLambda with the same owner.
     */
    private val profileViewModelLazy : androidx.lifecycle.ViewModelLazy<BottomSheetProfileOptionsViewModel> = run {
        val ownerLazy = lazy (
            LazyThreadSafetyMode.NONE,
            ViewModelStoreLambda( ViewModelStoreSupplier(14, this),12)
        )
        androidx.lifecycle.ViewModelLazy(BottomSheetProfileOptionsViewModel::class,
            { ViewModelExtrasLambda(ownerLazy ,20)() as ViewModelStore } , ViewModelFactoryLambda(this, ownerLazy as Lazy<ViewModelStoreOwner>, 5) , { ViewModelExtrasLambda(ownerLazy,21)() as CreationExtras })
    }

    /**
     * The first read creates the view model; later reads return the same instance.
     */
    val viewModel : BottomSheetProfileOptionsViewModel  get() = profileViewModelLazy.value

    /**
     * NetworkStatusViewModel is created only when value is first read; store, factory and extras
     * each come from ViewModelStoreSupplier with a different selector.
     */
    val photoViewModelLazy = androidx.lifecycle.ViewModelLazy(NetworkStatusViewModel::class
        , { ViewModelStoreSupplier(11,this)() as ViewModelStore }
        , { ViewModelStoreSupplier(13,this)() as Factory }
        , { ViewModelStoreSupplier(12,this)() as CreationExtras }
    )

    /**
     * Kept so a new denial can dismiss a rationale dialog that is still showing before a new one
     * appears.
     */
    private var rationaleDialog: AlertDialog? = null
    /**
     * Kept for the same reason for the dialog that leads to the app settings.
     */
    private var settingsDialog: AlertDialog? = null
    /**
     * Permission name mapped to the field whose text explains it in the rationale dialog.
     */
    private val pendingPermissions: HashMap<String,ObservableField<Any?>> = HashMap()
    /**
     * Passed by PhotoPickerCallback for the gallery and matched in onActivityResult.
     */
    val pickRequestCode = 100
    /**
     * Used by launchCamera and matched in onActivityResult, which also deletes the new entry when
     * the result is not OK.
     */
    val captureRequestCode = 200
    /**
     * Holds the media store entry from launchCamera or the picked image's URI; read by the crop
     * request and by the delete on cancel.
     */
    private var captureUri: Uri? = null
    /**
     * Registered as a field initializer because a launcher has to be registered before the
     * fragment is created; the crop result goes to CameraCallbackHandler.
     */
    private val cropLauncher : ActivityResultLauncher<CropImageContractOptions> = registerForActivityResult(
        CropImageContract(),
        CameraCallbackHandler(this, 13)
    )

    /**
     * Example: the camera returns RESULT_CANCELED for code 200, so the empty entry is deleted and
     * the sheet closes; RESULT_OK for code 100 crops the picked image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result calls dismiss(). An OK result with an unmatched code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Gallery result: the picked image's URI comes from the result intent.
            if (requestCode == pickRequestCode) {
                // A null intent leaves captureUri null, and the crop request is still launched
                // with it.
                captureUri = if (data != null) data.data else null
                // cropping image
                val cropRequest = CropImageContractOptions(captureUri, CropImageOptions())
                // applies the crop settings to the request
                ResultObserver(9).invoke(cropRequest)
                // Cropping runs in the cropper activity, and its result comes back through the
                // launcher, not through onActivityResult.
                cropLauncher.launch(cropRequest)
            } else if (requestCode == captureRequestCode) {
                // cropping image
                val cropRequest = CropImageContractOptions(captureUri, CropImageOptions())
                // applies the crop settings to the request
                ResultObserver(10).invoke(cropRequest)
                cropLauncher.launch(cropRequest)
            }
        }else{
            // Only the camera path inserts an entry in advance, so only a failed capture has an
            // empty entry to delete.
            if (requestCode == captureRequestCode) {
                captureUri?.let { requireActivity().contentResolver.delete(it, null, null) }
            }
            // Any non-OK result, from the gallery, the camera or settings, closes the sheet.
            dismiss()
        }
    }

    // launches the camera, writing the picture to a new media store entry
    fun launchCamera() {
        try {
            // The entry is inserted with empty values; the camera app writes the picture into it.
            val values = ContentValues()
            // The inserted URI is kept so onActivityResult can crop the picture or delete the
            // entry.
            captureUri = requireActivity().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            // The result comes back to onActivityResult under captureRequestCode.
            startActivityForResult(intent, captureRequestCode)
        } catch (e: Exception) {
            // Failing to insert the entry or start the camera (for example with no camera app)
            // shows a toast and leaves the sheet open.
            e.printStackTrace()
            // requireActivity holds here: the sheet is attached while its camera option runs.
            SnackbarUtils.showToast(viewModel.cameraErrorMessage() , requireActivity())
        }

    }

    /**
     * Only request code 0, the one PhotoPermissions uses, is handled; other codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            0 -> {
                // Grants were given, so the camera opens straight away.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    launchCamera()
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PhotoPermissions.cameraPermissions)) {

                    // The message is the capture text stored for the camera permission.
                    val message1 = TextFormat.forString(viewBinding.root ,viewModel.toCaptureImageText.get())
                    // Dismisses a settings dialog still showing so only one is on screen.
                    if (settingsDialog != null && settingsDialog!!.isShowing) {
                        settingsDialog!!.dismiss()
                    }
                    // Not cancelable, so the user must choose: the positive button opens the app
                    // details settings and the negative one runs onBackPressed.
                    val builder : AlertDialog.Builder =
                        AlertDialog.Builder(requireActivity())
                            .setTitle(
                                TextFormat.forString(viewBinding.root,viewModel.permissionDialogTitle().get())
                            )
                            .setMessage(message1)
                            .setCancelable(false)
                            .setPositiveButton(
                                TextFormat.forString(viewBinding.root,viewModel.okText().get()),
                                PhotoDialogClickListener(this, 0)
                            )
                            .setNegativeButton(
                                TextFormat.forString(viewBinding.root,viewModel.negativeButtonText().get()),
                                PhotoDialogClickListener(this, 1)
                            )
                    // Kept in settingsDialog so the next denial can dismiss it.
                    settingsDialog = builder.create()
                    settingsDialog?.show()
                } else {

                    // Joins each pending permission's text with a trailing newline; with only the
                    // camera entry, text X gives "X\n".
                    var message2 = ""
                    val iterator = pendingPermissions.keys.iterator()
                    while (iterator.hasNext()) {
                        val next = pendingPermissions.get(iterator.next())?.get()
                        val dialogMessage: String =
                            "${TextFormat.forString(viewBinding.root, next)}" + "\n"
                        message2 = message2 + dialogMessage
                    }
                    // Dismisses a rationale dialog still showing before a new one replaces it.
                    if (rationaleDialog != null && (rationaleDialog)?.isShowing!!) {
                        (rationaleDialog)?.dismiss()
                    }
                    // The positive button (kind 2) asks for the camera permission again; the
                    // negative one (kind 3) falls through to onBackPressed.
                    val  builder :AlertDialog.Builder =
                        AlertDialog.Builder(requireActivity())
                            .setTitle(
                                TextFormat.forString(viewBinding.root, viewModel.permissionDialogTitle().get())
                            )
                            .setMessage(message2)
                            .setCancelable(false)
                            .setPositiveButton(
                                TextFormat.forString(viewBinding.root,viewModel.okText().get()),
                                PhotoDialogClickListener(this, 2)
                            )
                            .setNegativeButton(
                                TextFormat.forString(viewBinding.root, viewModel.negativeButtonText().get())
                                ,PhotoDialogClickListener(this, 3)
                            )
                    // Kept in rationaleDialog so a repeated denial can dismiss it.
                    rationaleDialog = builder.create()
                    (rationaleDialog)?.show()
                }
            }
        }
    }

}
