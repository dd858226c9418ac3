/*
 * Checks that the splash starts nothing at first and, once the main looper's clock moves by
 * SPLASH_DELAY, starts Zmp and finishes itself.
 */
package applications.apke.apkapplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import applications.apke.apkapplications.config.values;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartesTest {
    @Test
    public void splashOpensQuestionnaireAfterDelay() {
        Startes startes = Robolectric.buildActivity(Startes.class).setup().get();
        // peekNextStartedActivity leaves the queue untouched, unlike the getNextStartedActivity
        // call below.
        assertEquals(null, shadowOf(startes).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(values.SPLASH_DELAY));

        assertEquals(Zmp.class.getName(), shadowOf(startes).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows finish() ran, dropping the splash from the back stack.
        assertTrue(startes.isFinishing());
    }
}
