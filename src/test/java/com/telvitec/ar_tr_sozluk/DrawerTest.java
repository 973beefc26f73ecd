/*
 * Robolectric tests of the navigation drawer, driven through the Kullanici helpers. uygulamayiAc
 * builds MainActivity and runs a second of frames, and sec performs a drawer item, then runs
 * frames again so the drawer finishes closing. Each test reads the result from the fragment in
 * content_frame, its view, the latest toast or the intents the activity started.
 */
package com.telvitec.ar_tr_sozluk;

import static com.telvitec.ar_tr_sozluk.Kullanici.sec;
import static com.telvitec.ar_tr_sozluk.Kullanici.uygulamayiAc;
import static com.telvitec.ar_tr_sozluk.Kullanici.yaz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @BeforeClass
    public static void sunucu() throws Exception {
        Kullanici.sunucuyuBaslat(); // Menu1 and Menu3 ask the server as they open
    }

    /**
     * Gives the fragment currently placed in content_frame; a hidden fragment is still returned,
     * which the home test relies on.
     */
    private static Fragment acikEkran(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void eachItemShowsItsScreenOverTheSearchAndClosesTheDrawer() {
        MainActivity activity = uygulamayiAc();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        ViewGroup contentFrame = activity.findViewById(R.id.content_frame);
        // The two arrays are read in parallel, so the item at each index must open the screen
        // class at the same index.
        int[] itemIds = {R.id.nav_menu0, R.id.nav_menu1, R.id.nav_menu2, R.id.nav_menu3};
        Class<?>[] ekranlar = {Menu0.class, Menu1.class, Menu2.class, Menu3.class};

        for (int i = 0; i < itemIds.length; i++) {
            // Opening without animation makes the drawer count as open at once, so each pass
            // starts from an open drawer without stepping frames.
            drawer.openDrawer(GravityCompat.START, false);
            sec(activity, itemIds[i]);

            assertEquals(ekranlar[i], acikEkran(activity).getClass());
            // One child means the chosen screen's view replaces the previous one in the frame
            // instead of being added beside it.
            assertEquals(1, contentFrame.getChildCount());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void aboutScreenShowsTheAboutText() {
        MainActivity activity = uygulamayiAc();
        sec(activity, R.id.nav_menu2);

        TextView metin = activity.findViewById(R.id.textViewy);
        // The resource text holds HTML, so it is rendered with Html.fromHtml before it is compared
        // with what the TextView shows.
        assertEquals(Html.fromHtml(activity.getString(R.string.app_aciklama)).toString(), metin.getText().toString());
    }

    @Test
    public void contactFormWarnsOncePerFailedRule() {
        MainActivity activity = uygulamayiAc();
        sec(activity, R.id.nav_menu3);
        // Each failed rule adds its warning followed by a space and a newline, in the order name,
        // e-mail, message, and all of them go into one toast.
        String ad = activity.getString(R.string.iletisim_ad_uyari) + " \n";
        String eposta = activity.getString(R.string.iletisim_ma_uyari) + " \n";
        String mesaj = activity.getString(R.string.iletisim_me_uyari) + " \n";

        ((EditText) activity.findViewById(R.id.email_ver)).setText("ali@");
        activity.findViewById(R.id.gonderbutton).performClick();
        assertEquals(ad + eposta + mesaj, ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.ad_soy_ver)).setText("Ali Veli");
        activity.findViewById(R.id.gonderbutton).performClick();
        assertEquals(eposta + mesaj, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeHidesTheOpenScreenAndTheSearchWorksAgain() {
        MainActivity activity = uygulamayiAc();
        sec(activity, R.id.nav_menu2);
        assertEquals(View.VISIBLE, acikEkran(activity).getView().getVisibility());

        // Home hides the open screen rather than removing it, so the same fragment is still found,
        // marked hidden, with its view gone.
        sec(activity, R.id.nav_home);

        assertTrue(acikEkran(activity).isHidden());
        assertEquals(View.GONE, acikEkran(activity).getView().getVisibility());
        EditText kutu = activity.findViewById(R.id.gidentxt);
        yaz(kutu, "sal");
        assertEquals("سشم", kutu.getText().toString());
    }

    @Test
    public void facebookAndWebItemsOpenTheirAddresses() {
        MainActivity activity = uygulamayiAc();

        sec(activity, R.id.nav_face);
        // getNextStartedActivity hands out started intents in order and removes each one, so it is
        // read once after each item.
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        sec(activity, R.id.nav_wen);
        Intent web = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/example-page/", facebook.getDataString());
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.dictionary-site.example", web.getDataString());
    }
}
