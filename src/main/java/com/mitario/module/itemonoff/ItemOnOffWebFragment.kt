/*
 * Shows a configuration web page inside a WebView and handles the steps around it: fetching a web
 * key, building the page URL and recovering when there is no connection. onActivityCreated calls
 * initControls, which sets up the WebView and then calls loadContents. loadContents checks the
 * network and observes ApiCall.getWebKey. On success it saves the key in MyPreference and passes a
 * URL made from GlobalConstants.WEB_ITEM_ON_OFF and the saved key to loadUrl. loadUrl adds rights
 * and user-name query parameters and a request header before loading the page. The inner
 * MyWebClient shows and hides the shared progress bar and sends same-site links back through
 * loadUrl.
 */
package com.mitario.module.itemonoff

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.mitario.MyApplication
import com.mitario.R
import com.mitario.module.itemonoff.pojo.webkey.WebKeyRes
import com.mitario.myutils.CommonMethods
import com.mitario.myutils.GlobalConstants
import com.mitario.myutils.MyPreference
import com.mitario.myutils.MyUtils
import com.mitario.network.ApiCall

class ItemOnOffWebFragment : Fragment() {

    companion object {
        fun newInstance(): ItemOnOffWebFragment {
            return ItemOnOffWebFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_on_off_web_view_fragment, container, false)
    }

