package applications.apke.apkapplications;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import applications.apke.apkapplications.config.values;

/**
 * The launcher. Shows a splash, then opens Zmp after values.SPLASH_DELAY milliseconds.
 */
public class Startes extends AppCompatActivity {
    /**
     * The ironSource app key and interstitial placement that Zmp uses.
     */
    public static String APPKEY = "placeholder-app-key";
    public static String Inters = "DefaultInterstitial";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startes);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getApplicationContext(), Zmp.class));
                finish();
            }
        }, values.SPLASH_DELAY);
    }
}
