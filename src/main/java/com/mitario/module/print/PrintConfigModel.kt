/*
 * Holds the printer and kitchen-ticket settings as a plain bean whose fields Gson maps to
 * snake_case JSON keys through @SerializedName. On/off options are stored as the strings "1" or
 * "0" rather than booleans, and readers compare them against "1".
 */
package com.mitario.module.print

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PrintConfigModel {

    @SerializedName("bt_name")
    @Expose
    var btName: String? = null

    @SerializedName("kot_header")
    @Expose
    var kotHeader: String? = null

    @SerializedName("kot_delivery_copy")
    @Expose
    var kotDeliveryCopy: Int? = null

    @SerializedName("kot_take_away_copy")
    @Expose
    var kotTakeAwayCopy: Int? = null

    @SerializedName("kot_dinein_copy")
    @Expose
    var kotDineInCopy: Int? = null

    /**
     * Defaults to "32"; the settings screen writes "48" for the three-inch option and "32" for
     * anything else.
     */
    @SerializedName("printer_width")
    @Expose
    var printerWidth: String = "32"

    @SerializedName("show_restaurant_name")
    @Expose
    var showRestaurantName: String? = null

    @SerializedName("show_order_wise_instruction")
    @Expose
    var showOrderWiseInstruction: String? = null

    @SerializedName("show_item_wise_instruction")
    @Expose
    var showItemWiseInstruction: String? = null

    @SerializedName("is_cutter_enable")
    @Expose
    var isCutterEnable: String? = null

    @JvmName("cutterEnable")
    fun isCutterEnable() = isCutterEnable

    /**
     * Index into the cutter command list shown in the settings spinner, taken from its
     * selectedItemPosition.
     */
    @SerializedName("cutter_command_position")
    @Expose
    var cutterCommandPosition: Int? = null

    @SerializedName("show_biller_name")
    @Expose
    var showBillerName: String? = null

    @SerializedName("show_customer_info")
    @Expose
    var showCustomerInfo: String? = null

    @SerializedName("show_sr_no")
    @Expose
    var showSrNo: String? = null

}
