/*
 * Wraps the app's HTTP endpoints as methods that each build a request body, pick a URL and enqueue
 * a call from WebService.getInstance().service with a dedicated callback object, returning a
 * LiveData the caller observes for the result. Most methods first test connectivity with
 * MyUtils.isNetworkAvailable. When offline, they skip the request, set a failure object on the
 * LiveData at once and, in most cases, show a short "No Internet !!" toast. Each method creates a
 * fresh MutableLiveData except getOnlineOrderList, which always returns the shared
 * dataGetMitaRioRes and records the status it requested in currentCallOrderStatus. Values such as
 * the restaurant id and sync code are read from MyPreference at call time, and
 * GlobalConstants.LIVE switches several endpoints between a live URL and a fixed stage address.
 */
package com.mitario.network

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyvovex.sync.pojo.device_info.DeviceInfo
import com.mitario.MyApplication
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
import com.mitario.module.home.zomato_phone.MaskedContactDetailRequest
import com.mitario.module.home.zomato_phone.MaskedContactDetailResponse
import com.mitario.module.home.zomato_phone.ZomatoGetPhoneReq
import com.mitario.module.home.zomato_phone.ZomatoInstructionReq
import com.mitario.module.home.zomato_phone.ZomatoPhoneRes
import com.mitario.module.itemonoff.areawiseitem.AreaWiseItemReq
import com.mitario.module.itemonoff.areawiseitem.AreaWiseItemRes
import com.mitario.module.itemonoff.mappeddata.MappedDataReq
import com.mitario.module.itemonoff.mappeddata.MappedDataRes
import com.mitario.module.itemonoff.pojo.webkey.WebKeyReq
import com.mitario.module.itemonoff.pojo.webkey.WebKeyRes
import com.mitario.module.splash.OrderVersionReq
import com.mitario.module.splash.OrderVersionRes
import com.mitario.module.storeonoff.RequestData
import com.mitario.module.storeonoff.StoreOnOffBaseReq
import com.mitario.module.storeonoff.StoreOnOffStatusRes
import com.mitario.module.storestatus.Data
import com.mitario.module.storestatus.StoreStatusReq
import com.mitario.module.storestatus.StoreStatusRes
import com.mitario.module.sync.pojo.CheckMappedCodeRes
import com.mitario.module.syncDate.SyncDateReq
import com.mitario.module.verifyorder.VerifyOrderReq
import com.mitario.module.verifyorder.VerifyOrderRes
import com.mitario.myutils.AESUtils
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.GlobalConstants.Companion.ADDITIONAL_RIDER_REQ_URL
import com.mitario.myutils.GlobalConstants.Companion.AREA_WISE_ITEM
import com.mitario.myutils.GlobalConstants.Companion.AWS_URL
import com.mitario.myutils.GlobalConstants.Companion.BILLING_SERVER_URL
import com.mitario.myutils.GlobalConstants.Companion.CHECK_E_BILL_SERVICES
import com.mitario.myutils.GlobalConstants.Companion.CHECK_ONLINE_STORE_STATUS
import com.mitario.myutils.GlobalConstants.Companion.CONTACT_DETAIL_API_URL
import com.mitario.myutils.GlobalConstants.Companion.CREATE_ORDER
import com.mitario.myutils.GlobalConstants.Companion.FETCH_MASKED_NUMBER
import com.mitario.myutils.GlobalConstants.Companion.GET_WEB_KEY
import com.mitario.myutils.GlobalConstants.Companion.LOGIN_USER
import com.mitario.myutils.GlobalConstants.Companion.MAPPED_DATA
import com.mitario.myutils.GlobalConstants.Companion.MARK_OUT_OF_STOCK
import com.mitario.myutils.GlobalConstants.Companion.META_DATA
import com.mitario.myutils.GlobalConstants.Companion.ONLINE_SERVER_URL
import com.mitario.myutils.GlobalConstants.Companion.ORDER_VERSION
import com.mitario.myutils.GlobalConstants.Companion.RIDER_DETAILS_API
import com.mitario.myutils.GlobalConstants.Companion.STORE_STATUS
import com.mitario.myutils.GlobalConstants.Companion.SWIGGY_PARTNER_SUPPORT
import com.mitario.myutils.GlobalConstants.Companion.SWIGGY_SPECIAL_INSTRUCTION
import com.mitario.myutils.GlobalConstants.Companion.SYNC_DATE
import com.mitario.myutils.GlobalConstants.Companion.UPDATE_ONLINE_STORE_STATUS
import com.mitario.myutils.GlobalConstants.Companion.UPDATE_ORDER_STATUS
import com.mitario.myutils.GlobalConstants.Companion.UPDATE_ORDER_STATUS_BASE_URL
import com.mitario.myutils.GlobalConstants.Companion.UPDATE_PENDING_ORDER
import com.mitario.myutils.GlobalConstants.Companion.ZOMATO_CONTACT
import com.mitario.myutils.GlobalConstants.Companion.ZOMATO_INSTRUCTION
import com.mitario.myutils.GlobalConstants.Companion.ZOMATO_OUT_OF_STOCK_API
import com.mitario.myutils.GlobalConstants.Companion.ZOMATO_PREPARING_ORDER_URL
import com.mitario.myutils.GlobalConstants.Companion.ZOMATO_RIDER_TEMP_MASK
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.myutils.MyUtils.Companion.isNetworkAvailable
import com.mitario.third_party_store_status.StoreStatusUpdateReq
import com.mitario.third_party_store_status.StoreStatusUpdateRes

