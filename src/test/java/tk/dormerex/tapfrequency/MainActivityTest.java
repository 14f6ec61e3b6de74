/*
 * Exercises MainActivity under Robolectric with two rounds of tapping twice about a second apart,
 * checking the combined BPM and HZ text, then pressing reset. After both rounds it runs queued
 * main-thread work and expects the ad view to be hidden.
 */
package tk.dormerex.tapfrequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tapsResetAndBanner() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView bpm = activity.findViewById(R.id.txtStatusBPM);
        TextView hz = activity.findViewById(R.id.txtStatusHZ);
        View tap = activity.findViewById(R.id.btnTap);
        String idle = activity.getString(R.string.txtStatusHZ);
        // A second round only passes if reset returns the display to its idle state.
        for (int i = 0; i < 2; i++) {
            tap.performClick();
            assertEquals(idle, hz.getText().toString());
            Thread.sleep(1050);
            tap.performClick();
            // The pattern accepts 40.00 to 59.99 BPM, so a gap of just over one second passes.
            assertTrue((bpm.getText() + " " + hz.getText())
                    .matches("[45]\\d\\.\\d\\d BPM 0\\.\\d\\d HZ \\(2 taps, 1 Secs\\)"));
            activity.findViewById(R.id.btnReset).performClick();
        }
        // Posted tasks run only when the looper idles, so visibility is checked afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }
}
