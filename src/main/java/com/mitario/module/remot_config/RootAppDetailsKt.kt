@file:JvmName("RootAppDetailsKt")

package com.mitario.module.remot_config

/**
 * Always returns the live block, never staging; null when live is absent.
 */
fun RootAppDetails.appDetail(): AppInfo? {
    return live
}
