/*
 * Tests the Zmp quiz: each CHOICES entry is split on '_', with field 0 the question, field 2 the
 * second choice and field 3 the toast for pressing on without a choice. The test walks every
 * entry, checks the finish hand-off to Apprtwo and what a restart does, and counts interstitial
 * shows from log lines under the "IronSource" tag.
 */
package applications.apke.apkapplications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import applications.apke.apkapplications.config.values;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZmpTest {
    private ActivityController<Zmp> controller;
    private Zmp zmp;
    private Button button;

    @Before
    public void setUp() {
        // AD_INDEX is static and survives between tests, so it is zeroed before the activity
        // exists to make press counts start fresh.
        values.AD_INDEX = 0;
        controller = Robolectric.buildActivity(Zmp.class).setup();
        zmp = controller.get();
        button = zmp.findViewById(R.id.button);
    }

    private int backgroundOf(int id) {
        // getCreatedFromResId gives the drawable resource the background came from, which tells
        // the selected style from the plain one.
        return shadowOf(zmp.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void stepsThroughChoicesAndOpensContactsPermission() {
        TextView question = zmp.findViewById(R.id.text_question);
        for (int entry = 0; entry < values.CHOICES.length; entry++) {
            String[] fields = values.CHOICES[entry].split("_");
            assertEquals(fields[0].trim(), question.getText().toString());
            assertEquals(fields[2].trim(), ((TextView) zmp.findViewById(R.id.text_choice1)).getText().toString());

            // Pressing with no choice made shows field 3 and starts nothing.
            button.performClick();
            assertEquals(fields[3].trim(), ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(zmp).peekNextStartedActivity());

            // Even entries pick the first choice and odd ones the second, so both selection paths
            // are used.
            zmp.findViewById(entry % 2 == 0 ? R.id.text_choice0 : R.id.text_choice1).performClick();
            assertEquals(R.drawable.bg_text_used, backgroundOf(entry % 2 == 0 ? R.id.text_choice0 : R.id.text_choice1));
            // Picking one choice leaves the other in the plain style.
            assertEquals(R.drawable.bg_text, backgroundOf(entry % 2 == 0 ? R.id.text_choice1 : R.id.text_choice0));
            button.performClick();
        }
        // After the last entry the button reads "finish" and Apprtwo has been started.
        assertEquals("finish", button.getText().toString());
        assertEquals(Apprtwo.class.getName(), shadowOf(zmp).getNextStartedActivity().getComponent().getClassName());

        // A quick second press before Apprtwo shows opens it again instead of indexing past CHOICES.
        button.performClick();
        assertEquals(Apprtwo.class.getName(), shadowOf(zmp).getNextStartedActivity().getComponent().getClassName());

        // Back from Apprtwo, the quiz restarts at entry 0.
        controller.pause().stop().restart().start().resume();
        assertEquals(values.CHOICES[0].split("_")[0].trim(), question.getText().toString());
    }

    @Test
    public void restartMidQuizKeepsTheCurrentEntry() {
        zmp.findViewById(R.id.text_choice0).performClick();
        button.performClick();

        // An interstitial covers the screen, which stops it and starts it again when it closes.
        controller.pause().stop().restart().start().resume();
        // One choice and one press moved the quiz to entry 1, and the restart keeps it there
        // rather than going back to entry 0.
        assertEquals(values.CHOICES[1].split("_")[0].trim(),
                ((TextView) zmp.findViewById(R.id.text_question)).getText().toString());
    }

    @Test
    public void showsInterstitialEveryAdPresses() {
        ShadowLog.clear();
        // Presses here make no choice, so the quiz stays on entry 0 and only the ad count moves.
        // Three shows in 2*AD+1 presses fit one on the first press and one after each further AD
        // presses, e.g. presses 1, 6 and 11 when AD is 5.
        for (int press = 0; press < 2 * values.AD + 1; press++) {
            button.performClick();
        }
        long shown = ShadowLog.getLogsForTag("IronSource").stream()
                .filter(log -> log.msg.equals("showInterstitial " + Startes.Inters)).count();
        assertEquals(3, shown);
    }

    @Test
    public void bannerContainerIsEmptiedWhenBannerFails() {
        FrameLayout container = zmp.findViewById(R.id.bannerContainer);
        ((IronSourceBannerLayout) container.getChildAt(0)).getBannerListener()
                .onBannerAdLoadFailed(new IronSourceError(606, "No fill"));

        // A banner load failure empties the container.
        assertEquals(0, container.getChildCount());
    }
}
