/*
 * Calls small lambda classes directly as functions under Robolectric and checks their side effects
 * on state, callbacks, focus and the database. Several take an int kind that picks a variant, and
 * each test loops over all kinds with the same inputs and expects the matching result. pkg builds
 * a minimal Package whose only set fields are the package names. The schedule test stores a list
 * in one pass and reads it back in the next, through the same database instance.
 */
package com.sydatro.backup.kept

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.sydatro.backup.MenuAction
import com.sydatro.backup.data.dbs.repository.ScheduleRepository
import com.sydatro.backup.data.entity.Package
import com.sydatro.backup.dbs.ODatabase
import com.sydatro.backup.dbs.entity.Schedule
import com.sydatro.backup.plugins.TextEditorFocusLambda
import com.sydatro.backup.plugins.TextFieldValueLambda
import com.sydatro.backup.ui.compose.component.ContextMenuSelectionLambda
import com.sydatro.backup.ui.compose.component.PackageLabelLambda
import com.sydatro.backup.ui.compose.component.ScheduleListMenuLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class KeptPiecesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only the package names are set, so the label test can expect the bare name.
     */
    private fun pkg(name: String) = Package(PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply { packageName = name }
    }, context.packageManager)

    @Test
    fun textFieldValueIsStoredAndItsTextPassedOn() {
        // Both kinds must store the very same value object in the state and pass on only its text;
        // the cursor position is not forwarded.
        for (kind in 0..1) {
            val state = mutableStateOf(TextFieldValue(""))
            val texts = mutableListOf<String>()
            val value = TextFieldValue("hello", TextRange(2))
            TextFieldValueLambda({ texts += it }, state, kind)(value)
            assertSame(value, state.value)
            assertEquals(listOf("hello"), texts)
        }
    }

    @Test
    fun focusEffectFocusesTheAttachedField() {
        // A requester attached to no node throws IllegalStateException when asked for focus;
        // runBlocking supplies the CoroutineScope the lambda is called with.
        assertThrows(IllegalStateException::class.java) { runBlocking { TextEditorFocusLambda(FocusRequester())(this) } }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val requester = FocusRequester()
        var focused = false
        val modifier = Modifier.onFocusChanged { focused = it.isFocused }.focusRequester(requester).focusable()
        // No compose compiler here: the content is what it would build, Box(modifier, composer, changed).
        val box = Class.forName("androidx.compose.foundation.layout.BoxKt")
            .getMethod("Box", Modifier::class.java, Composer::class.java, Int::class.javaPrimitiveType)
        val content: (Composer, Int) -> Unit = { composer, _ -> box.invoke(null, modifier, composer, 0) }
        val view = ComposeView(activity)
        // setContent is looked up by its Function2 signature so the plain Kotlin lambda above can
        // be passed as content.
        ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, content)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The field must not take focus on its own; focus only arrives after the lambda runs and
        // the looper is idled.
        assertFalse(focused)
        runBlocking { TextEditorFocusLambda(requester)(this) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(focused)
    }

    @Test
    fun scheduleListIsStoredThenHandedOnOrLoaded() {
        val db = ODatabase.getInstance(context)
        db.scheduleDao().insert(Schedule())
        val selection = setOf("org.a", "org.b")
        for (kind in 0..1) {
            // Kind 0 targets the custom list and kind 1 the block list. The callback reads the row
            // back, so calls holds the selection twice: once as handed on, and once as stored
            // before the callback ran.
            val schedule = db.scheduleDao().all[0]
            val calls = mutableListOf<Set<String>>()
            runBlocking {
                ScheduleListMenuLambda(MenuAction.PUT, schedule, {
                    val stored = db.scheduleDao().getSchedule(schedule.id)
                    calls += it
                    calls += if (kind == 0) stored.customList else stored.blockList
                }, this, ScheduleRepository(db), selection, kind)()
            }
            assertEquals(listOf(selection, selection), calls)

            calls.clear()
            val stored = db.scheduleDao().getSchedule(schedule.id)
            // GET with an empty selection must load the stored list and hand it on exactly once.
            ScheduleListMenuLambda(MenuAction.GET, stored, { calls += it }, CoroutineScope(EmptyCoroutineContext), ScheduleRepository(db), setOf(), kind)()
            assertEquals(listOf(selection), calls)
        }
    }

    @Test
    fun contextMenuActsOnItsNamesAndCloses() {
        // a is listed twice, b is both listed and selected, and c is only selected. Kind 0 must
        // act on just a, kind 1 on just b, and kind 2 and the four-argument form on just c. Each
        // ends with one name, and the menu is closed.
        val listed = listOf(pkg("a"), pkg("b"), pkg("a"))
        val selected = setOf("b", "c")
        for (kind in 0..3) {
            val show = mutableStateOf(true)
            val acted = mutableListOf<String>()
            val menu = if (kind < 3) ContextMenuSelectionLambda(show, listed, selected, { acted += it }, kind)
            else ContextMenuSelectionLambda(show, selected, listed, { acted += it })
            menu()
            assertEquals(listOf(listOf("a"), listOf("b"), listOf("c"), listOf("c"))[kind], acted)
            assertFalse(show.value)
        }
    }

    @Test
    fun labelIsFollowedByPackageName() {
        // Kind 0 joins the label and the package name with a single space.
        assertEquals("Open com.a", PackageLabelLambda("Open", pkg("com.a"), 0)())
    }
}
