/*
 * Declares the HTTP endpoints the app calls, and Retrofit generates the implementation at runtime
 * when WebService creates it. Each method takes its target through @Url, so the caller supplies
 * the address on every call: a relative path is resolved against the base URL, and an absolute URL
 * replaces it. Most methods serialize a request object as the body through the Gson converter and
 * return a Call that the caller must execute or enqueue. The form-encoded methods send a field map
 * instead, getStoreStatusNew suspends and returns the parsed body directly, and syncDate and
 * downloadFile hand back the raw ResponseBody.
 */
package com.mitario.network

import com.mitario.module.createorder.CreateOrderReq
import com.mitario.module.createorder.CreateOrderRes
import com.mitario.module.entersynccode.LoginReq
import com.mitario.module.entersynccode.LoginRes
import com.mitario.module.home.advance_order.pojo.ARRes
import com.mitario.module.home.advance_order.pojo.AdditionalRiderReq
import com.mitario.module.home.advance_order.pojo.UpdatePendingOrderRequest
import com.mitario.module.home.advance_order.pojo.UpdatePendingOrderRes
import com.mitario.module.home.check_e_bill.CheckEBillServiceReq
import com.mitario.module.home.check_e_bill.CheckEBillServiceRes
import com.mitario.module.home.get_rider_details.GetRiderDetails
import com.mitario.module.home.get_rider_details.GetRiderReq
import com.mitario.module.home.markoutofstock.pojo.FetchMaskedNumberReq
import com.mitario.module.home.markoutofstock.pojo.FetchMaskedNumberRes
import com.mitario.module.home.markoutofstock.pojo.GenericOrderMarkOutOfStockReq
import com.mitario.module.home.markoutofstock.pojo.MarkOutOfStockReq
import com.mitario.module.home.markoutofstock.pojo.MarkOutOfStockRes
import com.mitario.module.home.pojo.GetMitaRioReq
import com.mitario.module.home.pojo.GetMitaRioRes
import com.mitario.module.home.pojo.swiggysupport.SwiggySupportReq
import com.mitario.module.home.pojo.swiggysupport.SwiggySupportRes
import com.mitario.module.home.pojo.updateorder.UpdateMitaRioReq
import com.mitario.module.home.pojo.updateorder.UpdateMitaRioRes
import com.mitario.module.home.ridertemp.RiderTempReq
import com.mitario.module.home.ridertemp.RiderTempRes
import com.mitario.module.home.swiggy_phone.SwiggyPhoneReq
import com.mitario.module.home.swiggy_phone.SwiggyPhoneRes
import com.mitario.module.home.swiggy_special_instruction.SwiggySpecialInstructionReq
import com.mitario.module.home.swiggy_special_instruction.SwiggySpecialInstructionRes
import com.mitario.module.home.zomato_instructions.model.InstructionSubmitReq
import com.mitario.module.home.zomato_instructions.model.InstructionSubmitRes
import com.mitario.module.home.zomato_phone.MaskedContactDetailRequest
import com.mitario.module.home.zomato_phone.MaskedContactDetailResponse
import com.mitario.module.home.zomato_phone.ZomatoGetPhoneReq
import com.mitario.module.home.zomato_phone.ZomatoInstructionReq
import com.mitario.module.home.zomato_phone.ZomatoPhoneRes
import com.mitario.module.itemonoff.areawiseitem.AreaWiseItemReq
import com.mitario.module.itemonoff.areawiseitem.AreaWiseItemRes
import com.mitario.module.itemonoff.mappeddata.MappedDataReq
import com.mitario.module.itemonoff.mappeddata.MappedDataRes
import com.mitario.module.itemonoff.pojo.OnlineOrderItemOnOffRes
import com.mitario.module.itemonoff.pojo.SwiggyOnlineOrderItemOnOffReq
import com.mitario.module.itemonoff.pojo.SwiggyOnlineOrderItemOnOffRes
import com.mitario.module.itemonoff.pojo.SwiggyVariationAddonOnOffReq
import com.mitario.module.itemonoff.pojo.ZomatoOnlineOrderItemOnOffReq
import com.mitario.module.itemonoff.pojo.webkey.WebKeyReq
import com.mitario.module.itemonoff.pojo.webkey.WebKeyRes
import com.mitario.module.splash.OrderVersionReq
import com.mitario.module.splash.OrderVersionRes
import com.mitario.module.storeonoff.StoreOnOffBaseReq
import com.mitario.module.storeonoff.StoreOnOffStatusRes
import com.mitario.module.storestatus.StoreStatusReq
import com.mitario.module.storestatus.StoreStatusRes
import com.mitario.module.sync.pojo.CheckMappedCodeRes
import com.mitario.module.syncDate.SyncDateReq
import com.mitario.module.verifyorder.VerifyOrderReq
import com.mitario.module.verifyorder.VerifyOrderRes
import com.mitario.third_party_store_status.StoreStatusUpdateRes
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface IRetrofitService {

    /**
     * Each map entry becomes one URL-encoded name=value form field, an empty map sends an empty
     * form body, and Retrofit rejects a null key or value with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST
    fun checkMappedCode(@Url url :String, @FieldMap map :Map<String, String>) : Call<CheckMappedCodeRes>

    @POST
    fun fetchMaskedNumber(
        @Url url :String,
        @Body maskedNumberReq : FetchMaskedNumberReq
    ) : Call<FetchMaskedNumberRes>

    /**
     * Same pattern as fetchMaskedNumber, but the request and response are the Zomato
     * masked-contact types.
     */
    @POST
    fun fetchMaskedNumberZomato(
        @Url url :String,
        @Body fetchMaskedNumberReq : MaskedContactDetailRequest
    ) : Call<MaskedContactDetailResponse>

    @POST
    fun createOrderApi(
        @Url url :String,
        @Body createOrderReq : CreateOrderReq
    ) : Call<CreateOrderRes>

    /**
     * markPreparingApi and additionalRiderApi take and return the same types, so only the URL
     * passed in tells the two requests apart.
     */
    @POST
    fun markPreparingApi(
        @Url url :String,
        @Body req : AdditionalRiderReq
    ) : Call<ARRes>

    @POST
    fun additionalRiderApi(
        @Url url :String,
        @Body req : AdditionalRiderReq
    ) : Call<ARRes>

    @POST
    fun getEbillServiceData(
        @Url url :String,
        @Body eBillServiceReq : CheckEBillServiceReq
    ) : Call<CheckEBillServiceRes>

    @POST
    fun getRiderData(
        @Url url :String,
        @Body req : GetRiderReq
    ) : Call<GetRiderDetails>

    @POST
    fun getMetaData(
        @Url url: String,
        @Body verifyOrderReq: VerifyOrderReq
    ) : Call<VerifyOrderRes>

    /**
     * Form-encoded like checkMappedCode, so the store status travels as fields rather than as a
     * JSON body.
     */
    @FormUrlEncoded
    @POST
    fun updateThirdPartyStoreStatus(
        @Url url :String,
        @FieldMap map: Map<String, String>
    ) : Call<StoreStatusUpdateRes>

    @POST
    fun onlineOrderList(
        @Url url :String,
        @Body getMitaRioReq : GetMitaRioReq
    ) : Call<GetMitaRioRes>

    @POST
    fun updateMitaRioStatus(
        @Url url :String,
        @Body updateMitaRioReq : UpdateMitaRioReq,
    ) : Call<UpdateMitaRioRes>

    @POST
    fun swiggyOnlineOrderItemOnOff(
        @Url url :String,
        @Body swiggyOnlineOrderItemOnOffReq : SwiggyOnlineOrderItemOnOffReq,
    ) : Call<SwiggyOnlineOrderItemOnOffRes>

    /**
     * Parses into the same response type as swiggyOnlineOrderItemOnOff, so both item and
     * variation/addon toggles yield a SwiggyOnlineOrderItemOnOffRes.
     */
    @POST
    fun swiggyVariationAddonOnOff(
        @Url url :String,
        @Body swiggyVariationAddonOnOffReq : SwiggyVariationAddonOnOffReq,
    ) : Call<SwiggyOnlineOrderItemOnOffRes>

    @POST
    fun zomatoOnlineOrderItemOnOff(
        @Url url :String,
        @Body zomatoOnlineOrderItemOnOffReq : ZomatoOnlineOrderItemOnOffReq,
    ) : Call<OnlineOrderItemOnOffRes>

    /**
     * Unlike markOutOfStock and genericOrderMarkOutOfStock, which send JSON, this one posts form
     * fields, yet all three parse into MarkOutOfStockRes.
     */
    @FormUrlEncoded
    @POST
    fun markOutofStockZomato(
        @Url url :String,
        @FieldMap map :Map<String, String>
    ) : Call<MarkOutOfStockRes>

    @POST
    fun markOutOfStock(
        @Url url :String,
        @Body markOutOfStockReq : MarkOutOfStockReq
    ) : Call<MarkOutOfStockRes>

    @POST
    fun genericOrderMarkOutOfStock(
        @Url url :String,
        @Body markOutOfStockReq : GenericOrderMarkOutOfStockReq
    ) : Call<MarkOutOfStockRes>

    @POST
    fun swiggyContact(
        @Url url :String,
        @Body swiggyPhoneReq : SwiggyPhoneReq
    ) : Call<SwiggyPhoneRes>

    @POST
    fun swiggySupport(
        @Url url :String,
        @Body swiggySupportReq : SwiggySupportReq
    ) : Call<SwiggySupportRes>

    @POST
    fun zomatoContact(
        @Url url :String,
        @Body zomatoPhoneReq : ZomatoGetPhoneReq
    ) : Call<ZomatoPhoneRes>

    @POST
    fun zomatoAction(
        @Url url :String,
        @Body instructionSubmitReq : InstructionSubmitReq
    ) : Call<InstructionSubmitRes>

    /**
     * Shares its request and response types with zomatoContact, and only the caller's URL
     * distinguishes the two.
     */
    @POST
    fun zomatoGetContact(
        @Url url :String,
        @Body zomatoPhoneReq : ZomatoGetPhoneReq
    ) : Call<ZomatoPhoneRes>

    //Sync Date
    @POST
    fun syncDate(
        @Url url :String,
        @Body syncDateReq : SyncDateReq
    ) : Call<ResponseBody>

    @POST
    fun getAreaWiseItems(
        @Url url :String,
        @Body areaWiseItemReq : AreaWiseItemReq
    ) : Call<AreaWiseItemRes>

    @POST
    fun getStoreStatus(
        @Url url :String,
        @Body storeStatusReq : StoreStatusReq
    ) : Call<StoreStatusRes>

    /**
     * Being a suspend function it must run in a coroutine; it returns the parsed body on success,
     * throws HttpException for a non-2xx status and IOException for a network failure.
     */
    @POST
    suspend fun getStoreStatusNew(
        @Url url :String,
        @Body storeOnOffBaseReq : StoreOnOffBaseReq
    ) : StoreOnOffStatusRes

    @GET
    fun downloadFile(
        @Url url: String
    ): Call<ResponseBody>

    /**
     * Returns the Swiggy special-instruction response type even though it takes a Zomato request.
     */
    @POST
    fun zomatoInstructionApi(
        @Url url: String,
        @Body zomatoInstructionReq : ZomatoInstructionReq,
    ): Call<SwiggySpecialInstructionRes>

    @POST
    fun swiggySpecialInstruction(
        @Url url: String,
        @Body swiggyInstructionReq : SwiggySpecialInstructionReq
    ): Call<SwiggySpecialInstructionRes>

    @POST
    fun zomatoRiderTempMask(
        @Url url: String,
        @Body riderTempReq : RiderTempReq
    ): Call<RiderTempRes>

    @POST
    fun login(
        @Url url: String,
        @Body loginReq : LoginReq
    ): Call<LoginRes>

    @POST
    fun getMappedData(
        @Url url: String,
        @Body mappedDataReq : MappedDataReq
    ): Call<MappedDataRes>

    /**
     * updateOnlineStoreStatus and checkOnlineStoreStatus use the same types as getStoreStatusNew
     * but return a Call instead of suspending.
     */
    @POST
    fun updateOnlineStoreStatus(
        @Url url: String,
        @Body storeOnOffBaseReq : StoreOnOffBaseReq
    ): Call<StoreOnOffStatusRes>

    @POST
    fun checkOnlineStoreStatus(
        @Url url: String,
        @Body storeOnOffBaseReq : StoreOnOffBaseReq
    ): Call<StoreOnOffStatusRes>

    @POST
    fun updatePendingOrder(
        @Url url: String,
        @Body updatePendingOrderReq : UpdatePendingOrderRequest
    ): Call<UpdatePendingOrderRes>

    @POST
    fun getVersion(
        @Url url: String,
        @Body orderVersionReq : OrderVersionReq
    ): Call<OrderVersionRes>

    /**
     * The static header adds x-app-client to this request, and the interceptors in
     * HttpClientController then replace it with the same value, so exactly one copy is sent.
     */
    @POST
    @Headers("x-app-client: android-online-order")
    fun getWebKey(
        @Url url: String,
        @Body webKeyReq : WebKeyReq
    ): Call<WebKeyRes>
}
