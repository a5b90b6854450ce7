/*
 * Displays the activity_lipidose layout with no ads, and its Voltarca handler starts the info
 * screen with a plain Intent.
 */
package br.com.pelveno.petnutri_catfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Lipidose extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lipidose);
    }

    public void Voltarca(View view) {
        Intent inf = new Intent(getApplicationContext(), info.class);
        startActivity(inf);
    }
}
