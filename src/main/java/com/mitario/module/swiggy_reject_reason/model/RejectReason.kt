/*
 * Models one selectable reason for rejecting an order and builds the fixed list of choices. Each
 * call to getReasons creates new, unselected instances: ids 1 to 4 are always present, and ids 5
 * and 6 are added only for self-delivery orders. Fields are var, so a holder can change the
 * selection on those instances.
 */
package com.mitario.module.swiggy_reject_reason.model

/**
 * The defaults describe an unset entry: id -1, empty text and the INVALID_REASON code; getReasons
 * leaves availableIn and showAvailableInView at their defaults.
 */
data class RejectReason(
    var reasonId: Int = -1,
    var reason: String? = "",
    var isSelected: Boolean = false,
    var reason_code: Reasons? = Reasons.INVALID_REASON,
    var availableIn: String? = "",
    var showAvailableInView: Boolean = false
) {
    /**
     * INVALID_REASON is only the default; each other constant pairs with exactly one entry from
     * getReasons.
     */
    enum class Reasons {
        ITEMS_OUT_OF_STOCK, RESTAURANT_CLOSED, KITCHEN_STRESS, MERCHANT_DEVICE_ISSUE, NO_DELIVERY_PARTNER_AVAILABLE, CUSTOMER_OUTSIDE_DELIVERY_RADIUS, INVALID_REASON
    }

    companion object {

        /**
         * @param isSelfDeliveryOrder adds the delivery related reasons when true
         * @return List<RejectReason>
         */
        fun getReasons(isSelfDeliveryOrder: Boolean): List<RejectReason> =
            listOf(
                RejectReason(
                    1,
                    "Items out of stock",
                    false,
                    Reasons.ITEMS_OUT_OF_STOCK
                ),
                RejectReason(
                    2,
                    "Restaurant is closed",
                    false,
                    Reasons.RESTAURANT_CLOSED
                ),
                RejectReason(
                    3,
                    "Kitchen is busy",
                    false,
                    Reasons.KITCHEN_STRESS
                ),
                RejectReason(
                    4,
                    "Equipment/power issue",
                    false,
                    Reasons.MERCHANT_DEVICE_ISSUE
                )
            ).let {
                // With true the result holds six entries with ids 1 to 6; with false it holds only
                // the first four.
                if (isSelfDeliveryOrder) {
                    // The plus operator returns a new list with the two delivery reasons placed
                    // after the four base ones.
                    it + listOf(
                        RejectReason(
                            5,
                            "No delivery partner available",
                            false,
                            Reasons.NO_DELIVERY_PARTNER_AVAILABLE
                        ),
                        RejectReason(
                            6,
                            "Customer out side delivery radius",
                            false,
                            Reasons.CUSTOMER_OUTSIDE_DELIVERY_RADIUS
                        )
                    )
                } else {
                    it
                }
            }
    }
}
