/*
 * Gates the contacts list behind the READ_CONTACTS permission. A task posted to the main thread in
 * onCreate checks the permission after the delay and either continues at once or asks the system,
 * whose answer comes back through onRequestPermissionsResult; both successful paths meet in
 * openContacts.
 */
package applications.apke.apkapplications;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import applications.apke.apkapplications.config.values;

/**
 * Asks for READ_CONTACTS after values.PERMISSION_DELAY milliseconds and opens Zilmab once it is
 * granted. A refusal shows values.NO_INFO and closes the screen.
 */
public class Apprtwo extends AppCompatActivity {
    /**
     * Tags the one permission request this screen makes.
     */
    private static final int REQUEST_CONTACTS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apprtwo);

        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so the check and any system prompt start from the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ContextCompat.checkSelfPermission(Apprtwo.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    openContacts();
                } else {
                    ActivityCompat.requestPermissions(Apprtwo.this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
                }
            }
        }, values.PERMISSION_DELAY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, which the platform delivers when the request is cancelled, is
        // treated like a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openContacts();
        } else {
            Toast.makeText(getApplicationContext(), values.NO_INFO, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void openContacts() {
        startActivity(new Intent(getApplicationContext(), Zilmab.class));
        // Finishing after the start removes this screen from the back stack, so Back from Zilmab
        // skips it.
        finish();
    }
}
