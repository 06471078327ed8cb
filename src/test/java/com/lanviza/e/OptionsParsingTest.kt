package com.lanviza.e

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionsParsingTest {

    private fun parse(settings: Map<String, Any>, vararg options: String) =
        c(com.lanviza.b(settings)).a(arrayOf(*options)) as b

    @Test
    fun optionStringsSetFlagsAndValues() {
        val o = parse(emptyMap(), "cpu", "video-quality=low", "screenshot-interval=200",
            "session-length=2m", "data-only-wifi", "max-shakes-allowed=3", "no-such-option")
        assertTrue(o.e)                  // cpu
        assertTrue(o.C && o.f)           // data-only-wifi sets both
        assertFalse(o.p || o.B || o.l)   // logcat, video, ignore-auto-update untouched
        assertEquals(32, o.E)            // "low" level
        assertEquals(0.5f, o.F, 0f)      // anything but "high" halves the scale
        assertEquals(10_000L, o.G)       // 200 s clamped to 10 s
        assertEquals(120_000L, o.H)      // 2 minutes
        assertEquals(3, o.I)

        // a later option of the same kind wins; bad values fall back
        val p = parse(emptyMap(), "screenshot-interval=3", "screenshot-interval=abc",
            "session-length=90s", "session-length=soon", "video-quality=nonsense")
        assertEquals(1_000L, p.G)
        assertEquals(900_000L, p.H)
        assertEquals(72, p.E)
        assertEquals(0.5f, p.F, 0f)
        assertEquals(-1L, parse(emptyMap(), "session-length=unlimited").H)
        assertEquals(900_000L, parse(emptyMap(), "session-length=1.5m").H)
    }

    @Test
    fun settingsOverrideOptionStrings() {
        val settings = mapOf<String, Any>(
            "cpu" to false,                     // force off
            "gps" to true,                      // force on
            "disable-video-recording" to true,
            "video-only-wifi" to false,
            "video-quality" to "medium",
            "screenshot-interval" to "0.1",
            "session-length" to "5m",
            "ignore-auto-update" to true,
        )
        val o = parse(settings, "cpu", "video", "video-only-wifi", "video-quality=low",
            "screenshot-interval=3", "session-length=2m")
        assertFalse(o.e)                 // cpu option overridden
        assertTrue(o.j)                  // gps forced on without an option
        assertFalse(o.B)                 // video disabled by the setting
        assertFalse(o.C)
        assertEquals(48, o.E)
        assertEquals(0.5f, o.F, 0f)
        assertEquals(500L, o.G)          // 0.1 s clamped to 0.5 s
        assertEquals(120_000L, o.H)      // min(5m setting, 2m option)
        assertEquals(300_000L, parse(mapOf("session-length" to "5m"), "session-length=unlimited").H)
        assertTrue(o.l)

        // without the setting, video stays on; a false setting turns it on anyway
        assertTrue(parse(emptyMap(), "video").B)
        assertTrue(parse(mapOf("disable-video-recording" to false)).B)
    }
}
