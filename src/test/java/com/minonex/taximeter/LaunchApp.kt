/*
 * Starts the app with a local server, launches its entry activity and prints the class name and
 * visible non-empty texts of the screen it ends on. main runs that single test through JUnitCore
 * and turns the outcome into the process exit code.
 */
package com.minonex.taximeter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestApp
import kotlin.system.exitProcess

/**
 * Starts the app the way the launcher does: the server stand-in on this machine, then the
 * manifest's MAIN/LAUNCHER activity under Robolectric, following the screens it opens, and prints
 * what the last one shows. Not a *Test, so `mvn test` skips it: `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun run() {
        TestApp.reset()
        TestApp.serve()
        val activity = TestApp.launch()
        println("== ${activity.javaClass.simpleName}")
        dump(activity.window.decorView, "")
    }

    private fun dump(v: View, indent: String) {
        // A view that is not VISIBLE prunes its whole subtree, so hidden children are never
        // printed.
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) println("$indent${v.text}")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), indent)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Set before JUnitCore starts, so Robolectric instruments the Android jars itself
            // rather than loading preinstrumented ones.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore().run(LaunchApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // 0 when the test passed, 1 otherwise, after any failure traces went to stderr.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
