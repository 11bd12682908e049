/*
 * Shows three ways to run the map-code check. The first builds CheckMappedCodeApi directly. The
 * second goes through the ApiCall singleton. The third observes the ApiCall result and prints its
 * fields. For the third, the context passed in must be a LifecycleOwner, such as an activity, or
 * the cast throws ClassCastException; observation then stops when that owner is destroyed.
 */
package com.mitario.module.sync.example

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.mitario.module.sync.api.CheckMappedCodeApi
import com.mitario.module.sync.pojo.CheckMappedCodeRes
import com.mitario.module.sync.pojo.PosData
import com.mitario.network.ApiCall

/**
 * Example usage of CheckMappedCode API
 * 
 * Request Body fields:
 * {
 *     "map_code": "ept",
 *     "from_where": "android"
 * }
 */
class CheckMappedCodeUsageExample {
    
    /**
     * Example 1: Direct usage with CheckMappedCodeApi class
     */
    fun checkMappedCodeUsingApiClass(mapCode: String, context: Context): LiveData<CheckMappedCodeRes> {
        // Each call builds a new api object and returns its own LiveData.
        return CheckMappedCodeApi(mapCode, context).checkMappedCode()
    }
    
    /**
     * Example 2: Using ApiCall singleton
     */
    fun checkMappedCodeUsingApiCall(mapCode: String): LiveData<CheckMappedCodeRes> {
        return ApiCall.getInstance().checkMappedCode(mapCode)
    }
    
    /**
     * Example 3: In your Activity/Fragment
     */
    fun observeCheckMappedCodeResponse(mapCode: String, context: Context) {
        // Using ApiCall
        checkMappedCodeUsingApiCall(mapCode)
            .observe(context as LifecycleOwner) { response: CheckMappedCodeRes? ->
                if (response != null) {
                    // A null or empty error means success, matching how CheckMappedCodeApi fills
                    // only the error field on failures.
                    if (response.error.isNullOrEmpty()) {
                        // Success Response
                        println("CheckMappedCode Success: ${response.message}")
                        println("Sync Code: ${response.sync_code}")
                        
                        // When pos_data is null, the let block skips all restaurant output.
                        response.pos_data?.let { posData: PosData ->
                            println("Restaurant ID: ${posData.restaurant_id}")
                            println("Restaurant Name: ${posData.restaurant_name}")
                            println("POS Type: ${posData.pos_type}")
                        }
                    } else {
                        // Error Response
                        println("CheckMappedCode Error: ${response.error}")
                        println("Error Message: ${response.message}")
                    }
                }
            }
    }
}
