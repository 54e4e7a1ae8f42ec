/*
 * Shows the match description screen, whose button opens GuideActivity, and closes itself when
 * registration reports 2. RegisterViewModel comes from ShareModeProvider's store, so this screen
 * sees the same register and sex data as other screens using that provider. The register observer
 * is added in onCreate and removed in onDestroy.
 */
package com.melsatix.common.ui.welcome

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.R
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.startActivity

class MatchDescActivity : AppCompatActivity() {

    /**
     * This is created when the activity object is constructed, before onCreate runs.
     */
    private var registerViewModel =
        ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)

    // Kept as one Observer instance so the same object is registered and removed
    private val finishActivity2 = Observer<Int> { value: Int? ->
        when (value) {
            2 -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SupportUtil.mark(this, "reg_005")
        // observeForever ignores the lifecycle, so only the removal in onDestroy stops callbacks
        // to this activity.
        registerViewModel.register.observeForever(finishActivity2)
        setContentView(R.layout.activity_match_desc)
        findViewById<Button>(R.id.btnNext).setOnClickListener {
            startActivity<GuideActivity>()
        }
        // Only sex 2 changes the text, and other values keep the layout's own.
        when (registerViewModel.sex.value) {
            2 -> {
                findViewById<TextView>(R.id.tvSearch).text= "寻找你喜欢的男生"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        registerViewModel.register.removeObserver(finishActivity2)
    }
}