/**
 * One shared client object whose methods are independent apart from the public fields used by
 * getOnlineOrderList. The offline branches call LiveData.setValue and Toast.makeText directly, so
 * those methods are expected to run on the main thread; setValue throws when called from any other
 * thread.
 */
class ApiCall {
    val requestInvoiceIds = ArrayList<String>()
    /**
     * This single LiveData is reused by every getOnlineOrderList call. An observer attached after
     * one call therefore also receives the results of later calls, including the offline failure
     * value written into it.
     */
    val dataGetMitaRioRes = MutableLiveData<GetMitaRioRes>()
    /**
     * Holds the order status of the latest online getOnlineOrderList request and is written before
     * that request is enqueued. It stays "0" until the first online call. It keeps the non-advance
     * status even when an advance-order request sends an empty status.
     */
    var currentCallOrderStatus : String = "0"

    /**
     * Initializer object handed to lazy; invoking it simply constructs a new ApiCall.
     */
    private object ApiCallInstanceInitializer : () -> ApiCall {
        override fun invoke(): ApiCall { return ApiCall() }
    }
    /**
     * lazy with no mode argument is synchronized, so concurrent first reads of instance still
     * build exactly one ApiCall. getInstance is exposed to Java as instanceOf and returns that
     * same object.
     */
    companion object { val instance: ApiCall by lazy(ApiCallInstanceInitializer); @JvmName("instanceOf") fun getInstance() = instance }

