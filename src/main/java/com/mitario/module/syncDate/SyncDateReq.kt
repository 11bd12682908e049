/*
 * Builds a JSON request body that pairs the stored restaurant id with today's date; both defaults
 * are read once, when the object is constructed.
 */
package com.mitario.module.syncDate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyPreference

class SyncDateReq(){
    @SerializedName("restaurant_id")
    @Expose
    var restaurantId: String? =  MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)

    @SerializedName("sync_date")
    @Expose
    var syncDate: String? = CommonMethods.getToday()

}
