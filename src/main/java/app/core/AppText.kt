// Material3 Text as the lowered code calls it: thirteen arguments, and a defaults mask that
// indexes the parameters of Text with autoSize (text 0, modifier 1, color 2, textDecoration 9,
// textAlign 10, overflow 12, softWrap 13, maxLines 14, minLines 15, style 17). AppText, Texts,
// AppText, TextComposables, TextComponents, Text, Label, ActionButtons and
// zw2 are other names for it.
package app.core

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

open class AppText {
    companion object {
        @JvmStatic
        fun text(
            text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
            textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
            maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
        ) {
            // A clear bit means the caller gave that argument. For example, defaults of 4 (bit 2)
            // leaves only color unset: it becomes Color.Unspecified while every other argument is
            // used as passed.
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            val textModifier = if (given(1)) UiModifier.real(modifier) else Modifier
            val textColor = if (given(2)) Color(color.toULong()) else Color.Unspecified
            // A cast, not a conversion: a non-null value of another type throws
            // ClassCastException.
            val decoration = if (given(9)) textDecoration as TextDecoration? else null
            // TextAlignment is the app's wrapper; real() yields the Compose value, and a null
            // wrapper gives a null align.
            val align = if (given(10)) (textAlign as TextAlignment?)?.real() else null
            val textOverflow = if (given(12)) overflowOf(overflow) else TextOverflow.Clip
            val wrap = if (given(13)) softWrap else true
            // Int.MAX_VALUE and 1 are Text's own defaults for maxLines and minLines, so an unset
            // bit matches calling Text without them.
            val lines = if (given(14)) maxLines else Int.MAX_VALUE
            val least = if (given(15)) minLines else 1
            // A null style, whether given or defaulted, falls back to LocalTextStyle.current in
            // the call below.
            val textStyle = if (given(17)) TextStyleSpec.real(style) else null
            composer.emit {
                Text(
                    text, textModifier, color = textColor, textDecoration = decoration, textAlign = align,
                    overflow = textOverflow, softWrap = wrap, maxLines = lines, minLines = least,
                    style = textStyle ?: LocalTextStyle.current,
                )
            }
        }

        /**
         * Unknown codes fall back to Clip instead of failing. For example, 1 or 4 both give Clip;
         * only 2 and 3 pick Ellipsis and Visible.
         */
        internal fun overflowOf(value: Int) = when (value) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
    }
}
