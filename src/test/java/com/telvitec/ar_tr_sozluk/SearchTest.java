/*
 * Robolectric tests of everything that asks the dictionary server, which Kullanici starts once
 * before the class. Searches are read through ara, which taps a search button and waits until the
 * WebView gets new data. The Menu1 and Menu3 page texts are read through sayfayiBekle, and
 * formuDoldurupGonder sends a full contact form. Waits go through Kullanici.bekle, which sleeps
 * and idles the main looper until the condition holds or ten seconds pass. The last test calls
 * PostClass.httpPost directly against a working, a closed and a silent address.
 */
package com.telvitec.ar_tr_sozluk;

import static com.telvitec.ar_tr_sozluk.Kullanici.bekle;
import static com.telvitec.ar_tr_sozluk.Kullanici.sec;
import static com.telvitec.ar_tr_sozluk.Kullanici.uygulamayiAc;
import static com.telvitec.ar_tr_sozluk.Kullanici.yaz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Every search reply shown in a WebView begins with this stylesheet link, followed by the
     * server's result HTML.
     */
    private static final String STIL =
            "<link href=\"http://www.dictionary-site.example/css/style.css\" rel=\"stylesheet\" type=\"text/css\" /> ";

    @BeforeClass
    public static void sunucu() throws Exception {
        Kullanici.sunucuyuBaslat();
    }

    /** Taps the button and waits for the reply the WebView shows. */
    private static String ara(MainActivity activity, int butonId, WebView webView) throws Exception {
        ShadowWebView sayfa = shadowOf(webView);
        // The previous load is kept so the wait can spot a new one by reference, even when the new
        // reply has the same text.
        ShadowWebView.LoadDataWithBaseURL onceki = sayfa.getLastLoadDataWithBaseURL();
        activity.findViewById(butonId).performClick();
        // Right after the click, before any reply, the WebView is shown the local animation page.
        assertEquals("file:///android_asset/animation.html", sayfa.getLastLoadedUrl());
        bekle(() -> sayfa.getLastLoadDataWithBaseURL() != onceki);
        return sayfa.getLastLoadDataWithBaseURL().data;
    }

    /** Waits for the page text that Menu1 or Menu3 fetches as it opens. */
    private static String sayfayiBekle(MainActivity activity, int metinId, int baslikId) throws Exception {
        TextView metin = activity.findViewById(metinId);
        // Once the fetched page is added, the text outgrows the heading, so waiting for a longer
        // text waits for the reply.
        bekle(() -> metin.getText().length() > activity.getString(baslikId).length());
        return metin.getText().toString();
    }

    private static void formuDoldurupGonder(MainActivity activity) {
        int[] alanlar = {R.id.ad_soy_ver, R.id.telefon_ver, R.id.email_ver, R.id.mesaj_ver};
        String[] degerler = {"Ayşe Yılmaz", "05551234567", "ayse@example.com", "Merhaba"};
        for (int i = 0; i < alanlar.length; i++) {
            ((EditText) activity.findViewById(alanlar[i])).setText(degerler[i]);
        }
        activity.findViewById(R.id.gonderbutton).performClick();
        // A sent valid form empties all four fields, which is checked right after the click,
        // before any reply is awaited.
        for (int alan : alanlar) {
            assertEquals("", ((EditText) activity.findViewById(alan)).getText().toString());
        }
    }

    @Test
    public void mainSearchShowsTheEntriesOfEachWord() throws Exception {
        MainActivity activity = uygulamayiAc();
        EditText kutu = activity.findViewById(R.id.gidentxt);
        WebView webView = activity.findViewById(R.id.webview);

        yaz(kutu, "şjhf"); // كتاب
        String kitap = ara(activity, R.id.arabutton, webView);
        // The reply is the style prefix, then one result div per matching entry, with the word in
        // bold and its meaning after a colon.
        assertTrue(kitap, kitap.startsWith(STIL + "<div class=\"sonuc\"><b>كتاب</b> : kitap</div>"));

        // The field is cleared first, since typed keys are added at the cursor after what is
        // already there.
        kutu.setText("");
        yaz(kutu, "rgl"); // قلم
        assertTrue(ara(activity, R.id.arabutton, webView).contains("<b>قلم</b> : kalem"));

        kutu.setText("");
        yaz(kutu, "ççç");
        // A word with no entry gives a single paragraph quoting the converted search text,
        // followed by a newline.
        assertEquals(STIL + "<p class=\"yok\">\"ززز\" sözlükte bulunamadı.</p>\n",
                ara(activity, R.id.arabutton, webView));
    }

    @Test
    public void offlineSearchToastsAndSendsNothing() {
        MainActivity activity = uygulamayiAc();
        ConnectivityManager baglanti = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are set to no connection, so the app sees itself offline.
        shadowOf(baglanti).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(baglanti).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        yaz(activity.findViewById(R.id.gidentxt), "şjhf");

        activity.findViewById(R.id.arabutton).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Uygulamamız çevrimiçi çalışan bir uygulamadır."));
        // Not even the animation page is loaded, unlike the searches above, which show it before
        // any reply.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void menu0SearchesInItsOwnWebView() throws Exception {
        MainActivity activity = uygulamayiAc();
        // Menu0 has its own field, button and WebView; Arabic text set straight into its field is
        // searched as written.
        sec(activity, R.id.nav_menu0);
        ((EditText) activity.findViewById(R.id.gidentxty)).setText("شمس");

        String cevap = ara(activity, R.id.arabuttony, activity.findViewById(R.id.webviewy));

        assertTrue(cevap, cevap.startsWith(STIL + "<div class=\"sonuc\"><b>شمس</b> : güneş</div>"));
    }

    @Test
    public void menu1ShowsTheGeneralPageUnderItsHeading() throws Exception {
        MainActivity activity = uygulamayiAc();
        sec(activity, R.id.nav_menu1);

        String sayfa = sayfayiBekle(activity, R.id.textViewx, R.string.genel_say_tit);
        // The server's word list has 16 entries, so the page announces that count and then lists
        // the entries one per line.
        assertTrue(sayfa, sayfa.startsWith(activity.getString(R.string.genel_say_tit) + "\n\nSözlükte 16 kelime var:\nكتاب : kitap\n"));
    }

    @Test
    public void contactPageIsShownAndAValidFormIsSent() throws Exception {
        MainActivity activity = uygulamayiAc();
        sec(activity, R.id.nav_menu3);
        String sayfa = sayfayiBekle(activity, R.id.textViewz, R.string.ileti_bas_1);
        assertTrue(sayfa, sayfa.startsWith(activity.getString(R.string.ileti_bas_1) + "\n\nGörüş ve önerilerinizi"));

        formuDoldurupGonder(activity);
        // The confirmation comes back from the server, so the test waits until a toast appears
        // before reading it.
        bekle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith("Sayın Ayşe Yılmaz, iletiniz alındı"));
    }

    @Test
    public void menu1AndMenu3AreShownWithoutWaitingForTheServer() {
        MainActivity activity = uygulamayiAc();
        List<String> acilista = new ArrayList<>();
        // The callback records each screen's text at the moment its view is created; false limits
        // it to fragments of this manager, not their children.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle b) {
                acilista.add(((TextView) v.findViewById(f instanceof Menu1 ? R.id.textViewx : R.id.textViewz)).getText().toString());
            }
        }, false);

        sec(activity, R.id.nav_menu1);
        sec(activity, R.id.nav_menu3);

        // Both texts were empty when the views appeared, so neither screen waited for the server's
        // reply before being shown.
        assertEquals(Arrays.asList("", ""), acilista);
    }

    @Test
    public void repliesThatComeAfterTheirScreenIsLeftDoNotCrashTheApp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // each reply is in before its screen is left
        MainActivity activity = uygulamayiAc();
        // Each request is made and its screen left right away: the Menu0 search before opening
        // Menu3, and the contact form before switching to the about screen.
        sec(activity, R.id.nav_menu0);
        ((EditText) activity.findViewById(R.id.gidentxty)).setText("شمس");
        activity.findViewById(R.id.arabuttony).performClick();
        sec(activity, R.id.nav_menu3);
        sayfayiBekle(activity, R.id.textViewz, R.string.ileti_bas_1);

        formuDoldurupGonder(activity);
        sec(activity, R.id.nav_menu2);

        // The confirmation still appears after the contact screen has been left, and nothing fails
        // on the way.
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().startsWith("Sayın Ayşe Yılmaz, iletiniz alındı"));
    }

    @Test
    public void aFailedRequestGivesNoReplyAndAnUnansweredOneEndsAtItsTimeout() throws Exception {
        PostClass post = new PostClass();
        List<NameValuePair> arama = Arrays.asList(new BasicNameValuePair("arama", "قلم"));
        String adres = RuntimeEnvironment.getApplication().getString(R.string.test_sorgu);
        // A request to the configured test address returns the reply body, which holds the meaning
        // of the searched word.
        assertTrue(post.httpPost(adres, "POST", arama, 20000).contains("kalem"));

        int kapali;
        // A free port is taken and its socket closed again, so nothing listens there and the
        // connection is refused.
        try (ServerSocket bos = new ServerSocket(0)) {
            kapali = bos.getLocalPort();
        }
        // A failed connection makes httpPost give null rather than throw.
        assertNull(post.httpPost("http://localhost:" + kapali + "/", "POST", arama, 20000));
        try (ServerSocket sessiz = new ServerSocket(0)) { // takes the connection and never answers
            // The call runs on another thread with a 500 ms timeout. The ten-second bound on get
            // fails the test with a TimeoutException if that timeout never ends the call;
            // otherwise null is expected.
            assertNull(CompletableFuture.supplyAsync(() -> post.httpPost(
                    "http://localhost:" + sessiz.getLocalPort() + "/", "POST", arama, 500)).get(10, TimeUnit.SECONDS));
        }
    }
}