    /**
     * Sends a freshly constructed OrderVersionReq with nothing set here. Online, this method
     * leaves the LiveData empty and GetVersionCallback receives the outcome. Offline, the LiveData
     * is set immediately to success "0" and message "No Internet", the failure shape most methods
     * below copy.
     */
    fun getVersion(): LiveData<OrderVersionRes> {
        val response: MutableLiveData<OrderVersionRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.getVersion(ORDER_VERSION, OrderVersionReq())
            call.enqueue(GetVersionCallback(response))
        } else {
            val res = OrderVersionRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * With the default empty syncCode, the request keeps whatever restID VerifyOrderReq is
     * constructed with. A non-empty code replaces it; for example, getMetaData("ABC") sends restID
     * "ABC".
     */
    fun getMetaData(syncCode: String = ""): LiveData<VerifyOrderRes> {
        val verifyOrderReq = VerifyOrderReq()
        if(syncCode.isNotEmpty()) {
            verifyOrderReq.restID = syncCode
        }
        val response: MutableLiveData<VerifyOrderRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.getMetaData(META_DATA, verifyOrderReq)
            call.enqueue(GetMetaDataCallback(response))
        } else {
            val res = VerifyOrderRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Forwards the caller's CreateOrderReq to CREATE_ORDER without filling in any fields here.
     */
    fun createOrderApi(createOrderReq: CreateOrderReq): LiveData<CreateOrderRes> {
        val response: MutableLiveData<CreateOrderRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.createOrderApi(CREATE_ORDER, createOrderReq)
            call.enqueue(CreateOrderApiCallback(response))
        } else {
            val res = CreateOrderRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Example trace: with orderStatus "", oid "", page 2 and isAdvanceOrder false, the status
     * stays at the request default and currentCallOrderStatus copies it. Page 2 is sent only if
     * that default equals ACCEPTED_ORDER_FLAG; otherwise page keeps its own default.
     */
    fun getOnlineOrderList(orderStatus: String = "", oid: String = "",
                           isAdvanceOrder: Boolean = false,
                           context: Context, page: Int? = null, screen: String? = null): LiveData<GetMitaRioRes> {
        val networkAvailable = MyUtils.isNetworkAvailable(MyApplication.instance())

        if(networkAvailable) {
            val getMitaRioReq = GetMitaRioReq()
            // Device details are built from the passed context, while connectivity is checked
            // against the application instance.
            getMitaRioReq.deviceDetails = DeviceInfo.create(context)
            // An empty orderStatus keeps the status GetMitaRioReq is created with. Either way,
            // currentCallOrderStatus records the value actually chosen.
            if(orderStatus.isNotEmpty()) {
                getMitaRioReq.status = orderStatus
                currentCallOrderStatus = orderStatus
            } else {
                currentCallOrderStatus = getMitaRioReq.status
            }
            // Paging applies only to list requests with a blank oid and a given page, and only for
            // the accepted-order status. A single-order lookup or any other status leaves page at
            // its default.
            if(oid.isBlank() && page != null && currentCallOrderStatus == GlobalConstants.ACCEPTED_ORDER_FLAG) {
                getMitaRioReq.page = page
            }
            // This block runs after currentCallOrderStatus has been set, so clearing status here
            // changes only the request. The ids come from a stored string set; if none is stored,
            // the ?. call leaves advanceOrderId null.
            if(isAdvanceOrder) {
                getMitaRioReq.status = ""
                getMitaRioReq.advanceOrderId = MyPreference.getSetOfString(MyPreference.KEY_advance_order_id)?.toMutableList()
            }
            // oid is assigned last and unconditionally, so an empty string is sent when no single
            // order is wanted.
            getMitaRioReq.oid = oid
            CommonMethods.myLogs("getOnlineOrderList", "request :: screen : $screen, page : ${getMitaRioReq.page}, oid : $oid")
            // Advance-order requests go to GET_ADVANCE_ORDER_URL and all others go to
            // GET_PETPOOJA_ORDER, both joined to AWS_URL.
            val path = if (isAdvanceOrder) {
                GlobalConstants.GET_ADVANCE_ORDER_URL
            } else {
                GlobalConstants.GET_PETPOOJA_ORDER
            }
            val call = WebService.getInstance().service.onlineOrderList(AWS_URL + path, getMitaRioReq)
            // The callback receives this instance so it can publish into dataGetMitaRioRes
            // and read the current request state.
            call.enqueue(GetOnlineOrderListCallback(oid, this))
        } else {
            // This offline failure sets only success "0", with no message. It is written into the
            // shared LiveData, so it replaces the last online result for every observer.
            val res = GetMitaRioRes()
            res.success = "0"
            dataGetMitaRioRes.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return dataGetMitaRioRes
    }

    /**
     * The full request is logged as JSON at error level before the connectivity check, so it is
     * logged whether or not the call is made.
     */
    fun updateOrderStatus(updateMitaRioReq: UpdateMitaRioReq
    , context : Context): LiveData<UpdateMitaRioRes> {
        val response: MutableLiveData<UpdateMitaRioRes> = MutableLiveData()
        Log.e("update req",Gson().toJson(updateMitaRioReq))
        val networkAvailable = MyUtils.isNetworkAvailable(MyApplication.instance())
        if(networkAvailable) {
            // A URL stored under KEY_UPDATE_ORDER_STATUS_API overrides the built-in one. With the
            // default "", the request goes to UPDATE_ORDER_STATUS_BASE_URL plus
            // UPDATE_ORDER_STATUS.
            var updateStatusUrl = MyPreference.getAppPrefString(MyPreference.KEY_UPDATE_ORDER_STATUS_API, "")
            updateStatusUrl = if(updateStatusUrl.isEmpty()) {
                UPDATE_ORDER_STATUS_BASE_URL+UPDATE_ORDER_STATUS
            } else {
                updateStatusUrl
            }
            // Device details are assigned onto the caller's request object itself, so the
            // UpdateMitaRioReq passed in is modified by this call.
            updateMitaRioReq.deviceDetails = DeviceInfo.create(context)
            val call = WebService.getInstance().service.updateMitaRioStatus(updateStatusUrl, updateMitaRioReq)
            call.enqueue(UpdateOrderStatusCallback(response))
        } else {
            val res = UpdateMitaRioRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Forwards the caller's support request unchanged and handles offline in the success "0"/"No
     * Internet" shape.
     */
    fun swiggySupport(supportReq: SwiggySupportReq): LiveData<SwiggySupportRes> {
        val response: MutableLiveData<SwiggySupportRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call =
                WebService.getInstance().service.swiggySupport(SWIGGY_PARTNER_SUPPORT, supportReq)
            call.enqueue(SwiggySupportCallback(response))
        } else {
            val res = SwiggySupportRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Sends a freshly constructed CheckEBillServiceReq with nothing set here.
     */
    fun getEBillServiceData(): LiveData<CheckEBillServiceRes> {
        val response: MutableLiveData<CheckEBillServiceRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.getEbillServiceData(CHECK_E_BILL_SERVICES, CheckEBillServiceReq())
            call.enqueue(GetEBillServiceDataCallback(response))
        } else {
            val res = CheckEBillServiceRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * The return type is nullable, but both branches return the non-null LiveData created here.
     * The URL joins ONLINE_SERVER_URL rather than AWS_URL with the path constant.
     */
    fun zomatoRiderTempMask(riderTempReq: RiderTempReq): LiveData<RiderTempRes>? {
        val riderTempMaskData : MutableLiveData<RiderTempRes> = MutableLiveData()
        if (MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.zomatoRiderTempMask(ONLINE_SERVER_URL + ZOMATO_RIDER_TEMP_MASK, riderTempReq)
            call.enqueue(ZomatoRiderTempMaskCallback(riderTempMaskData))
        } else {
            val res = RiderTempRes()
            res.success = "0"
            res.message = "No Internet"
            riderTempMaskData.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return riderTempMaskData
    }

    /**
     * Forwards the caller's MappedDataReq unchanged to MAPPED_DATA and handles offline in the same
     * shape as getVersion.
     */
    fun getMappedData(mappedDataReq: MappedDataReq): LiveData<MappedDataRes> {
        val response: MutableLiveData<MappedDataRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.getMappedData(MAPPED_DATA, mappedDataReq)
            call.enqueue(GetMappedDataCallback(response))
        } else {
            val res = MappedDataRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Forwards the caller's AreaWiseItemReq unchanged to AREA_WISE_ITEM and handles offline in the
     * same shape as getVersion.
     */
    fun getAreaWiseItems(areaWiseItemReq: AreaWiseItemReq): LiveData<AreaWiseItemRes> {
        val response: MutableLiveData<AreaWiseItemRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.getAreaWiseItems(AREA_WISE_ITEM, areaWiseItemReq)
            call.enqueue(GetAreaWiseItemsCallback(response))
        } else {
            val res = AreaWiseItemRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Returns nothing and exposes no LiveData. It is skipped silently, without a toast, when the
     * stored restaurant id or today's date is null or empty, or when the device is offline.
     */
    fun syncDate() {
        val req = SyncDateReq()
        req.restaurantId = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)
        req.syncDate = CommonMethods.getToday()
        if (!req.restaurantId.isNullOrEmpty() && !req.syncDate.isNullOrEmpty()) {
            if (MyUtils.isNetworkAvailable(MyApplication.instance())) {
                val call = WebService.getInstance().service.syncDate(AWS_URL + SYNC_DATE, req)
                call.enqueue(SyncDateCallback())
            }
        }
    }

    /**
     * restId is wrapped in Data to form the request body. The offline failure sets code "0" and an
     * empty message rather than a success field, so observers of this response type test code.
     */
    fun getStoreStatus(restId : String): LiveData<StoreStatusRes> {
        val response: MutableLiveData<StoreStatusRes> = MutableLiveData()
        val storeStatusReq = StoreStatusReq()
        storeStatusReq.data = Data(restId)
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.getStoreStatus(AWS_URL + STORE_STATUS, storeStatusReq)
            call.enqueue(GetStoreStatusCallback(response))
        } else {
            val res = StoreStatusRes()
            res.code = "0"
            res.message = ""
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Builds a "get" request for one id and service type, putting the stored sync code in
     * clientRestId. Offline, the response carries only an empty message, with no status or code
     * set here.
     */
    fun checkOnlineStoreStatus(id : String, serviceType: String): LiveData<StoreOnOffStatusRes> {
        val storeOnOffBaseReq = StoreOnOffBaseReq()
        val requestData = RequestData()
        requestData.requestType = "get"
        requestData.id = id
        requestData.serviceType = serviceType
        storeOnOffBaseReq.clientRestId = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)
        storeOnOffBaseReq.requestData = requestData
        val response: MutableLiveData<StoreOnOffStatusRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.checkOnlineStoreStatus(AWS_URL + CHECK_ONLINE_STORE_STATUS, storeOnOffBaseReq)
            call.enqueue(CheckOnlineStoreStatusCallback(response))
        } else {
            val res = StoreOnOffStatusRes()
            res.message = ""
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Uses the same envelope as checkOnlineStoreStatus, but with requestType "update" and the new
     * outletDeliveryStatus. reason is assigned even when null, so the converter decides whether it
     * appears in the body.
     */
    fun updateOnlineStoreStatus(id : String, serviceType: String, status : String, reason : String? = null): LiveData<StoreOnOffStatusRes> {
        val storeOnOffBaseReq = StoreOnOffBaseReq()
        val requestData = RequestData()
        requestData.requestType = "update"
        requestData.id = id
        requestData.serviceType = serviceType
        requestData.outletDeliveryStatus = status
        requestData.reason = reason
        storeOnOffBaseReq.clientRestId = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)
        storeOnOffBaseReq.requestData = requestData
        val response: MutableLiveData<StoreOnOffStatusRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.updateOnlineStoreStatus(AWS_URL + UPDATE_ONLINE_STORE_STATUS, storeOnOffBaseReq)
            call.enqueue(UpdateOnlineStoreStatusCallback(response))
        } else {
            val res = StoreOnOffStatusRes()
            res.message = ""
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * The restaurant id and the sync code, prefixed with the letter O, are encrypted separately
     * before the connectivity check. Encryption therefore runs even when no request is sent.
     */
    fun getWebKey(): LiveData<WebKeyRes> {
        val response: MutableLiveData<WebKeyRes> = MutableLiveData()
        val webKeyReq = WebKeyReq()
        val encryptedRestaurantId = AESUtils.encrypt(MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID))
        val encryptedCode = AESUtils.encrypt("O"+MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE))
        // Both encrypted strings are trimmed so that any surrounding whitespace in the encryption
        // output is not sent.
        webKeyReq.id = encryptedRestaurantId.trim()
        webKeyReq.code = encryptedCode.trim()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            Log.d("ApiCall", "========================================")
            Log.d("ApiCall", "Calling getWebKey API")
            Log.d("ApiCall", "URL: $GET_WEB_KEY")
            Log.d("ApiCall", "Header should be added via @Headers annotation")
            Log.d("ApiCall", "========================================")
            val call = WebService.getInstance().service.getWebKey(GET_WEB_KEY, webKeyReq)
            
            // Check the request headers before executing
            val request = call.request()
            // call.request() builds the request from the service method's declaration without
            // sending it. Headers added later inside the OkHttp interceptor chain cannot appear
            // here, so this check sees only what the declaration itself supplies.
            val headers = request.headers
            Log.d("ApiCall", "[BEFORE EXECUTE] Checking request headers...")
            Log.d("ApiCall", "[BEFORE EXECUTE] URL: ${request.url}")
            
            // Only the presence of x-app-client is logged, never its value, and the result does
            // not affect whether the call is enqueued.
            val clientHeader = headers["x-app-client"]
            if (clientHeader != null) {
                Log.d("ApiCall", "[BEFORE EXECUTE] ✓ x-app-client found")
            } else {
                Log.e("ApiCall", "[BEFORE EXECUTE] ✗ x-app-client NOT found in request object")
            }
            
            call.enqueue(GetWebKeyCallback(response))
        } else {
            val res = WebKeyRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Forwards the caller's LoginReq unchanged to AWS_URL plus LOGIN_USER.
     */
    fun login(loginReq: LoginReq): LiveData<LoginRes> {
        val response: MutableLiveData<LoginRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.login(AWS_URL + LOGIN_USER, loginReq)
            call.enqueue(LoginCallback(response))
        } else {
            val res = LoginRes()
            res.success = "0"
            res.message = "No Internet"
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * The offline failure sets only an empty message, so unlike most methods there is no success
     * "0" flag to test.
     */
    fun markOutOfStock(markOutOfStockReq: MarkOutOfStockReq): LiveData<MarkOutOfStockRes> {
        val response: MutableLiveData<MarkOutOfStockRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.markOutOfStock(MARK_OUT_OF_STOCK, markOutOfStockReq)
            call.enqueue(MarkOutOfStockCallback(response))
        } else {
            val res = MarkOutOfStockRes()
            res.message = ""
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * The offline failure is signaled by an empty error string rather than by a success or message
     * field.
     */
    fun fetchMaskedNumber(fetchMaskedNumberReq: FetchMaskedNumberReq): LiveData<FetchMaskedNumberRes> {
        val response: MutableLiveData<FetchMaskedNumberRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.fetchMaskedNumber(FETCH_MASKED_NUMBER, fetchMaskedNumberReq)
            call.enqueue(FetchMaskedNumberCallback(response))
        } else {
            val res = FetchMaskedNumberRes()
            res.error = ""
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * GlobalConstants.LIVE picks the URL: live builds join AWS_URL and ZOMATO_CONTACT, and other
     * builds use a fixed stage address. The offline failure uses status "0" with "No Internet".
     */
    fun zomatoContactNumber(zomatoPhoneReq: ZomatoGetPhoneReq): LiveData<ZomatoPhoneRes> {
        val respose: MutableLiveData<ZomatoPhoneRes> = MutableLiveData()
        if (isNetworkAvailable(MyApplication.instance())) {
            val url = if(GlobalConstants.LIVE) AWS_URL + ZOMATO_CONTACT else "https://contact-stage.example/Stage1/zomato_get_contact_details"
            val call = WebService.getInstance().service.zomatoContact(url,zomatoPhoneReq)
            call.enqueue(ZomatoContactNumberCallback(respose))
        } else {
            val res = ZomatoPhoneRes()
            res.status = "0"
            res.message = "No Internet"
            respose.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return respose
    }

    /**
     * Uses the same URL choice and the same contact path constant as zomatoContactNumber, but with
     * a different request type, service method and callback.
     */
    fun swiggyContactNumber(swiggyPhoneReq: SwiggyPhoneReq): LiveData<SwiggyPhoneRes> {
        val respose: MutableLiveData<SwiggyPhoneRes> = MutableLiveData()
        if (isNetworkAvailable(MyApplication.instance())) {
            val url = if(GlobalConstants.LIVE) AWS_URL + ZOMATO_CONTACT else "https://contact-stage.example/Stage1/zomato_get_contact_details"
            val call = WebService.getInstance().service.swiggyContact(url,swiggyPhoneReq)
            call.enqueue(SwiggyContactNumberCallback(respose))
        } else {
            val res = SwiggyPhoneRes()
            res.status = "0"
            res.message = "No Internet"
            respose.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return respose
    }

    /**
     * GlobalConstants.LIVE picks AWS_URL plus SWIGGY_SPECIAL_INSTRUCTION, or otherwise a fixed
     * stage address. The offline result has status "0" and "No Internet".
     */
    fun swiggySpecialInstruction(swiggyInstructionReq: SwiggySpecialInstructionReq): LiveData<SwiggySpecialInstructionRes> {
        val respose: MutableLiveData<SwiggySpecialInstructionRes> = MutableLiveData()
        if (isNetworkAvailable(MyApplication.instance())) {
            val url = if(GlobalConstants.LIVE) AWS_URL + SWIGGY_SPECIAL_INSTRUCTION else "https://instruction-stage.example/V1/swiggy_special_inst_req_action"
            val call = WebService.getInstance().service.swiggySpecialInstruction(url,swiggyInstructionReq)
            call.enqueue(SwiggySpecialInstructionCallback(respose))
        } else {
            val res = SwiggySpecialInstructionRes()
            res.status = "0"
            res.message = "No Internet"
            respose.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return respose
    }

    /**
     * The stored restaurant id is appended directly to RIDER_DETAILS_API to form the URL, and the
     * body is an empty GetRiderReq.
     */
    fun getRiderList(): LiveData<GetRiderDetails> {
        val callback =  MutableLiveData<GetRiderDetails>()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val resId = MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)
            val call = WebService.getInstance().service.getRiderData(RIDER_DETAILS_API+resId, GetRiderReq())
            call.enqueue(GetRiderListCallback(callback))
        } else {
            val res = GetRiderDetails()
            res.success = "0"
            res.message = "No Internet"
            callback.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return callback
    }

    /**
     * Has no connectivity check: the call is always enqueued, and this method never sets the
     * returned LiveData itself. Live builds join AWS_URL to ZOMATO_PREPARING_ORDER_URL; other
     * builds use that constant on its own.
     */
    fun markPreparingApi(orderId: String?, context: Context?,minimum_prep_time: String?,minimum_delivery_time: String?): LiveData<ARRes> {
        val preparingReq = AdditionalRiderReq()
        preparingReq.orderId = orderId
        preparingReq.prep_time=minimum_prep_time
        preparingReq.delivery_time=minimum_delivery_time
        val callback: MutableLiveData<ARRes> = MutableLiveData()
        val zomatoPreparingAPI = if(GlobalConstants.LIVE) AWS_URL + ZOMATO_PREPARING_ORDER_URL else ZOMATO_PREPARING_ORDER_URL
        val call = WebService.getInstance().service.markPreparingApi(zomatoPreparingAPI, preparingReq)
        call.enqueue(MarkPreparingApiCallback(callback))
        return callback
    }

    fun zomatoMarkOutOfStockApi(markOutOfStockReq: MarkOutOfStockReq): LiveData<MarkOutOfStockRes> {
        // The request is serialized with serializeNulls, so null fields appear as JSON null inside
        // the string instead of being dropped. That JSON text becomes the data entry of a
        // two-entry string map sent alongside sync_code.
        val obj = GsonBuilder().run {
            serializeNulls()
            create()
        }.toJson(markOutOfStockReq)
        val req = HashMap<String, String>()
        req["sync_code"] = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)
        req["data"] = obj
        val response: MutableLiveData<MarkOutOfStockRes> = MutableLiveData()
        val call = WebService.getInstance().service.markOutofStockZomato(ZOMATO_OUT_OF_STOCK_API, req)
        // The call is used with ?., so if the service method returns null nothing is enqueued and
        // the LiveData stays empty. There is no offline branch either.
        call?.enqueue(ZomatoMarkOutOfStockCallback(response))
        return response
    }

    fun zomatoFetchMaskedContactNumberApi(fetchMaskedNumberReq: MaskedContactDetailRequest): LiveData<MaskedContactDetailResponse> {
        val response: MutableLiveData<MaskedContactDetailResponse> = MutableLiveData()
        // Posts to CONTACT_DETAIL_API_URL as given, with no AWS_URL prefix and no LIVE switch.
        // Like the method above, it has no offline handling and skips enqueueing when the call is
        // null.
        val call = WebService.getInstance().service.fetchMaskedNumberZomato(CONTACT_DETAIL_API_URL, fetchMaskedNumberReq)
        call?.enqueue(ZomatoFetchMaskedContactNumberCallback(response))
        return response
    }

    fun zomatoInstructionApi(reqModel: ZomatoInstructionReq): LiveData<SwiggySpecialInstructionRes> {
        val respose: MutableLiveData<SwiggySpecialInstructionRes> = MutableLiveData()
        // Always joins AWS_URL and ZOMATO_INSTRUCTION regardless of LIVE, and reuses the
        // special-instruction response type for its result.
        val call = WebService.getInstance().service.zomatoInstructionApi(AWS_URL + ZOMATO_INSTRUCTION, reqModel)
        call?.enqueue(ZomatoInstructionCallback(respose))
        return respose
    }

    /**
     * Uses the same URL choice as zomatoContactNumber, but through a different service method and
     * callback; both share the ZomatoPhoneRes response type.
     */
    fun zomatoGetContactNumber(zomatoPhoneReq: ZomatoGetPhoneReq): LiveData<ZomatoPhoneRes> {
        val respose: MutableLiveData<ZomatoPhoneRes> = MutableLiveData()
        if (isNetworkAvailable(MyApplication.instance())) {
            val url = if(GlobalConstants.LIVE) AWS_URL + ZOMATO_CONTACT else "https://contact-stage.example/Stage1/zomato_get_contact_details"
            val call = WebService.getInstance().service.zomatoGetContact(url,zomatoPhoneReq)
            call.enqueue(ZomatoGetContactNumberCallback(respose))
        } else {
            val res = ZomatoPhoneRes()
            res.status = "0"
            res.message = "No Internet"
            respose.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return respose
    }

    /**
     * Only orderId is set on the request. The LIVE switch works as in markPreparingApi, there is
     * no offline branch, and the context is passed on to RiderReqCallback.
     */
    fun riderReqApi( orderId: String?,context: Context): LiveData<ARRes> {
        val riderReq = AdditionalRiderReq()
        riderReq.orderId = orderId
        val callback: MutableLiveData<ARRes> = MutableLiveData()
        val riderRequestUrl = if(GlobalConstants.LIVE) AWS_URL + ADDITIONAL_RIDER_REQ_URL else ADDITIONAL_RIDER_REQ_URL
        val call = WebService.getInstance().service.additionalRiderApi(riderRequestUrl, riderReq)
        call.enqueue(RiderReqCallback(callback,context))
        return callback
    }

    /**
     * Shares the MARK_OUT_OF_STOCK endpoint with markOutOfStock, but posts a
     * GenericOrderMarkOutOfStockReq through a separate service method. The offline failure is
     * again just an empty message.
     */
    fun genericOrderMarkOutOfStock(markOutOfStockReq: GenericOrderMarkOutOfStockReq
    ): LiveData<MarkOutOfStockRes> {
        val response: MutableLiveData<MarkOutOfStockRes> = MutableLiveData()
        if(MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val call = WebService.getInstance().service.genericOrderMarkOutOfStock(MARK_OUT_OF_STOCK, markOutOfStockReq)
            call.enqueue(GenericOrderMarkOutOfStockCallback(response))
        } else {
            val res = MarkOutOfStockRes()
            res.message =""
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * The URL is always AWS_URL plus UPDATE_PENDING_ORDER. When offline, the response carries only
     * an empty message.
     */
    fun updatePendingOrder(updatePendingOrderReq: UpdatePendingOrderRequest): LiveData<UpdatePendingOrderRes> {
        val response: MutableLiveData<UpdatePendingOrderRes> = MutableLiveData()
        if (MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val url = AWS_URL + UPDATE_PENDING_ORDER
            val call = WebService.getInstance().service.updatePendingOrder(url, updatePendingOrderReq)
            call.enqueue(UpdatePendingOrderCallback(response))
        } else {
            val res = UpdatePendingOrderRes()
            res.message = ""
            response.value = res
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return response
    }

    /**
     * Unlike zomatoMarkOutOfStockApi, this uses plain Gson, so null fields are left out of the
     * data JSON. The URL is BILLING_SERVER_URL plus a fixed path. Offline, error is set to "No
     * Internet !!" and no toast is shown.
     */
    fun updateThirdPartyStoreStatus(storeStatusUpdateReq: StoreStatusUpdateReq): LiveData<StoreStatusUpdateRes> {
        val response: MutableLiveData<StoreStatusUpdateRes> = MutableLiveData()
        if (MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val requestData = HashMap<String, String>()
            requestData["sync_code"] = MyPreference.getAppPrefString(MyPreference.KEY_SYNC_CODE)
            val obj = Gson().toJson(storeStatusUpdateReq)
            requestData["data"] = obj
            val call = WebService.getInstance().service.updateThirdPartyStoreStatus(
                    BILLING_SERVER_URL+"menus/thirdparty_store_status/2", requestData)
            call.enqueue(UpdateThirdPartyStoreStatusCallback(response))
        } else {
            val res = StoreStatusUpdateRes()
            res.error = "No Internet !!"
            response.value = res
        }
        return response
    }


    /**
     * Sends map_code with from_where fixed to "android" as a string map. When LIVE is false a
     * fixed address is used; otherwise the URL is SYNC_URL plus the check path.
     */
    fun checkMappedCode(mapCode: String): LiveData<CheckMappedCodeRes> {
        val checkMappedCodeRes: MutableLiveData<CheckMappedCodeRes> = MutableLiveData()
        if (MyUtils.isNetworkAvailable(MyApplication.instance())) {
            val hashMap = HashMap<String, String>()
            hashMap["map_code"] = mapCode
            hashMap["from_where"] = "android"
            val url = if(!GlobalConstants.LIVE) {
                "http://172.31.25.113:4524/petpooja_sync/syncs/check_mapped_code"
            } else {
                GlobalConstants.SYNC_URL + "syncs/check_mapped_code"
            }
            val call = WebService.getInstance().service.checkMappedCode(url, hashMap)
            // The request map is logged after the call is created but before it is enqueued, and
            // it holds only the two entries built above.
            CommonMethods.myLogs("CheckMappedCodeApi", "request :: "+Gson().toJson(hashMap))
            call.enqueue(CheckMappedCodeCallback(checkMappedCodeRes))
        } else {
            // This response type carries the offline failure in error rather than a
            // success field.
            val checkMappedCodeRes1 = CheckMappedCodeRes()
            checkMappedCodeRes1.error = "No Internet"
            checkMappedCodeRes.setValue(checkMappedCodeRes1)
            Toast.makeText(MyApplication.instance(), "No Internet !!", Toast.LENGTH_SHORT).show()
        }
        return checkMappedCodeRes
    }

}
