/*
 * Two demo composables: a modal dialog and a modal bottom sheet. The dialog's visibility belongs
 * to the caller through a shared MutableState that the dialog only ever clears. The bottom sheet
 * owns its own state, which starts hidden. A button opens the sheet and a close icon hides it, and
 * both do so by launching coroutines because showing and hiding are suspend calls.
 */
package io.solbevel.compose.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.launch

/**
 * Draws the dialog whenever it is called and never reads dialogOpen itself, so the caller must
 * call it only while the value is true. A dismiss request, such as a back press or a tap outside,
 * sets the value to false, and the caller's next recomposition then drops the dialog.
 */
@Composable
fun LargerDialog(
    dialogOpen:MutableState<Boolean>
) {
    Dialog(
        onDismissRequest = { dialogOpen.value = false }) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // The white rounded surface gives the text its own card, separate from the dialog's
            // backdrop.
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = Color.White
            ) {
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(text = "Add the following to your android/app/build.gradle file to link the Syncronized Lyrics API in order to create line-by-line lyrics.")
                }
            }
        }

    }
}

@ExperimentalMaterialApi
@Composable
fun ModalBottomSheetLayoutDemo() {

    // The close icon inside the sheet and the button in the main content share this one state, so
    // both act on the same sheet.
    val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // A coroutine launched in this scope is cancelled when the composable leaves composition, so
    // an animation cannot outlive the screen.
    val coroutine = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = {

            Column(
                modifier = Modifier
                    .height(600.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Both children set their own align, so the box's TopStart default affects
                // neither. The title stays centred and the icon sits at the end of the same 50dp
                // row.
                Box(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "评论",
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = 18.sp
                    )
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "close",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable { coroutine.launch { state.hide() } }
                    )
                }

                // The list gets whatever height is left in the 600dp column after the 50dp header,
                // which is 550dp. It scrolls through its 100 rows and composes only the rows that
                // are visible.
                LazyColumn {
                    items(
                        count = 100
                    ) {
                        Text(text = "index_$it")
                    }
                }

            }

        },
        sheetState = state,
        sheetShape = RoundedCornerShape(10.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "title")
            Spacer(modifier = Modifier.height(20.dp))
            Button(onClick = {
                coroutine.launch {
                    state.show()
                }
            }) {
                Text(text = "Shows The Card")
            }
        }
    }


}
