/*
 * Maps the nested details object that Gson reads into Restaurant.details. Every field is nullable
 * and stays null when its key is missing. Most values, charges and amounts included, arrive as
 * strings, so callers must parse them before any arithmetic; only calculatetaxonpacking,
 * calculatetaxondelivery and invoiceOOA are typed as Int.
 */
package com.mitario.module.verifyorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Details {
    @SerializedName("restaurantname")
    @Expose
    var restaurantname: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("contact")
    @Expose
    var contact: String? = null

    @SerializedName("state")
    @Expose
    var state: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null

    @SerializedName("landmark")
    @Expose
    var landmark: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("cuisines")
    @Expose
    var cuisines: String? = null

    /**
     * The JSON key is zomato_id while the property is zomatoId; the SerializedName annotation
     * links them, so renaming the property leaves the JSON unaffected, but changing the annotation
     * string breaks the mapping.
     */
    @SerializedName("zomato_id")
    @Expose
    var zomatoId: String? = null

    @SerializedName("menusharingcode")
    @Expose
    var menusharingcode: String? = null

    @SerializedName("deliverycharge")
    @Expose
    var deliverycharge: String? = null

    @SerializedName("minimumdeliverytime")
    @Expose
    var minimumdeliverytime: String? = null

    @SerializedName("packaging_charge")
    @Expose
    var packagingCharge: String? = null

    @SerializedName("packaging_charge_type")
    @Expose
    var packagingChargeType: String? = null

    @SerializedName("packaging_applicable_on")
    @Expose
    var packagingApplicableOn: String? = null

    /**
     * Typed as Int, unlike most neighbours: Gson throws JsonSyntaxException if the server sends a
     * non-numeric string here, and a missing key leaves null rather than zero.
     */
    @SerializedName("calculatetaxonpacking")
    @Expose
    var calculatetaxonpacking: Int? = null

    @SerializedName("calculatetaxondelivery")
    @Expose
    var calculatetaxondelivery: Int? = null

    @SerializedName("acceptonlinepayment")
    @Expose
    var acceptonlinepayment: String? = null

    @SerializedName("custom_payment_type")
    @Expose
    var customPaymentType: String? = null

    @SerializedName("minimumorderamount")
    @Expose
    var minimumorderamount: String? = null

    @SerializedName("invoice_ooa")
    @Expose
    var invoiceOOA: Int? = null

    @SerializedName("restaurantstatus")
    @Expose
    var restaurantstatus: String? = null

    /**
     * Delivery hours come as two from/to pairs matched by their 1 and 2 suffixes; each is a raw
     * string, and nothing here checks that a from value precedes its to value.
     */
    @SerializedName("deliveryhoursfrom1")
    @Expose
    var deliveryhoursfrom1: String? = null

    @SerializedName("deliveryhoursto1")
    @Expose
    var deliveryhoursto1: String? = null

    @SerializedName("deliveryhoursfrom2")
    @Expose
    var deliveryhoursfrom2: String? = null

    @SerializedName("deliveryhoursto2")
    @Expose
    var deliveryhoursto2: String? = null
}
