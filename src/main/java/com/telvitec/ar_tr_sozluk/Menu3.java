package com.telvitec.ar_tr_sozluk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Menu3 extends Fragment {

    String ad_soy_verx, telefon_verx, email_verx, mesaj_verx;
    TextView ad_soy_ver, telefon_ver, email_ver, mesaj_ver;

    PostClass postClass = new PostClass();

    fonksiyonlar fonksiyon = new fonksiyonlar();

    String sonucgerekli = "";

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_menu_3, container, false);


        final TextView uygulamaText = root.findViewById(R.id.textViewz);


        // Lets this fragment make network calls on the main thread, which Android otherwise
        // rejects. The page below is fetched on a thread of its own, so the screen does not wait.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        final TextView ad_soy_ver = root.findViewById(R.id.ad_soy_ver);
        final TextView telefon_ver = root.findViewById(R.id.telefon_ver);
        final TextView email_ver = root.findViewById(R.id.email_ver);
        final TextView mesaj_ver = root.findViewById(R.id.mesaj_ver);
        final Button subbutton = root.findViewById(R.id.gonderbutton);

        // The task in Post writes the form replies to this field; the page below keeps its own.
        veri_string = "";

        List<NameValuePair> paramss = new ArrayList<NameValuePair>();
        paramss.add(new BasicNameValuePair("arama", "fas"));
        final String baslik = getString(R.string.ileti_bas_1);
        final String url = getString(R.string.ileti_sorgu);
        new Thread(() -> {
            try {
                /* PostClass.httpPost(url, metot, veri, zaman) ile sunucudan veriyi çekiyoruz */
                final String sayfa = postClass.httpPost(url, "POST", paramss, 20000);
                // The server reply goes through Html.fromHtml, so any markup in it is rendered under
                // the bold heading.
                uygulamaText.post(() -> uygulamaText.setText(Html.fromHtml("<b>" + baslik + "</b>" + "<br/>" + "<br/>" + sayfa)));/*Datayı-sonucumu Yazdır*/
            } catch (Exception e) {
                uygulamaText.post(() -> uygulamaText.setText("Hata: " + e.getMessage()));/*hatayı yazdır*/
            }
        }).start();


        subbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_soy_verx = ad_soy_ver.getText().toString();
                telefon_verx = telefon_ver.getText().toString();
                email_verx = email_ver.getText().toString();
                mesaj_verx = mesaj_ver.getText().toString();

                // matches("") is true only for an empty string, so whitespace alone counts as
                // filled. The phone field is not checked and may be empty.
                if (ad_soy_verx.matches("") == false & fonksiyon.emailGecerli(email_verx) == true & email_verx.matches("") == false & mesaj_verx.matches("") == false) {
                    // The task reads the four x fields when it runs in the background. Clearing
                    // the views below does not change those strings.
                    new Post().execute();
                    ad_soy_ver.setText("");/*edittextdaki değerleri boşaltırız = iki nokta üst üste ve boşuna tırnak bu boşaltma değerini temsil ediyor*/
                    telefon_ver.setText("");
                    email_ver.setText("");
                    mesaj_ver.setText("");
                } else {
                    // One warning line is added per failed rule, in the order name, email,
                    // message.
                    if (ad_soy_verx.matches("") == true) {
                        sonucgerekli = sonucgerekli + getString(R.string.iletisim_ad_uyari) + " " + "\n";
                    }
                    if (fonksiyon.emailGecerli(email_verx) == false | email_verx.matches("") == true) {
                        sonucgerekli = sonucgerekli + getString(R.string.iletisim_ma_uyari) + " " + "\n";
                    }
                    if (mesaj_verx.matches("") == true) {
                        sonucgerekli = sonucgerekli + getString(R.string.iletisim_me_uyari) + " " + "\n";
                    }
                    Toast.makeText(getActivity(), sonucgerekli, Toast.LENGTH_SHORT).show();
                    // Reset so the next failed attempt does not repeat old warnings.
                    sonucgerekli = "";
                }

            }
        });





        return root;
    }


    String veri_string;
    /**
     * Sends the contact form off the UI thread and shows the server reply as a long toast.
     */
    class Post extends AsyncTask<Void, Void, Void> {
        // Taken as the task is made, while the screen is still shown.
        final String url = getString(R.string.form_sorgu);
        final Context uygulama = getActivity().getApplicationContext();

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            List<NameValuePair> paramss = new ArrayList<NameValuePair>();
            paramss.add(new BasicNameValuePair("ad_soy", ad_soy_verx));
            paramss.add(new BasicNameValuePair("telefon", telefon_verx));
            paramss.add(new BasicNameValuePair("email", email_verx));
            paramss.add(new BasicNameValuePair("mesaj", mesaj_verx));

            /* form verilerini sunucuya gönderiyoruz */
            veri_string = postClass.httpPost(url, "POST", paramss, 20000);
            return null;
        }



        @Override
        protected void onPostExecute(Void result) {
            // Shows whatever httpPost returned, null if it failed, even after the screen was left.
            Toast.makeText(uygulama, veri_string , Toast.LENGTH_LONG).show();

        }

    }



}
