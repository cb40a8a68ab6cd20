/*
 * Click handler for the two gender cards on the drinking screen: mode 0 selects man, any other
 * mode selects woman. Each click marks the card and icon, stores the choice in AppSettings.isMan,
 * then calls onGenderSelected, so the stored flag is already updated when that callback runs.
 */
package app.listeners

import android.view.View
import cn.elmetro.zlddb.ui.fragment.DrinkingFragment
import settings.AppSettings

// Mode 0 selects man, any other mode woman, and stores the choice
class DrinkingToggleListener(val fragment: DrinkingFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.binding!!.flMan.isSelected = true
                fragment.binding!!.flWoman.isSelected = false
                fragment.binding!!.ivMan.isSelected = true
                fragment.binding!!.ivWoman.isSelected = false
                AppSettings.isMan.value = true
                fragment.onGenderSelected(true)
            }
            else -> {
                fragment.binding!!.flMan.isSelected = false
                fragment.binding!!.flWoman.isSelected = true
                fragment.binding!!.ivMan.isSelected = false
                fragment.binding!!.ivWoman.isSelected = true
                AppSettings.isMan.value = false
                fragment.onGenderSelected(false)
            }
        }
    }
}
