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

/**
 * Static screen whose only logic is the banner ad. It has no inputs and no calculation.
 */
public class Carboidratos extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carboidratos);

        // Inicializar o Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Obter uma nova instância do AdView do layout
        mAdView = findViewById(R.id.adView);

        // Criar uma solicitação de bloco de anúncios para carregar um anúncio
        AdRequest adRequest = new AdRequest.Builder().build();

        // Carregar o AdView com o bloco de anúncios
        mAdView.loadAd(adRequest);
    }

    /**
     * Public with a single View parameter, the form android:onClick handlers take. It leads to
     * info, not MainActivity.
     */
    public void Voltarca (View view) {
        Intent intentCal = new Intent(getApplicationContext(), info.class);
        startActivity(intentCal);
    }
}
