package br.com.pelveno.petnutri_catfree;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Explains metabolizable energy, the food value that the diet screens ask for.
 */
public class oqeEnergia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oqe_energia);
    }
}
