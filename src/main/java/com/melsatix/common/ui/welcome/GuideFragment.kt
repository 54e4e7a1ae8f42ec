/*
 * Shows one guide step as a prompt label over three images and reports which image the user
 * picked. newInstance packs step, sex and openStatus into the arguments, and onCreate reads them
 * back. onViewCreated picks the label and images from step, and tapping an image sets
 * binding.select to 1, 2 or 3. The next button refuses to go on while select is still -1, and
 * otherwise posts the choice on the "guide_next_tag" EventBus channel.
 */
package com.melsatix.common.ui.welcome

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import com.melsatix.common.R
import com.melsatix.common.bean.GuideItem
import com.melsatix.common.databinding.FrgamentGuideBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseXmlBindingFragment
import kotlin.properties.Delegates

class GuideFragment : BaseXmlBindingFragment<FrgamentGuideBinding>() {
    override val layoutId: Int
        get() = R.layout.frgament_guide

    /**
     * Delegates.notNull throws if these are read before onCreate assigns them.
     */
    private var step by Delegates.notNull<Int>()
    private var sex by Delegates.notNull<Int>()
    private var openStatus by Delegates.notNull<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults are step 0, sex 0 and openStatus true, and step 0 gives
        // an empty label with the same images as step 4.
        step = arguments?.getInt("step") ?: 0
        sex = arguments?.getInt("sex") ?: 0
        openStatus = arguments?.getBoolean("openStatus") ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 means nothing is chosen yet, and the image clicks replace it with 1 to 3.
        binding.select = -1
        val label = when (step) {
            2 -> "你想在陌尤找到什么"
            // sex 1 picks the first wording, and any other value, including the default 0, picks
            // the second.
            3 -> if (sex == 1) "你喜欢那种类型的她" else "你认为自己是"
            4 -> "你更喜欢哪种关系"
            else -> ""
        }
        var str: CharSequence = label
        if (step == 2) {
            val spannable = SpannableString(label)
            val color = this.requireContext().resources.getColor(R.color.colorAppText)
            val span = ForegroundColorSpan(color)
            // Colours the characters at indices 3 and 4, since the end index 5 is exclusive. Only
            // step 2's label gets this span, so the indices need to fit only that string.
            spannable.setSpan(span, 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            str = spannable
        }
        binding.tvLabel.text = str
        binding.step = step
        binding.openStatus = openStatus
        val list = when (step) {
            2 -> mutableListOf<GuideItem>().apply {
                add(GuideItem(R.drawable.guide_step11))
                add(GuideItem(R.drawable.guide_step12))
                add(GuideItem(R.drawable.guide_step13))
            }
            3 -> mutableListOf<GuideItem>().apply {
                add(GuideItem(R.drawable.guide_step21))
                add(GuideItem(R.drawable.guide_step22))
                add(GuideItem(R.drawable.guide_step24))
            }
            else -> mutableListOf<GuideItem>().apply {
                add(GuideItem(R.drawable.guide_step31))
                add(GuideItem(R.drawable.guide_step32))
                add(GuideItem(R.drawable.guide_step33))
            }
        }

        // Every branch adds exactly three items, so indices 0 to 2 always exist.
        binding.item0 = list[0]
        binding.item1 = list[1]
        binding.item2 = list[2]

        binding.iv1.setOnClickListener {
            binding.select = 1
        }
        binding.iv2.setOnClickListener {
            binding.select = 2
        }
        binding.iv3.setOnClickListener {
            binding.select = 3
        }
        binding.btnNext.setOnClickListener {
            // The posted value is the image number 1 to 3, not the list index 0 to 2.
            if (binding.select == -1) {
                val sequence: CharSequence = "请选择一个选项"
                val toast = Toast.makeText(requireActivity(), sequence, Toast.LENGTH_SHORT)
                toast.show()
            } else
                EventBus.getInstance().with<Int>("guide_next_tag")
                        .value = binding.select

        }
    }

    companion object {
        /**
         * These keys must match the ones onCreate reads, or the defaults apply.
         */
        fun newInstance(step: Int, sex: Int, openStatus: Boolean): GuideFragment {
            val fragment = GuideFragment()
            val args = Bundle()
            args.putInt("step", step)
            args.putInt("sex", sex)
            args.putBoolean("openStatus", openStatus)
            fragment.arguments = args
            return fragment
        }
    }

}
