/*
 * Checks Someedges before and after its delay, with the waiting text built from the contact name
 * and the fixed result shown once the main looper's clock passes RESULT_DELAY.
 */
package applications.apke.apkapplications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import applications.apke.apkapplications.config.values;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SomeedgesTest {
    @Test
    public void waitsWithChosenContactThenShowsNoInfo() {
        // Set before the build, because onCreate reads the static only once.
        Zilmab.chosen_contact = "Alice";
        Someedges someedges = Robolectric.buildActivity(Someedges.class).setup().get();
        TextView text = someedges.findViewById(R.id.textView);
        assertEquals(values.TEXT_WAIT + " Alice", text.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(values.RESULT_DELAY));

        assertEquals(values.NO_INFO, text.getText().toString());
        // The progress bar is hidden in the same delayed step.
        assertEquals(View.GONE, someedges.findViewById(R.id.progressBar).getVisibility());
    }
}
