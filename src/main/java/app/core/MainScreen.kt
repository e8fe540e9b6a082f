// The app's root screen under MainContent (issue 11): for now the app's dark theme over its background; the onboarding, invite and tab screens join it with their files.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.solvonia.gosha.MainActivity

@Composable
fun MainScreen(activity: MainActivity) {
    MaterialTheme(colorScheme = darkColorScheme(primary = AppColors.Accent, onPrimary = AppColors.OnAccent,
        background = AppColors.Background, surface = AppColors.Surface, onBackground = AppColors.Text, onSurface = AppColors.Text)) {
        Box(Modifier.fillMaxSize().background(AppColors.Background))
    }
}
