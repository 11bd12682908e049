// Stands in for WebViewContent of com.izettle:html2bitmap (not served by any registry): HTML to render.
package com.izettle.html2bitmap.content

class WebViewContent private constructor(val html: String) {
    companion object {
        @JvmStatic
        fun html(html: String) = WebViewContent(html)
    }
}
