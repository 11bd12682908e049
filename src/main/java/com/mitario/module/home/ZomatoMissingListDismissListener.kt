package com.mitario.module.home

/**
 * Dismiss callback for the Zomato missing list bottom sheet; forwards only while the activity is alive.
 */
class ZomatoMissingListDismissListener(
    private val activity: HomeActivity,
    private val onDismiss: (isAllItemChecked: Boolean, isSkipPressed: Boolean, missingItems: String) -> Unit
) : (Boolean, Boolean, String) -> Unit {
    override fun invoke(isAllItemChecked: Boolean, isSkipPressed: Boolean, missingItems: String) {
        // Drops the callback once the activity is finishing or destroyed, so the forwarded handler
        // never runs against a dead activity.
        if (!activity.isFinishing && !activity.isDestroyed) {
            onDismiss(isAllItemChecked, isSkipPressed, missingItems)
        }
    }
}
