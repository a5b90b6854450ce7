/*
 * Information submenu: after inflating activity_info, each of five handlers starts one topic
 * screen through an explicit Intent built on the application context. No state is kept, so any
 * topic can be opened in any order.
 */
package br.com.pelveno.petnutri_catfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Information menu. Each topic returns here with Voltarca.
 */
public class info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }

    public void abrirCarboidratos(View view) {
        // Like the other four handlers, it ignores the View and returns at once, and the started
        // topic opens above this screen.
        startActivity(new Intent(getApplicationContext(), Carboidratos.class));
    }

    public void abrirDescobrindoAlimentos(View view) {
        startActivity(new Intent(getApplicationContext(), DescobrindoAlimentos.class));
    }

    public void abrirOmega3(View view) {
        startActivity(new Intent(getApplicationContext(), Omega3.class));
    }

    public void abrirLari(View view) {
        startActivity(new Intent(getApplicationContext(), Lari.class));
    }

    public void abrirLipidose(View view) {
        startActivity(new Intent(getApplicationContext(), Lipidose.class));
    }
}
