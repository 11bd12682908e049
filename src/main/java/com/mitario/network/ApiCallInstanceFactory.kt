/*
 * Supplies a new ApiCall every time it is invoked as a function.
 */
package com.mitario.network

internal object ApiCallInstanceFactory : () -> ApiCall {
    override fun invoke() = ApiCall()
}
