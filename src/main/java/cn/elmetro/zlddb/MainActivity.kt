/*
 * Hosts the three tabs in a ViewPager2 that is kept in step with the bottom navigation through
 * tabIds: a page change selects the matching menu item, and a menu tap jumps to the matching page.
 * The binding and back presses go through MainActivityLambda. On the first run the first guide
 * shows, and onGuideDismissed shows the BMI guide at most once per activity instance.
 */
package cn.elmetro.zlddb

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.launch.GuideDialogCallback
import app.launch.MainActivityLambda
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.databinding.ActivityMainBinding
import cn.elmetro.zlddb.ui.dialog.BMIGuideDialog
import cn.elmetro.zlddb.ui.dialog.FirstGuideDialog
import cn.elmetro.zlddb.ui.fragment.BMIFragment
import cn.elmetro.zlddb.ui.fragment.DrinkingFragment
import cn.elmetro.zlddb.ui.fragment.HomeFragment
import com.lxj.xpopup.XPopup
import settings.AppSettings

/**
 * The main screen: home, drinking and BMI tabs under the bottom navigation bar.
 */
class MainActivity : BaseBindActivity() {
    /**
     * Built by MainActivityLambda and then cast; anything other than an ActivityMainBinding there
     * throws ClassCastException on first use.
     */
    val binding by lazy { MainActivityLambda(this, 1).invoke() as ActivityMainBinding }
    /** The pager's fragments: after a restore, the ones the fragment manager brought back (tagged "f" + position). */
    val fragments: List<Fragment> by lazy {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which is the
        // position by default. After a restore the manager's copies are reused and the fresh
        // instances are dropped; for example, position 2 looks up "f2".
        listOf(HomeFragment(), DrinkingFragment(), BMIFragment()).mapIndexed { position, fragment ->
            supportFragmentManager.findFragmentByTag("f$position") ?: fragment
        }
    }
    var exitTime = 0L
    private var bmiGuideShown = false
    /**
     * Same order as fragments: tab i shows page i.
     */
    private val tabIds = listOf(R.id.navigation_home, R.id.navigation_drinking, R.id.navigation_bmi)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigation.selectedItemId = tabIds[position]
            }
        })
        // Jumps without smooth scrolling; returning true lets the bar show the tapped item as
        // selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(tabIds.indexOf(item.itemId), false)
            true
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MainActivityLambda(this@MainActivity, 0).invoke()
            }
        })
        if (!AppSettings.firstGuideShown) {
            XPopup.Builder(this).setPopupCallback(GuideDialogCallback(this, 1))
                .asCustom(FirstGuideDialog(this, MainActivityLambda(this, 2))).show()
        }
    }

    companion object {
        /** After the first guide the BMI guide shows, once. */
        @JvmStatic
        fun onGuideDismissed(activity: MainActivity) {
            // The flag lives only in the activity instance, so a recreated activity can show the
            // guide again.
            if (activity.bmiGuideShown) return
            activity.bmiGuideShown = true
            XPopup.Builder(activity).setPopupCallback(GuideDialogCallback(activity, 0))
                .asCustom(BMIGuideDialog(activity, MainActivityLambda(activity, 3))).show()
        }
    }
}
