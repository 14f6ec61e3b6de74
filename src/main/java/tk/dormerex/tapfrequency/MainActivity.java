/*
 * Measures how fast the user taps a button: each tap records a wall-clock timestamp, and once two
 * or more exist the average rate is shown in hertz and beats per minute. A reset button clears the
 * shared tap list and start time so the next tap begins a fresh measurement. The screen also loads
 * a banner ad and shows its view only when loading succeeds.
 */
package tk.dormerex.tapfrequency;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    private ArrayList<Long> taps = new ArrayList<>();
    /**
     * Zero means no measurement is running, so the next tap becomes the reference time.
     */
    private Long start  = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final TextView txtStatusBPM = findViewById(R.id.txtStatusBPM);
        final TextView txtStatusHZ = findViewById(R.id.txtStatusHZ);
        final ImageButton btnImg = findViewById(R.id.btnTap);
        btnImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                long time = Calendar.getInstance(Locale.getDefault()).getTimeInMillis();
                // Only the first tap after launch or reset sets the start time; later taps leave
                // it untouched.
                if (start == 0L) start = time;
                taps.add(time);

                double elapsedSeconds = (time - start)/1000.0;

                // A single tap has zero elapsed time and no interval, so the rate needs at least
                // two taps.
                if (taps.size() >= 2) {
                    double freqHZ = (taps.size() - 1) / elapsedSeconds;
                    double freqBPM = freqHZ * 60;;
                    String statusHZ = (String.format(Locale.getDefault(),"%.2f HZ", freqHZ) +
                            " (" + taps.size() + " taps, " +
                            String.format(Locale.getDefault(),"%.0f Secs)", elapsedSeconds));
                    txtStatusBPM.setText (String.format(Locale.getDefault(),"%.2f BPM", freqBPM));
                    txtStatusHZ.setText(statusHZ);
                }
            }
        });

        final Button btnReset = findViewById(R.id.btnReset);
        btnReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                taps.clear();;
                // Clearing start lets the next tap become the new reference point.
                start = 0L;
                txtStatusBPM.setText(R.string.txtStatusBPM);
                txtStatusHZ.setText(R.string.txtStatusHZ);
            }
        });

        // Admob
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad view stays visible only after a successful load and is removed from layout on
        // failure.
        mAdView.setAdListener(new AdListener()  {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }
        });
    }

}
