/*
 * Makes an integral item clickable with no ripple, keeping one interaction source remembered
 * across recompositions. A click on a type 3 item first needs a bound account: if none is bound, a
 * dialog offers to open the card binding activity; otherwise candy shows its confirm dialog. Items
 * of any other type go straight to the exchange.
 */
package com.melsatix.common.ui.message.gift

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.sourceInformation
import androidx.compose.ui.Modifier
import com.melsatix.common.ui.user.wallet.WalletBindCardActivity
import com.melsatix.common.utilities.PopUtil
import org.jetbrains.anko.startActivity

class IntegralItemNoRippleClickable(
    private val item: FgtMyCandy.IntegralBean,
    private val candy: FgtMyCandy
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(composedModifier: Modifier, composer: Composer, i: Int): Modifier {
        composer.startReplaceableGroup(-500749775)
        composer.startReplaceableGroup(-3687241)
        sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
        // Reuses the interaction source stored in this composition slot, and creates and saves a
        // new one only when the slot is still Empty, so every recomposition shares one source.
        var interactionSource = composer.rememberedValue()
        if (interactionSource == Composer.Companion.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val modifier = composedModifier.clickable(
            interactionSource = interactionSource as MutableInteractionSource,
            indication = null,
            onClick = {
                if (item.type == 3) {
                    // An unbound account gets a prompt dialog instead of the confirm step, so a
                    // type 3 item cannot reach confirmation until binding is done.
                    if (!candy.isBindAccountYet.value) {
                        PopUtil.createTextDialog(
                            candy.requireContext(),
                            "去完善",
                            "请先完善收款信息"
                        ) { _,d ->
                            candy.requireActivity().startActivity<WalletBindCardActivity>()
                            d.dismiss()
                        }.show()
                    } else {
                        candy.showConfirmDlg(item)
                    }
                } else {
                    candy.doIntegralChange(item)
                }
            }
        )
        composer.endReplaceableGroup()
        return modifier
    }
}
