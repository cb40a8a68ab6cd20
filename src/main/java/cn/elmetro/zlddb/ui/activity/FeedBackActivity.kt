/*
 * Feedback screen whose back area and confirm button share FeedBackClickListener, told apart by
 * the number passed with the activity.
 */
package cn.elmetro.zlddb.ui.activity

import android.os.Bundle
import app.ui.listener.FeedBackClickListener
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.databinding.ActivityFeedbackBinding

/**
 * Takes the user's feedback with a contact number.
 */
class FeedBackActivity : BaseBindActivity() {
    /**
     * A Lazy, read through value; the first read, in onCreate after super.onCreate, inflates the
     * layout.
     */
    val binding = lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        binding.value.flBack.setOnClickListener(FeedBackClickListener(this, 0))
        binding.value.btnConfirm.setOnClickListener(FeedBackClickListener(this, 1))
    }
}
