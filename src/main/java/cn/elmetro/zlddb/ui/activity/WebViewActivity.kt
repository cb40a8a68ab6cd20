/*
 * Shows the page whose URL and title arrive as extras, and hides the loading indicator once the
 * page has finished; intent builds the matching Intent.
 */
package cn.elmetro.zlddb.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.databinding.ActivityWebviewBinding

/**
 * Shows a web page (the privacy policy, the user agreement) under its title.
 */
class WebViewActivity : BaseBindActivity() {
    val binding by lazy { ActivityWebviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBarTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.btnBack.setOnClickListener { finish() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs on every finished load, and nothing shows the indicator again, so it stays
                // hidden after the first page.
                binding.progressLoading.visibility = View.GONE
            }
        }
        // A missing URL extra makes !! throw NullPointerException here.
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        const val PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html"
        const val USER_AGREEMENT_URL = "file:///android_asset/user_agreement.html"

        /**
         * Pairs the extras with the keys onCreate reads; a caller must pass a URL, because
         * onCreate requires it.
         */
        fun intent(context: Context, title: String, url: String): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)
    }
}
