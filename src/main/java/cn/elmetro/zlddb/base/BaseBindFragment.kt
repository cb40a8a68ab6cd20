/*
 * Shared base for the tab fragments, with a static short-toast helper; the fragment must be
 * attached, as requireContext throws IllegalStateException otherwise.
 */
package cn.elmetro.zlddb.base

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Base of the main screen's tabs.
 */
abstract class BaseBindFragment : Fragment() {
    companion object {
        @JvmStatic
        fun showMessage(fragment: Fragment, text: String) {
            Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }
}
