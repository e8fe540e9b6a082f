// The app's own small composables, as FeedbackKt.kt calls them: the primary and secondary buttons, a screen's header, the caption over a title, a divider, the text fields' colours and the bottom panel's shape.
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The arguments are positional in Button's order: onClick, modifier, enabled, shape and then
    // colors. The height is at least 48dp and the corners are rounded by 14dp.
    Button(
        onClick, modifier.heightIn(min = 48.dp), enabled, RoundedCornerShape(14.dp),
        ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = AppColors.OnAccent),
    ) {
        Text(text, style = MaterialTheme.typography.labelLarge)
    }
}

/** A text button; a dangerous action's label is in the error colour. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, danger: Boolean = false) {
    TextButton(onClick, modifier) {
        Text(text, color = if (danger) AppColors.Error else AppColors.Accent, style = MaterialTheme.typography.labelLarge)
    }
}

/** The caption line ("Настройки · …") over the screen's title, and the screen's actions at the end. */
@Composable
fun ScreenHeader(title: String, subtitle: String, modifier: Modifier = Modifier, actions: (@Composable () -> Unit)? = null) {
    // The text column takes weight 1, so the actions keep their natural width at the end of the
    // row.
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // title appears as the small accent caption and subtitle as the large headline, so the
            // subtitle is the larger text.
            Caption(title)
            Text(subtitle, color = AppColors.Text, style = MaterialTheme.typography.headlineSmall)
        }
        // With no actions, the row holds only the text column.
        actions?.invoke()
    }
}

@Composable
fun Caption(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = AppColors.Accent, style = MaterialTheme.typography.labelMedium)
}

@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // 12dp of padding above and below spaces the sections apart around the divider line.
    HorizontalDivider(modifier.padding(vertical = 12.dp), color = AppColors.Border)
}

/**
 * Text colour is the same in both states; focus switches the border and label to the accent
 * colour, from the border colour and the muted colour.
 */
@Composable
fun fieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = AppColors.Text,
    unfocusedTextColor = AppColors.Text,
    cursorColor = AppColors.Accent,
    focusedBorderColor = AppColors.Accent,
    unfocusedBorderColor = AppColors.Border,
    focusedLabelColor = AppColors.Accent,
    unfocusedLabelColor = AppColors.TextMuted,
)

/**
 * Only the top corners are rounded, so a panel at the bottom of the screen meets the bottom edge
 * square.
 */
val PanelShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
