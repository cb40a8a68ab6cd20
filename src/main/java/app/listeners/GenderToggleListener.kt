/*
 * Click handler that makes the two gender icons on the BMI screen mutually exclusive: mode 0
 * selects the first, any other mode the second, and nothing is stored.
 */
package app.listeners

import android.view.View
import cn.elmetro.zlddb.ui.fragment.BMIFragment

// Mode 0 selects the first option, any other mode the second one
class GenderToggleListener(val fragment: BMIFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.binding!!.ivGender1.isSelected = true
                fragment.binding!!.ivGender2.isSelected = false
            }
            else -> {
                fragment.binding!!.ivGender1.isSelected = false
                fragment.binding!!.ivGender2.isSelected = true
            }
        }
    }
}
