/*
 * Builds the app's navigation graph: for branch 0, invoke takes a NavGraphBuilder and registers
 * each route string with the composable that draws it, and for any other branch it does nothing
 * and returns Unit. The NavHostController in receiver is captured by most destinations, while
 * firstArg and secondArg must be the MainActivity and MainViewModel used only by
 * question_permission. The fields are only cast inside invoke, so a wrong type fails when invoke
 * runs, not at construction.
 */
package com.telnerix.call

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.material3.Scaffold
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.hll.HLLGroupScreen
import com.telnerix.call.ui.hll.HLLHomeScreen
import com.telnerix.call.ui.hll.HLLInviteScreen
import com.telnerix.call.ui.hll.HLLMineScreen
import com.telnerix.call.ui.setting.NavBarSettingScreen
import com.telnerix.call.ui.setting.SettingsScreen

// 合并多个 lambda 实现，由 branch 选择具体逻辑
class MultiRouteFunction(
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val branch: Int,
) : (Any?) -> Any? {

    /**
     * branch picks the body. Branch 0 expects a NavHostController receiver; A wrong type for p1 or
     * a field throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (branch) {
            // Routes are added in source order and each cast runs only when reached. So if
            // receiver is not a NavHostController, "main" is already registered when the cast
            // below throws.
            0 -> {
                val composeBuilder = p1 as NavGraphBuilder
                // This route reuses a shared lambda from ComposableSingletons, so it needs no
                // controller.
                composeBuilder.composable("main", content = ComposableSingletons.mainScreenLambda)
                
                val navHostController = receiver as NavHostController
                // Each route builds a NavDestinationContent from the controller and an integer,
                // then calls it with the content lambda's receiver scope (this) and back stack
                // entry (it). Across this branch the integers run 0 through 23, each used once.
                // The object is built inside the content lambda, so it is rebuilt each time that
                // content recomposes.
                composeBuilder.composable("wechat_login") { NavDestinationContent(navHostController, 8)(this, it) }
                
                composeBuilder.composable("sms_login") { NavDestinationContent(navHostController, 16)(this, it) }
                
                composeBuilder.composable("password_login") { NavDestinationContent(navHostController, 17)(this, it) }
                
                composeBuilder.composable("HLLMAIN", content = ComposableSingletons.hllMainScreenLambda)
                
                composeBuilder.composable("HLLFILTER") { NavDestinationContent(navHostController, 18)(this, it) }
                
                composeBuilder.composable("app_notify", content = ComposableSingletons.appNotifyScreenLambda)
                
                composeBuilder.composable("notify_history") { NavDestinationContent(navHostController, 19)(this, it) }
                
                composeBuilder.composable("report_time") { NavDestinationContent(navHostController, 20)(this, it) }
                
                composeBuilder.composable("incoming") { NavDestinationContent(navHostController, 21)(this, it) }
                
                composeBuilder.composable("bluetooth") { NavDestinationContent(navHostController, 22)(this, it) }
                
                composeBuilder.composable("wifi") { NavDestinationContent(navHostController, 23)(this, it) }
                
                composeBuilder.composable("battery") { NavDestinationContent(navHostController, 0)(this, it) }
                
                composeBuilder.composable("member_ship") { NavDestinationContent(navHostController, 1)(this, it) }
                
                composeBuilder.composable("report_period") { NavDestinationContent(navHostController, 2)(this, it) }
                
                composeBuilder.composable("filter") { NavDestinationContent(navHostController, 3)(this, it) }
                
                composeBuilder.composable("report_setting") { NavDestinationContent(navHostController, 4)(this, it) }
                
                composeBuilder.composable("advanced_setting") { NavDestinationContent(navHostController, 5)(this, it) }
                
                val groupIdArg = navArgument("groupId") { type = NavType.StringType }
                // The {groupId} placeholder must match the argument name, so navigating to
                // "app_notify_config/abc" gives groupId "abc". It is a path segment, so a route
                // without it does not match.
                composeBuilder.composable("app_notify_config/{groupId}", listOf(groupIdArg)) { NavDestinationContent(navHostController, 6)(this, it) }
                
                // With the default "", navigating to plain "limit_add_app" still matches and gives
                // selected as an empty string.
                val selectedArg = navArgument("selected") { type = NavType.StringType; defaultValue = "" }
                composeBuilder.composable("limit_add_app?selected={selected}", listOf(selectedArg)) { NavDestinationContent(navHostController, 7)(this, it) }
                
                composeBuilder.composable("about") { NavDestinationContent(navHostController, 9)(this, it) }
                
                composeBuilder.composable("sound_setting") { NavDestinationContent(navHostController, 10)(this, it) }
                
                // These casts run only after more than twenty routes are registered, so a wrong
                // firstArg or secondArg type throws partway through the graph.
                val mainActivity = firstArg as MainActivity
                val mainViewModel = secondArg as MainViewModel
                // This lambda is built once, outside the content, so every composition of
                // question_permission calls the same instance, unlike the per-composition
                // NavDestinationContent objects.
                val questionPermissionLambda = QuestionAndPermissionComposable(mainActivity, mainViewModel, navHostController)
                composeBuilder.composable("question_permission") { questionPermissionLambda(this, it) }
                
                composeBuilder.composable("check_run_state") { NavDestinationContent(navHostController, 11)(this, it) }
                
                composeBuilder.composable("theme_setting") { NavDestinationContent(navHostController, 12)(this, it) }
                
                composeBuilder.composable("INVITE") { NavDestinationContent(navHostController, 13)(this, it) }
                
                composeBuilder.composable("profile") { NavDestinationContent(navHostController, 14)(this, it) }
                
                composeBuilder.composable("whitelist_notifications") { NavDestinationContent(navHostController, 15)(this, it) }

                // The settings tab and its bottom-bar page, which the HLL menu and the tab open.
                composeBuilder.composable("setting") {
                    // A new SettingsScreen is made on each composition. Its topBar goes to
                    // Scaffold, and inside the Scaffold lambda "it" is the padding Scaffold
                    // passes, not the back stack entry.
                    val page = SettingsScreen()
                    Scaffold(topBar = page.topBar) { page.content(it) }
                }
                composeBuilder.composable("nav_bar_setting") {
                    // The four HLL screens are passed in this list order. Back pops the
                    // controller's stack and ignores whether anything was popped.
                    NavBarSettingScreen(
                        listOf(HLLHomeScreen(), HLLGroupScreen(), HLLInviteScreen(), HLLMineScreen()),
                        onBack = { navHostController.popBackStack() },
                    )
                }
                
                // Returning Unit gives the (Any?) -> Any? signature a value for the branch that
                // did its work through side effects.
                Unit
            }
            // The other bodies R8 merged into this class (Room and ktor-server lambdas) stand in
            // MultiRouteFunctionLibraryBranches.kt, which stays out of the build.
            else -> Unit
        }
    }
}
