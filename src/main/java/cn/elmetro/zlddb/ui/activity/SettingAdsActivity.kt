/*
 * Mirrors AppSettings.personalizedAds in a switch and writes every change straight back; the back
 * area closes the screen.
 */
package cn.elmetro.zlddb.ui.activity

import android.os.Bundle
import android.view.View
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.base.BaseBindActivity
import com.google.android.material.materialswitch.MaterialSwitch
import settings.AppSettings

/**
 * Switches personalised ads on and off.
 */
class SettingAdsActivity : BaseBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_ads)
        val switch = findViewById<MaterialSwitch>(R.id.switch_ad_setting)!!
        // The stored value is set before the listener is attached, so showing it doesn't write it
        // back.
        switch.isChecked = AppSettings.personalizedAds
        switch.setOnCheckedChangeListener { _, checked -> AppSettings.personalizedAds = checked }
        findViewById<View>(R.id.fl_back)!!.setOnClickListener { finish() }
    }
}
