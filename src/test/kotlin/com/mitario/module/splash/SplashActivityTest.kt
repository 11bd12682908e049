package com.mitario.module.splash

import android.Manifest
import com.mitario.LocalServer
import com.mitario.idleUntil
import com.mitario.module.entersynccode.ActivityEnterSyncCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** A clean install opens on the splash and, with nothing stored, is sent once to enter its sync code. */
    @Test
    fun cleanInstallLandsOnSyncCodeEntry() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        LocalServer(mapOf("/petpooja_order_version/" to """{"success":"1","application_version":"6.9"}""")).use { server ->
            // Remote config fails offline; the splash goes on to the version check and routes, once.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertTrue(idleUntil { splash.isFinishing })
            assertFalse("startup chain ran twice", idleUntil(500) { server.hits.size > 1 })
            assertEquals("/petpooja_order_version/", server.hits.single().path)
            assertEquals(ActivityEnterSyncCode::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        }
    }
}
