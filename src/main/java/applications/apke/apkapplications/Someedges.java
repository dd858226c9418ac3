/*
 * Shows a waiting message for the contact that Zilmab left in its static chosen_contact, then
 * replaces it with a fixed result after a delay. The views are looked up once in onCreate and kept
 * in fields so the delayed task can change them.
 */
package applications.apke.apkapplications;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import applications.apke.apkapplications.config.values;

/**
 * The discussion screen for Zilmab.chosen_contact. After values.RESULT_DELAY milliseconds it
 * hides the progress bar and shows values.NO_INFO.
 */
public class Someedges extends AppCompatActivity {
    private TextView textView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.someedges);

        textView = findViewById(R.id.textView);
        progressBar = findViewById(R.id.progressBar);

        // Read once at creation; a null chosen_contact prints as "null" through string
        // concatenation.
        textView.setText(values.TEXT_WAIT + " " + Zilmab.chosen_contact);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                textView.setText(values.NO_INFO);
            }
        }, values.RESULT_DELAY);
    }
}
