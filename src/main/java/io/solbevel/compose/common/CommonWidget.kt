package io.solbevel.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.solbevel.compose.composeTheme.colorAssets
import io.solbevel.compose.composeTheme.textStyle

/**
 * 标题栏: back icon at the start, the title centred, an optional text action at the end. A light
 * bar is white with black text; isLight = false gives a black bar with white text.
 */
@Composable
fun WTopBar(
    title: String,
    isLight: Boolean = true,
    @DrawableRes backIcon: Int,
    onBackClick: () -> Unit,
    rightTxt: String? = null,
    rightTxtCallback: () -> Unit = {},
) {
    // Used for the title and the action text; the bar background takes the opposite shade.
    val contentColor = if (isLight) Color.Black else Color.White
    Box(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(if (isLight) MaterialTheme.colorAssets.bgWhite else MaterialTheme.colorAssets.black)
    ) {
        // size comes before clickable, so the whole 48dp square reacts to taps while padding
        // shrinks the icon to 24dp.
        Image(
            painterResource(backIcon),
            contentDescription = "返回",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(48.dp)
                .clickable(onClick = onBackClick)
                .padding(12.dp)
        )
        // Centred on the full bar width, not on the space between back icon and action.
        Text(
            title,
            Modifier.align(Alignment.Center),
            style = MaterialTheme.textStyle.sp18.copy(color = contentColor, fontWeight = FontWeight.Bold)
        )
        // Only null hides the action; an empty string still adds a tappable, padded item.
        if (rightTxt != null) {
            Text(
                rightTxt,
                Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = rightTxtCallback)
                    .padding(horizontal = 15.dp),
                style = MaterialTheme.textStyle.sp15.copy(color = contentColor)
            )
        }
    }
}

/**
 * 空页面: shown in place of a list that has no entries.
 */
@Composable
fun EmptyPage() {
    // Fills whatever space its parent gives and centres the text in it.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("暂无数据", style = MaterialTheme.textStyle.sp15.copy(color = MaterialTheme.colorAssets.txtGray))
    }
}

/**
 * 输入框 with a placeholder shown while the value is empty.
 */
@Composable
fun InputEditText(
    value: String,
    modifier: Modifier,
    valueChange: (String) -> Unit,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle,
    placeholder: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The text and placeholder start at the top left of the field.
    InputField(value, modifier, valueChange, textStyle, placeholderTextStyle, placeholder, keyboardOptions, Alignment.TopStart)
}

/**
 * 居中输入框: as InputEditText, with the text and the placeholder centred.
 */
@Composable
fun CenterInputEditText(
    value: String,
    modifier: Modifier,
    valueChange: (String) -> Unit,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle,
    placeholder: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // Both styles and the box are centred, so the placeholder sits where the typed text will
    // appear.
    InputField(
        value, modifier, valueChange,
        textStyle.copy(textAlign = TextAlign.Center),
        placeholderTextStyle.copy(textAlign = TextAlign.Center),
        placeholder, keyboardOptions, Alignment.Center
    )
}

/**
 * Shared body of both input fields; alignment places the placeholder and the text within the
 * field.
 */
@Composable
private fun InputField(
    value: String,
    modifier: Modifier,
    valueChange: (String) -> Unit,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    alignment: Alignment,
) {
    BasicTextField(
        value = value,
        onValueChange = valueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        decorationBox = { innerTextField ->
            Box(contentAlignment = alignment) {
                // Drawn before innerTextField, so the cursor and text are on top; it takes no
                // input itself.
                if (value.isEmpty()) Text(placeholder, style = placeholderTextStyle)
                innerTextField()
            }
        }
    )
}
