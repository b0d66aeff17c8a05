package com.telnerix.call.ui.common.numberpicker

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.chargemap.compose.numberpicker.ListItemPicker

/**
 * A composable for selecting a number from a [range], given a [value].
 *
 * @param modifier modifier for the base [ListItemPicker].
 * @param formatter formatter for displaying the numbers.
 * @param value the current number.
 * @param onValueChange callback for setting the number value.
 * @param color active line color.
 * @param range a range of numbers from which to choose.
 * @param textStyle styling for the [Text].
 * */
@Composable
fun NumberPicker(
    modifier: Modifier = Modifier,
    formatter: (Int) -> String = { value -> "$value" },
    value: Int,
    onValueChange: (Int) -> Unit,
    color: Color = MaterialTheme.colors.primary,
    range: Iterable<Int>,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // The range is copied into a new List on every recomposition, so an unbounded Iterable would
    // never finish here. ListItemPicker receives that List, not the Iterable itself.
    ListItemPicker(
        modifier = modifier,
        label = formatter,
        value = value,
        onValueChange = onValueChange,
        dividersColor = color,
        list = range.toList(),
        textStyle = textStyle
    )
}
