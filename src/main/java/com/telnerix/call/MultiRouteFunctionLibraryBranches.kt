// The bodies that R8 merged into MultiRouteFunction besides the app's navigation graph: Room's
// older generated DAO helpers (branches 1 and 2) and ktor-server's command-line environment setup
// (the last body). They reach library internals with no public counterpart, so this file stays out
// of the build (see the README).
package com.telnerix.call

import config.ServerConfig
import database.DaoTransactionScope
import com.telnerix.call.db.dao.NotificationRecordDao_Impl
import com.telnerix.call.db.model.ReadState
import io.ktor.server.engine.ApplicationEnvironmentBuilder
import io.ktor.server.engine.d_2
import logging.Logger
import server.ServerEnvironment
import java.io.File
import java.net.URI
import java.net.URLClassLoader

internal fun multiRouteLibraryBranch(branch: Int, receiver: Any?, firstArg: Any?, secondArg: Any?, p1: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    return when (branch) {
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
