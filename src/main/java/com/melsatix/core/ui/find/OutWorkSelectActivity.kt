/*
 * Lets the user pick a city from a two-page pager, with index 0 opened by tvInCountry and index 1
 * by tvOutCountry, and lets them search it through the shared view model. The pager and the view
 * model's tabIndex LiveData are kept in step in both directions. When the view model emits a
 * chosen city, this screen opens TimeSelectActivity with request code 11. It closes itself once
 * that screen returns result code 10.
 */
package com.melsatix.core.ui.find

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityOutWorkerSelectBinding
import com.melsatix.core.ui.adapter.FragmentAdapter
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.find.fragment.CitySelectFragment
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.OutWorkSelectViewModel
import com.melsatix.core.viewmodel.OutWorkSelectViewModelFactory
import kotlin.properties.Delegates
import org.jetbrains.anko.startActivityForResult

class OutWorkSelectActivity : BaseBindingActivity<ActivityOutWorkerSelectBinding>() {
    private val outWorkSelectViewModel: OutWorkSelectViewModel by viewModels { OutWorkSelectViewModelFactory() }
    /**
     * The notNull delegate throws if this is read before initData assigns it from the intent, and
     * the citySelect observer reads it.
     */
    private var isRegister: Boolean by Delegates.notNull()
    override fun getLayoutId(): Int {
        return R.layout.activity_out_worker_select
    }

    override fun initData() {
        binding.outWork = outWorkSelectViewModel
        binding.etSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                outWorkSelectViewModel.startSearch.value = true
                SupportUtil.hideShowKeyboard(binding.ivSearch)
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
        isRegister = (intent.getBooleanExtra("isRegister", false))

        if (isRegister) {
            SupportUtil.mark(this, "reg_female_22")
        }
        // A tabIndex change moves the pager here, and the page callback below writes the page
        // back, so either side can drive the tab.
        outWorkSelectViewModel.tabIndex.observe(this, {
            binding.vpPager.setCurrentItem(it, true)
        })
        // With swiping off, pages change only through the two country labels or a tabIndex value.
        binding.vpPager.isUserInputEnabled = false
        binding.vpPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                outWorkSelectViewModel.tabIndex.value = position
            }
        })
        // Each city emitted opens the date picker, passing isRegister, the city and type 1, under
        // request code 11.
        outWorkSelectViewModel.citySelect.observe(this, {
            startActivityForResult<TimeSelectActivity>(
                11,
                "isRegister" to isRegister, "city" to it, "type" to 1
            )
        })
        val showLocation = intent.getBooleanExtra("showLocation", true)

        // The order of these fragments fixes the page indexes that the tvInCountry (0) and
        // tvOutCountry (1) clicks select.
        binding.vpPager.adapter = FragmentAdapter(
            this, mutableListOf(
                CitySelectFragment.newInstance(0, showLocation),
                CitySelectFragment.newInstance(1, showLocation)
            )
        )


        binding.ivSearch.setOnClickListener {
            outWorkSelectViewModel.startSearch.value = true
            SupportUtil.hideShowKeyboard(binding.ivSearch)
        }
        binding.ivClose.setOnClickListener {
            // The key is cleared before startSearch is set, so the search that follows runs with
            // an empty key.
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

    override fun setToolBar() {
    }

    override fun title(): String {
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // TimeSelectActivity sets 10 after a travel is added, so this closes the city picker as
        // well, and the user does not return to it.
        if (requestCode == 11 && resultCode == 10) {
            finish()
        }

    }
}
