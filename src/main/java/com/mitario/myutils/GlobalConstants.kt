package com.mitario.myutils

/**
 * App-wide constants: server addresses, request credentials, order status flags, aggregator ids and
 * intent keys. Every server address is built from one setting, the system property
 * `mitario.server.host`, whose default is this machine; the ports are fixed.
 */
class GlobalConstants {
    companion object {
        val LIVE = true
        val isLIVE = LIVE

        val SERVER_HOST: String get() = System.getProperty("mitario.server.host", "127.0.0.1")!!
        val URL: String get() = "http://$SERVER_HOST:8080/"
        val AWS_URL: String get() = "http://$SERVER_HOST:8080/aws"
        val ONLINE_SERVER_URL: String get() = "http://$SERVER_HOST:8080/online/"
        val BILLING_SERVER_URL: String get() = "http://$SERVER_HOST:8080/billing/"
        val UPDATE_ORDER_STATUS_BASE_URL: String get() = "http://$SERVER_HOST:8080/orders"
        val SYNC_URL: String get() = "http://$SERVER_HOST:8080/sync/"
        val WEB_ITEM_ON_OFF: String get() = "http://$SERVER_HOST:8080/web/item_on_off?key="
        val HIVE_RABBIT_MQTT_URL: String get() = SERVER_HOST
        val PAHO_RABBIT_MQTT_URL: String get() = "tcp://$SERVER_HOST:1883"

        val GET_PETPOOJA_ORDER = Constants.GET_PETPOOJA_ORDER
        val GET_ADVANCE_ORDER_URL = "/get_advance_order/"
        val UPDATE_ORDER_STATUS = Constants.UPDATE_ORDER_STATUS
        val LOGIN_USER = "/login_user/"
        val SYNC_DATE = "/sync_date/"
        val STORE_STATUS = "/store_status/"
        val CHECK_ONLINE_STORE_STATUS = "/check_online_store_status/"
        val UPDATE_ONLINE_STORE_STATUS = "/update_online_store_status/"
        val UPDATE_PENDING_ORDER = "/update_pending_order/"
        val ZOMATO_CONTACT = "/zomato_get_contact_details/"
        val SWIGGY_SPECIAL_INSTRUCTION = "/swiggy_special_inst_req_action/"
        val ZOMATO_INSTRUCTION = "/zomato_instruction/"
        val ZOMATO_ACTION = "/zomato_action/"
        val ZOMATO_RIDER_TEMP_MASK = "zomato_rider_temp_mask/"
        val ZOMATO_PREPARING_ORDER_URL = "/zomato_preparing_order/"
        val ADDITIONAL_RIDER_REQ_URL = "/additional_rider_request/"
        val ORDER_VERSION: String get() = URL + Constants.ORDER_VERSION.substring(1)
        val META_DATA: String get() = URL + Constants.META_DATA.substring(1)
        val SWIGGY_PARTNER_SUPPORT: String get() = URL + Constants.SWIGGY_PARTNER_SUPPORT.substring(1)
        val CREATE_ORDER: String get() = URL + "create_order/"
        val CHECK_E_BILL_SERVICES: String get() = URL + "check_ebill_services/"
        val MAPPED_DATA: String get() = URL + "mapped_data/"
        val AREA_WISE_ITEM: String get() = URL + "area_wise_item/"
        val MARK_OUT_OF_STOCK: String get() = URL + "mark_out_of_stock/"
        val FETCH_MASKED_NUMBER: String get() = URL + "fetch_masked_number/"
        val ZOMATO_OUT_OF_STOCK_API: String get() = URL + "zomato_out_of_stock/"
        val CONTACT_DETAIL_API_URL: String get() = URL + "contact_detail/"
        val GET_WEB_KEY: String get() = URL + "get_web_key/"
        val RIDER_DETAILS_API: String get() = URL + "rider_details/"

        val API_TOKEN = "online-order-app"
        val APP_SECRET = "online-order-secret"
        val ACCESS_TOKEN = "online-order-access"
        val TYPE = "online_order"

        val PENDING_ORDER_FLAG = "0"
        val ACCEPTED_ORDER_FLAG = "1"
        val ADVANCE_ORDER_FLAG = "2"
        val MARK_FOOD_REDEY_FLAG = "4"
        val DISPACHED_FLAG = "5"
        val DELIVERED_FLAG = "10"
        val REJECTED_ORDER_FLAG = "-1"

        val SWIGGY_USERID = "1"
        val ZOMATO_USERID = "2"
        val TOING_USERID = "3"
        val UBEREATS_USERID = "4"
        val DUNZON_USERID = "5"
        val PAYTM_USERID = "6"
        val GPAY_USERID = "7"
        val AMAZONPAY_USERID = "8"
        val MAGICPIN_USER_ID = "9"
        val OOW_USERID = "10"
        val THRIVE_USER_ID = "11"
        val CAREEMNOW_USER_ID = "12"
        val TALABAT_USER_ID = "13"

        val TYPE_WIFI = 1
        val TYPE_MOBILE = 2
        val TYPE_NOT_CONNECTED = 0

        val IS_PRINTER_CHANGED = "is_printer_changed"
        val IS_FROM_ADVANCE_ORDER_NOTIFICATION = "is_from_advance_order_notification"
        val USER_UPDATES_BROADCAST = "com.mitario.USER_UPDATES"
        val USER_RESET_BROADCAST = "com.mitario.USER_RESET"
        val MASTER_ITEM_ON_OFF = "item_on_off"
        val MASTER_STORE_ON_OFF = "store_on_off"
    }
}
