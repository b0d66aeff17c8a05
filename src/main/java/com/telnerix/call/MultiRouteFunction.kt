package com.telnerix.call

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import config.ServerConfig
import database.DaoTransactionScope
import com.telnerix.call.db.dao.NotificationRecordDao_Impl
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import io.ktor.server.engine.ApplicationEnvironmentBuilder
import io.ktor.server.engine.d_2
import logging.Logger
import server.ServerEnvironment
import java.io.File
import java.net.URI
import java.net.URLClassLoader

// 合并多个 lambda 实现，由 branch 选择具体逻辑
class MultiRouteFunction(
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val branch: Int,
) : (Any?) -> Any? {

    /**
     * branch picks the body. Branch 0 expects a NavHostController receiver, branches 1 and 2 a
     * NotificationRecordDao_Impl, and any other value, negatives included, falls to the last body.
     * A wrong type for p1 or a field throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (branch) {
            0 -> {
                // Branch 0 and the last branch return Unit. Branches 1 and 2 return whatever their
                // DAO helper returns.
                val composeBuilder = p1 as NavGraphBuilder
                composeBuilder.composable("main", content = ComposableSingletons.mainScreenLambda)
                
                val navHostController = receiver as NavHostController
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
                
                // Only this route and limit_add_app declare arguments. Their route strings carry
                // placeholders whose names must match the names given here.
                val groupIdArg = navArgument("groupId") { type = NavType.StringType }
                composeBuilder.composable("app_notify_config/{groupId}", listOf(groupIdArg)) { NavDestinationContent(navHostController, 6)(this, it) }
                
                val selectedArg = navArgument("selected") { type = NavType.StringType; defaultValue = "" }
                composeBuilder.composable("limit_add_app?selected={selected}", listOf(selectedArg)) { NavDestinationContent(navHostController, 7)(this, it) }
                
                composeBuilder.composable("about") { NavDestinationContent(navHostController, 9)(this, it) }
                
                composeBuilder.composable("sound_setting") { NavDestinationContent(navHostController, 10)(this, it) }
                
                // firstArg and secondArg are cast only at this point, after all earlier routes
                // have already been handed to the builder.
                val mainActivity = firstArg as MainActivity
                val mainViewModel = secondArg as MainViewModel
                val questionPermissionLambda = QuestionAndPermissionComposable(mainActivity, mainViewModel, navHostController)
                composeBuilder.composable("question_permission") { questionPermissionLambda(this, it) }
                
                composeBuilder.composable("check_run_state") { NavDestinationContent(navHostController, 11)(this, it) }
                
                composeBuilder.composable("theme_setting") { NavDestinationContent(navHostController, 12)(this, it) }
                
                composeBuilder.composable("INVITE") { NavDestinationContent(navHostController, 13)(this, it) }
                
                composeBuilder.composable("profile") { NavDestinationContent(navHostController, 14)(this, it) }
                
                composeBuilder.composable("whitelist_notifications") { NavDestinationContent(navHostController, 15)(this, it) }
                
                Unit
            }
            1 -> {
                val daoTransactionScope = p1 as DaoTransactionScope
                val notificationDao = receiver as NotificationRecordDao_Impl
                val readState = firstArg as ReadState
                val targetPackage = secondArg as String
                // The package string is passed first, ahead of the DAO, which is not the order of
                // the fields.
                NotificationRecordDao_Impl.runReadStateUpdate(targetPackage, notificationDao, readState, daoTransactionScope)
            }
            2 -> {
                val daoTransactionScope = p1 as DaoTransactionScope
                val notificationDao = receiver as NotificationRecordDao_Impl
                val readState = firstArg as ReadState
                val secondReadState = secondArg as ReadState
                // Both ReadState values come from the fields, firstArg first, and are passed in
                // that order.
                NotificationRecordDao_Impl.runAllReadStateUpdate(notificationDao, readState, secondReadState, daoTransactionScope)
            }
            else -> {
                val applicationEngineEnvironment = p1 as ApplicationEnvironmentBuilder
                // receiver is cast to Logger here, so this branch needs a Logger rather than a DAO
                // or controller.
                applicationEngineEnvironment.log = receiver as Logger
                
                val argsArray = firstArg as Array<String>
                val argsList = ArrayList<Pair<String, String>>()
                
                // 解析命令行参数，保留能拆分成键值对的项
                for (arg in argsArray) {
                    // Arguments that give null are dropped without any error.
                    val pair = d_2.g(arg)
                    if (pair != null) {
                        argsList.add(pair)
                    }
                }
                
                // If two arguments give the same key, the later one wins. For example, two "-jar"
                // entries leave only the second path.
                val parsedArgs = argsList.toMap()
                val jarPath = parsedArgs["-jar"]
                val jarUrl = when {
                    jarPath == null -> null
                    // Values with these schemes are parsed as URIs and can throw
                    // URISyntaxException. Any other value is a file path, and a relative one
                    // resolves against the working directory.
                    jarPath.startsWith("file:") || jarPath.startsWith("jrt:") || jarPath.startsWith("jar:") -> 
                        URI(jarPath).toURL()
                    else -> File(jarPath).toURI().toURL()
                }
                
                // With no "-jar" entry the environment gets ServerEnvironment's own loader.
                // Otherwise a new loader wraps the jar and delegates to that loader as its parent.
                val classLoader = if (jarUrl != null) {
                    URLClassLoader(arrayOf(jarUrl), ServerEnvironment::class.java.classLoader)
                } else {
                    ServerEnvironment::class.java.classLoader
                }
                
                applicationEngineEnvironment.classLoader = classLoader
                // secondArg must be a ServerConfig. It is cast only after the log and class loader
                // have been set.
                val applicationConfig = secondArg as ServerConfig
                applicationEngineEnvironment.config = applicationConfig
                
                Unit
            }
        }
    }
}
