/*
 * Robolectric tests of the BMI and drinking tabs of MainActivity. tab builds the activity with the
 * guides marked as shown, switches the pager, and idles the main looper so the page's fragment
 * exists and its posted work has run; click idles the same way after each click. The BMI test
 * walks through invalid input, a result, a reset and a second result. The drinking test switches
 * genders, adds amounts and checks the stored totals.
 */
package cn.elmetro.zlddb

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import cn.elmetro.zlddb.ui.fragment.BMIFragment
import cn.elmetro.zlddb.ui.fragment.DrinkingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class BmiDrinkingTest {
    private fun tab(index: Int): MainActivity {
        // Set before building so the first-start guide dialogs do not cover the tabs.
        AppSettings.firstGuideShown = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.viewPager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bmiShowsTheValueOfEachPairAndResets() {
        // Index 2 is the BMI tab, both in the pager and in fragments.
        val b = (tab(2).fragments[2] as BMIFragment).binding!!
        // The two gender buttons are exclusive: selecting one clears the other.
        click(b.btnGender2)
        assertTrue(b.ivGender2.isSelected && !b.ivGender1.isSelected)
        click(b.btnGender1)
        assertTrue(b.ivGender1.isSelected && !b.ivGender2.isSelected)

        b.etHeight.setText("170")
        click(b.btnEvaluate)
        // A height without a weight is rejected with a toast, and the result card stays hidden
        // with the indicator at 0.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(View.GONE, b.cardViewAfter.visibility)
        assertEquals(0f, b.bmiIndicatorView.bmiValue)

        // A lone dot is not a number, so there is a second toast and still no result.
        b.etWeight.setText(".")
        click(b.btnEvaluate)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(View.GONE, b.cardViewAfter.visibility)

        b.etWeight.setText("65")
        click(b.btnEvaluate)
        // 65 / 1.7² = 22.49, as formatted by BMIIndicatorView.text().
        assertEquals("22.49", b.bmiIndicatorView.text())
        assertEquals(View.VISIBLE, b.cardViewAfter.visibility)
        assertEquals(View.GONE, b.cardViewBefore.visibility)

        // Reset empties both fields and switches back to the input card.
        click(b.btnResetEvaluate)
        assertEquals("", b.etHeight.text.toString() + b.etWeight.text)
        assertEquals(View.VISIBLE, b.cardViewBefore.visibility)
        assertEquals(View.GONE, b.cardViewAfter.visibility)

        b.etHeight.setText("160")
        b.etWeight.setText("64")
        click(b.btnEvaluate)
        // 64 / 1.6² = 64 / 2.56 = 25.00.
        assertEquals("25.00", b.bmiIndicatorView.text())
    }

    @Test
    fun drinkingAddsToTheSelectedGendersKeptTotal() {
        val b = (tab(1).fragments[1] as DrinkingFragment).binding!!
        // Read directly to check that the settings reach storage under their property names.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
        fun drink(amount: String) {
            click(b.btnInputDrinking)
            val dialog = openDialogs().last()
            // The width check shows the dialog was laid out before the amount is typed.
            assertTrue(dialog.findViewById<EditText>(R.id.edit_quantity)!!.width > 0)
            dialog.findViewById<EditText>(R.id.edit_quantity)!!.setText(amount)
            click(dialog.findViewById(R.id.tv_confirm)!!)
            // The dialog closes on confirm whether or not the amount is accepted.
            assertFalse(dialog.isShowing)
        }
        fun assertShowsMan(man: Boolean) {
            assertEquals(man, AppSettings.isMan.value)
            assertEquals(man, prefs.getBoolean("isMan", true))
            assertTrue(b.flMan.isSelected == man && b.ivMan.isSelected == man)
            assertTrue(b.flWoman.isSelected != man && b.ivWoman.isSelected != man)
            // Exactly one total has a collector, the one for the shown gender, which shows the
            // screen switches its subscription.
            assertEquals(if (man) 1 else 0, AppSettings.quantityMan.subscriptionCount.value)
            assertEquals(if (man) 0 else 1, AppSettings.quantityWoman.subscriptionCount.value)
        }

        assertShowsMan(true)
        click(b.flWoman)
        assertShowsMan(false)
        drink("300")
        click(b.flMan)
        assertShowsMan(true)
        drink("200")
        // Each amount went to the gender selected when it was added: 200 to man and 300 to woman.
        assertEquals(200 to 300, prefs.getInt("quantityMan", 0) to prefs.getInt("quantityWoman", 0))

        drink("0")
        drink("")
        // An amount of 0 and an empty amount each give a toast and add nothing; the accepted
        // amounts gave no toast, so the count is 2.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(200, AppSettings.quantityMan.value)
    }
}
