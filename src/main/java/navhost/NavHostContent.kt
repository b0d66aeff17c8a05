package navhost

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * The app's navigation host. Interim while the screens of the graph are brought into the build.
 */
@Composable
fun NavHostContent(navController: NavHostController) {
}
