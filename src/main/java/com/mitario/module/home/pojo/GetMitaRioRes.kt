/*
 * Response model that Gson fills from the server's reply: status and error fields, paging, server
 * timestamps, a status-update URL and the list of OrderInfo entries. The plain getters and setters
 * only pass values through to their backing fields.
 */
package com.mitario.module.home.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetMitaRioRes {
    @SerializedName("success")
    @Expose
    var success: String? = null
        get() = field
        set(success) {
            field = success
        }

    @SerializedName("errorCode")
    @Expose
    var errorCode: String? = null
        get() = field
        set(errorCode) {
            field = errorCode
        }

    @SerializedName("restID")
    @Expose
    var restID: String? = null
        get() = field
        set(restID) {
            field = restID
        }

    @SerializedName("page")
    @Expose
    var page: Int? = null
        get() = field
        set(page) {
            field = page
        }

    /**
     * The class has a no-argument constructor, so Gson runs this initializer, and a reply without
     * "is_rabbit_mq_active" keeps 1 rather than null.
     */
    @SerializedName("is_rabbit_mq_active")
    @Expose
    var isRabbitMQActive: Int? = 1
        get() = field
        set(isRabbitMQActive) {
            field = isRabbitMQActive
        }

    @SerializedName("serverdatetime")
    @Expose
    var serverdatetime: String? = null
        get() = field
        set(serverdatetime) {
            field = serverdatetime
        }

    @SerializedName("reverseLogicDate")
    @Expose
    var reverseLogicDate: String? = null
        get() = field
        set(reverseLogicDate) {
            field = reverseLogicDate
        }

    @SerializedName("order_status_update_url")
    @Expose
    var orderStatusUpdateUrl: String? = null
        get() = field
        set(orderStatusUpdateUrl) {
            field = orderStatusUpdateUrl
        }

    /**
     * The list may be null.
     */
    @SerializedName("OrderInfo")
    @Expose
    var orderInfo: MutableList<OrderInfo>? = null
        get() = field
        set(orderInfo) {
            field = orderInfo
        }

    var isUpdate=false
        get() = field
        set(isUpdate) {
            field = isUpdate
        }
}
