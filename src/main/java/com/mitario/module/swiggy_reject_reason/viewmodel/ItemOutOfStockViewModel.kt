package com.mitario.module.swiggy_reject_reason.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitario.module.home.pojo.OrderInfo
import com.mitario.module.home.pojo.orderdetail.OrderInnerInfoConverter
import com.mitario.module.home.pojo.orderdetail.OrderItem
import com.mitario.module.swiggy_reject_reason.model.ItemOutOfStock

/**
 * ViewModel for Item Out Of Stock Dialog
 */
class ItemOutOfStockViewModel : ViewModel() {
    
    // Store masked contact number
    @get:JvmName("maskedNumberValue") @set:JvmName("maskedNumberValue") var maskedNumber: String? = null
    
    // Store PIN value
    @get:JvmName("pinValue") @set:JvmName("pinValue") var pin: String? = null
    
    /**
     * Set masked number
     */
    fun setMaskedNumber(number: String?) {
        // Kept only in this instance. Readers from the same ViewModelStoreOwner see it, and it is
        // lost when that owner clears the ViewModel.
        this.maskedNumber = number
    }
    
    /**
     * Get masked number for display in UI
     */
    fun getMaskedNumber(): String? {
        return maskedNumber
    }
    
    /**
     * Set PIN value
     */
    fun setPin(pin: String?) {
        this.pin = pin
    }
    
    /**
     * Get PIN value
     */
    fun getPin(): String? {
        return pin
    }
    
    // Store order items
    private val _orderItems = MutableLiveData<List<ItemOutOfStock>>()
    @get:JvmName("orderItemsValue") val orderItems: LiveData<List<ItemOutOfStock>> = _orderItems
    fun getOrderItems() = orderItems
    
    /**
     * Get order items from OrderInfo, converting each OrderItem to ItemOutOfStock
     */
    fun getOrderItems(orderInfo: OrderInfo) {
        val converter = OrderInnerInfoConverter()
        // The converter may return null. Then, or when orderItem is null, orderItems keeps its
        // previous value and is not cleared.
        val orderDetail = converter.toOrderInfo(orderInfo.orderJson)
        
        orderDetail?.orderItem?.let { items ->
            // Map each OrderItem to ItemOutOfStock
            val outOfStockItems = items.map { orderItem: OrderItem ->
                orderItem.mapToItemOutOfStock()
            }
            // setValue must be called on the main thread, or LiveData throws.
            _orderItems.value = outOfStockItems
        }
    }
}
