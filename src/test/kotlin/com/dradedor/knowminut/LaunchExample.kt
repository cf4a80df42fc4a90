package com.dradedor.knowminut

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app from its launcher on the content-server stand-in, twice, as a user opening it:
 * prints what each screen shows and saves a PNG of it in target/launch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchExample {

    @Test
    fun startTheAppTwiceFromTheLauncher() {
        TestSupport.startServer()
        TestSupport.reset()
        TestSupport.device()
        // The first launch goes through onboarding. The second must land on Home, because the
        // first launch is remembered.
        val screens = listOf("first start", "second start").map { start ->
            val activities = TestSupport.launch()
            val shown = activities.last()
            println("== $start: " + activities.joinToString(" -> ") { it.javaClass.simpleName })
            TestSupport.screenTexts(shown).forEach { println("   $it") }
            // The file is named from the launch label, for example first-start.png.
            val png = TestSupport.screenshot(shown, File("target/launch/${start.replace(' ', '-')}.png"))
            println("   saved ${png.absolutePath}")
            shown.javaClass.simpleName
        }
        assertEquals(listOf("OnboardingActivity", "HomeActivity"), screens)
    }
}
