/*
 * Launcher menu screen: it shows activity_main, and each public handler ignores the clicked View
 * and starts one of nine screens with an explicit Intent. No state is kept between calls, so the
 * buttons can be pressed in any order and any number of times.
 */
package br.com.pelveno.petnutri_catfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main menu, the launcher. Each button opens one screen; their back buttons lead here.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    // Construir a funcionalidade dos botões de navegação
    public void abrirFilhotes(View view) {
        // The application context only names the package for the explicit Intent. This Activity's
        // own startActivity launches the screen, so it opens above the menu in the same task.
        startActivity(new Intent(getApplicationContext(), Filhotes.class));
    }

    public void abrirGestantes(View view) {
        startActivity(new Intent(getApplicationContext(), Gestantes.class));
    }

    public void abrirCastrados(View view) {
        startActivity(new Intent(getApplicationContext(), Castrados.class));
    }

    public void abrirInteiros(View view) {
        startActivity(new Intent(getApplicationContext(), Inteiros.class));
    }

    public void abrirMagros(View view) {
        startActivity(new Intent(getApplicationContext(), Magros.class));
    }

    public void abrirObesos(View view) {
        startActivity(new Intent(getApplicationContext(), Obesos.class));
    }

    public void abrirEnergiaM(View view) {
        startActivity(new Intent(getApplicationContext(), EnergiaM.class));
    }

    public void abrirInfo(View view) {
        startActivity(new Intent(getApplicationContext(), info.class));
    }

    public void abrirSobre(View view) {
        startActivity(new Intent(getApplicationContext(), Sobre.class));
    }
}
