package br.com.pelveno.petnutri_catfree;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the recipe text that the diet screens send under the key "receite".
 */
public class Receitas extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receitas);

        TextView textReceita = findViewById(R.id.text_Receita);
        textReceita.setText(getIntent().getExtras().getString("receite"));
    }
}
