/*
 * Routes a single-argument callback to one of several fragment actions chosen by slot. These cover
 * messages and snackbars, setting the activity result, confirmation and nickname dialogs,
 * scrolling the list, deleting, sending a nickname update request, and navigation. Slots 3 and 4
 * build alert dialogs whose buttons are FavouriteDialogClickListener instances of types 1, 2 and
 * 0. Slot 7 stores the chosen item's id in the shared view model before opening the nickname
 * dialog. Slot 8 later reads that id to build the update request, so 7 must run first for the
 * right favourite to be updated.
 */
package app.favourites.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.databinding.FavouritesListBinding
import app.navigation.AppNavigator
import app.network2.BaseNetworkTask
import app.notify.StringResolver
import app.request.FormDataBuilder
import app.response.LiveDataTaskListener
import app.wellanor.ui.DialogDismissListener
import app.selfcare.task.SelfcareApiTask
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.UpdateNicknameDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import java.util.UUID

class FavouritesCallback(
    private val owner: FavouritesListFragment,
    private val slot: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        return when (slot) {
            0 -> {
                val context: Context = owner.requireContext()
                // value must be non-null, or the !! throws.
                ViewUtils.showMessage(value!!, context, 1)
                Unit
            }

            1 -> {
                val isSuccess = value as Boolean
                if (isSuccess) {
                    // -1 is Activity.RESULT_OK. It is set only when value is true.
                    owner.requireActivity().setResult(-1)
                }
                Unit
            }

            2 -> {
                val item = value as FavouritesDto

                val favouriteName = item.nickName.orEmpty()
                val favouritePhoneNumber = item.referenceNumber.orEmpty()

                // The confirmation dialog gets the nickname and reference number as arguments,
                // with null values replaced by empty strings.
                val detailsDialog = DeleteConfirmationDialog()
                detailsDialog.arguments = bundleOf(
                    "ARGUMENT_NAME" to favouriteName,
                    "ARGUMENT_PHONE_NUMBER" to favouritePhoneNumber
                )
                detailsDialog.show(owner.parentFragmentManager, DeleteConfirmationDialog::class.java.simpleName)
                Unit
            }

            3 -> {
                val fragment = owner
                val dialogViewModel = fragment.viewModel as FavouritesListViewModel

                // The first button deletes through listener type 1. The second opens the
                // favourite's uri through listener type 2.
                DialogUtils.showAlertDialog(
                    fragment.requireContext(),
                    false,
                    StringResolver.resolve(fragment, dialogViewModel.removeOrOpenTitle.value.get()),
                    StringResolver.resolve(fragment, dialogViewModel.removeOrOpenMessage.value.get()),
                    StringResolver.resolve(fragment, dialogViewModel.removeLabel.value.get()),
                    FavouriteDialogClickListener(fragment, 1),
                    StringResolver.resolve(fragment, dialogViewModel.openLabel.value.get()),
                    FavouriteDialogClickListener(fragment, 2)
                )
                Unit
            }

            4 -> {
                val fragment = owner
                val viewModel = fragment.viewModel as FavouritesListViewModel
                // The remove button deletes through listener type 0. The cancel button gets
                // DialogDismissListener(5).
                DialogUtils.showAlertDialog(
                    fragment.requireContext(),
                    false,
                    StringResolver.resolve(fragment, viewModel.removeTitle.value.get()),
                    StringResolver.resolve(fragment, viewModel.removeMessage.value.get()),
                    StringResolver.resolve(fragment, viewModel.removeLabel.value.get()),
                    FavouriteDialogClickListener(fragment, 0),
                    StringResolver.resolve(fragment, viewModel.getCancelLabel().get()),
                    DialogDismissListener(5)
                )
                Unit
            }

            5 -> {
                // value must be an Int, or the cast throws.
                val position = value as Int

                (owner.binding as FavouritesListBinding).recyclerView.scrollToPosition(position)
                Unit
            }

            6 -> {
                val viewModel = owner.viewModel as FavouritesListViewModel
                // Deletes whatever favourite the view model currently has selected, with no
                // dialog.
                viewModel.deleteFavourite()
                Unit
            }

            7 -> {
                val item = value as FavouritesDto?

                val currentFragment = owner

                // A null item opens nothing and leaves the shared selection unchanged.
                if (item != null) {
                    (currentFragment.sharedViewModelLazy.value as FavouritesSharedViewModel)
                        .selectedCount
                        .set(item.id)

                    val editPanel = NickNameDialog()
                    val nickName = item.nickName.orEmpty()

                    // With an empty or null nickname the dialog is shown without arguments.
                    if (nickName.isNotEmpty()) {
                        val updateBundle = Bundle().apply {
                            putString("INTENT_NICK_NAME", item.nickName)
                        }
                        editPanel.arguments = updateBundle
                    }

                    editPanel.show(
                        currentFragment.parentFragmentManager,
                        NickNameDialog::class.java.simpleName
                    )
                }
                Unit
            }

            8 -> {
                val nickName = value as String

                val viewModel = owner.viewModel as FavouritesListViewModel
                val favouriteId = (owner.sharedViewModelLazy.value as FavouritesSharedViewModel)
                    .selectedCount
                val updateNickname = viewModel.updateNickname
                // A missing selected id falls back to 0, so the request is sent with id 0.
                val id = ((favouriteId.get() as Number?) ?: 0).toLong()

                // Results are delivered into the updateNickname LiveData through the listener.
                // Both the listener and the task are built with 22.
                val listener = LiveDataTaskListener(22, updateNickname)
                val task: BaseNetworkTask = SelfcareApiTask(listener, 22)
                task.cache = mapOf("density" to DeviceUtils.getDensityName())
                val formData = FormDataBuilder()
                formData.add(id, "id")
                formData.add(nickName, "nickName")
                // Each request gets a fresh random UUID as its x-consumer-txn-id.
                formData.add(UUID.randomUUID().toString(), "x-consumer-txn-id")
                task.formData = formData

                // Loading is posted before execute() starts the task.
                updateNickname.postValue(ResultState.Loading(UpdateNicknameDto()))
                task.start()
                Unit
            }

            9 -> {
                val root: View = (owner.binding as FavouritesListBinding).root
                SnackbarUtils.showSnackbar(root, value!!)
                Unit
            }

            10 -> {
                // The first element is parsed as the destination uri and the second is passed as
                // navigation arguments. The third element is ignored.
                val destination = value as Triple<String, Bundle?, Any?>
                AppNavigator.navigate(owner.requireActivity(), Uri.parse(destination.first), destination.second)
                Unit
            }

            11 -> {
                val destination = value as Pair<String, Bundle?>
                // Unlike slot 10, the first element goes through DeepLinkUris.buildUri instead of
                // Uri.parse.
                AppNavigator.navigate(owner.requireActivity(), DeepLinkUris.buildUri(destination.first), destination.second)
                Unit
            }

            else -> {
                // Any slot not matched above behaves like slot 1, so value must be a Boolean.
                val isRefresh = value as Boolean
                if (isRefresh) {
                    owner.requireActivity().setResult(-1)
                }
                Unit
            }
        }
    }
}
