package app.elrelia.ui

import binding.ObservableValue
import callbacks.WalletUpgradeDialogCallback
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel
import app.render.ComposeNodeSetter
import app.notify.ComposeComponents
import app.notify.IconImageComposables
import app.notify.StringResolver

/**
 * Compose content for [errorInfo]: kind 0 draws the error column, any other kind
 * wraps it in a dialog while the view model asks for one.
 */
class ElreLiaErrorContent(val host: ElreLiaFragment, val errorInfo: ObservableValue<Any?>, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 emits the error column directly. Any other kind only decides whether to show that
     * column inside a modal dialog.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as w0.o_2
                // Masking with 0xb keeps bits 0, 1 and 3. For changed = 6 the result is 2, so if
                // y() is also true only N() runs. For changed = 4 the result is 0 and the column
                // is emitted.
                if (((changed as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val modifier = J0.o_2.a
                    val background = androidx.compose.foundation.a_2.b(modifier, Q0.w_2.e, Q0.O_2.a)
                    // The same 16f feeds the outer modifier and the gap after the icon, so
                    // changing it moves both.
                    val spacing = 16f
                    val padded = androidx.compose.foundation.layout.a_2.k(background, spacing)
                    val measurePolicy = e0.t_2.a(e0.k_2.g, J0.b_2.n, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = J0.a_2.d(padded, composer)
                    val nodeConstructor = i1.k_2.b
                    if (composer.a !is w0.e_2) {
                        w0.d_2.w()
                    }
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.f0()
                    }
                    w0.d_2.I(measurePolicy, i1.k_2.g, composer)
                    w0.d_2.I(localMap, i1.k_2.f, composer)
                    val setKeyHash = i1.k_2.j
                    // The key hash is written only when O is set or I() differs from the hash
                    // captured above.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeNodeSetter.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    w0.d_2.I(materializedModifier, i1.k_2.d, composer)
                    IconImageComposables.Icon(a1.c_2.c(2131231311, composer), "Error icon", null, null, null, 0.0f, null, composer, 56, 124)
                    e0.d_2.a(androidx.compose.foundation.layout.c_2.e(modifier, spacing), composer)
                    // A null value renders as the text null, since toString on a null Any? returns
                    // that string.
                    val message = errorInfo.value.toString()
                    ComposeComponents.StyledText(null, StringResolver.resolve(host, message), null, 0L, null, C1.i_2(3), 0L, 0, 0, composer, 0, 477)
                    composer.q(true)
                }
            }
            else -> {
                val composer = composerArg as w0.o_2
                if (((changed as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val fragment = host
                    // A null flag throws on the Boolean cast. False emits nothing on this pass.
                    if ((fragment.getViewModel() as ElreLiaValidationViewModel).errorDialogVisible.value as Boolean) {
                        ComposeComponents.ModalDialog(
                            WalletUpgradeDialogCallback(fragment, 2),
                            E0.x.b(1124070680, ElreLiaErrorContent(fragment, errorInfo, 0), composer),
                            composer,
                            48,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
