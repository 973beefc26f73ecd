/*
 * Provides a search screen as a fragment, with its own box, button and WebView looked up through
 * the host activity once the view exists. Each button press runs the same flow as the main screen.
 * It reads the box on the UI thread, posts it in the background, and then loads the styled reply
 * into the WebView, but only if the fragment is still attached.
 */
package com.telvitec.ar_tr_sozluk;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Menu0 extends Fragment{
    ListView listemy;
    Button arabuttony;
    TextView gidentxty;
    TextView textViewxy;
    /**
     * haydigity carries the query into the background step and veri_stringy carries the reply back
     * out.
     */
    String veri_stringy = "", haydigity="";
    private WebView mywebviewy;
    PostClass postClass = new PostClass();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_menu_0, container, false);

    }

    /**
     * Hides the keyboard and then, like the main screen, loads the reply behind a remote
     * stylesheet link with a null base URL and utf-8.
     */
    private void sonucuGoster(String veri) {
        //webviewi hazırlayalım
        klavyekapa2();

        String sayfa = "<link href=\"http://www.dictionary-site.example/css/style.css\" rel=\"stylesheet\" type=\"text/css\" /> " + veri;
        mywebviewy.loadDataWithBaseURL(null, sayfa, "text/html", "utf-8", null);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are found through the activity, so these ids must be unique across everything
        // the activity currently shows.
        gidentxty = getActivity().findViewById(R.id.gidentxty);
        arabuttony = getActivity().findViewById(R.id.arabuttony);
        arabuttony.setFocusable(true);
        mywebviewy = getActivity().findViewById(R.id.webviewy);
        mywebviewy.setBackgroundColor(Color.TRANSPARENT);

        arabuttony.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An AsyncTask runs only once, so each click creates a new Post2.
                new Post2().execute();

            }
        });

    }


    /**
     * The reply passes to onPostExecute through veri_stringy.
     */
    class Post2 extends AsyncTask<Void, Void, Void> {
        // Read as the task is made, while the screen is still shown.
        final String url = getString(R.string.test_sorgu);

        @Override
        protected void onPreExecute() {
            mywebviewy.loadUrl("file:///android_asset/animation.html");
            // The box is read here, on the UI thread, before the background step starts.
            haydigity = gidentxty.getText().toString();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("arama", haydigity));

            //uuslanacak adres data alırken belli bir süre data alamaması halinde bağlantıyı koparsın
            veri_stringy = postClass.httpPost(url, "POST", params, 20000);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The screen may have been left while the search ran.
            if (isAdded()) {
                sonucuGoster(veri_stringy);
            }
        }
    }

    public void klavyekapa2(){

        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void klavyeac2(){
        // Asks for the keyboard on whichever view has focus, and only when one does.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getActivity().getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }

    }

    }
