package com.mitario.module.home.pojo

/**
 * An entry of extra_data.orderItem; the app reads none of its fields.
 */
class OnlineOrderExtraOrderItem
