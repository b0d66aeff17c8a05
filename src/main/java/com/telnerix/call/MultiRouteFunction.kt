package com.telnerix.call

import androidx.compose.runtime.internal.a_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.j
import config.ServerConfig
import database.DaoTransactionScope
import com.telnerix.call.db.dao.NotificationRecordDao_Impl
import com.telnerix.call.db.model.ReadState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import io.ktor.server.engine.ApplicationEnvironmentBuilder
import io.ktor.server.engine.d_2
import logging.Logger
import navargs.NavArgumentFactory
import navsetup.ArgumentBuilderBlock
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
                j.i(composeBuilder, "main", null, 
                    ComposableSingletons.rememberedMainScreenLambda, 254)
                
                val navHostController = receiver as NavHostController
                j.i(composeBuilder, "wechat_login", null,
                    a_2(true, -1123256599, NavDestinationContent(navHostController, 8)), 254)
                
                j.i(composeBuilder, "sms_login", null, 
                    a_2(true, -692339798, NavDestinationContent(navHostController, 16)), 254)
                
                j.i(composeBuilder, "password_login", null, 
                    a_2(true, -261422997, NavDestinationContent(navHostController, 17)), 254)
                
                j.i(composeBuilder, "HLLMAIN", null, 
                    ComposableSingletons.rememberedHllScreenLambda, 254)
                
                j.i(composeBuilder, "HLLFILTER", null, 
                    a_2(true, 600410605, NavDestinationContent(navHostController, 18)), 254)
                
                j.i(composeBuilder, "app_notify", null, 
                    ComposableSingletons.rememberedAppNotifyScreenLambda, 254)
                
                j.i(composeBuilder, "notify_history", null, 
                    a_2(true, 1462244207, NavDestinationContent(navHostController, 19)), 254)
                
                j.i(composeBuilder, "report_time", null, 
                    a_2(true, 1893161008, NavDestinationContent(navHostController, 20)), 254)
                
                j.i(composeBuilder, "incoming", null, 
                    a_2(true, -1970889487, NavDestinationContent(navHostController, 21)), 254)
                
                j.i(composeBuilder, "bluetooth", null, 
                    a_2(true, 878960093, NavDestinationContent(navHostController, 22)), 254)
                
                j.i(composeBuilder, "wifi", null, 
                    a_2(true, 1309876894, NavDestinationContent(navHostController, 23)), 254)
                
                j.i(composeBuilder, "battery", null, 
                    a_2(true, 1740793695, NavDestinationContent(navHostController, 0)), 254)
                
                j.i(composeBuilder, "member_ship", null, 
                    a_2(true, -2123256800, NavDestinationContent(navHostController, 1)), 254)
                
                j.i(composeBuilder, "report_period", null, 
                    a_2(true, -1692339999, NavDestinationContent(navHostController, 2)), 254)
                
                j.i(composeBuilder, "filter", null, 
                    a_2(true, -1261423198, NavDestinationContent(navHostController, 3)), 254)
                
                j.i(composeBuilder, "report_setting", null, 
                    a_2(true, -830506397, NavDestinationContent(navHostController, 4)), 254)
                
                j.i(composeBuilder, "advanced_setting", null, 
                    a_2(true, -399589596, NavDestinationContent(navHostController, 5)), 254)
                
                // Only this route and limit_add_app declare arguments. Their route strings carry
                // placeholders whose names must match the names given here.
                val groupIdArg = NavArgumentFactory.named("groupId", ArgumentBuilderBlock(14))
                j.i(composeBuilder, "app_notify_config/{groupId}", listOf(groupIdArg), 
                    a_2(true, 31327205, NavDestinationContent(navHostController, 6)), 252)
                
                val selectedArg = NavArgumentFactory.named("selected", ArgumentBuilderBlock(15))
                j.i(composeBuilder, "limit_add_app?selected={selected}", listOf(selectedArg), 
                    a_2(true, 462244006, NavDestinationContent(navHostController, 7)), 252)
                
                j.i(composeBuilder, "about", null, 
                    a_2(true, 1352479036, NavDestinationContent(navHostController, 9)), 254)
                
                j.i(composeBuilder, "sound_setting", null, 
                    a_2(true, 1783395837, NavDestinationContent(navHostController, 10)), 254)
                
                // firstArg and secondArg are cast only at this point, after all earlier routes
                // have already been handed to the builder.
                val mainActivity = firstArg as MainActivity
                val mainViewModel = secondArg as MainViewModel
                val questionPermissionLambda = QuestionAndPermissionComposable(mainActivity, mainViewModel, navHostController)
                j.i(composeBuilder, "question_permission", null, 
                    a_2(true, -2080654658, questionPermissionLambda), 254)
                
                j.i(composeBuilder, "check_run_state", null, 
                    a_2(true, -1649737857, NavDestinationContent(navHostController, 11)), 254)
                
                j.i(composeBuilder, "theme_setting", null, 
                    a_2(true, -1218821056, NavDestinationContent(navHostController, 12)), 254)
                
                j.i(composeBuilder, "INVITE", null, 
                    a_2(true, -787904255, NavDestinationContent(navHostController, 13)), 254)
                
                j.i(composeBuilder, "profile", null, 
                    a_2(true, -356987454, NavDestinationContent(navHostController, 14)), 254)
                
                j.i(composeBuilder, "whitelist_notifications", null, 
                    a_2(true, 73929347, NavDestinationContent(navHostController, 15)), 254)
                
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
