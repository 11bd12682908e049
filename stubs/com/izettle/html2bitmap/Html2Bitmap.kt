// Stands in for Html2Bitmap of com.izettle:html2bitmap (not served by any registry): renders HTML in an
// off-screen WebView of the given width on the main thread and hands back the drawn Bitmap.
package com.izettle.html2bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.izettle.html2bitmap.content.WebViewContent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * build() needs a context and content set. getBitmap() posts the WebView work to the main thread
 * and waits on a latch released on page finish or setup failure; called from the main thread, the
 * post cannot run, so it waits the full 15 s and returns null.
 */
class Html2Bitmap private constructor(
    private val context: Context, private val content: WebViewContent, private val width: Int
) {
    /** Blocks the calling (background) thread until drawn; null if rendering fails or takes over 15 s. */
    fun getBitmap(): Bitmap? {
        val done = CountDownLatch(1)
        var bitmap: Bitmap? = null
        Handler(Looper.getMainLooper()).post {
            try {
                val webView = WebView(context)
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        try {
                            val spec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                            view.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                            val height = maxOf(1, view.measuredHeight)
                            view.layout(0, 0, width, height)
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                                it.eraseColor(Color.WHITE)
                                view.draw(Canvas(it))
                            }
                        } finally {
                            done.countDown()
                        }
                    }
                }
                webView.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                webView.layout(0, 0, width, webView.measuredHeight)
                webView.loadDataWithBaseURL(null, content.html, "text/html", "utf-8", null)
            } catch (e: Exception) {
                done.countDown()
            }
        }
        done.await(15, TimeUnit.SECONDS)
        return bitmap
    }

    class Builder {
        private var context: Context? = null
        private var content: WebViewContent? = null
        private var width = 0

        fun setContext(context: Context) = apply { this.context = context }
        fun setContent(content: WebViewContent) = apply { this.content = content }
        fun setBitmapWidth(width: Int) = apply { this.width = width }
        fun build() = Html2Bitmap(context!!, content!!, width)
    }
}
