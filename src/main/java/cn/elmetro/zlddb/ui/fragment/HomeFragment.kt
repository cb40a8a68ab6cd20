/*
 * Shows today's step count with four derived figures, a fixed list of exercises that each open a
 * timer screen, and a side drawer of links to other screens. Steps come from the device step
 * counter. onResume registers this fragment as the counter's listener when activity recognition is
 * allowed or not needed; otherwise it shows a hint whose button asks for the permission. onPause
 * unregisters the listener. Each sensor event turns the counter's running total into today's
 * count, using a day key, a base and a last value kept in AppSettings, and then showSteps rebuilds
 * the cards.
 */
package cn.elmetro.zlddb.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.StepCount
import cn.elmetro.zlddb.R
import cn.elmetro.zlddb.base.BaseBindFragment
import cn.elmetro.zlddb.databinding.FragmentHomeBinding
import cn.elmetro.zlddb.databinding.ItemStepBinding
import cn.elmetro.zlddb.databinding.ItemTimingBinding
import cn.elmetro.zlddb.ui.activity.AboutAppActivity
import cn.elmetro.zlddb.ui.activity.FeedBackActivity
import cn.elmetro.zlddb.ui.activity.SettingAdsActivity
import cn.elmetro.zlddb.ui.activity.TimingActivity
import cn.elmetro.zlddb.ui.activity.WebViewActivity
import cn.elmetro.zlddb.ui.dialog.PermissionRequestDialog
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import settings.AppSettings
import java.util.Calendar
import java.util.Locale

/**
 * The home tab: today's steps from the step counter, the exercise list, and the drawer's pages.
 */
