package com.melsatix.common.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.melsatix.common.R
import com.melsatix.common.ui.base.BaseFragment
import io.solbevel.compose.common.WTopBar
import io.solbevel.compose.composeTheme.AppTheme
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle

/**
 * 女神/富豪认证未通过或兑换失败时查看原因
 */
class FgtLadyOrRichFailReason : BaseFragment() {
    companion object {
        /**
         * Title defaults to "审核失败". Both values go into the arguments, so they survive the
         * fragment being recreated.
         */
        fun newInstance(msg: String, title: String = "审核失败"): FgtLadyOrRichFailReason {
            return FgtLadyOrRichFailReason().apply {
                arguments = Bundle().apply {
                    putString("msg", msg)
                    putString("title", title)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Missing arguments fall back to empty text instead of failing.
        val title = arguments?.getString("title") ?: ""
        val msg = arguments?.getString("msg") ?: ""
        // The view is built in Compose; there is no layout resource.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Scaffold(topBar = {
                        WTopBar(title = title, backIcon = R.drawable.icon_btn_back, onBackClick = { pop() })
                    }, backgroundColor = MaterialTheme.colorAssets.bgGray) {
                        Text(
                            msg,
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            style = MaterialTheme.textStyle.sp15
                        )
                    }
                }
            }
        }
    }
}
