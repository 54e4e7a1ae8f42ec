/*
 * Runs the registration guide. It builds a pager of question pages from RegisterViewModel flags
 * and writes each answer into matchItem as the user moves forward, then hands off to
 * FakeMatchingActivity. Answers arrive as Int values on the EventBus key guide_next_tag. The page
 * shown at that moment handles each answer, and then the pager either moves forward or, on the
 * last page, calls manSubSource. When manSubSuccess emits, matching starts and register is set to
 * 2, which the forever observer takes as the signal to finish. Back navigation steps the pager
 * backward before it leaves the screen.
 */
package com.melsatix.core.ui.welcome

import android.graphics.Color
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityGuideBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.FragmentAdapter
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.RegisterViewModel
import com.melsatix.core.viewmodel.ShareModeProvider

import org.jetbrains.anko.startActivity

class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {

    /**
     * [handle observe registerViewModel.register]
     * 完成后覆盖，close当前页面
     */
    private val finishActivity2: Observer<Int> = Observer {
        // observeForever is not tied to the lifecycle, so this observer stays attached until
        // onDestroy removes it. Any value other than 2 is ignored.
        if (it == 2) {
            finish()
        }
    }

    private var registerViewModel =
        ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's guide_next_tag registration and detaches the forever observer.
        // Without the removal, the shared view model would keep calling into a destroyed activity.
        EventBus.getInstance().clearKey("guide_next_tag", this)
        registerViewModel.register.removeObserver(finishActivity2)
    }

    override fun title(): String = ""

    override fun onBackClick() {
        // When the page index is above 0, back moves one page left with animation. Only on the
        // first page does the base class handle it.
        if (binding.vpGuide.currentItem > 0) {
            findViewById<ViewPager2>(R.id.vpGuide).setCurrentItem(binding.vpGuide.currentItem - 1, true)
        } else {
            super.onBackClick()
        }
    }

    /**
     * Applies the same page-back rule as onBackClick to the system back key.
     */
    override fun onBackPressedSupport() {
        if (binding.vpGuide.currentItem > 0) {
            findViewById<ViewPager2>(R.id.vpGuide).setCurrentItem(binding.vpGuide.currentItem - 1, true)
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun setToolBar() {
        setToolbar(binding.root.findViewById<Toolbar>(R.id.commonToolbar))
        toolbar.setBackgroundColor(Color.WHITE)
        toolbar.setNavigationIcon(R.drawable.btn_toolbar_back_black)
        findViewById<TextView>(R.id.toolBarText).text = ""
        // The toolbar arrow is routed through onBackClick, so it follows the same page-back rule.
        toolbar.setNavigationOnClickListener {
            onBackClick()
        }
    }

    override fun initData() {
        registerViewModel.register.observeForever(finishActivity2)
        binding.registerViewModel = registerViewModel
        // The !! throws if sex was never set on the shared view model before this screen opened.
        val sex = registerViewModel.sex.value!!
        // 是否打开引导
        val isShow = registerViewModel.openStatus
        // The page order is an optional GuideSourceFragment first, then GuideFragment pages 2, 3
        // and 4. If openSource and openStatus are both true, the list has 4 entries with indices
        // 0..3. If only openStatus is true, it has 3.
        val fgtIds = ArrayList<Fragment>()
        // 是否显示source
        if (registerViewModel.openSource) {
            fgtIds.add(GuideSourceFragment.newInstance(sex, isShow))
        }
        /**
         * 引导页
         * 男，女通用
         */
        if (isShow) {
            fgtIds.addAll(
                listOf(
                    GuideFragment.newInstance(2, sex, isShow),
                    GuideFragment.newInstance(3, sex, isShow),
                    GuideFragment.newInstance(4, sex, isShow),
                )
            )
        }

        // With no pages there is nothing to ask. atmosphere and source are set, manSubSource is
        // called, and matching starts at once without waiting for manSubSuccess. register = 2 then
        // finishes this activity through finishActivity2.
        if (fgtIds.isEmpty()) {
            registerViewModel.matchItem.atmosphere = 1.toString()
            registerViewModel.source.value = GuideSourceFragment.source
            // 开始匹配
            registerViewModel.manSubSource()
            startActivity<FakeMatchingActivity>()
            registerViewModel.register.value = 2
        } else {
            findViewById<ViewPager2>(R.id.vpGuide).adapter = FragmentAdapter(this, fgtIds)
            // Swiping is disabled, so pages change only through guide_next_tag answers and back
            // handling.
            findViewById<ViewPager2>(R.id.vpGuide).isUserInputEnabled = false
            // This is the default relation. Only an answer on index 3 overwrites it.
            registerViewModel.matchItem.relation = "1"
            EventBus.getInstance()
                .withCleanPre<Int>("guide_next_tag")
                .observe(this) {
                    // The branch is picked by pager index, not by which fragment sent the answer,
                    // so the mapping depends on the page order built above. For example, with a
                    // source page, index 1 is GuideFragment 2; without one, index 1 is
                    // GuideFragment 3. Index 0 has no branch, so an answer there only advances the
                    // pager.
                    when (findViewById<ViewPager2>(R.id.vpGuide).currentItem) {
                        2 -> {
                            SupportUtil.mark(
                                this,
                                if (sex == 1) "reg_male_04" else "reg_female_04"
                            )
                            // An answer of 1 or 2 stores "2" and any other answer stores "3". Sex
                            // 1 writes want, and any other sex writes from.
                            if (sex == 1) {
                                registerViewModel.matchItem.want =
                                    if (it == 1 || it == 2) {
                                        "2"
                                    } else {
                                        "3"
                                    }
                            } else {
                                registerViewModel.matchItem.from =
                                    if (it == 1 || it == 2) {
                                        "2"
                                    } else {
                                        "3"
                                    }
                            }
                        }
                        3 -> {
                            SupportUtil.mark(
                                this,
                                if (sex == 1) "reg_male_05" else "reg_female_05"
                            )
                            // Maps answer 1 to "1", answer 2 to "3" and any other answer to "4".
                            registerViewModel.matchItem.relation = when (it) {
                                1 -> {
                                    "1"
                                }
                                2 -> {
                                    "3"
                                }
                                else -> {
                                    "4"
                                }
                            }
                        }
                        1 -> {
                            SupportUtil.mark(
                                this,
                                if (sex == 1) "reg_male_03" else "reg_female_03"
                            )
                            // This second tag is chosen from the answer, and the same
                            // reg_male_03_* names are used whatever the sex.
                            SupportUtil.mark(
                                this,
                                when (it) {
                                    1 -> {
                                        "reg_male_03_date"
                                    }
                                    2 -> {
                                        "reg_male_03_travel"
                                    }
                                    3 -> {
                                        "reg_male_03_business"
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                            )
                            // from and want are both reset to "1", whatever the answer was.
                            registerViewModel.matchItem.from = "1"
                            registerViewModel.matchItem.want = "1"
                        }
                    }
                    // For example, with 4 pages an answer on index 3 gives 3 + 1 == 4, so the view
                    // model submits instead of paging. The screen stays open until manSubSuccess
                    // emits.
                    if (findViewById<ViewPager2>(R.id.vpGuide).currentItem + 1 == fgtIds.size) {
                        registerViewModel.matchItem.atmosphere = 1.toString()
                        registerViewModel.source.value = GuideSourceFragment.source
                        // 开始匹配
                        registerViewModel.manSubSource()
                    } else {
                        findViewById<ViewPager2>(R.id.vpGuide).setCurrentItem(
                            findViewById<ViewPager2>(R.id.vpGuide).currentItem + 1,
                            true
                        )
                    }
                }
            // This is registered only when there are pages. Each emission starts
            // FakeMatchingActivity and sets register to 2, which ends this activity through
            // finishActivity2.
            registerViewModel.manSubSuccess.observe(this) {
                startActivity<FakeMatchingActivity>()
                registerViewModel.register.value = 2
            }
        }
    }
}
