/*
 * Wraps the platform's TLS socket factory so that each socket it hands out speaks only TLS 1.1 and
 * 1.2. Every createSocket overload passes its arguments to the delegate unchanged and then runs
 * the result through tls(). The trust manager is built once in init and is kept public, so callers
 * can use the same instance the delegate was built with.
 */
package com.mitario.myutils

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Socket factory that turns TLS 1.1 and 1.2 on for every socket (off by default on API 16-19).
 * Certificates are checked by the platform's default trust manager, given out as trustManager.
 */
class TLSSocketFactory : SSLSocketFactory() {
    val trustManager: X509TrustManager
    private val delegate: SSLSocketFactory

    init {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust store.
        tmf.init(null as KeyStore?)
        // first throws NoSuchElementException if the platform offers no X509TrustManager, which
        // makes construction fail.
        trustManager = tmf.trustManagers.first { it is X509TrustManager } as X509TrustManager
        // Null key managers means no client certificate is offered, and a null SecureRandom uses
        // the default source.
        delegate = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
    }

    /**
     * Assigning enabledProtocols replaces the whole list, so any other version the delegate
     * enabled is turned off. A non-SSL socket is returned untouched.
     */
    private fun tls(socket: Socket) = socket.apply { if (this is SSLSocket) enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2") }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites
    /**
     * This layers TLS over an already connected socket, and autoClose decides whether closing the
     * TLS socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean) = tls(delegate.createSocket(s, host, port, autoClose))
    override fun createSocket(host: String, port: Int) = tls(delegate.createSocket(host, port))
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) = tls(delegate.createSocket(host, port, localHost, localPort))
    override fun createSocket(host: InetAddress, port: Int) = tls(delegate.createSocket(host, port))
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) = tls(delegate.createSocket(address, port, localAddress, localPort))
}
