package it.zenvolio.propulse

import it.zenvolio.propulse.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app from the command line: the stand-in server with -Dapp.data, then the launcher activity
 * under Robolectric; -Dapp.clicks is a comma list of steps (a view id name to click, id=text to type,
 * dialog:positive / dialog:negative, back, wait); prints each screen's texts and writes -Dapp.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppSession {
    @Test
    fun run() {
        val session = Session().start(SplashActivity::class.java)
        show(session)
        for (step in System.getProperty("app.clicks", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("step $step")
            when {
                step == "back" -> session.back()
                step == "wait" -> session.settle()
                step.startsWith("dialog:") -> session.answer(step.removePrefix("dialog:"))
                '=' in step -> session.type(step.substringBefore('='), step.substringAfter('='))
                else -> session.click(step)
            }
            show(session)
        }
        val png = File(System.getProperty("app.png", "target/run-app.png"))
        session.screenshot(png)
        println("screenshot: $png")
    }

    private fun show(session: Session) {
        println("== ${session.activity.javaClass.simpleName}${if (session.dialog() != null) " (dialog)" else ""}")
        session.texts().forEach { println("   $it") }
    }
}

object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = Session.server(File(System.getProperty("app.data", "stubs/server/data.json")))
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
