package com.telvitec.ar_tr_sozluk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the tests share: the dictionary server stand-in, the app's start and a user's actions. */
final class Kullanici {
    private static Process sunucu;

    private Kullanici() {}

    /** Starts stubs/SozlukSunucu.java once for the whole run, unless a server already answers. */
    static synchronized void sunucuyuBaslat() throws Exception {
        if (sunucu != null || sunucuCevapVeriyor()) {
            return;
        }
        sunucu = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/SozlukSunucu.java")
                .redirectErrorStream(true).redirectOutput(new File("target/sozluk-sunucu.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(sunucu::destroy));
        for (int i = 0; i < 300 && !sunucuCevapVeriyor(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean sunucuCevapVeriyor() {
        try (Socket baglanti = new Socket("localhost", 18087)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static MainActivity uygulamayiAc() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        bekle(activity);
        return activity;
    }

    /** Types the keys one at a time at the cursor, as a keyboard does. */
    static void yaz(EditText kutu, String tuslar) {
        for (char tus : tuslar.toCharArray()) {
            kutu.getText().insert(kutu.getSelectionStart(), String.valueOf(tus));
        }
    }

    /** Chooses an item in the drawer, as a tap on it does. */
    static void sec(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        bekle(activity);
    }

    /**
     * Lets the main thread run for a second of frames. Robolectric draws nothing, so the drawer's
     * slide is moved on by hand, as each drawn frame does.
     */
    static void bekle(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int kare = 0; kare < 60; kare++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Lets the main thread run until the condition holds, for ten seconds at most. */
    static void bekle(BooleanSupplier kosul) throws InterruptedException {
        for (int i = 0; i < 200 && !kosul.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", kosul.getAsBoolean());
    }
}
