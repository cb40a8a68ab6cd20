/*
 * BMI tab: inflates its view in onCreateView and clears the binding in onDestroyView. In between,
 * it selects gender 1 by default and wires the gender and evaluate buttons to listeners that get
 * this fragment and a number.
 */
package cn.elmetro.zlddb.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.listeners.BmiActionHandler
import app.listeners.GenderToggleListener
import cn.elmetro.zlddb.base.BaseBindFragment
import cn.elmetro.zlddb.databinding.FragmentBmiBinding
import cn.elmetro.zlddb.vm.AppViewModel

/**
 * The BMI tab: height and weight in, BMI out on the indicator.
 */
class BMIFragment : BaseBindFragment() {
    /**
     * Null outside the view's lifetime, so a listener reading it after onDestroyView sees null.
     */
    var binding: FragmentBmiBinding? = null
    /**
     * A Lazy for the host activity's AppViewModel, shared with it and read through value.
     */
    val viewModel = activityViewModels<AppViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBmiBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.ivGender1.isSelected = true
        binding.btnGender1.setOnClickListener(GenderToggleListener(this, 0))
        binding.btnGender2.setOnClickListener(GenderToggleListener(this, 1))
        // Passes the handler's invoke as the click function; 0 and 1 tell the two buttons apart.
        binding.btnEvaluate.setOnClickListener(BmiActionHandler(this, 0)::invoke)
        binding.btnResetEvaluate.setOnClickListener(BmiActionHandler(this, 1)::invoke)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