    /**
     * Sets the toolbar title through a cast to ItemOnOffActivity, so any other host activity
     * causes a ClassCastException. The fragment's view already exists at this point, which
     * initControls and every later requireView call depend on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as ItemOnOffActivity).setToolBarTitle(
            getString(R.string.item_config)
        )
        initControls()
    }

    /**
     * Sets up the WebView and its clients before loadContents runs, so the first page load already
     * uses this user agent and link handling.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initControls() {
        requireView().findViewById<WebView>(R.id.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Replaces the whole default user-agent string with the app name rather than adding to
            // it.
            userAgentString = getString(R.string.app_name)
        }

        requireView().findViewById<WebView>(R.id.webView).webViewClient = MyWebClient()

        requireView().findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                view: WebView,
                filePath: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                return true
            }
        }
        loadContents()

        // Hands each download URL to any app that accepts a VIEW intent. If no app can open it, or
        // anything else fails, the error is only logged.
        requireView().findViewById<WebView>(R.id.webView).setDownloadListener { url, _, _, _, _ ->
            try {
                val viewIntent = Intent("android.intent.action.VIEW")
                viewIntent.data = Uri.parse(url)
                startActivity(viewIntent)
            } catch (ActNotFoundException: ActivityNotFoundException) {
                Log.e("download", "No app can open the download", ActNotFoundException)
            } catch (e: Exception) {
                Log.e("download", "Download could not be started", e)
            }
        }
    }

    /// load content
    private fun loadContents() {
        // Throws if the fragment is no longer attached to an activity.
        if (MyUtils.isNetworkAvailable(activity!!)) {
            requireView().findViewById<LinearLayout>(R.id.layNoInternet)?.visibility = View.GONE
            requireView().findViewById<WebView>(R.id.webView)?.visibility = View.VISIBLE
            showProgressBar()
            // The observer is tied to viewLifecycleOwner, so it stops receiving results once the
            // fragment's view is destroyed.
            ApiCall.getInstance().getWebKey().observe(viewLifecycleOwner, { res: WebKeyRes? ->
                if (res != null) {
                    // The progress bar is hidden only when a non-null response arrives. A null
                    // result leaves the spinner showing.
                    hideProgressBar()
                    if (!res.success.isNullOrEmpty() && res.success == "1") {
                        if (!res.data.isNullOrEmpty()) {
                            MyPreference.writeSharedPreferences(
                                MyPreference.MY_WEB_KEY,
                                res.data
                            )
                            // The URL is built from the value just read back from preferences, not
                            // from res.data directly.
                            loadUrl(
                                requireView().findViewById(R.id.webView),
                                "${GlobalConstants.WEB_ITEM_ON_OFF}${
                                    MyPreference.getAppPrefString(
                                        MyPreference.MY_WEB_KEY
                                    )
                                }"
                            )
                        }
                    } else if (res.success == "0") {
                        // A "0" result with an empty message changes nothing on screen.
                        if (!res.message.isNullOrEmpty()) {
                            showApiError(res.message)
                            requireView().findViewById<LinearLayout>(R.id.layNoInternet).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvNoInternet).text =
                                res.message
                            // The retry button stays hidden because this message comes from the
                            // server, not from a network check.
                            requireView().findViewById<Button>(R.id.btnTryAgain).visibility =
                                View.GONE
                        }
                    }
                }
            })
            Log.e("page", "loadUrl")
        } else {
            // Offline branch: shows the no-connection layout with a retry button and hides the
            // WebView.
            hideProgressBar()
            requireView().findViewById<LinearLayout>(R.id.layNoInternet)?.visibility = View.VISIBLE
            requireView().findViewById<WebView>(R.id.webView)?.visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnTryAgain).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnTryAgain).setOnClickListener {
                CommonMethods.preventTwoClick(it)
                requireView().findViewById<LinearLayout>(R.id.layNoInternet)?.visibility = View.GONE
                showProgressBar()
                // Retries by calling loadContents again, which repeats the network check and sets
                // this listener again if the device is still offline.
                loadContents()
            }
        }
    }


    /**
     * Adds query parameters for item rights, store rights and user name to the given URL, then
     * loads it with an extra header.
     */
    private fun loadUrl(view: WebView?, url: String) {
        try {
            requireView().findViewById<LinearLayout>(R.id.layNoInternet)?.visibility = View.GONE
            view?.visibility = View.VISIBLE
            val itemOnOff = CommonMethods.getMasterRights(GlobalConstants.MASTER_ITEM_ON_OFF)
            val storeOnOff = CommonMethods.getMasterRights(GlobalConstants.MASTER_STORE_ON_OFF)
            val userName = MyPreference.getAppPrefString(MyPreference.KEY_USER_NAME)
            val urlString: String
            // If either right's write value is null or empty, both parameters fall back to 1. For
            // example, item write "0" with store write "" gives "&i=1&s=1".
            if (itemOnOff?.write.isNullOrEmpty() || storeOnOff?.write.isNullOrEmpty()) {
                urlString = "$url&i=1&s=1&u_name=$userName"
                Log.e("~url", "loading item on/off page")
            } else {
                urlString = "$url&i=${itemOnOff?.write}&s=${storeOnOff?.write}&u_name=$userName"
                Log.e("~urllllllllllll", "loading item on/off page")
            }
            // The x-app-client header is sent only with loads made through this method. Links the
            // WebView follows on its own do not carry it.
            view!!.loadUrl(urlString, mapOf("x-app-client" to "android-online-order"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /// Show Progress Bar
    private fun showProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    /// Hide progressbar
    private fun hideProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
    }

    @SuppressLint("WrongConstant")
    private fun showApiError(msg: String?) {
        msg?.let {
            // Uses the application-wide context from MyApplication, not the fragment's context. A
            // null message shows no toast.
            Toast.makeText(MyApplication.instance(), it, Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Shows the progress bar when a page starts and hides it when the page finishes. Links to the
     * configured site are reloaded through loadUrl.
     */
    inner class MyWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showProgressBar()
            Log.e("page", "onPageStarted")
        }

        /**
         * Older signature that receives the URL as a string. Returning false lets the WebView load
         * other sites itself. Returning true means loadUrl has taken over the load.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!isItemOnOffUrl(url)) {
                return false
            }
            loadUrl(view, url)
            return true
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url: String = request.url.toString()
            if (!isItemOnOffUrl(url)) {
                return false
            }
            loadUrl(view, url)
            return true
        }

        /**
         * Matches only on scheme and host, both ignoring case; path and query do not matter. If
         * the base URL has no host, every link counts as foreign.
         */
        private fun isItemOnOffUrl(url: String): Boolean {
            val base = Uri.parse("${GlobalConstants.WEB_ITEM_ON_OFF}")
            val target = Uri.parse(url)
            val baseHost = base.host ?: return false
            return baseHost.equals(target.host, ignoreCase = true) &&
                    base.scheme.equals(target.scheme, ignoreCase = true)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideProgressBar()
            Log.e("page", "onPageFinished")
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The handler is neither proceeded nor cancelled
        }


    }


}
