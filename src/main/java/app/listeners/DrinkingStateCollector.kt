/*
 * Pushes flow values into the drinking screen's views, chosen by mode. Modes 0 and 1 run identical
 * steps, formatting a numeric value into the quantity text. Any other mode takes a Boolean gender
 * choice, marks the matching card and icon, and shows that gender's stored total.
 */
package app.listeners

import cn.elmetro.zlddb.ui.fragment.DrinkingFragment
import kotlinx.coroutines.flow.FlowCollector
import settings.AppSettings
import strings.Localizer
import util.NumberFormatter

// Modes 0 and 1 collect quantities, any other mode the gender choice
class DrinkingStateCollector(val fragment: DrinkingFragment, val mode: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // Casting to Number accepts any numeric type, and toInt truncates, so 2.9 shows as
                // 2.
                val quantity = (value as Number).toInt()
                fragment.binding!!.tvDrinkingQuantity.text = String.format(Localizer.resolve("", ""), NumberFormatter.format(quantity, ""))
            }

            1 -> {
                val quantity = (value as Number).toInt()
                fragment.binding!!.tvDrinkingQuantity.text = String.format(Localizer.resolve("", ""), NumberFormatter.format(quantity, ""))
            }

            else -> {
                val man = value as Boolean
                fragment.binding!!.flMan.isSelected = man
                fragment.binding!!.flWoman.isSelected = !man
                fragment.binding!!.ivMan.isSelected = man
                fragment.binding!!.ivWoman.isSelected = !man

                // The total is read from AppSettings here, so the text changes together with the
                // selection.
                val quantity = (if (man) AppSettings.quantityMan else AppSettings.quantityWoman).value
                fragment.binding!!.tvDrinkingQuantity.text = String.format(Localizer.resolve("", ""), NumberFormatter.format(quantity, ""))
            }
        }
    }
}
