/*
 * Shared base for the app's activities: each one gets an AppViewModel scoped to itself and a
 * static short-toast helper that Java can call.
 */
package cn.elmetro.zlddb.base

import android.app.Activity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.elmetro.zlddb.vm.AppViewModel

/**
 * Base of the app's screens: gives the screen's AppViewModel.
 */
abstract class BaseBindActivity : AppCompatActivity() {
    val appViewModel: AppViewModel by viewModels()

    companion object {
        @JvmStatic
        fun showMessage(activity: Activity, text: String) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }
}