class HomeFragment : BaseBindFragment(), SensorEventListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; the tests read the views through it.
     */
    var binding: FragmentHomeBinding? = null
    private var permissionDialog: PermissionRequestDialog? = null

    /**
     * Registered as a field initialiser because a result launcher must be registered before the
     * fragment is started. The callback closes the explanation popup whatever the answer, then
     * either starts counting or shows the denial message.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionDialog?.dismiss()
        if (granted) startStepCounter() else showMessage(this, getString(R.string.activity_permission_denied_message))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        val drawer = binding.drawerBinding
        // Every drawer row goes through open, which shuts the drawer first so it is closed when
        // the user comes back.
        binding.menuLayout.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        drawer.feedbackLayout.setOnClickListener { open(Intent(context, FeedBackActivity::class.java)) }
        drawer.privacyPolicyLayout.setOnClickListener {
            open(WebViewActivity.intent(requireContext(), getString(R.string.privacy_policy), WebViewActivity.PRIVACY_POLICY_URL))
        }
        drawer.userAgreementLayout.setOnClickListener {
            open(WebViewActivity.intent(requireContext(), getString(R.string.user_agreement), WebViewActivity.USER_AGREEMENT_URL))
        }
        drawer.aboutLayout.setOnClickListener { open(Intent(context, AboutAppActivity::class.java)) }
        drawer.adsLayout.setOnClickListener { open(Intent(context, SettingAdsActivity::class.java)) }
        drawer.appVersionText.text = AppUtils.getAppVersionName()
        // The explanation popup is shown at the same moment the system permission prompt is
        // launched, and permissionRequest's callback dismisses it.
        binding.requestPermissionButton.setOnClickListener {
            permissionDialog = XPopup.Builder(requireContext()).asCustom(PermissionRequestDialog(requireContext())) as PermissionRequestDialog
            permissionDialog!!.show()
            permissionRequest.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        }
        binding.timingList.adapter = TimingAdapter()
        // Fills the cards with zeros until the first sensor event: 0.00, 0.0, 0 and 0%.
        showSteps(0)
    }

    override fun onResume() {
        super.onResume()
        // Activity recognition is a runtime permission only from Android 10 (Q); below that the
        // counter is started without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
        ) {
            startStepCounter()
        } else {
            // The hint and its request button stay visible until startStepCounter hides them.
            binding!!.hintLayout.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so no events arrive while paused; the day's
        // counting state stays in AppSettings.
        sensorManager().unregisterListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun open(intent: Intent) {
        binding!!.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity(intent)
    }

    /**
     * Looked up on every call; requireContext throws when the fragment is not attached.
     */
    private fun sensorManager() = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun startStepCounter() {
        binding!!.hintLayout.visibility = View.GONE
        // A device without a step counter gets the hint hidden and the cards left at zero, with no
        // message.
        val sensor = sensorManager().getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        sensorManager().registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * The step counter counts from the device's start: today's steps count from its first value of the day.
     * When the device restarts, the counter starts again from 0 and the day's earlier steps stay.
     */
    override fun onSensorChanged(event: SensorEvent) {
        // The counter reports a float total since boot; the fraction is dropped.
        val total = event.values[0].toInt()
        val calendar = Calendar.getInstance()
        // The key is unique per day because day of year never exceeds 366: day 45 of year Y gives
        // Y * 1000 + 45.
        val today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        // The first event of a new day takes the current total as the base, so today starts at 0.
        // Because the key, base and last value are stored, they survive process restarts.
        if (AppSettings.stepDay != today) {
            AppSettings.stepDay = today
            AppSettings.stepBase = total
        } else if (total < AppSettings.stepLast) {
            // Moving the base down by the last total keeps the steps already counted. Trace: base
            // 5000 and last 5250 give 250 steps; a total of 100 then makes the base -250, and 100
            // - (-250) = 350.
            AppSettings.stepBase -= AppSettings.stepLast
        }
        // Stored after the restart check, so the next event is compared with this total.
        AppSettings.stepLast = total
        showSteps(total - AppSettings.stepBase)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Returns early once the view is gone. Each call replaces the card adapter with four new
     * items. For 250 steps: 250 × 0.7 / 1000 = 0.175 shows as "0.18"; 250 × 0.04 shows as "10.0";
     * 250 / 100 gives 2 by integer division; 250 × 100 / 8000 gives 3%. Locale.US keeps a dot as
     * the decimal mark.
     */
    private fun showSteps(steps: Int) {
        val binding = binding ?: return
        binding.todayStepCountText.text = steps.toString()
        binding.stepCountList.adapter = StepAdapter(
            listOf(
                StepCount(R.drawable.ic_card_1, String.format(Locale.US, "%.2f", steps * STEP_METRES / 1000), getString(R.string.step_distance)),
                StepCount(R.drawable.ic_card_2, String.format(Locale.US, "%.1f", steps * STEP_KCAL), getString(R.string.step_calories)),
                StepCount(R.drawable.ic_card_3, (steps / STEPS_PER_MINUTE).toString(), getString(R.string.step_minutes)),
                StepCount(R.drawable.ic_card_4, "${steps * 100 / STEP_GOAL}%", getString(R.string.step_goal)),
            )
        )
    }

    /**
     * Binds a fixed list of step cards; showSteps replaces the whole list on each update instead
     * of changing items.
     */
    private class StepAdapter(val items: List<StepCount>) : RecyclerView.Adapter<StepAdapter.Holder>() {
        class Holder(val binding: ItemStepBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.iconImage.setImageResource(item.icon)
            holder.binding.titleText.text = item.value
            holder.binding.subDescText.text = item.desc
        }
    }

    /**
     * A static list of five exercises; a click opens TimingActivity with the exercise's localised
     * title as an extra.
     */
    private class TimingAdapter : RecyclerView.Adapter<TimingAdapter.Holder>() {
        class Holder(val binding: ItemTimingBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * icons and titles are parallel lists read at the same position, and getItemCount uses
         * icons, so both must keep the same length and order.
         */
        private val icons = listOf(R.drawable.ic_running, R.drawable.ic_walking, R.drawable.ic_rope_skipping, R.drawable.ic_yoga, R.drawable.ic_dancing)
        private val titles = listOf(R.string.exercise_running, R.string.exercise_walking, R.string.exercise_rope_skipping, R.string.exercise_yoga, R.string.exercise_dancing)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemTimingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = icons.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val context = holder.itemView.context
            val title = context.getString(titles[position])
            holder.binding.iconImage.setImageResource(icons[position])
            holder.binding.titleText.text = title
            // The listener is set again on every bind, so a recycled row opens the title of its
            // current position.
            holder.itemView.setOnClickListener {
                context.startActivity(Intent(context, TimingActivity::class.java).putExtra(TimingActivity.EXTRA_TITLE, title))
            }
        }
    }

    /**
     * Factors for showSteps: metres per step, kilocalories per step, steps counted as one minute,
     * and the daily goal that equals 100%.
     */
    private companion object {
        const val STEP_METRES = 0.7
        const val STEP_KCAL = 0.04
        const val STEPS_PER_MINUTE = 100
        const val STEP_GOAL = 8000
    }
}
