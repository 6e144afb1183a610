/*
 * Checks that values written through PreferencesHelper and FlyonePreferences under the name
 * "prefs" are read back by a new helper on the same name, and that profile images are stored per
 * user and profile number.
 */
package com.ralrimex.android.flyone.data.local.preferences

import android.app.Application
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.models.authentification.AccessToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlyonePreferencesTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun sessionValuesSurviveANewHelperOnTheSameFile() {
        val helper = PreferencesHelper(app, "prefs")
        // No stored token means an anonymous session.
        assertEquals("", helper.accessToken.sub)
        // The sub stored here is what a new helper reads back.
        helper.accessToken = AccessToken(access_token = "t", sub = "member-1")
        helper.setETagForCollection("station", "W/\"1\"")
        FlyonePreferences(app, "prefs").setLastUserName("john")

        val again = PreferencesHelper(app, "prefs")
        assertEquals("member-1", again.accessToken.sub)
        // A second helper sees the same deviceId, so the id is stored rather than made anew by
        // each instance.
        assertEquals(helper.deviceId, again.deviceId)
        assertEquals("john", again.userName)
        assertEquals("W/\"1\"", again.getETagForCollection("station"))
        assertEquals("", again.getETagForCollection("fares"))

        // An empty token reads back with an empty sub, the same as a session with no stored token.
        again.setAccessToken("")
        assertEquals("", again.accessToken.sub)
    }

    @Test
    fun imageProfileIsKeptOncePerProfile() {
        val prefs = FlyonePreferences(app, "prefs")
        // A second save for the same user and profile overwrites the first, while profile 2 is
        // kept apart.
        prefs.saveImageProfile("u1", 1, "old.png")
        prefs.saveImageProfile("u1", 1, "new.png")
        prefs.saveImageProfile("u1", 2, "other.png")

        assertEquals("new.png", prefs.getImageProfile("u1", 1))
        prefs.deleteImageProfile("u1", 1)
        assertEquals("", prefs.getImageProfile("u1", 1))
        assertEquals("other.png", prefs.getImageProfile("u1", 2))
    }
}
