/*
 * Pairs a Job with a CoroutineScope on the main dispatcher, so cancelling viewModelJob cancels
 * every coroutine started in uiScope.
 */
package com.mitario.module.print

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class PrinterListingViewModel : ViewModel() {
    val viewModelJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


}
