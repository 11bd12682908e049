/*
 * Screen shown when the e-bill subscription has lapsed. It fills a header with the stored
 * restaurant name and id, renders the expiry message from HTML, and offers a retry button. Retry
 * calls ApiCall.getEBillServiceData and observes the result with this activity as lifecycle owner.
 * A success of "1" with ebill_service "0" shows a toast, while any other ebill_service value opens
 * HomeActivity and closes this screen.
 */
package com.mitario.module.home.check_e_bill

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mitario.R
import com.mitario.module.home.HomeActivity
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.MyPreference
import com.mitario.network.ApiCall

class SubscriptionExpiredActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_app_expired)

        // Shows the two stored preference values in the form "name (id)".
        findViewById<TextView>(R.id.title_restaurant_details).text =
            ("${MyPreference.getAppPrefString(MyPreference.RESTAURANT_NAME)} (${MyPreference.getAppPrefString(MyPreference.RESTAURANT_ID)})".trimIndent())

        // The overload taking FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            findViewById<TextView>(R.id.tvExpireContent).text =
                Html.fromHtml(
                    resources.getString(R.string.text_service_expire_body),
                    Html.FROM_HTML_MODE_COMPACT
                )
        else
            findViewById<TextView>(R.id.tvExpireContent).text =
                Html.fromHtml(resources.getString(R.string.text_service_expire_body))

        findViewById<Button>(R.id.btnRetry).setOnClickListener {
            CommonMethods.preventTwoClick(it)
            checkEbillServices()
        }
    }

    private fun checkEbillServices() {
        // A null response, or a success value other than "1", does nothing, so the user stays here
        // and can tap retry again.
        ApiCall.getInstance().getEBillServiceData().observe(this) {
            it?.let { eBillRes ->
                if (eBillRes.success != null && eBillRes.success == "1") {
                    if (eBillRes.ebill_service == "0") {
                        Toast.makeText(this, "You have not subscribed yet.", Toast.LENGTH_LONG).show()
                    } else {
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }
}
