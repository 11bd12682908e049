/*
 * Builds ESC/POS kitchen order tickets as `Ticket` objects from a print configuration and local
 * order data. `generateTextKot` writes every line through one `TicketBuilder`, in a fixed order:
 * identifying headers, order-type flags, optional customer details, the item table from
 * `prepareKotItemsReceipt`, payment, timing, description and note, then a final feed. Each call
 * parses the character width from the configuration and builds its own printer and builder, so the
 * object keeps no state between tickets.
 */
package com.mitario.module.print

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.Log
import com.leerybit.escpos.Ticket
import com.leerybit.escpos.TicketBuilder
import com.mitario.R
import com.mitario.module.home.pojo.orderdetail.OrderItem
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import java.text.DecimalFormat
import org.json.JSONArray
import org.json.JSONObject

object KotPrintMaster {

    /**
     * Builds a minimal test ticket with one feed line and one fixed header, using the same width
     * fallback as the real ticket.
     */
    fun demoFunc(
        printerConfigModel: PrintConfigModel,
    ): Ticket {
        // Falls back to 32 when printerWidth is not a plain integer, so "48" gives 48 while "58mm"
        // or an empty string gives 32.
        val formWidth = printerConfigModel.printerWidth.toIntOrNull() ?: 32
        val printer = PosPrinterCustomMM(formWidth)

        val builder = TicketBuilder(printer)
        builder.feedLine()
        builder.header("Hello Worlds")
        return builder.build()
    }

