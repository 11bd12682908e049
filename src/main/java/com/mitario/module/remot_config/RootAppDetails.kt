/*
 * Groups a live and a staging AppInfo, either of which may be null.
 */
package com.mitario.module.remot_config

data class RootAppDetails(
    val live:AppInfo?,
    val staging:AppInfo?
)

/**
 * Returns live only; the result is null when live is missing.
 */
fun RootAppDetails.appDetail(): AppInfo? {
    return live
}
