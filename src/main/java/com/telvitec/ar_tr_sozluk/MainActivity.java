/*
 * Runs the dictionary's main screen, which has a toolbar with a navigation drawer, a search box, a
 * search button and a WebView for results. As the user types, a watcher swaps Latin and Turkish
 * keys in the box for Arabic letters, so the query is in Arabic script. A button click checks for
 * a mobile or Wi-Fi connection and then starts a background task. That task reads the box, posts
 * it as a form to the server address held in resources, and shows the returned HTML in the WebView
 * behind a stylesheet link. Drawer choices swap fragments into a content frame instead of using
 * NavController navigation, and small helpers open links, show toasts and hide or show the soft
 * keyboard.
 */
package com.telvitec.ar_tr_sozluk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends AppCompatActivity {
    ListView listem;
    Button arabutton;
    TextView gidentxt, textViewx, gidentxty;
    /**
     * haydigit carries the query from Post.onPreExecute to the background step, and veri_string
     * carries the server reply back to onPostExecute; both start empty.
     */
    String veri_string = "", haydigit="";
    /**
     * One PostClass instance serves every search started from this screen.
     */
    PostClass postClass = new PostClass();
    public WebView myWebView;
    /**
     * Built once in onCreate from the five top-level menu ids and the drawer.
     */
    private AppBarConfiguration mAppBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Making all five ids top-level destinations means the toolbar shows the drawer icon
        // rather than an up arrow on each of them.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home,R.id.nav_menu0, R.id.nav_menu1,R.id.nav_menu2, R.id.nav_menu3)
                .setDrawerLayout(drawer)
                .build();
        // The nav host lives in the layout set just above, so this lookup only works after
        // setContentView.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // NavigationView holds a single item listener, so this replaces the one
        // setupWithNavController installed; drawer taps then go to displaySelectedScreen instead
        // of to the NavController.
        navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);

        arabutton = findViewById(R.id.arabutton);
        gidentxt = findViewById(R.id.gidentxt);
        myWebView = findViewById(R.id.webview);
        // With a transparent background, the layout's own background shows behind the loading page
        // and the results.
        myWebView.setBackgroundColor(Color.TRANSPARENT);

        arabutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A search starts only while mobile or Wi-Fi reports CONNECTED; otherwise the user
                // gets a long toast and nothing is sent.
                if (internetkontrol()) {
                    // An AsyncTask can run only once, so each click builds a fresh Post.
                    new Post().execute();
                } else {
                    tostver("Uygulamamız çevrimiçi çalışan bir uygulamadır. \n Lütfen internete bağlanıp sorgu yapmayı tekrar deneyiniz.");

                }
            }
        });

        // Rewrites the box after every edit so a Latin keyboard can type Arabic. Each setText
        // below fires this watcher again, so the mapping runs once per key still present, and the
        // pass that called it returns, as its s no longer holds the box's text. The recursion ends
        // only because no Arabic output contains one of the keys checked here.
        gidentxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Latin klavye tuşlarını Arapça karşılıklarına çevir
                if (s.length() > 0) {
                    // Keys are tested in this fixed order, and each pass handles only the first
                    // key present; for pasted "qa", q is handled first, giving "aض", and the pass
                    // set off by that setText turns a into "ضش".
                    if (s.toString().contains("~")) {
                        // replace drops every copy of the key but appends one Arabic letter,
                        // always at the end of the text; pasted "aa" therefore becomes a single ش.
                        String temizle = s.toString().replace("~", "");
                        gidentxt.setText(temizle + "ذ");
                        return;
                    }
                    // The ten digit keys map to the Arabic-Indic digits.
                    if (s.toString().contains("1")) {
                        String temizle = s.toString().replace("1", "");
                        gidentxt.setText(temizle + "١");
                        return;
                    }
                    if (s.toString().contains("2")) {
                        String temizle = s.toString().replace("2", "");
                        gidentxt.setText(temizle + "٢");
                        return;
                    }
                    if (s.toString().contains("3")) {
                        String temizle = s.toString().replace("3", "");
                        gidentxt.setText(temizle + "٣");
                        return;
                    }
                    if (s.toString().contains("4")) {
                        String temizle = s.toString().replace("4", "");
                        gidentxt.setText(temizle + "٤");
                        return;
                    }
                    if (s.toString().contains("5")) {
                        String temizle = s.toString().replace("5", "");
                        gidentxt.setText(temizle + "٥");
                        return;
                    }
                    if (s.toString().contains("6")) {
                        String temizle = s.toString().replace("6", "");
                        gidentxt.setText(temizle + "٦");
                        return;
                    }
                    if (s.toString().contains("7")) {
                        String temizle = s.toString().replace("7", "");
                        gidentxt.setText(temizle + "٧");
                        return;
                    }
                    if (s.toString().contains("8")) {
                        String temizle = s.toString().replace("8", "");
                        gidentxt.setText(temizle + "٨");
                        return;
                    }
                    if (s.toString().contains("9")) {
                        String temizle = s.toString().replace("9", "");
                        gidentxt.setText(temizle + "٩");
                        return;
                    }
                    if (s.toString().contains("0")) {
                        String temizle = s.toString().replace("0", "");
                        gidentxt.setText(temizle + "٠");
                        return;
                    }
                    // From here the letter keys follow their places on the keyboard rows rather
                    // than alphabetical order, which is why the Turkish letters ı, ğ, ü, ş, ö and
                    // ç sit among them.
                    if (s.toString().contains("q")) {
                        String temizle = s.toString().replace("q", "");
                        gidentxt.setText(temizle + "ض");
                        return;
                    }
                    if (s.toString().contains("w")) {
                        String temizle = s.toString().replace("w", "");
                        gidentxt.setText(temizle + "ص");
                        return;
                    }
                    if (s.toString().contains("e")) {
                        String temizle = s.toString().replace("e", "");
                        gidentxt.setText(temizle + "ث");
                        return;
                    }
                    if (s.toString().contains("r")) {
                        String temizle = s.toString().replace("r", "");
                        gidentxt.setText(temizle + "ق");
                        return;
                    }
                    if (s.toString().contains("t")) {
                        String temizle = s.toString().replace("t", "");
                        gidentxt.setText(temizle + "ف");
                        return;
                    }
                    if (s.toString().contains("y")) {
                        String temizle = s.toString().replace("y", "");
                        gidentxt.setText(temizle + "غ");
                        return;
                    }
                    if (s.toString().contains("u")) {
                        String temizle = s.toString().replace("u", "");
                        gidentxt.setText(temizle + "ع");
                        return;
                    }
                    // Dotless ı is tested as its own key, separate from dotted i further down, and
                    // each maps to a different letter.
                    if (s.toString().contains("ı")) {
                        String temizle = s.toString().replace("ı", "");
                        gidentxt.setText(temizle + "ه");
                        return;
                    }
                    if (s.toString().contains("o")) {
                        String temizle = s.toString().replace("o", "");
                        gidentxt.setText(temizle + "خ");
                        return;
                    }
                    if (s.toString().contains("p")) {
                        String temizle = s.toString().replace("p", "");
                        gidentxt.setText(temizle + "ح");
                        return;
                    }
                    if (s.toString().contains("ğ")) {
                        String temizle = s.toString().replace("ğ", "");
                        gidentxt.setText(temizle + "ج");
                        return;
                    }
                    if (s.toString().contains("ü")) {
                        String temizle = s.toString().replace("ü", "");
                        gidentxt.setText(temizle + "د");
                        return;
                    }
                    if (s.toString().contains("a")) {
                        String temizle = s.toString().replace("a", "");
                        gidentxt.setText(temizle + "ش");
                        return;
                    }
                    if (s.toString().contains("s")) {
                        String temizle = s.toString().replace("s", "");
                        gidentxt.setText(temizle + "س");
                        return;
                    }
                    if (s.toString().contains("d")) {
                        String temizle = s.toString().replace("d", "");
                        gidentxt.setText(temizle + "ي");
                        return;
                    }
                    if (s.toString().contains("f")) {
                        String temizle = s.toString().replace("f", "");
                        gidentxt.setText(temizle + "ب");
                        return;
                    }
                    if (s.toString().contains("g")) {
                        String temizle = s.toString().replace("g", "");
                        gidentxt.setText(temizle + "ل");
                        return;
                    }
                    if (s.toString().contains("h")) {
                        String temizle = s.toString().replace("h", "");
                        gidentxt.setText(temizle + "ا");
                        return;
                    }
                    if (s.toString().contains("j")) {
                        String temizle = s.toString().replace("j", "");
                        gidentxt.setText(temizle + "ت");
                        return;
                    }
                    if (s.toString().contains("k")) {
                        String temizle = s.toString().replace("k", "");
                        gidentxt.setText(temizle + "ن");
                        return;
                    }
                    if (s.toString().contains("l")) {
                        String temizle = s.toString().replace("l", "");
                        gidentxt.setText(temizle + "م");
                        return;
                    }
                    if (s.toString().contains("ş")) {
                        String temizle = s.toString().replace("ş", "");
                        gidentxt.setText(temizle + "ك");
                        return;
                    }
                    if (s.toString().contains("i")) {
                        String temizle = s.toString().replace("i", "");
                        gidentxt.setText(temizle + "ط");
                        return;
                    }
                    if (s.toString().contains("z")) {
                        String temizle = s.toString().replace("z", "");
                        gidentxt.setText(temizle + "ئ");
                        return;
                    }
                    if (s.toString().contains("x")) {
                        String temizle = s.toString().replace("x", "");
                        gidentxt.setText(temizle + "ء");
                        return;
                    }
                    if (s.toString().contains("c")) {
                        String temizle = s.toString().replace("c", "");
                        gidentxt.setText(temizle + "ؤ");
                        return;
                    }
                    if (s.toString().contains("v")) {
                        String temizle = s.toString().replace("v", "");
                        gidentxt.setText(temizle + "ر");
                        return;
                    }
                    // This key is the only one that appends two characters, the lam-alif pair.
                    if (s.toString().contains("b")) {
                        String temizle = s.toString().replace("b", "");
                        gidentxt.setText(temizle + "لا");
                        return;
                    }
                    if (s.toString().contains("n")) {
                        String temizle = s.toString().replace("n", "");
                        gidentxt.setText(temizle + "ى");
                        return;
                    }
                    if (s.toString().contains("m")) {
                        String temizle = s.toString().replace("m", "");
                        gidentxt.setText(temizle + "ة");
                        return;
                    }
                    if (s.toString().contains("ö")) {
                        String temizle = s.toString().replace("ö", "");
                        gidentxt.setText(temizle + "و");
                        return;
                    }
                    if (s.toString().contains("ç")) {
                        String temizle = s.toString().replace("ç", "");
                        gidentxt.setText(temizle + "ز");
                        return;
                    }
                    // Because a period also maps to a letter, a typed period never stays in the
                    // box.
                    if (s.toString().contains(".")) {
                        String temizle = s.toString().replace(".", "");
                        gidentxt.setText(temizle + "ظ");
                        return;
                    }
                }

                // setSelection needs an EditText, so the same box is fetched again with that type.
                EditText editText = findViewById(R.id.gidentxt);
                // This line is reached only on a pass where no key remains or the box is empty, so
                // the cursor moves to the end once rewriting has settled.
                editText.setSelection(editText.getText().length());
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The up button opens the drawer when it is closed and otherwise falls back to the default
        // up handling.
        if (drawer != null && !drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
            return true;
        } else {
            return super.onSupportNavigateUp();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first, and only a second press reaches the default back
        // behaviour.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every toolbar item hides the soft keyboard before the default item handling runs.
        klavyekapa();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns a drawer choice into a fragment. It clears every fragment the manager holds, adds the
     * new one to content_frame and closes the drawer.
     */
    private void displaySelectedScreen(int itemId) {

        //creating fragment object
        Fragment fragment = null;

        //initializing the fragment object which is selected
        if (itemId == R.id.nav_menu0) {
            fragment = new Menu0();
            // Menu0 is the only choice that also asks for the soft keyboard.
            klavyeac();
        } else if (itemId == R.id.nav_menu1) {
            fragment = new Menu1();
        } else if (itemId == R.id.nav_menu2) {
            fragment = new Menu2();
        } else if (itemId == R.id.nav_menu3) {
            fragment = new Menu3();
        }

        //replacing the fragment
        if (fragment != null) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            // Each non-null fragment gets its own remove transaction, including one left hidden by
            // closeFragment.
            for (Fragment fragmentx : fragmentManager.getFragments()) {
                if (fragmentx != null) {
                    fragmentManager.beginTransaction().remove(fragmentx).commit();
                }
            }
            // Commits are asynchronous, so this runs the removals now and the content frame is
            // empty before the new fragment is added.
            fragmentManager.executePendingTransactions();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            // add rather than replace, which works because the frame was emptied above.
            ft.add(R.id.content_frame, fragment);
            ft.commit();
        }

        //kapatılama durumunda kullanılacak olan drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer closes whatever was chosen, even when no fragment changed.
        drawer.closeDrawer(GravityCompat.START);

    }

    /**
     * Hides the fragment shown in content_frame instead of removing it. The fragment stays in the
     * manager until the next displaySelectedScreen removes it, and the method always returns true.
     */
    public boolean closeFragment(MenuItem item) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // findFragmentById returns the fragment most recently added to that container, or null
        // when it is empty.
        final Fragment fragment =  fm.findFragmentById(R.id.content_frame);
        if (fragment != null) {
            ft.hide(fragment);
            ft.commit();
            // The keyboard is requested only when a fragment was actually hidden.
            klavyeac();
        }

        //kapatılama durumunda kullanılacak olan drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Installed as the drawer's item listener in onCreate; returning true marks the tapped item as
     * selected.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        displaySelectedScreen(item.getItemId());
        return true;
    }

    public void gotofacebook(MenuItem item) {
        String facebookUrl = "https://www.facebook.com/example-page/";

        // ACTION_VIEW on a web URI lets the system pick an app that can open the link.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
        startActivity(i);
    }

    public void gotoweb(MenuItem item) {
        String webadres = "http://www.dictionary-site.example";

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(webadres));
        startActivity(i);
    }

    public void tostver(String mesaj) {
        // The application context keeps the toast from holding on to this activity, and
        // LENGTH_LONG gives room for multi-line messages.
        Toast.makeText(getApplicationContext(), mesaj, Toast.LENGTH_LONG).show();
    }

    public void klavyekapa(){
        // Hiding needs the window token of a focused view, so nothing happens when no view has
        // focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void klavyeac(){
        // The focus check only gates the call; the keyboard is always requested for the search
        // box, and SHOW_IMPLICIT is a request the system may decline.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(gidentxt, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    /**
     * Only mobile and Wi-Fi count. Any other type, such as Ethernet or VPN, counts as offline here.
     */
    private boolean internetkontrol(){
        ConnectivityManager connec = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null when the device has no network of that type, hence the null
        // checks; a network still CONNECTING counts as offline.
        NetworkInfo mobil = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobil != null && mobil.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    private void sonucuGoster(String veri) {


        // The reply is used as an HTML fragment, with a remote stylesheet link in front so the
        // server's markup gets styled.
        String sayfa = "<link href=\"http://www.dictionary-site.example/css/style.css\" rel=\"stylesheet\" type=\"text/css\" /> "+veri;
        // With a null base URL, only absolute links in the reply resolve, and utf-8 lets the
        // Arabic text render correctly.
        myWebView.loadDataWithBaseURL(null, sayfa, "text/html", "utf-8", null);

    }

    /**
     * Runs one search. The pre and post steps run on the UI thread and only the POST runs in the
     * background, with the fields haydigit and veri_string carrying data between them.
     */
    class Post extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // A local asset page stands in the WebView as a loading indicator until onPostExecute
            // replaces it.
            myWebView.loadUrl("file:///android_asset/animation.html");
            klavyekapa();
            // The query is copied on the UI thread because doInBackground must not touch views.
            haydigit = gidentxt.getText().toString();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // The text is sent as form field "arama", and 20000 is the timeout given to httpPost.
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("arama", haydigit));

            //uuslanacak adres data alırken belli bir süre data alamaması halinde bağlantıyı koparsın
            veri_string = postClass.httpPost(getString(R.string.test_sorgu), "POST", params, 20000);

            // The result travels through veri_string rather than the return value, so the task's
            // result type stays Void.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // This runs on the UI thread, replacing the loading page with the styled reply.
            sonucuGoster(veri_string);
        }
    }

    private String arapca(String g) {
        g.replace("q", "ض");


        return g;
    }


}
