/*
 * Collects a typed source text as one guide step. onCreate reads sex and openStatus from the
 * bundle built by newInstance. onViewCreated styles the label, hides the step markers when
 * openStatus is false, and makes the keyboard's Done key close the keyboard. On submit, a
 * non-empty entry is stored in the companion's source field, which getSource reads, and 1 is
 * posted on the "guide_next_tag" EventBus channel. An empty entry only shows a toast.
 */
package com.melsatix.common.ui.welcome

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.melsatix.common.R
import com.melsatix.common.event.EventBus
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.setStopFastClickListener
import kotlin.properties.Delegates

class GuideSourceFragment : Fragment() {
    private var sex by Delegates.notNull<Int>()
    private var openStatus by Delegates.notNull<Boolean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to sex 0 and openStatus true.
        sex = arguments?.getInt("sex") ?: 0
        openStatus = arguments?.getBoolean("openStatus") ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_source, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spannable = SpannableString(getString(R.string.how_are_you_now_us))
        val color = resources.getColor(R.color.colorAppText)
        // The colour covers indices 7 and 8 and the size covers 7 to 9. Both ranges assume the
        // string resource has at least 10 characters, or setSpan throws.
        spannable.setSpan(ForegroundColorSpan(color), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // true makes 26 a dp value, so the text size scales with screen density.
        spannable.setSpan(AbsoluteSizeSpan(26, true), 7, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (!openStatus) {
            // The lines become INVISIBLE and keep their space, while the step labels become GONE
            // and collapse.
            requireView().findViewById<View>(R.id.line1).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvStep2).visibility = View.GONE
            requireView().findViewById<View>(R.id.line2).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvStep3).visibility = View.GONE
            requireView().findViewById<View>(R.id.line3).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvStep4).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvLabel).text = spannable
        requireView().findViewById<TextInputEditText>(R.id.tieEdit).setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                SupportUtil.hideShowKeyboard(requireView().findViewById<TextInputEditText>(R.id.tieEdit))
                true
            } else false
        }

        requireView().findViewById<Button>(R.id.btnSubmit).setStopFastClickListener {
            // Text made only of spaces passes this check.
            if (requireView().findViewById<TextInputEditText>(R.id.tieEdit).text.toString().isNotEmpty()) {
                source = requireView().findViewById<TextInputEditText>(R.id.tieEdit).text.toString()
                // This always posts 1, whereas GuideFragment posts the chosen option.
                EventBus.getInstance().with<Int>("guide_next_tag").value = 1
                // The event name depends on sex: 1 gives the male name and any other value gives
                // the female one.
                SupportUtil.mark(requireContext(), if (sex == 1) "reg_male_02" else "reg_female_02")
            } else {
                val sequence: CharSequence = "请填写渠道"
                val toast = Toast.makeText(requireActivity(), sequence, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    companion object {
        /**
         * This is one static field for the whole process. The last submitted text outlives this
         * fragment and is shared by every instance until it is overwritten, and it starts empty.
         */
        private var source = ""

        fun getSource() = source
        fun newInstance(sex: Int, openStatus: Boolean): GuideSourceFragment {
            val fragment = GuideSourceFragment()
            val args = Bundle()
            args.putInt("sex", sex)
            args.putBoolean("openStatus", openStatus)
            fragment.arguments = args
            return fragment
        }
    }
}
