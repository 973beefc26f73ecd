/*
 * Robolectric tests of the main screen as it starts. They cover the toolbar set as action bar with
 * the drawer icon and one options item, and the search field that turns typed Latin keys into
 * Arabic letters. They also cover the order in which up and back open and close the drawer, and
 * the keyboard being hidden by a toolbar item.
 */
package com.telvitec.ar_tr_sozluk;

import static com.telvitec.ar_tr_sozluk.Kullanici.bekle;
import static com.telvitec.ar_tr_sozluk.Kullanici.uygulamayiAc;
import static com.telvitec.ar_tr_sozluk.Kullanici.yaz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithToolbarAsActionBarDrawerIconAndOptionsMenu() {
        MainActivity activity = uygulamayiAc();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(1, toolbar.getMenu().size());
        // The navigation graph starts on the home destination.
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());
    }

    @Test
    public void latinKeysBecomeArabicLettersWithTheCursorAtTheEnd() {
        EditText kutu = uygulamayiAc().findViewById(R.id.gidentxt);

        // Keys typed one at a time are each replaced as they arrive, so three Latin keys leave
        // three Arabic letters and nothing Latin.
        yaz(kutu, "sal");
        assertEquals("سشم", kutu.getText().toString());
        // Later keys are converted and added after the earlier letters rather than replacing them.
        yaz(kutu, "kitab");
        assertEquals("سشمنطفشلا", kutu.getText().toString());
        assertEquals(kutu.length(), kutu.getSelectionStart());
        kutu.setText("rgl"); // pasted at once
        assertEquals("قلم", kutu.getText().toString());

        // Clearing the field leaves it empty with the cursor at zero, so the conversion adds
        // nothing to empty text.
        kutu.setText("");
        assertEquals("", kutu.getText().toString());
        assertEquals(0, kutu.getSelectionStart());
    }

    @Test
    public void upOpensTheDrawerAndBackClosesItBeforeLeaving() {
        MainActivity activity = uygulamayiAc();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Frames are stepped so the drawer's slide finishes before its state is read.
        bekle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back press only closes the open drawer and leaves the activity running; the
        // second, with the drawer closed, finishes it.
        activity.onBackPressed();
        bekle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aToolbarItemHidesTheKeyboard() {
        MainActivity activity = uygulamayiAc();
        EditText kutu = activity.findViewById(R.id.gidentxt);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        kutu.requestFocus();
        shadowOf(activity).setCurrentFocus(kutu); // Robolectric keeps the activity's focus apart
        imm.showSoftInput(kutu, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Selecting the toolbar's single item, as a tap would, must hide the soft keyboard shown
        // just before.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);

        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
