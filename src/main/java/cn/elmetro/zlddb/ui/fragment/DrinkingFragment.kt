/*
 * Drinking tab: shows the stored total for the gender held in AppSettings.isMan. One coroutine
 * follows isMan through a collector. onGenderSelected keeps one more that follows quantityMan or
 * quantityWoman, and cancels the old one on each call. Both run in the view's lifecycle scope, so
 * they stop with the view.
 */
package cn.elmetro.zlddb.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.listeners.DrinkingActionHandler
import app.listeners.DrinkingStateCollector
import app.listeners.DrinkingToggleListener
import cn.elmetro.zlddb.base.BaseBindFragment
import cn.elmetro.zlddb.databinding.FragmentDrinkingBinding
import cn.elmetro.zlddb.vm.AppViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import settings.AppSettings

/**
 * The drinking tab: the amount drunk today by the chosen gender.
 */
class DrinkingFragment : BaseBindFragment() {
    var binding: FragmentDrinkingBinding? = null
    val viewModel = activityViewModels<AppViewModel>()
    /**
     * The running total collector, replaced on every gender change so that only one total is
     * followed.
     */
    private var quantityJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDrinkingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.btnInputDrinking.setOnClickListener(DrinkingActionHandler(this, 0)::invoke)
        binding.flMan.setOnClickListener(DrinkingToggleListener(this, 0))
        binding.flWoman.setOnClickListener(DrinkingToggleListener(this, 1))
        viewLifecycleOwner.lifecycleScope.launch { AppSettings.isMan.collect(DrinkingStateCollector(this@DrinkingFragment, 2)) }
        // Starts following the total for the current value of isMan.
        onGenderSelected(AppSettings.isMan.value)
    }

    /** Shows the total of the chosen gender, following its changes. */
    fun onGenderSelected(isMan: Boolean) {
        // Cancelling first keeps the man and woman totals from both writing to the view.
        quantityJob?.cancel()
        // viewLifecycleOwner throws IllegalStateException when the view is gone, so calls belong
        // between onCreateView and onDestroyView.
        quantityJob = viewLifecycleOwner.lifecycleScope.launch {
            if (isMan) {
                AppSettings.quantityMan.collect(DrinkingStateCollector(this@DrinkingFragment, 0))
            } else {
                AppSettings.quantityWoman.collect(DrinkingStateCollector(this@DrinkingFragment, 1))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected while the fragment itself lives on.
        binding = null
    }
}