    /**
     * The order of builder calls below is the order of lines on paper. kotItems must be non-null,
     * because the !! before the item table throws otherwise.
     */
    fun generateTextKot(
        printerConfigModel: PrintConfigModel,
        kotData: KotPrintDataLocal,
        context: Context
    ): Ticket {
        val printer = PosPrinterCustomMM(printerConfigModel.printerWidth.toIntOrNull() ?: 32)

        val ticketBuilder =
            TicketBuilder(printer)
                .isSunmi(true)
                .isCyrillic(true)

        // A multi-line identifier is split on newlines, and each piece becomes its own header
        // line; null or blank values add nothing.
        kotData.clientIdentifier?.let {
            if (it.isNotBlank()) {
                it.split("\n").forEach { ticketBuilder.header(it) }
            }
        }

        printerConfigModel.kotHeader?.let {
            if (it.isNotBlank()) {
                it.split("\n").forEach { ticketBuilder.header(it) }
            }
        }
        ticketBuilder.header(kotData.kotCreatedOn.toString())

        kotData.kotId?.let {
            if (it.isNotBlank()) {
                ticketBuilder.header("KOT - ${it}")
            }
        }
        // If building this line throws, the error is logged and the ticket goes on without it.
        try {
            ticketBuilder.header("From ${kotData.userName} [${kotData.pendingClientOrderId}]")
        } catch (e: Exception) {
            Log.e("Error", "kot print Failed")
        }

        if (!kotData.orderType.isNullOrEmpty()) {
            ticketBuilder.header(CommonMethods.getOrderTypeLabel(kotData.orderType))
        }

        if (!kotData.otp.isNullOrEmpty())
            ticketBuilder.text(
                "OTP:${kotData.otp}",
                TicketBuilder.TextAlignment.CENTER
            )

        if (kotData.isTrainOrder == true) ticketBuilder.header("[${context.getString(R.string.train_order)}]")
        if (kotData.isBulkOrder == true) ticketBuilder.header("[${context.getString(R.string.bulk_order)}]")
        if (kotData.isBoltOrder == true) ticketBuilder.header("[${context.getString(R.string.bolt_order)}]")
        // For the GlobalConstants user id, the express string resource is printed. Other users get
        // an urgent banner, with minutes only when urgent_time is above zero: 15 gives "[URGENT -
        // 15 MINS ORDER]", while null or 0 gives "[URGENT ORDER]".
        if (kotData.isExpressOrder == true) {
            if (kotData.userId == GlobalConstants.ZOMATO_USERID || kotData.userId == GlobalConstants.ZOMATO_USERID) {
                ticketBuilder.header("[${context.getString(R.string.express_order)}]")
            } else {
                if ((kotData.urgent_time ?: 0) > 0) {
                    ticketBuilder.header("[${"URGENT - ${kotData.urgent_time} MINS ORDER"}]")
                } else {
                    ticketBuilder.header("[${"URGENT ORDER"}]")
                }
            }
        }
        if (kotData.isRescueOrder == true)
            ticketBuilder.header("[${context.getString(R.string.food_rescue_order)}]")

        //show if advance order
        try {
            // The advance header needs a pending order id that is neither blank nor "0". Any
            // exception while formatting the delivery time is logged, and the rest of the ticket
            // still prints.
            if (!kotData.pendingClientOrderId.isNullOrBlank() && kotData.pendingClientOrderId != "0") {
                if (kotData.isAdvanceOrder == true) {
                    ticketBuilder.header("Advance Order")
                    if (!kotData.preOrderDateTime.isNullOrEmpty()) {
                        ticketBuilder.text(
                            "Delivery On:" + CommonMethods.getDateTimefromTimeDateOnline(
                                kotData.preOrderDateTime ?: "", "yyyy-MM-dd HH:mm"
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Error", "Print bill issue:${e.localizedMessage}")
        }

        // The customer block prints only when showCustomerInfo is exactly "1".
        if (printerConfigModel.showCustomerInfo == "1") {
            ticketBuilder.dividerDouble()
            // Name and phone share one line. A phone without a name prints just "(M:...)", and the
            // line is skipped when both are empty.
            var name = ""
            if (!kotData.customerName.isNullOrEmpty()) {
                name = "Name : ${kotData.customerName} "
            }
            if (!kotData.customerPhone.isNullOrEmpty()) {
                name += "(M:${kotData.customerPhone})"
            }
            if (name.isNotEmpty()) {
                ticketBuilder.text(name)
            }
            if (!kotData.customerAddress.isNullOrEmpty()) {
                ticketBuilder.text("Adr : ${kotData.customerAddress}")
            }
            if (!kotData.customerLocality.isNullOrEmpty()) {
                ticketBuilder.text("Locality : ${kotData.customerLocality}")
            }
        }
        if (!kotData.tableNo.isNullOrEmpty()) {
            ticketBuilder.text("Table No: ${kotData.tableNo}")
        }

        ticketBuilder.dividerDouble()
        // The column header shifts right by three spaces when serial numbers are on, leaving room
        // for the "1." prefix on item lines.
        if (printerConfigModel.showSrNo == "1") {
            ticketBuilder.text("   Qty.   Item")
        } else {
            ticketBuilder.text("Qty.   Item")
        }
        ticketBuilder.dividerDouble()

        prepareKotItemsReceipt(printerConfigModel, kotData.kotItems!!, ticketBuilder)
        ticketBuilder.feedLine()

        // When cash to collect is set and not "0", the payment and cash lines print left-aligned.
        // Otherwise only the payment line prints, centred.
        var paymentMode = "Paid via :: [${kotData.paymentType}]"
        var cash = "Cash to be collected: ${kotData.cashToBeCollected}"
        if (!kotData.cashToBeCollected.isNullOrEmpty() && kotData.cashToBeCollected != "0") {
            ticketBuilder.text(paymentMode, TicketBuilder.TextAlignment.LEFT)
            ticketBuilder.text(cash, TicketBuilder.TextAlignment.LEFT)
        } else {
            ticketBuilder.text(paymentMode, TicketBuilder.TextAlignment.CENTER)
        }
        // Advance orders print p_s_t as given. Other orders print what
        // CommonMethods.addTimeIntoExistingTimeForPrint returns for preOrderDateTime (an empty
        // string when absent) plus minimum_prep_time, which counts as 0 when missing or
        // non-numeric.
        if (kotData.isAdvanceOrder == true) {
            ticketBuilder.text(
                "Preparation Start Time : ${kotData.p_s_t}", TicketBuilder.TextAlignment.CENTER
            )
        } else {
            var preorderdate = if (!kotData.preOrderDateTime.isNullOrEmpty()) {
                "${kotData.preOrderDateTime}"
            } else {
                ""
            }
            val prepareByTime =
                CommonMethods.addTimeIntoExistingTimeForPrint(
                    preorderdate,
                    (kotData.minimum_prep_time?.toIntOrNull() ?: 0)
                )
            ticketBuilder.text(
                "Prepare By: $prepareByTime", TicketBuilder.TextAlignment.CENTER
            )
        }

        if (!kotData.orderDescription.isNullOrEmpty()) {
            // Break tags become newlines, and &amp; becomes &, before the other tags are stripped
            // (all case-insensitive). This keeps the line breaks, and each resulting line is
            // printed on its own.
            val disc: String = kotData.orderDescription!!
                .replace("<br>", "\n", true)
                .replace("<br/>", "\n", true)
                .replace("&amp;", "&", true)

            val description = CommonMethods.removeHtmlTag(disc).toString()
            description.split("\n").forEach {
                ticketBuilder.text(it)
            }
        }

        if (!kotData.gstNote.isNullOrBlank())
            ticketBuilder.header(kotData.gstNote.toString())

        // Four blank lines follow the last text before the ticket is built.
        ticketBuilder.feedLine(4)
        return ticketBuilder.build()
    }


    /**
     * Prints one block per item: the quantity and name line, an optional note, and optional
     * add-ons. A divider and the summed quantity close the table.
     */
    private fun prepareKotItemsReceipt(
        model: PrintConfigModel,
        listOfKots: List<OrderItem>,
        ticketBuilder: TicketBuilder
    ) {
        var totalQuantity = 0.0
        listOfKots.forEachIndexed { index, item ->
            val perItemR = buildString {
                if (model.showSrNo == "1") {
                    append("${index + 1}.")
                }
                // With serial numbers on, index 0, quantity "2" and name "Tea" give "1. 2 x Tea";
                // without them the line is " 2 x Tea".
                append(" ${item.quantity} x ${item.name}")
            }
            ticketBuilder.text(perItemR)
            if (!item.description.isNullOrBlank()) {
                // On API 24 and above, fromHtml is called with the compact mode flag, otherwise
                // with the one-argument form. The resulting text is printed through the string
                // template.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val disc = Html.fromHtml(
                        item.description,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    ticketBuilder.text("[Note] ${disc}")
                } else {
                    val disc = Html.fromHtml(item.description)
                    ticketBuilder.text("[Note] ${disc}")
                }
            }
            try {
                if (!item.addons.isNullOrEmpty()) {
                    // addons holds a JSON array string. Each element is cast to JSONObject, and
                    // optString yields "" for a missing key. Bad JSON or a non-object element
                    // throws; the error is caught and logged, the rest of this item's add-ons are
                    // skipped, and the next item still prints.
                    val jsonArray = JSONArray(item.addons) // Parse JSON

                    if (jsonArray.length() > 0) {
                        ticketBuilder.text(" >Includes,")
                        for (i in 0 until jsonArray.length()) {
                            val obj: JSONObject = jsonArray[i] as JSONObject
                            val addons = "${
                                buildString {
                                    append(" - ")
                                    append(obj.optString("quantity"))
                                    append(" x ")
                                    append(obj.optString("name"))
                                }
                            }"
                            ticketBuilder.text("$addons")
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("Error", "kot print Failed")
            }
            // Numeric quantities, whole or fractional, count toward the total. A non-numeric
            // quantity is left out.
            item.quantity?.toDoubleOrNull()?.let {
                totalQuantity += it
            }
            ticketBuilder.feedLine()
        }
        ticketBuilder.dividerDouble()
        // The "0.##" pattern drops trailing zeros and keeps at most two decimals, so 3.0 prints
        // "3", 2.5 prints "2.5" and 1.333 prints "1.33".
        val showTotalQty = DecimalFormat("0.##").format(totalQuantity)
        ticketBuilder.text(showTotalQty) // Total quantity
    }
}
