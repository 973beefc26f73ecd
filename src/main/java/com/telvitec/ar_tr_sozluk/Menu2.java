/*
 * Shows a static about screen by filling a scrollable text view with an HTML string resource.
 */
package com.telvitec.ar_tr_sozluk;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Menu2 extends Fragment {

    /**
     * The fragment manager recreates fragments through this no-argument constructor.
     */
    public Menu2() {
        // Required empty public constructor
    }


    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_menu_2, container, false);
        TextView txtPro = view.findViewById(R.id.textViewy);
        txtPro.setMovementMethod(new ScrollingMovementMethod());
        // Html.fromHtml turns the resource's tags into styled text, and the movement method set
        // above lets long text scroll inside the view.
        txtPro.setText(Html.fromHtml(getString(R.string.app_aciklama)));


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }
}
