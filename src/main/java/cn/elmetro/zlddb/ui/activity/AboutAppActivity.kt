/*
 * Fills the about screen from resources with the app name string and the installed version name;
 * the back area closes the screen.
 */
package cn.elmetro.zlddb.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.base.BaseBindActivity
import com.blankj.utilcode.util.AppUtils

/**
 * Shows the app's name and version.
 */
class AboutAppActivity : BaseBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_app)
        // The !! turns a layout that lacks these ids into a NullPointerException at start.
        findViewById<AppCompatTextView>(R.id.tv_app_name)!!.setText(R.string.app_name)
        findViewById<AppCompatTextView>(R.id.tv_app_version)!!.text = AppUtils.getAppVersionName()
        findViewById<android.view.View>(R.id.fl_back)!!.setOnClickListener { finish() }
    }
}
