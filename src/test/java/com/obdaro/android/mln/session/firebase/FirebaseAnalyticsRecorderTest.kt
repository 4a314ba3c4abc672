/*
 * Drives the app's recorder against the real Firebase SDK under Robolectric and checks the results
 * through log lines. Before each test, Firebase's verbose logging is enabled, network permissions
 * are granted, and the measurement service's binder is registered for bindService. The tests cover
 * events as Firebase logs them, setup that runs once, events skipped before setup or when unknown,
 * and which activity the recorder treats as current.
 */
package com.obdaro.android.mln.session.firebase

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.util.Log
import com.google.android.gms.measurement.AppMeasurementService
import com.obdaro.android.mln.MlnApplication
import com.obdaro.android.mln.features.settings.SettingsActivity
import com.obdaro.android.mln.session.events.generic.GenericRecordableEvent
import com.obdaro.android.mln.session.events.generic.RelatedArticleClickEvent
import com.obdaro.android.mln.session.events.view.ArticleScrollEvent
import com.obdaro.android.mln.session.events.view.ImageScreenEvent
import com.obdaro.mlndata.content.Subcategory
import com.obdaro.mlndata.content.SubcategoryType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.Instant
import timber.log.Timber

/**
 * The real Firebase SDK keeps its singletons, and the first test's app, across Robolectric's
 * per-test reset: all Firebase work stays in this class, in name order.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class FirebaseAnalyticsRecorderTest {
    /**
     * This is the application Robolectric built with its onCreate already run, so its recorder has
     * already started a session.
     */
    private val app = RuntimeEnvironment.getApplication() as MlnApplication
    private val now = Instant.now()

    @Before
    fun letFirebaseRun() {
        // The FA tag is where Firebase's own lines are read from, and verbose level lets them
        // through to ShadowLog.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Robolectric starts no service on bindService: hand over the real service's binder
        val service = Robolectric.buildService(AppMeasurementService::class.java).create().get()
        // A bind to the measurement service's component name then receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppMeasurementService::class.java),
            service.onBind(Intent("com.google.android.gms.measurement.START")),
        )
    }

    /**
     * Each test's application plants a new debug tree in onCreate. Removing the trees keeps each
     * message logged once, which the exact counts depend on.
     */
    @After
    fun uprootTimber() = Timber.uprootAll()

    /**
     * It counts exact message matches, so a line logged more or fewer times than expected fails
     * the test.
     */
    private fun logged(message: String) = ShadowLog.getLogs().count { it.msg == message }

    /** Waits for Firebase's own log line, written on its worker thread. */
    private fun firebaseLog(prefix: String): String {
        // It polls at most 1000 times, 20 ms apart, which is about 20 seconds, and drains the main
        // looper each round so posted work can run.
        repeat(1000) {
            ShadowLog.getLogs().firstOrNull { it.tag == "FA" && it.msg.startsWith(prefix) }?.let { return it.msg }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        throw AssertionError("Firebase did not log $prefix")
    }

    /**
     * Each expected parameter, plus app_name=MLN, is checked as a substring of Firebase's logged
     * event line.
     */
    private fun assertFirebaseEvent(name: String, vararg params: String) {
        val line = firebaseLog("Logging event: origin=app,name=$name")
        (params.toList() + "app_name=MLN").forEach { assertTrue(line, it in line) }
    }

    @Test
    fun a_firebaseEventsReachFirebase() {
        // A related article click is expected as select_content, with item_id and item_name both
        // set to subcategory and title joined by a slash.
        app.recorder.onEvent(RelatedArticleClickEvent(now, Subcategory("Sports"), "Game recap"))
        assertFirebaseEvent("select_content", "item_id=Sports/Game recap", "item_name=Sports/Game recap", "content_type=related_article")
        // The subcategory type is expected by its display name, Photos, and the distance 12 as
        // scroll_distance.
        app.recorder.onEvent(ArticleScrollEvent(now, SubcategoryType.PHOTOS, "Storm", 12))
        assertFirebaseEvent("scroll_content", "item_id=Photos/Storm", "content_type=article", "scroll_distance=12")
        // Firebase takes screen views only from an app in the foreground
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        app.recorder.onEvent(ImageScreenEvent(now, "Local", "Photos"))
        // Only the value is matched here: the screen name built from category, subcategory and
        // suffix.
        assertFirebaseEvent("screen_view", "=Local - Photos - image_viewer_screen")
    }

    @Test
    fun b_sessionSetsUpFirebaseOnce() {
        // These lines come from the session the app's onCreate started, not from any call in this
        // test.
        firebaseLog("Setting user property: app_name, MLN")
        firebaseLog("Setting user property: app_id, 3576")
        firebaseLog("Session timeout duration set: 600000")
        app.recorder.attach(app, "MLN", "1.0")
        app.recorder.startSession(app, "MLN", "1.0", null)
        // The onCreate call initializes, and attach plus the second startSession each report that
        // it is done already, giving the counts one and two.
        assertEquals(1, logged("Analytics: Initialized firebase for MLN(1.0)"))
        assertEquals(2, logged("Analytics: Firebase already initialized"))
    }

    @Test
    fun c_eventsBeforeSetupAreSkipped() {
        // A fresh recorder that never started a session is expected to log nothing for an event.
        FirebaseAnalyticsRecorder().onEvent(RelatedArticleClickEvent(now, Subcategory("Sports"), "Game recap"))
        assertEquals(0, ShadowLog.getLogs().count { it.msg.startsWith("Analytics: Logging event") })
    }

    @Test
    fun c_otherEventsAreIgnored() {
        // An event kind with no mapping is expected to be logged by its simple class name and not
        // sent.
        app.recorder.onEvent(GenericRecordableEvent(now, "Navigation", "Tap", "label"))
        assertEquals(1, logged("Analytics: Ignoring unknown event: GenericRecordableEvent"))
        assertEquals(0, ShadowLog.getLogs().count { it.msg.startsWith("Analytics: Logging event") })
    }

    @Test
    fun d_activitiesReachTheRecorder() {
        // The getter is not public, so reflection reads it. The newest created activity is
        // expected to stay current when an older one is destroyed, and current becomes null once
        // the newest is destroyed too.
        val current = FirebaseAnalyticsRecorder::class.java.getDeclaredMethod("getCurrentActivity")
        current.isAccessible = true
        val older = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val newer = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        assertSame(newer.get(), current(app.recorder))
        older.destroy()
        assertSame(newer.get(), current(app.recorder))
        newer.destroy()
        assertNull(current(app.recorder))
    }
}
