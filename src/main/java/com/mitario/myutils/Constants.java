/*
 * Shared string constants: a preference key and an intent action, relative API endpoint paths,
 * response field names, and readable event labels.
 */
package com.mitario.myutils;

public class Constants {

    public static final String ISSYNC = "isSync";
    public static final String DELETE_ITEM = "com.mitario.DELETE";
    /**
     * Each endpoint path begins and ends with a slash, so joining it to a base URL that already
     * ends with one yields a double slash.
     */
    public static final String GET_PETPOOJA_ORDER = "/get_petpooja_order/";
    public static final String META_DATA = "/verify_petpooja_order/";
    public static final String ORDER_VERSION = "/petpooja_order_version/";
    public static final String UPDATE_ORDER_STATUS = "/update_order_status/";
    public static final String SWIGGY_PARTNER_SUPPORT = "/swiggy_partner_support/";
    /**
     * Short lowercase keys, distinct from the slash-wrapped paths above.
     */
    public static final String SUCCESS = "success";
    public static final String MESSAGE = "message";
    public static final String STATUS = "status";
    public static final String APPLICATION_VERSION = "application_version";
    public static final String APP_DETAILS = "app_details";
    public static final String APP_LINK = "app_link";
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    /**
     * Unlike the constants above, these values are sentences with spaces, suited to labels rather
     * than URL or JSON keys.
     */
    public static final String FABRIC_PENDING_API = "Pending order api call";
    public static final String FABRIC_ACCPETED_ORDER_API = "Accepted order api call";
    public static final String FABRIC_REJECTED_API = "Rejected order api call";
    public static final String FABRIC_ORDER_ACCEPT = "Order accepted";
    public static final String FABRIC_ORDER_REJECT = "Order Rejected";

}
