package com.mitario

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BootTest {
    @Test
    fun boots() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
    }
}
