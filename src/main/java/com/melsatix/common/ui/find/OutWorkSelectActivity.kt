/*
 * Lets the user pick a city from one of two CitySelectFragment pages (indices 0 and 1) in a
 * ViewPager2, then opens TimeSelectActivity with that city. The activity and its fragments share
 * OutWorkSelectViewModel. Its tabIndex stays in step with the pager in both directions. The search
 * field, search icon and close icon write startSearch and searchKey. A new citySelect value starts
 * the launch. When the launched screen returns result code 10 for request 11, this screen closes
 * as well.
 */
package com.melsatix.common.ui.find

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityOutWorkerSelectBinding
import com.melsatix.common.ui.adapter.FragmentAdapter
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.find.fragment.CitySelectFragment
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.OutWorkSelectViewModel
import com.melsatix.common.viewmodel.OutWorkSelectViewModelFactory
import kotlin.properties.Delegates
import org.jetbrains.anko.startActivityForResult

class OutWorkSelectActivity : BaseBindingActivity<ActivityOutWorkerSelectBinding>() {

    private val outWorkSelectViewModel by viewModels<OutWorkSelectViewModel> { OutWorkSelectViewModelFactory() }

    /**
     * Delegates.notNull throws if this is read before it is set. It is assigned in initData before
     * the citySelect observer that reads it is registered.
     */
    private var isRegister by Delegates.notNull<Boolean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_out_worker_select
    }

    override fun title(): String {
        return ""
    }

    override fun setToolBar() {
    }

    override fun initData() {
        binding.outWork = outWorkSelectViewModel
        // The keyboard's search action does the same as tapping ivSearch. Returning true consumes
        // the action, and any other action is left to the default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                outWorkSelectViewModel.startSearch.value = true
                SupportUtil.hideShowKeyboard(binding.ivSearch)
                true
            } else {
                false
            }
        }
        isRegister = intent.getBooleanExtra("isRegister", false)
        if (isRegister) {
            SupportUtil.mark(this, "reg_female_22")
        }
        // tabIndex and the page callback feed each other. The loop stops because ViewPager2
        // ignores a request for the page it already shows.
        outWorkSelectViewModel.tabIndex.observe(this, Observer {
            binding.vpPager.setCurrentItem(it, true)
        })
        // With swiping off, pages change only through the two tab labels or tabIndex.
        binding.vpPager.isUserInputEnabled = false
        binding.vpPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                outWorkSelectViewModel.tabIndex.value = position
            }
        })
        outWorkSelectViewModel.citySelect.observe(this, Observer {
            // Request code 11 is the one matched in onActivityResult.
            startActivityForResult<TimeSelectActivity>(11, "isRegister" to isRegister, "city" to it, "type" to 1)
        })
        // This defaults to true when the extra is absent and is passed to both fragments.
        val showLocation = intent.getBooleanExtra("showLocation", true)
        binding.vpPager.adapter =
            FragmentAdapter(
                this,
                mutableListOf<Fragment>(CitySelectFragment.newInstance(0, showLocation), CitySelectFragment.newInstance(1, showLocation))
            )
        binding.ivSearch.setOnClickListener {
            outWorkSelectViewModel.startSearch.value = true
            SupportUtil.hideShowKeyboard(binding.ivSearch)
        }
        binding.ivClose.setOnClickListener {
            // Clearing the key and then setting startSearch signals a new search with an empty
            // key.
            outWorkSelectViewModel.searchKey.value = ""
            outWorkSelectViewModel.startSearch.value = true
        }


        binding.tvInCountry.setOnClickListener {
            binding.vpPager.setCurrentItem(0, true)
        }
        binding.tvOutCountry.setOnClickListener {
            binding.vpPager.setCurrentItem(1, true)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close this screen as well when TimeSelectActivity reports result code 10
        if (requestCode == 11 && resultCode == 10) {
            finish()
        }
    }
}
