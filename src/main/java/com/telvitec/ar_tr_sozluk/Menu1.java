package com.telvitec.ar_tr_sozluk;

import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Menu1 extends Fragment {
    PostClass postClass = new PostClass();
    String veri_string ;

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {



        View view = inflater.inflate(R.layout.fragment_menu_1, container, false);

        TextView txtPro = view.findViewById(R.id.textViewx);
        txtPro.setMovementMethod(new ScrollingMovementMethod());

        // Lets network calls run on the main thread, which otherwise throws
        // NetworkOnMainThreadException. The policy stays in force for the whole main thread. The
        // call below runs on a thread of its own, so the screen opens without waiting for the reply.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        veri_string="";

        List<NameValuePair> params = new ArrayList<>();
        // Fixed query value, independent of the search box.
        params.add(new BasicNameValuePair("arama", "fas"));
        final String url = getString(R.string.genel_sorgu), baslik = getString(R.string.genel_say_tit), hata = getString(R.string.action_hata);
        new Thread(() -> {
            try{
                veri_string = postClass.httpPost(url, "POST", params, 20000);
                txtPro.post(() -> txtPro.setText(Html.fromHtml("<b>"+baslik+"</b>"+"<br/><br/>"+veri_string)));
            }catch(Exception e){
                txtPro.post(() -> txtPro.setText(hata+": "+e.getMessage()));
            }
        }).start();

        return view;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


}
