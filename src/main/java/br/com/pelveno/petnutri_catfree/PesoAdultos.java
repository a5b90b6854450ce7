/*
 * Shows the activity_peso_adultos layout with a banner ad; its only handler leads to the Filhotes
 * screen, not to info or the main menu. The banner request is sent right after
 * MobileAds.initialize, without waiting for its empty completion callback.
 */
package br.com.pelveno.petnutri_catfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PesoAdultos extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peso_adultos);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }

    /**
     * Starts Filhotes with a plain Intent without finishing this screen, so this screen stays open
     * underneath it.
     */
    public void Voltaroq(View view) {
        Intent filhotes = new Intent(getApplicationContext(), Filhotes.class);
        startActivity(filhotes);
    }
}
