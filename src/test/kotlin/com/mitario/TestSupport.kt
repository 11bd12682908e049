package com.mitario

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.hivemq.client.mqtt.mqtt3.Mqtt3Client
import com.mitario.myutils.MyPreference
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's server on 127.0.0.1:8080: answers each path with its JSON ("{}" otherwise) and keeps what it was sent. */
class LocalServer(answers: Map<String, String> = emptyMap()) : Closeable {
    class Hit(val path: String, val header: (String) -> String?, val body: String)

    val hits = LinkedBlockingQueue<Hit>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8080), 0).apply {
        createContext("/") { ex ->
            val headers = ex.requestHeaders
            hits.add(Hit(ex.requestURI.path, { headers.getFirst(it) }, ex.requestBody.readBytes().toString(Charsets.UTF_8)))
            val out = (answers[ex.requestURI.path] ?: "{}").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        start()
    }

    override fun close() = server.stop(0)
}

/** Runs the main looper, clock included, until [done] holds or [ms] pass; gives whether it held. */
fun idleUntil(ms: Long = 10000, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + ms
    while (!done()) {
        if (System.currentTimeMillis() > deadline) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
    return true
}

/** The subscription call's paid answer, for a test's [LocalServer] (the stand-in backend answers unpaid). */
val paidEbill = "/check_ebill_services/" to """{"success":"1","ebill_service":"1"}"""

/** The state login leaves: sync code S1, restaurant R1 and the logged-in user u. */
fun logIn() {
    MyPreference.writeSharedPreferences(MyPreference.KEY_SYNC_CODE, "S1")
    MyPreference.writeSharedPreferences(MyPreference.RESTAURANT_ID, "R1")
    MyPreference.writeSharedPreferences(MyPreference.KEY_USER_NAME, "u")
    MyPreference.writeSharedPreferencesBool(MyPreference.KEY_IS_LOGGEDIN, true)
}

/** Robolectric creates no bound service: hands Paho's MqttService to the app's bindService. */
fun bindMqttService() {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(MqttService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), service.onBind(Intent()))
}

/** Publishes on the broker at 127.0.0.1:1883; a retained message waits for the subscriber (an empty one clears it). */
fun publish(topic: String, payload: String, retain: Boolean = true) {
    Mqtt3Client.builder().serverHost("127.0.0.1").serverPort(1883).buildBlocking().run {
        connect()
        publishWith().topic(topic).retain(retain).payload(payload.toByteArray()).send()
        disconnect()
    }
}
