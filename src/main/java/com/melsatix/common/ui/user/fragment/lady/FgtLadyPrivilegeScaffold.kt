package com.melsatix.common.ui.user.fragment.lady

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import io.solbevel.compose.composeTheme.colorAssets

/**
 * Compose screen for FgtLadyPrivilege; reads the fragment's state and navigation, so it must only
 * be invoked while that fragment is attached.
 */
internal class FgtLadyPrivilegeScaffold(private val privilege: FgtLadyPrivilege) {

    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = {
                val vm: FgtLadyUpLevelViewModel by privilege.activityViewModels()
                TopAppBar(
                    title = { Text(text = vm.title) },
                    navigationIcon = {
                        IconButton(
                            onClick = { privilege.findNavController().navigateUp() },
                            content = { Icon(Icons.Filled.ArrowBack, contentDescription = "返回") }
                        )
                    },
                    backgroundColor = MaterialTheme.colorAssets.bgWhite
                )
            },
            backgroundColor = MaterialTheme.colorAssets.bgWhite,
            content = { padding ->

                LazyColumn(Modifier.padding(padding), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Cards get the scaffold padding again, on top of the LazyColumn's own
                    // padding.
                    item { Card(padding) { Basic(privilege) } }
                    item { Card(padding) { AlbumCandy(privilege) } }
                    item { Card(padding) { SeePeople(privilege) } }
                    // WechatCandy and Save are placed without a Card wrapper, unlike the rows
                    // above.
                    item { WechatCandy(privilege) }
                    item { Save(privilege) }
                }
            }
        )
    }
}
