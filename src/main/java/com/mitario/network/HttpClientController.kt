/*
 * Builds the single OkHttpClient that the Retrofit service uses, reached through the lazily
 * created HttpClientController.instance. Each call passes first through an application
 * interceptor, which runs once per call, and then through a network interceptor, which runs for
 * every request actually sent, including redirects and retries. Both interceptors set x-app-client
 * to the same value and log the URL, the header names and the response code. On API 16 to 19 the
 * client also gets a custom TLS socket factory and a TLS 1.2-first list of connection specs, and
 * the timeouts apply on every device.
 */
package com.mitario.network

import android.os.Build
import android.util.Log
import com.mitario.myutils.TLSSocketFactory
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

class HttpClientController {

    val httpClient: OkHttpClient =
        OkHttpClient.Builder().apply {

            // Application-level interceptor - runs once before the request starts
            addInterceptor { chain ->
                val req = chain.request()

                // ✅ DIAGNOSTIC: Check if header already exists
                val existingHeader = req.header("x-app-client")
                // Logs the header as the request arrived, before it is rewritten, so a value added
                // by @Headers on a service method such as getWebKey shows up here.
                Log.d("HttpClientController", "[APP] Interceptor called for: ${req.url}")
                Log.d("HttpClientController", "[APP] Existing x-app-client header: ${existingHeader ?: "NOT FOUND"}")

                // ✅ PERSISTENT: Add/overwrite the header
                val modifiedReq = req.newBuilder()
                    .header("x-app-client", "android-online-order")
                    .build()

                // ✅ VERIFICATION: Log all headers before sending
                val newHeader = modifiedReq.header("x-app-client")
                // names() yields each header name once; only the names are logged, not the
                // values.
                val allHeaders = modifiedReq.headers.names().toList()

                Log.d("HttpClientController", "[APP] ===== HEADER VERIFICATION =====")
                Log.d("HttpClientController", "[APP] URL: ${modifiedReq.url}")
                Log.d("HttpClientController", "[APP] Final x-app-client header: ${newHeader ?: "MISSING!"}")
                Log.d("HttpClientController", "[APP] All Headers: ${allHeaders.joinToString(" | ")}")
                Log.d("HttpClientController", "[APP] ================================")

                if (newHeader != null) {
                    Log.d("HttpClientController", "[APP] ✓✓✓ CONFIRMED: x-app-client = $newHeader")
                } else {
                    Log.e("HttpClientController", "[APP] ✗✗✗ ERROR: x-app-client header is MISSING!")
                }

                // proceed passes the rewritten request down the chain, and the network interceptor
                // below sets the header again on each request it sees.
                val response = chain.proceed(modifiedReq)
                Log.d("HttpClientController", "[APP] Response Code: ${response.code}")
                // This can differ from the request URL logged above when OkHttp followed a
                // redirect, because the response carries the last request that was sent.
                Log.d("HttpClientController", "[APP] Response URL: ${response.request.url}")
                response
            }

            // Network-level interceptor - runs at network level, can be added for debugging
            addNetworkInterceptor { chain ->
                val req = chain.request()

                // ✅ DIAGNOSTIC: Check for header at network level
                val existingHeader = req.header("x-app-client")
                // At this level the request already carries headers that OkHttp adds itself, such
                // as Host and User-Agent, so the name list logged below is longer than the
                // application-level one.
                Log.d("HttpClientController", "[NETWORK] Interceptor called for: ${req.url}")
                Log.d("HttpClientController", "[NETWORK] Existing x-app-client header: ${existingHeader ?: "NOT FOUND"}")

                // ✅ PERSISTENT: Add/overwrite the header at network level
                val modifiedReq = req.newBuilder()
                    .header("x-app-client", "android-online-order")
                    .build()

                // ✅ VERIFICATION: Log all headers before sending at network level
                val newHeader = modifiedReq.header("x-app-client")
                val allHeaders = modifiedReq.headers.names().toList()

                Log.d("HttpClientController", "[NETWORK] ===== HEADER VERIFICATION =====")
                Log.d("HttpClientController", "[NETWORK] URL: ${modifiedReq.url}")
                Log.d("HttpClientController", "[NETWORK] Final x-app-client header: ${newHeader ?: "MISSING!"}")
                Log.d("HttpClientController", "[NETWORK] All Headers: ${allHeaders.joinToString(" | ")}")
                Log.d("HttpClientController", "[NETWORK] ================================")

                if (newHeader != null) {
                    Log.d("HttpClientController", "[NETWORK] ✓✓✓ CONFIRMED: x-app-client = $newHeader")
                } else {
                    Log.e("HttpClientController", "[NETWORK] ✗✗✗ ERROR: x-app-client header is MISSING!")
                }

                val response = chain.proceed(modifiedReq)
                Log.d("HttpClientController", "[NETWORK] Response received with code: ${response.code}")
                response
            }

            // Older devices (API 16-19) need TLS 1.2 enabled explicitly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH
            ) {
                // If setup throws one of the caught exceptions, the rest of the block is skipped
                // and the client keeps OkHttp's default socket factory and connection specs.
                try {

                    val sslSocketFactory = TLSSocketFactory()

                    // The two-argument form gives OkHttp the trust manager that belongs to this
                    // factory for its certificate checks.
                    sslSocketFactory(
                        sslSocketFactory,
                        sslSocketFactory.trustManager
                    )

                    // Keeps the MODERN_TLS cipher suites but limits the protocol to TLS 1.2.
                    val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build()

                    // Order matters: OkHttp tries the TLS 1.2 spec first and falls back to
                    // COMPATIBLE_TLS, while CLEARTEXT lets plain http URLs connect;
                    // connectionSpecs replaces the default list entirely.
                    val specs = ArrayList<ConnectionSpec>()
                    specs.add(cs)
                    specs.add(ConnectionSpec.COMPATIBLE_TLS)
                    specs.add(ConnectionSpec.CLEARTEXT)

                    connectionSpecs(specs)
                } catch (exc: KeyManagementException) {
                    exc.printStackTrace()
                } catch (exc: NoSuchAlgorithmException) {
                    exc.printStackTrace()
                } catch (exc: KeyStoreException) {
                    exc.printStackTrace()
                }
            }

            // Each timeout bounds a single connect, write or read step, not the whole call, so a
            // slow response that still delivers data within 30 seconds between reads is not cut
            // off.
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
        }.build()

    companion object {
        // lazy is synchronized by default, so all callers share one controller, one client and
        // therefore one connection pool.
        val instance by lazy {
            HttpClientController()
        }
    }
}
