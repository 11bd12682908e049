package com.mitario.module.home

/**
 * Dismiss callback for the Zomato missing list bottom sheet; forwards only while the activity is alive.
 */
class ZomatoMissingListDismissListener(
    private val activity: HomeActivity,
    private val onDismiss: (isOutOfStockAPI: Boolean, isReportIssueAPI: Boolean, extraDetails: String) -> Unit
) : (Boolean, Boolean, String) -> Unit {
    override fun invoke(isOutOfStockAPI: Boolean, isReportIssueAPI: Boolean, extraDetails: String) {
        // Drops the callback once the activity is finishing or destroyed, so the forwarded handler
        // never runs against a dead activity.
        if (!activity.isFinishing && !activity.isDestroyed) {
            onDismiss(isOutOfStockAPI, isReportIssueAPI, extraDetails)
        }
    }
}
