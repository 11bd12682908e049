/*
 * WorkManager worker that reads an order id and timing strings from its input data. It posts a
 * notification with "Remind Later" and "Start Preparing" buttons that broadcast to
 * AdvanceOrderBroadcast, then sends a pending-order update for that order through ApiCall. doWork
 * assigns notificationId and requestCode before building the notification, because both button
 * helpers read those fields.
 */
package com.mitario.workmanagerutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mitario.MyApplication
import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.module.home.advance_order.AdvanceOrderBroadcast
import com.mitario.module.home.advance_order.pojo.UpdatePendingOrder
import com.mitario.module.home.advance_order.pojo.UpdatePendingOrderRequest
import com.mitario.myutils.GlobalConstants
import com.mitario.network.ApiCall
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class AdvanceOrderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {


    private var notificationId = 2
    private var requestCode = 100
    override fun doWork(): Result {

        // getString returns null for an absent key, and a null id then shows as "Order Id: null"
        // in the text.
        var orderId = inputData.getString(keyClientOrderId)
        var orderPreOrderTime = inputData.getString(keyPreOrderTime)
        var orderMinimumPrepTime = inputData.getString(keyMinimumPrepTime)
        var orderMinimumDeliveryTime = inputData.getString(keyMinimumDeliveryTime)

        // These new values replace the field defaults on each run. Because the range is small, two
        // orders can draw the same values; the later notification would then reuse the earlier
        // slot and PendingIntents.
        notificationId = generateRandomNumber()
        requestCode = generateRandomNumber()

        // Sending notification
        val notificationManager = MyApplication.instance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating the same channel id again on
        // later runs does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("advance_order", "Advance Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val intent = Intent(MyApplication.instance(), HomeActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK makes
        // HomeActivity start in a fresh task that carries the advance-order extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(GlobalConstants.IS_FROM_ADVANCE_ORDER_NOTIFICATION, true)
        // With request code 0 and FLAG_UPDATE_CURRENT, every advance-order notification shares one
        // content PendingIntent.
        val pendingIntent = PendingIntent.getActivity(MyApplication.instance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = NotificationCompat.Builder(applicationContext, "advance_order")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Advance Order")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText("Order Id: $orderId")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .addAction(0, "Remind Later", getRemindLaterIntent(orderId, orderMinimumPrepTime, orderMinimumDeliveryTime))
                .addAction(0, "Start Preparing", getStartPreparingIntent(orderId, orderMinimumPrepTime, orderMinimumDeliveryTime))
        // The expanded text is added only when the pre-order time parses. For example, a value
        // whose time part is 18:45:00 shows "18:45"; otherwise only the short content text
        // appears.
        getTimeFromDate(orderPreOrderTime)?.let {
            notification.setStyle(NotificationCompat.BigTextStyle().bigText("Order Id: $orderId \nScheduled prepare time is ${getTimeFromDate(orderPreOrderTime)}"))
        }

        notificationManager.notify(notificationId, notification.build())

        //updating zomato order to client
        var updatePendingOrderRequest = UpdatePendingOrderRequest()
        var updateList = arrayListOf<UpdatePendingOrder>()
        updateList.add(UpdatePendingOrder(orderId, GlobalConstants.ZOMATO_USERID, "1"))
        updatePendingOrderRequest.updatePendingData = updateList
        // doWork reads no result from this call and returns success straight after it.
        ApiCall.getInstance().updatePendingOrder(updatePendingOrderRequest)

        return Result.success()
    }

    /**
     * The broadcast carries the order id, both timing values and the current notificationId, so
     * the receiver can act on this order and its notification. The pre-order time is not passed
     * on.
     */
    private fun getRemindLaterIntent(orderId: String?, orderMinimumPrepTime: String?, orderMinimumDeliveryTime: String?): PendingIntent {
        val buttonIntent = Intent(applicationContext, AdvanceOrderBroadcast::class.java)
        buttonIntent.action = "Remind Later"

        buttonIntent.putExtra(keyClientOrderId, orderId).putExtra(keyMinimumPrepTime, orderMinimumPrepTime).putExtra(keyMinimumDeliveryTime, orderMinimumDeliveryTime)
                .putExtra("notification_id", notificationId)
        // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent that has the same
        // request code and action.
        return PendingIntent.getBroadcast(applicationContext, requestCode, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getStartPreparingIntent(orderId: String?, orderMinimumPrepTime: String?, orderMinimumDeliveryTime: String?): PendingIntent {
        val buttonIntent1 = Intent(applicationContext, AdvanceOrderBroadcast::class.java)
        buttonIntent1.action = "Start Preparing"

        buttonIntent1.putExtra(keyClientOrderId, orderId).putExtra(keyMinimumPrepTime, orderMinimumPrepTime).putExtra(keyMinimumDeliveryTime, orderMinimumDeliveryTime)
                .putExtra("notification_id", notificationId)

        // This shares requestCode with the remind-later intent. The two PendingIntents stay distinct
        // only because their actions differ.
        return PendingIntent.getBroadcast(applicationContext, requestCode, buttonIntent1, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun generateRandomNumber(): Int {
        // The upper bound is exclusive, so results fall in 1000..9998.
        return Random.nextInt(1000, 9999)
    }

    /**
     * Parses strDate as "yyyy-MM-dd HH:mm:ss" in the default locale and reformats it as "HH:mm".
     * Any failure, including a null input, is logged and yields null.
     */
    private fun getTimeFromDate(strDate: String?): String? {
        var timeStr: String? = null
        var strTime = "HH:mm"

        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val sdf = SimpleDateFormat(strTime, Locale.getDefault())

        try {
            val parsedDate: Date = formatter.parse(strDate)
            timeStr = sdf.format(parsedDate)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("~timeParse", "Exception: ${e.localizedMessage}")
        }
        return timeStr
    }

    /**
     * These are the shared names for input-data keys and broadcast extras, so
     * AdvanceOrderBroadcast must read the same names that are written here.
     */
    companion object {
        var keyPreOrderTime = "preOrderTime"
        var keyClientOrderId = "id"
        var keyMinimumPrepTime = "minimumPrepTime"
        var keyMinimumDeliveryTime = "minimumDeliveryTime"
    }

}
