/*
 * Sends form fields to a URL as a POST or GET request and returns the reply body as text. The
 * first try block only opens the reply stream; the second reads it line by line into a string, so
 * protocol and I/O failures in either step are logged and end in a null result instead of
 * throwing.
 */
package com.telvitec.ar_tr_sozluk;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;

public class PostClass {

    public String httpPost(String url, String metot,List<NameValuePair> paramss, int timeout_time) {
        // Each call has its own stream and reply, so calls on other threads can't mix them up.
        InputStream veri = null;
        String veri_string = null;
        try {
            // == compares references, so this matches only an interned "POST" such as a literal.
            // Any other method value leaves veri null.
            if(metot == "POST"){
                BasicHttpParams httpParams = new BasicHttpParams();
                // One timeout, in milliseconds, bounds both connecting and waiting for data; Menu3
                // passes 20000, so each wait gives up after 20 seconds.
                HttpConnectionParams.setConnectionTimeout(httpParams, timeout_time);
                HttpConnectionParams.setSoTimeout(httpParams, timeout_time);
                DefaultHttpClient istemci = new DefaultHttpClient(httpParams);
                HttpPost istek = new HttpPost(url);
                // Encodes the pairs as a UTF-8 form body, so the pair arama/fas becomes arama=fas.
                istek.setEntity(new UrlEncodedFormEntity(paramss,HTTP.UTF_8));
                HttpResponse cevap = istemci.execute(istek);
                HttpEntity varlik = cevap.getEntity();
                veri = varlik.getContent();
            }else if(metot == "GET"){
                // This branch sets no timeouts, so the client's defaults apply.
                DefaultHttpClient istemci = new DefaultHttpClient();
                String paramString = URLEncodedUtils.format(paramss, "utf-8");
                // Only the local copy of url changes, e.g. arama/fas turns it into url?arama=fas.
                url += "?" + paramString;
                HttpGet istek = new HttpGet(url);
                HttpResponse cevap = istemci.execute(istek);
                HttpEntity varlik = cevap.getEntity();
                veri = varlik.getContent();
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // If the request step failed, veri is still null and building the reader throws, which
            // the catch below logs.
            BufferedReader okuyucu = new BufferedReader(new InputStreamReader(veri, "UTF-8"), 8);
            StringBuilder sonuc = new StringBuilder();
            String satir = null;
            while ((satir = okuyucu.readLine()) != null) {
                // readLine strips line endings, so each line gets "\n" back, including the last
                // one.
                sonuc.append(satir + "\n");
            }
            veri.close();
            veri_string = sonuc.toString();
        } catch (Exception e) {
            Log.e("---- x ----", R.string.action_hata + " " + e.toString());
        }
        // If the request or the reading failed, this returns null.
        return veri_string;
    }
}
