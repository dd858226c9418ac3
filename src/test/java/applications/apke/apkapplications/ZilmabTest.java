/*
 * Tests Zilmab's contact list, empty state, row taps, store promotion and banner. ContactsProvider
 * is registered under the contacts authority so Zilmab's queries read the rows each test sets, and
 * startAndLoad advances the main looper by CONTACT_DELAY so the delayed load has run. The
 * promotion cases rewrite the static values.HOST_DATA and seed the tap count in the "shared_save"
 * preferences; tearDown puts HOST_DATA back because statics outlive a test.
 */
package applications.apke.apkapplications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import applications.apke.apkapplications.config.values;

import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZilmabTest {
    /** The device's contacts provider, with the rows that a test gives it. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Rows of _ID, DISPLAY_NAME and HAS_PHONE_NUMBER in that column order; static so setUp and
         * a test can replace them before the activity queries.
         */
        static Object[][] contacts = {};
        /**
         * Rows of contact id and number; a contact may have several.
         */
        static Object[][] phones = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The contacts URI returns every row, ignoring projection, selection and sort order;
            // any other URI is answered as a phone lookup.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (Object[] row : contacts) {
                    cursor.addRow(row);
                }
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (Object[] row : phones) {
                // Keeps rows whose contact id, as text, equals the first selection argument, so
                // "1" yields 111 and 112.
                if (row[0].toString().equals(selectionArgs[0])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * JUnit builds a new instance per test, so this holds the value from before the test changed
     * it.
     */
    private final String hostData = values.HOST_DATA;

    @Before
    public void setUp() {
        // Alice appears twice (ids 1 and 3) and Carl has no phone, so the list should collapse to
        // Alice and Bob.
        ContactsProvider.contacts = new Object[][]{{1, "Alice", 1}, {2, "Bob", 1}, {3, "Alice", 1}, {4, "Carl", 0}};
        ContactsProvider.phones = new Object[][]{{1, "111"}, {1, "112"}, {2, "222"}, {3, "333"}};
        // Must run before the activity is built, or its queries would not reach these rows.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        values.HOST_DATA = hostData;
    }

    private Zilmab startAndLoad() {
        Zilmab zilmab = Robolectric.buildActivity(Zilmab.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(values.CONTACT_DELAY));
        return zilmab;
    }

    private View row(Zilmab zilmab, int position) {
        ListView listView = zilmab.findViewById(R.id.listView);
        // A null convertView makes the adapter inflate a fresh row, so its text can be read
        // without a layout pass.
        return listView.getAdapter().getView(position, null, listView);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Zilmab tapFirstRowPastLast(String hostData) {
        values.HOST_DATA = hostData;
        Zilmab zilmab = startAndLoad();
        // Seeding "last" with values.LAST before the tap sends it down the store-promotion path
        // that the promotion tests check; commit writes synchronously, so the value is in place
        // before the click reads it.
        zilmab.getSharedPreferences("shared_save", Context.MODE_PRIVATE).edit().putInt("last", values.LAST).commit();
        row(zilmab, 0).performClick();
        return zilmab;
    }

    @Test
    public void listsEachNameWithPhoneOnceWithFirstNumber() {
        Zilmab zilmab = startAndLoad();
        ListAdapter adapter = ((ListView) zilmab.findViewById(R.id.listView)).getAdapter();

        // Two rows: Alice once and Bob; Carl is dropped for having no phone number.
        assertEquals(2, adapter.getCount());
        View alice = row(zilmab, 0);
        assertEquals("Alice", text(alice, R.id.contact_name));
        // Alice's first number from her first contact id, not 112 or 333.
        assertEquals("111", text(alice, R.id.contact_number));
        // contact_im holds the first letter of the name.
        assertEquals("A", text(alice, R.id.contact_im));
        assertEquals("B", text(row(zilmab, 1), R.id.contact_im));
        // The empty-state layout stays hidden when there are rows.
        assertEquals(View.GONE, zilmab.findViewById(R.id.layout).getVisibility());
    }

    @Test
    public void saysNoContactFoundWithoutContacts() {
        ContactsProvider.contacts = new Object[][]{};
        Zilmab zilmab = startAndLoad();

        assertEquals("No contact found!", text(zilmab.findViewById(R.id.layout), R.id.textView));
        assertEquals(View.VISIBLE, zilmab.findViewById(R.id.layout).getVisibility());
        // With no rows, no adapter is set at all, not an empty one.
        assertNull(((ListView) zilmab.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void rowTapOpensDiscussionAndCountsIt() {
        Zilmab zilmab = startAndLoad();
        row(zilmab, 1).performClick();

        assertEquals(Someedges.class.getName(), shadowOf(zilmab).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bob", Zilmab.chosen_contact);
        // A tap on fresh preferences raises "last" from 0 to 1.
        assertEquals(1, zilmab.getSharedPreferences("shared_save", Context.MODE_PRIVATE).getInt("last", 0));
    }

    @Test
    public void storePromotionToastsOnShortDataOrInstalledPackage() {
        // HOST_DATA holds text, then " - ", then three '@'-separated fields that the dialog test
        // shows are message, button label and package. The first string has all three fields "0";
        // the second names this app's own package, which is installed under test.
        for (String hostData : new String[]{"x - 0@0@0", "x - 0@0@applications.apke.apkapplications"}) {
            // Clears the last toast so each pass checks its own.
            ShadowToast.reset();
            assertNull(shadowOf(tapFirstRowPastLast(hostData)).getNextStartedActivity());
            assertEquals(values.NO_INFO2, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void storePromotionOpensStoreDirectlyOrFromDialog() {
        // With message and label "0", the store page for the package opens at once with no dialog.
        Intent direct = shadowOf(tapFirstRowPastLast("x - 0@0@com.example.promo")).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo", direct.getDataString());
        assertNull(ShadowDialog.getLatestDialog());

        // A real message and label show a dialog with them; its button opens the same store page
        // and dismisses the dialog.
        Zilmab zilmab = tapFirstRowPastLast("x - Try our app@Install@com.example.promo");
        assertNull(shadowOf(zilmab).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Try our app", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        TextView button = dialog.findViewById(R.id.button);
        assertEquals("Install", button.getText().toString());

        button.performClick();
        assertEquals("market://details?id=com.example.promo", shadowOf(zilmab).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerIsShownOnLoadAndEmptiedOnFailure() {
        // No looper idle is needed: the banner is attached and shown during setup.
        Zilmab zilmab = Robolectric.buildActivity(Zilmab.class).setup().get();
        FrameLayout container = zilmab.findViewById(R.id.bannerContainer);
        assertEquals(View.VISIBLE, container.getVisibility());

        ((IronSourceBannerLayout) container.getChildAt(0)).getBannerListener()
                .onBannerAdLoadFailed(new IronSourceError(606, "No fill"));
        // A load failure removes the banner from its container.
        assertEquals(0, container.getChildCount());
    }
}
