/*
 * Runs a paged questionnaire from the shared RegisterViewModel, writes each answer into matchItem,
 * and then hands off to FakeMatchingActivity. initData builds the pages: an optional source page,
 * plus three GuideFragment pages when open status is on. Swiping is disabled, so pages advance
 * only when a "guide_next_tag" event arrives through EventBus. The last page, or an empty page
 * list, sets atmosphere and source and calls manSubSource. Setting register to 2 makes
 * registerObserver finish this activity.
 */
package com.melsatix.common.ui.welcome

import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityGuideBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.FragmentAdapter
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.startActivity

class GuideActivity :BaseBindingActivity<ActivityGuideBinding>(){
    private var registerViewModel =
        ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)

    /**
     * Only the value 2 finishes; every other register value is ignored.
     */
    private val finishActivity2: (Int)->Unit = { if (it == 2) {finish()}}
    // 同一个实例用于注册和移除
    private val registerObserver = Observer<Int> { finishActivity2(it) }
    /**
     * observeForever is not bound to the lifecycle, so the observer must be removed here, using
     * the same instance that was added.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().clearKey("guide_next_tag", this)
        registerViewModel.register.removeObserver(registerObserver)
    }

    /**
     * Past the first page, toolbar back moves one page back with animation instead of leaving; on
     * page 0 the base handler runs. onBackPressedSupport below applies the same rule to system
     * back.
     */
    override fun onBackClick() {
        if (binding.vpGuide.currentItem > 0)
            findViewById<ViewPager2>(R.id.vpGuide).setCurrentItem(binding.vpGuide.currentItem - 1, true)
        else super.onBackClick()
    }

    override fun onBackPressedSupport() {
        if (binding.vpGuide.currentItem > 0)
            findViewById<ViewPager2>(R.id.vpGuide).setCurrentItem(binding.vpGuide.currentItem - 1, true)
        else super.onBackPressedSupport()
    }

    /**
     * The title is blanked, and navigation clicks go to onBackClick, so they page back first.
     */
    override fun setToolBar() {
        toolbar = binding.root.findViewById<Toolbar>(R.id.commonToolbar)
        toolbar.setBackgroundColor(Color.WHITE)
        toolbar.setNavigationIcon(R.drawable.btn_toolbar_back_black)
        findViewById<TextView>(R.id.toolBarText).text = ""
        toolbar.setNavigationOnClickListener {
            onBackClick()
        }
    }

    override fun initData() {
        registerViewModel.register.observeForever(registerObserver)  //监听注册状态
        binding.registerViewModel = registerViewModel
        // The !! throws if sex was not set before this screen opened.
        val sex = registerViewModel.sex.value!!
        val openStatus = registerViewModel.getOpenStatus()
        val fgtList = mutableListOf<Fragment>()
        if (registerViewModel.getOpenSource()) {  //注册来源开启时添加来源引导页
            fgtList.add(GuideSourceFragment.newInstance(sex, openStatus))
        }
        if (openStatus) fgtList.addAll(
            listOf(
                GuideFragment.newInstance(2, sex, openStatus),
                GuideFragment.newInstance(3, sex, openStatus),
                GuideFragment.newInstance(4,sex,openStatus)
            )
        )
        // No pages (source and open status both off): the guide is skipped, and submission and
        // navigation happen at once, without waiting for manSubSuccess.
        if (fgtList.isEmpty()){
            registerViewModel.apply {
                matchItem.atmosphere = "1"
                source.value = GuideSourceFragment.getSource()
                manSubSource()
            }
            startActivity<FakeMatchingActivity>()
            registerViewModel.register.value = 2
        } else {
            findViewById<ViewPager2>(R.id.vpGuide).adapter = FragmentAdapter(this, fgtList)
            findViewById<ViewPager2>(R.id.vpGuide).isUserInputEnabled = false
            // Default relation; it is overwritten only if the third guide page is answered.
            registerViewModel.matchItem.relation = "1"
            // Example: with no source page the pages are indexes 0..2, so index 1 + 1 = 2 selects
            // the second branch. With the source page present, index 0 is that page and matches no
            // branch.
            val pageOffset = if (registerViewModel.getOpenSource()) 0 else 1
            // The observer is bound to this activity's lifecycle; it receives the chosen option as
            // an Int.
            EventBus.getInstance().withCleanPre<Int>("guide_next_tag").observe(this,
                {
                    // Branches key on page index, shifted by one when the source page is absent so
                    // they line up with the guide pages.
                    when (findViewById<ViewPager2>(R.id.vpGuide).currentItem + pageOffset) {
                        1 -> {
                            SupportUtil.mark(this, if (sex == 1)  "reg_male_03" else "reg_female_03")
                            // Options 1–3 pick a specific mark; any other option passes an empty
                            // key.
                            SupportUtil.mark(
                                this,
                                when (it) {
                                    1 -> "reg_male_03_date"
                                    2 -> "reg_male_03_travel"
                                    3 -> "reg_male_03_business"
                                    else ->""
                                }
                            )
                            registerViewModel.matchItem.from = "1"
                            registerViewModel.matchItem.want = "1"
                        }
                        2 -> {
                            SupportUtil.mark(this, if (sex == 1)  "reg_male_04" else "reg_female_04")
                            // Options 1 and 2 map to "2", any other option to "3". Sex 1 stores
                            // the result in want, any other sex in from; for example, sex 2 with
                            // option 3 gives from = "3".
                            if (sex == 1) {
                                registerViewModel.matchItem.want =
                                    if (it == 1 || it == 2) "2" else "3"
                            }else{
                                registerViewModel.matchItem.from =
                                    if (it == 1 || it == 2) "2" else "3"
                            }
                        }
                        3 -> {
                            SupportUtil.mark(this, if (sex == 1)  "reg_male_05" else "reg_female_05")
                            // Option 1 gives "1", option 2 gives "3", anything else "4".
                            registerViewModel.matchItem.relation = when (it) {
                                1 -> "1"
                                2 -> "3"
                                else -> "4"
                            }

                        }
                    }
                    // After recording, the last page submits. For example, with 4 pages, index 3 +
                    // 1 == 4. Otherwise the pager advances, and because user swiping is off, this
                    // is the only way forward.
                    if (findViewById<ViewPager2>(R.id.vpGuide).currentItem + 1 == fgtList.size) {
                        registerViewModel.apply {
                            matchItem.atmosphere = "1"
                            source.value = GuideSourceFragment.getSource()
                            manSubSource()
                        }
                    } else {
                        findViewById<ViewPager2>(R.id.vpGuide).setCurrentItem(findViewById<ViewPager2>(R.id.vpGuide).currentItem + 1, true)
                    }
                })
            // Any emission, whatever its value, opens the next screen; register = 2 then finishes
            // this activity through registerObserver.
            registerViewModel.manSubSuccess.observe(this) {
                startActivity<FakeMatchingActivity>()
                registerViewModel.register.value = 2
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun title(): String {
        return ""
    }
}
