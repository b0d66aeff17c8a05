package navhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.telnerix.call.MultiRouteFunction
import com.telnerix.call.ui.MainActivity

/**
 * The app's navigation host: the graph is MultiRouteFunction's branch 0, which reads the nav
 * controller, the activity and its view model; the app starts on its home, HLLMAIN.
 */
@Composable
fun NavHostContent(navController: NavHostController) {
    val activity = LocalContext.current as MainActivity
    NavHost(navController, startDestination = "HLLMAIN") {
        MultiRouteFunction(navController, activity, activity.mainVm, 0).invoke(this)
    }
}
