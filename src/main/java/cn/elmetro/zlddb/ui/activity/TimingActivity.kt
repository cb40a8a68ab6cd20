/*
 * Exercise timer screen: the preset buttons and the custom dialog pick a time in minutes on
 * TimingViewModel. Three coroutines mirror its remaining seconds, running flag and finished flag
 * into the time text, the start/pause label and the done dialog. The custom, stop, reset,
 * start/pause and back buttons go through TimingOptionListener and TimingClickListener, each told
 * apart by a number.
 */
package cn.elmetro.zlddb.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.launch.GuideDialogCallback
import app.ui.listener.TimingClickListener
import app.ui.listener.TimingOptionListener
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.base.BaseBindActivity
import cn.elmetro.zlddb.databinding.ActivityTimingBinding
import cn.elmetro.zlddb.ui.dialog.ExerciseDoneDialog
import cn.elmetro.zlddb.ui.viewmodel.TimingViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Times an exercise: 5, 15, 30 minutes or a custom time, counted down with start, pause, stop and reset.
 */
class TimingActivity : BaseBindActivity() {
    val binding by lazy { ActivityTimingBinding.inflate(layoutInflater) }
    private val timingViewModel: TimingViewModel by viewModels()

    /**
     * Gives helper classes such as CustomTimeCallback and TimingDialogCallback the private view
     * model.
     */
    fun getViewModel() = timingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBarTitle.text = intent.getStringExtra(EXTRA_TITLE)
        val minuteButtons = mapOf(binding.btn5Minute to 5, binding.btn15Minute to 15, binding.btn30Minute to 30)
        minuteButtons.forEach { (button, minutes) ->
            button.setOnClickListener {
                // Selects only the tapped preset and clears the custom button, so only one choice
                // shows at a time.
                minuteButtons.keys.forEach { it.isSelected = it == button }
                binding.btnCustomMinute.isSelected = false
                timingViewModel.selectTime(minutes)
            }
        }
        binding.btnCustomMinute.setOnClickListener(TimingOptionListener(0, binding, this))
        binding.btnStop.setOnClickListener(TimingOptionListener(1, binding, this))
        binding.btnReset.setOnClickListener(TimingOptionListener(2, binding, this))
        binding.startOrPause.setOnClickListener(TimingClickListener(this, 0))
        binding.btnBack.setOnClickListener(TimingClickListener(this, 1))
        // Launched in lifecycleScope, these collectors run from onCreate until the activity is
        // destroyed, even while it is stopped.
        lifecycleScope.launch {
            // Splits seconds into h:m:s, so 3725 gives 01:02:05; Locale.US keeps Western digits
            // whatever the device locale.
            timingViewModel.remainingSeconds.collect { seconds ->
                binding.tvTime.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }
        }
        lifecycleScope.launch {
            timingViewModel.isRunning.collect { running -> binding.startOrPause.setText(if (running) R.string.pause else R.string.start) }
        }
        lifecycleScope.launch {
            // Only a true value opens the done dialog; false is ignored.
            timingViewModel.isFinished.collect { finished -> if (finished) showExerciseDoneDialog() }
        }
    }

    private fun showExerciseDoneDialog() {
        XPopup.Builder(this).setPopupCallback(GuideDialogCallback(this, 2)).asCustom(ExerciseDoneDialog(this)).show()
    }

    companion object {
        const val EXTRA_TITLE = "title"
    }
}
