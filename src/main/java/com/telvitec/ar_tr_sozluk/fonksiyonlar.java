/*
 * Checks an email address: null or empty text gives false, otherwise the platform email pattern
 * must match all of it.
 */
package com.telvitec.ar_tr_sozluk;

import android.text.TextUtils;
import android.util.Patterns;

public class fonksiyonlar {

    /*geçerli E-Mail adresi kontrolü için*/
    public final static boolean emailGecerli(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
