/*
 * Runs the BMI form's two actions, chosen by the mode given at construction. Mode 0 validates the
 * entered height and weight, may request an ad through the view model, then swaps the input card
 * for the result card and fills in the texts and the indicator. Any other mode shows the input
 * card again and clears the fields and the result.
 */
package app.listeners

import android.view.View
import cn.elmetro.zlddb.base.BaseBindFragment
import cn.elmetro.zlddb.ui.fragment.BMIFragment
import cn.elmetro.zlddb.vm.AppViewModel
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import java.util.Locale
import kotlin.math.pow
import strings.Localizer
import me.hgj.mvvmhelper.ext.rxHttpRequest

// Mode 0 calculates and shows the BMI, any other mode resets the form
class BmiActionHandler(val fragment: BMIFragment, val mode: Int) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                val height = fragment.binding!!.etHeight.text.toString()
                val weight = fragment.binding!!.etWeight.text.toString()
                // Blank or non-numeric input returns here, before the ad request and the card
                // swap, so the form stays as it was.
                if (height.toFloatOrNull() == null || weight.toFloatOrNull() == null) {
                    BaseBindFragment.showMessage(fragment, Localizer.resolve("", ""))
                    return
                }

                val vm = fragment.viewModel.value as AppViewModel
                val activity = fragment.requireActivity()
                val tip: String = Localizer.resolve("", "")
                // Loads an ad for non-VIP users while ads are enabled
                if (!AdsManager.isVipUser && AdsManager.isEnableAd && !AppUserAnalyzeHelper.instance.isUpUserState2) {
                    vm.rxHttpRequest { vm.loadAd(activity, tip) }
                }


                fragment.binding!!.cardViewAfter.visibility = View.VISIBLE
                fragment.binding!!.cardViewBefore.visibility = View.GONE
                // These texts show the strings as they were typed, not the parsed float values.
                fragment.binding!!.tvHeight.text = String.format(Localizer.resolve("", ""), height)
                fragment.binding!!.tvWeight.text = String.format(Localizer.resolve("", ""), weight)

                // Height is entered in centimetres
                val heightM = height.toFloat() / 100
                // For 175 cm and 70 kg, heightM is 1.75 and its square is 3.0625, so bmi is about
                // 22.86. A height of 0 still parses, and float division by zero gives Infinity
                // instead of throwing.
                val bmi = weight.toFloat() / heightM.pow(2)

                fragment.binding!!.tvBmiResult.text = String.format(
                    Locale.getDefault(), Localizer.resolve("", ""), bmi
                )

                fragment.binding!!.bmiIndicatorView.setBmiValue(bmi)
            }

            else -> {
                fragment.binding!!.cardViewAfter.visibility = View.GONE
                fragment.binding!!.cardViewBefore.visibility = View.VISIBLE
                fragment.binding!!.etHeight.text?.clear()
                fragment.binding!!.etWeight.text?.clear()
                fragment.binding!!.tvBmiResult.setText("")
            }
        }
    }
}
