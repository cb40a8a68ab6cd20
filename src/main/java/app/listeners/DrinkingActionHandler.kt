/*
 * Handles the drinking screen's actions, chosen by mode. Mode 0 may request an ad, then opens a
 * dialog that gets a mode-1 handler as its callback. Mode 1 casts the value it receives to Int and
 * adds a positive amount to the stored total for whichever gender card is selected.
 */
package app.listeners

import cn.elmetro.zlddb.base.BaseBindFragment
import cn.elmetro.zlddb.ui.dialog.DrinkingDialog
import cn.elmetro.zlddb.ui.fragment.DrinkingFragment
import cn.elmetro.zlddb.vm.AppViewModel
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import com.lxj.xpopup.XPopup
import settings.AppSettings
import strings.Localizer
import me.hgj.mvvmhelper.ext.rxHttpRequest

// Mode 0 opens the drinking dialog, any other mode adds the entered quantity
class DrinkingActionHandler(val fragment: DrinkingFragment, val mode: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                val vm = fragment.viewModel.value as AppViewModel
                val activity = fragment.requireActivity()
                val tip: String = Localizer.resolve("", "")
                // Loads an ad for non-VIP users while ads are enabled
                if (!AdsManager.isVipUser && AdsManager.isEnableAd && !AppUserAnalyzeHelper.instance.isUpUserState2) {
                    vm.rxHttpRequest { vm.loadAd(activity, tip) }
                }

                // The dialog holds a new handler in mode 1, so any value it passes to invoke takes
                // the else branch below.
                XPopup.Builder(fragment.requireContext()).asCustom(
                    DrinkingDialog(fragment.requireContext(), DrinkingActionHandler(fragment, 1))
                ).show()
            }

            else -> {
                val quantity = arg as Int
                // Zero or negative amounts leave both totals unchanged and only show a message.
                if (quantity > 0) {
                    if (fragment.binding!!.flMan.isSelected) AppSettings.quantityMan.value += quantity
                    else AppSettings.quantityWoman.value += quantity
                } else {
                    BaseBindFragment.showMessage(fragment, Localizer.resolve("", ""))
                }
            }
        }
    }
}
