/*
 * Runs the launch screen: it draws edge to edge, pads the root view by the system bars, animates a
 * progress bar and waits on ad results before moving on. Ad start-up results from AdsManager and
 * the launch data from AppViewModel are each handed to a LaunchAdLambda, tagged 0 and 1. With no
 * launch data, initData waits a fixed time, then opens MainActivity and closes this screen.
 */
package cn.elmetro.zlddb

import android.content.Intent
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.launch.AppInstanceProvider
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.databinding.ActivityLaunchBinding
import cn.elmetro.zlddb.vm.AppViewModel
import com.daldero.library.ads.AdsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.launch.FunctionObserver
import app.launch.LaunchAdLambda
import strings.Localizer

class LaunchAppBindActivity : BaseBindActivity() {
    @JvmField var progress = 0
    val binding by lazy {
        ActivityLaunchBinding.inflate(layoutInflater)
    }
    private val viewModel: AppViewModel by viewModels()
    /**
     * When there is no launch data to observe, the app instance is set up after 3000 ms and this
     * screen is finished, so it does not stay in the back stack behind MainActivity.
     */
    fun initData() {
        viewModel.requestAppLaunchData()?.observe(this, FunctionObserver(LaunchAdLambda(this, 1))) ?: run {
            binding.flSplashAds.postDelayed({
                myApp.initAppInstance()
                startActivity(Intent(this@LaunchAppBindActivity, MainActivity::class.java))
                finish()
            }, 3000)
        }
    }

    /**
     * Steps by 5 every 100 ms, about 20 steps or two seconds in all; the coroutine belongs to
     * lifecycleScope, so it stops if the activity is destroyed.
     */
    fun simulateProgress() {
        lifecycleScope.launch {
            while (progress <= 100) {
                binding.progressIndicator.setProgressCompat(progress, true)
                progress += 5
                delay(100)
                if (progress >= 100) break
            }
        }
    }

    val myApp by lazy {
        // The cast throws ClassCastException if the provided instance is not a MyApp.
        AppInstanceProvider().invoke() as MyApp
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                lightScrim = android.graphics.Color.parseColor(Localizer.get("", "")),
                darkScrim = android.graphics.Color.parseColor(Localizer.get("", "")),
            ),
            navigationBarStyle = SystemBarStyle.light(
                scrim = android.graphics.Color.parseColor(Localizer.get("", "")),
                darkScrim = android.graphics.Color.parseColor(Localizer.get("", "")),
            )
        )
        setContentView(binding.rootLayout)
        // The listener returns the insets unconsumed after padding, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<android.view.View>(R.id.main)!!) { v, _insets ->
            val insets: androidx.core.graphics.Insets = _insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            _insets
        }
        //同意隐私政策后，利用协程模拟进度条进行加载
        binding.rootLayout.post(PrivacyPolicyChecker(this))
        // Ad start-up results go to a LaunchAdLambda built with 0, while initData builds its own
        // with 1.
        AdsManager.initAdsResult.observe(this, FunctionObserver(LaunchAdLambda(this, 0)))
    }
}
