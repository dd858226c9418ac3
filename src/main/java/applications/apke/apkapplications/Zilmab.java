/*
 * Lists the device's contacts that have a phone number. Tapping a row either opens Someedges for
 * that contact or, once a stored tap count reaches values.LAST, promotes an app described by
 * values.HOST_DATA. onCreate loads an IronSource banner and schedules ContactManager after
 * values.CONTACT_DELAY. ContactManager reads the Contacts provider, then the Phone rows of each
 * contact, builds a list with one entry per name and hands it to listAdapter. listAdapter builds
 * each row and its click handler, which shares the SharedPreferences fields and the static
 * chosen_contact with the activity.
 */
package applications.apke.apkapplications;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import applications.apke.apkapplications.config.item;
import applications.apke.apkapplications.config.values;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public class Zilmab extends AppCompatActivity {
    private LinearLayout layout;
    private TextView textView;
    private ProgressBar progressBar;
    private ListView listView;

    /**
     * Names already added, used only to test whether a display name has been seen; it grows in
     * step with contact_list_no_repeat.
     */
    private ArrayList<String> contact_list;
    /**
     * Name and first number for each distinct display name, in query order; this is the list every
     * listAdapter is built over.
     */
    private ArrayList<item> contact_list_no_repeat;

    /**
     * Name of the tapped contact, kept static so another screen can read it without a reference to
     * this activity; it is null until a row is tapped while under the limit.
     */
    public static String chosen_contact;

    /**
     * Preferences file "shared_save", holding the "last" tap counter; one editor is kept for all
     * writes to it.
     */
    private SharedPreferences shared_save;
    private SharedPreferences.Editor shared_editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qdsds);

        shared_save = getSharedPreferences("shared_save", MODE_PRIVATE);
        shared_editor = shared_save.edit();

        layout = findViewById(R.id.layout);
        textView = findViewById(R.id.textView);
        progressBar = findViewById(R.id.progressBar);
        listView = findViewById(R.id.listView);

        // The banner is added to the container before it loads; ZilmabBannerListener shows the
        // container on success and empties it on failure.
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerContainer.addView(banner);
        banner.setBannerListener(new ZilmabBannerListener(this, bannerContainer));
        IronSource.loadBanner(banner);

        contact_list = new ArrayList<>();
        contact_list_no_repeat = new ArrayList<>();

        // The Handler is created on the main thread, so ContactManager runs on the UI thread after
        // values.CONTACT_DELAY milliseconds and may touch the views directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ContactManager();
            }
        }, values.CONTACT_DELAY);
    }

    /**
     * Walks every contact row and, for those whose HAS_PHONE_NUMBER is above zero, queries the
     * Phone table filtered by that contact's id; reading the provider needs the READ_CONTACTS
     * permission.
     */
    private void ContactManager() {
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        // count stays 0 when the query returns null, so the loop is skipped.
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
        }

        if (count > 0) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {

                    // The contact id goes in as a selection argument for the ? placeholder, so
                    // only that contact's phone rows come back.
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                    while (phoneCursor.moveToNext()) {
                        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // keep only the first number of each contact name
                        if(!contact_list.contains(name)) {
                            // Since the check is by name, two contacts with the same display name
                            // become one row; for two "Sam" entries only the first one's first
                            // number is kept.
                            contact_list.add(name);
                            contact_list_no_repeat.add(new item(name, phoneNumber));
                        }
                    }

                    // Each call installs a new adapter over the same shared list, so the adapter
                    // left in place covers every row collected.
                    listView.setAdapter(new listAdapter(contact_list_no_repeat));

                    phoneCursor.close();

                    // Hides layout once any contact with a phone number has been read.
                    layout.setVisibility(View.GONE);
                }
            }
        }

        // For a non-null cursor this always runs after the loop, setting the text and hiding the
        // progress bar whether or not rows were found.
        if (cursor != null) {
            cursor.close();

            textView.setText("No contact found!");
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException; other exceptions are not caught.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Adapter over the list passed to its constructor: getItem returns the entry's name and
     * getItemId its position.
     */
    class listAdapter extends BaseAdapter {
        ArrayList<item> item = new ArrayList<>();

        listAdapter(ArrayList<item> item) {
            this.item = item;
        }

        @Override
        public int getCount() {
            return item.size();
        }

        @Override
        public Object getItem(int i) {
            return item.get(i).name;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view passed in is replaced, not
            // reused.
            view = getLayoutInflater().inflate(R.layout.contact_item, null);

            TextView contact_name = view.findViewById(R.id.contact_name);
            TextView contact_number = view.findViewById(R.id.contact_number);
            TextView contact_im = view.findViewById(R.id.contact_im);
            LinearLayout layout = view.findViewById(R.id.layout);

            contact_name.setText(item.get(position).name);
            contact_number.setText(item.get(position).num);

            // First letter of the name as the avatar text; an empty name would throw
            // StringIndexOutOfBoundsException.
            contact_im.setText(item.get(position).name.substring(0, 1));

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "last" count is stored in preferences, so it carries across launches.
                    // While it is below values.LAST, each tap opens Someedges and adds one. With
                    // LAST = 3, the first three taps open Someedges and the fourth takes the else
                    // branch.
                    if (shared_save.getInt("last", 0) < values.LAST) {
                        chosen_contact = item.get(position).name;

                        startActivity(new Intent(getApplicationContext(), Someedges.class));

                        // The value is read again and saved with apply, which updates the
                        // in-memory value at once and writes to disk in the background.
                        shared_editor.putInt("last", shared_save.getInt("last", 0) + 1);
                        shared_editor.apply();
                    } else {
                        // Takes the second "-"-separated part of values.HOST_DATA; with no "-" in
                        // it, index 1 throws ArrayIndexOutOfBoundsException.
                        final String traffic_data = values.HOST_DATA.split("-")[1].trim();

                        // Fewer than 8 characters is treated as nothing to promote, and only the
                        // NO_INFO2 toast is shown.
                        if (traffic_data.length() < 8) {
                            Toast.makeText(getApplicationContext(), values.NO_INFO2, Toast.LENGTH_SHORT).show();
                        } else {
                            if (traffic_data.contains("0@0")) {
                                final PackageManager packageManager = getApplicationContext().getPackageManager();
                                // When the package is already installed nothing opens and the
                                // toast shows instead.
                                if (!isPackageInstalled(traffic_data.split("@")[2].trim(), packageManager)) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + traffic_data.split("@")[2].trim())));
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                                                traffic_data.split("@")[2].trim())));
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), values.NO_INFO2, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                PackageManager packageManager = getApplicationContext().getPackageManager();
                                if (!isPackageInstalled(traffic_data.split("@")[2].trim(), packageManager)) {
                                    // Dialog path: fields 0 and 1 fill the text and button, and
                                    // the store page opens only when the button is pressed.
                                    final Dialog dialog_store = new Dialog(Zilmab.this);

                                    dialog_store.setContentView(R.layout.dialog_store);
                                    // Transparent window background, so only the background of the
                                    // dialog_store layout shows.
                                    dialog_store.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    TextView textView = dialog_store.findViewById(R.id.textView);
                                    Button button = dialog_store.findViewById(R.id.button);

                                    textView.setText(traffic_data.split("@")[0].trim());
                                    button.setText(traffic_data.split("@")[1].trim());

                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + traffic_data.split("@")[2].trim())));
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                                                        traffic_data.split("@")[2].trim())));
                                            }

                                            // Dismissed after the store intent is started,
                                            // including when the fallback was used.
                                            dialog_store.dismiss();
                                        }
                                    });

                                    dialog_store.show();
                                } else {
                                    Toast.makeText(getApplicationContext(), values.NO_INFO2, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
            });

            return view;
        }
    }
}
