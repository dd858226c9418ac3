/*
 * Steps through the entries of values.CHOICES. Each entry is an "_"-separated string of a
 * question, two answers and a hint, and one answer must be tapped before the button moves on.
 * After the last entry the button opens Apprtwo, and onStart goes back to entry 0 when the user
 * returns. Every button press also goes through AdManager, which shows an IronSource interstitial
 * based on a shared counter. ini sets up the SDK and keeps an interstitial loaded, and a failed
 * banner load is cleared through ZmpBannerRemovalTask.
 */
package applications.apke.apkapplications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import applications.apke.apkapplications.config.values;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class Zmp extends AppCompatActivity {
    private TextView text_question;
    private TextView text_choice0;
    private TextView text_choice1;
    private Button button;
    /**
     * Index into values.CHOICES; it reaches length or more only after the last entry, when Apprtwo
     * is opened.
     */
    private int choice_index = 0;
    /**
     * True once either answer has been tapped; ChoicesManager clears it, and the button checks it
     * before advancing.
     */
    private boolean choice_made = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdvcdsvdfv);

        // Runs first, so the SDK is started with Startes.APPKEY before the banner below is created
        // and loaded.
        ini();

        text_question = findViewById(R.id.text_question);
        text_choice0 = findViewById(R.id.text_choice0);
        text_choice1 = findViewById(R.id.text_choice1);
        button = findViewById(R.id.button);

        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerContainer.addView(banner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {

            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // Removal is posted to the UI thread because this callback may arrive on another
                // thread.
                runOnUiThread(new ZmpBannerRemovalTask(bannerContainer));
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        IronSource.loadBanner(banner);

        // onStart keeps this entry; it restarts at entry 0 only once the last one is passed.
        ChoicesManager();

        text_choice0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped answer gets bg_text_used and the other is reset, so only one looks
                // selected; tapping the other answer switches the selection.
                text_choice0.setBackgroundResource(R.drawable.bg_text_used);
                text_choice1.setBackgroundResource(R.drawable.bg_text);

                choice_made = true;
            }
        });

        text_choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                text_choice1.setBackgroundResource(R.drawable.bg_text_used);
                text_choice0.setBackgroundResource(R.drawable.bg_text);

                choice_made = true;
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (choice_made) {
                    // With 3 entries: a press at index 0 moves to 1 and shows entry 1, a press at
                    // 1 moves to 2 and shows the last entry with "finish", and a press at 2 moves
                    // to 3 and opens Apprtwo.
                    choice_index = choice_index + 1;

                    // At the last index the label becomes "finish". Each press past it (a quick
                    // second one too) opens Apprtwo without calling ChoicesManager, which would
                    // index past the array.
                    if (choice_index == (values.CHOICES.length - 1)) {
                        button.setText("finish");

                        ChoicesManager();
                    } else if (choice_index >= values.CHOICES.length) {
                        startActivity(new Intent(getApplicationContext(), Apprtwo.class));
                    } else {
                        ChoicesManager();
                    }
                } else {
                    // Without an answer the index does not move, and field 3 of the current entry
                    // is shown as a hint.
                    Toast.makeText(getApplicationContext(), values.CHOICES[choice_index].split("_")[3].trim(), Toast.LENGTH_SHORT).show();
                }

                // Runs on every press, whether or not an answer was chosen.
                AdManager();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Back after the last entry (from Apprtwo), restart at entry 0. Other restarts, such as
        // after an interstitial, keep the current entry.
        if (choice_index >= values.CHOICES.length) {
            choice_index = 0;
            choice_made = false;

            ChoicesManager();
        }
    }

    /**
     * Splits the current entry on "_" and fills the question and answers from fields 0 to 2, then
     * clears the choice and both highlights. choice_index must be inside the array when this is
     * called.
     */
    private void ChoicesManager() {
        text_question.setText(values.CHOICES[choice_index].split("_")[0].trim());
        text_choice0.setText(values.CHOICES[choice_index].split("_")[1].trim());
        text_choice1.setText(values.CHOICES[choice_index].split("_")[2].trim());

        choice_made = false;

        text_choice0.setBackgroundResource(R.drawable.bg_text);
        text_choice1.setBackgroundResource(R.drawable.bg_text);
    }

    private void AdManager() {
        // Shows an interstitial every values.AD presses. With AD = 4, it shows at AD_INDEX 0, 4, 8
        // and so on. AD_INDEX is static, so the count is shared across screens. AD = 0 would throw
        // ArithmeticException.
        if (values.AD_INDEX % values.AD == 0) {
            IronSource.showInterstitial(Startes.Inters);
        }

        values.AD_INDEX++;
    }

    private void ini() {
        // Two init calls: a general one with the app key, then one for the interstitial unit
        // before its listener is set.
        IronSource.init(this, Startes.APPKEY);

        IronSource.init(this, Startes.APPKEY, IronSource.AD_UNIT.INTERSTITIAL);

        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Loads the next interstitial after each one closes, so a later showInterstitial
                // has an ad ready.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        // First load, so an ad can be ready by the first AdManager call.
        IronSource.loadInterstitial();
    }
}
