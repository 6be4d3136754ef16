package it.zenvolio.propulse

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.MapView
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import it.zenvolio.propulse.di.SERVER_SETTING
import it.zenvolio.propulse.server.FleetServer
import it.zenvolio.propulse.ui.splash.SplashActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * Drives the app under Robolectric as a user would: starts an activity, lets the main looper and the
 * app's background calls settle, follows the activities it starts, clicks views by id name, types text,
 * answers dialogs, and reads or draws what the screen shows.
 */
class Session {
    lateinit var activity: Activity
    /** The activities shown so far, in the order they were started. */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** Starts the stand-in server on a free loopback port with [data] and points the app at it. */
    companion object {
        /** Background tasks of the app that are running now (its calls to the server among them). */
        private val running = AtomicInteger()

        init {
            RxJavaPlugins.setScheduleHandler { task -> Runnable { running.incrementAndGet(); try { task.run() } finally { running.decrementAndGet() } } }
        }

        fun server(data: File = File("stubs/server/data.json")): FleetServer {
            val server = FleetServer.start(data, 0)
            System.setProperty(SERVER_SETTING, "http://127.0.0.1:${server.port}")
            return server
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): Session {
        show(Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup())
        return settle()
    }

    private fun show(controller: ActivityController<out Activity>) {
        activity = controller.get()
        controllers[activity] = controller
    }

    /** Runs the main looper until it has been quiet for a while, following each activity started meanwhile. */
    fun settle(maxMillis: Long = 8000): Session {
        val end = System.currentTimeMillis() + maxMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (!looper.isIdle || running.get() > 0) quietSince = System.currentTimeMillis()
            looper.idleFor(Duration.ofMillis(10))
            if (follow()) quietSince = System.currentTimeMillis()
            if (System.currentTimeMillis() - quietSince > 400) break
            Thread.sleep(10)
        }
        return this
    }

    private fun follow(): Boolean {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return false
        val type = Class.forName((next.component ?: return false).className)
        if (!Activity::class.java.isAssignableFrom(type)) return false
        @Suppress("UNCHECKED_CAST")
        show(Robolectric.buildActivity(type as Class<Activity>, next).setup())
        return true
    }

    fun view(idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        require(id != 0) { "no id $idName" }
        return dialogView()?.findViewById<View>(id) ?: activity.findViewById(id) ?: error("no view $idName on ${activity.javaClass.simpleName}")
    }

    fun click(idName: String): Session { view(idName).performClick(); return settle() }

    /** Clicks the first shown view with [text], or its nearest clickable parent. */
    fun clickText(text: String): Session {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var view: View? = find(activity.window.decorView) ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        return settle()
    }

    fun type(idName: String, text: String): Session { (view(idName) as EditText).setText(text); return settle() }

    /** Answers the dialog on screen: "positive" or "negative". */
    fun answer(button: String): Session {
        val which = if (button == "positive") android.content.DialogInterface.BUTTON_POSITIVE else android.content.DialogInterface.BUTTON_NEGATIVE
        when (val d = dialog()) {
            is AlertDialog -> d.getButton(which).performClick()
            is android.app.AlertDialog -> d.getButton(which).performClick()
            else -> error("no dialog")
        }
        return settle()
    }

    fun back(): Session { activity.onBackPressed(); return settle() }

    /**
     * Once the activity on top has finished (by itself or by [back]), goes back to the one started before it,
     * which is paused and resumed around getting the finished one's result, as on a device.
     */
    fun up(): Session {
        val child = activity
        controllers.remove(child)
        activity = controllers.keys.last()
        val controller = controllers.getValue(activity)
        controller.pause()
        runCatching { shadowOf(activity).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent) }
        controller.resume()
        return settle()
    }

    /** Builds the activity on top anew from its saved state, as a rotation does. */
    fun recreate(): Session {
        show(controllers.remove(activity)!!.recreate())
        return settle()
    }

    /** Settles until [done] holds, for answers slower than one quiet spell of [settle]; at most [maxMillis]. */
    fun await(maxMillis: Long = 15000, done: () -> Boolean): Session {
        val end = System.currentTimeMillis() + maxMillis
        while (!done() && System.currentTimeMillis() < end) settle(500)
        return this
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun dialogView(): View? = dialog()?.window?.decorView

    /** The texts the screen shows, its dialog's first. */
    fun texts(): List<String> = listOfNotNull(dialogView(), activity.window.decorView).flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The stand-in server of each test: [Session.server] before it, stopped after it; its data and switches at hand. */
class ServerRule : ExternalResource() {
    lateinit var fleetServer: FleetServer
    val data: JsonObject get() = fleetServer.data
    val baseUrl: String get() = fleetServer.baseUrl
    val clientId: String? get() = fleetServer.clientId
    fun setAppVersion(buildNumber: Long, forceUpdate: Boolean) = fleetServer.setAppVersion(buildNumber, forceUpdate)
    fun revokeTokens() = fleetServer.revokeTokens()
    fun stop() = fleetServer.stop()
    override fun before() { fleetServer = Session.server() }
    override fun after() = fleetServer.stop()
}

/** Signs in as [user] (demo unless told) with [password] from [from]: the splash screen, or the login screen itself. */
fun signIn(password: String = "demo", from: Class<out Activity> = SplashActivity::class.java, user: String = "demo"): Session =
    Session().start(from).type("username_et", user).type("password_et", password).click("login_btn")

/** Signs in and opens the profile from the user tab. */
fun openProfile(): Session = signIn().click("btnNavigationUser").click("btnUserInfo")

/** The map on the screen (the stand-in renderer). */
fun map(session: Session): GoogleMap {
    fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
    return find(session.activity.window.decorView)!!.extendedMap
}
