/*
 * Works out a daily maintenance diet for a cat from its body weight and the food's metabolizable
 * energy, then passes the result as text to Receitas. onCreate binds the input fields and starts
 * loading both the banner and an interstitial ad. calcularNecessidade validates and parses the
 * inputs, computes kcal/day, grams/day and portion sizes, and puts the message in the Intent
 * extras under the key "receite". If the interstitial is ready it is shown first, and Receitas
 * opens when the ad closes; otherwise Receitas opens at once. The other handlers open MainActivity
 * or oqeEnergia.
 */
package br.com.pelveno.petnutri_catfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;

public class Castrados extends AppCompatActivity {
    private AdView mAdView;
    /**
     * Loaded once in onCreate and loaded again each time it closes. calcularNecessidade shows it
     * only when isLoaded reports an ad is ready.
     */
    private InterstitialAd mInterstitialAd;
    private EditText editNomec;
    private EditText editAlimento;
    private EditText editPesoCastrado;
    private EditText editEMCastrado;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_castrados);

        editPesoCastrado = findViewById(R.id.edit_Pesoc);
        editEMCastrado = findViewById(R.id.edit_EMc);
        editAlimento = findViewById(R.id.edit_Alimentoc);
        editNomec = findViewById(R.id.edit_Nomec);

        // Inicializar o Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Inter
        mInterstitialAd = new InterstitialAd(this);
        // The unit id is read from the interstitial_ad_castrado string resource, so this screen
        // has its own ad unit.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_castrado));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialAdRequest);

        // Obter uma nova instância do AdView do layout
        mAdView = findViewById(R.id.adView);
        // Criar uma solicitação de bloco de anúncios para carregar um anúncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Carregar o AdView com o bloco de anúncios
        mAdView.loadAd(adRequest);

        editPesoCastrado = findViewById(R.id.edit_Pesoc);
        editEMCastrado = findViewById(R.id.edit_EMc);
    }

    /**
     * Click handler for the calculate button. Name and food are optional and fall back to default
     * words; weight and energy must both be present and numeric before anything is computed.
     */
    public void calcularNecessidade(View view) {
        // A blank name becomes the generic "gato(a)" so the finished message still reads as a
        // sentence.
        String agata=editNomec.getText().toString();
        if (editNomec.getText().toString().isEmpty()){
            agata= "gato(a)";
        }
        String aliAnimal=editAlimento.getText().toString();
        if (editAlimento.getText().toString().isEmpty()){
            aliAnimal="escolhido";
        }
        // Commas become dots before parsing, so "4,5" reads as 4.5. Text that is still not a number
        // gets the same warning as an empty field.
        if (editPesoCastrado.getText().toString().isEmpty()){
            Toast.makeText(Castrados.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else if (editEMCastrado.getText().toString().isEmpty()) {
            Toast.makeText(Castrados.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else{
            int aliEnergia;
            int quatroRefei;
            int tresRefei;
            int duasRefei;
            double Pcastrando;
            double AliMet;
            try {
                Pcastrando = Double.parseDouble(editPesoCastrado.getText().toString().replaceAll(",", "."));
                AliMet = Double.parseDouble(editEMCastrado.getText().toString().replaceAll(",", "."));
            } catch (NumberFormatException e) {
                Toast.makeText(Castrados.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
                return;
            }
            //Mantença (kcal/dia): 64 x peso^0,67
            Pcastrando = (Math.pow(Pcastrando, 0.67) * 64);
            //Quantidade diária (g)
            aliEnergia = (int) (Pcastrando / AliMet);

            // Integer division truncates every portion. For 4 kg and 3.8, maintenance is 64 ×
            // 4^0.67 ≈ 162.02 kcal/day, and 162.02 / 3.8 ≈ 42.6 is cast down to 42 g. That gives
            // portions of 21, 14 and 10 g, and 4 × 10 falls short of 42.
            quatroRefei = (aliEnergia / 4);
            tresRefei = (aliEnergia / 3);
            duasRefei = (aliEnergia / 2);

            // Two decimals for kcal/day, using the default locale's decimal separator. The gram
            // values are ints and are printed as they are.
            DecimalFormat Df = new DecimalFormat("0.00");


            // By this point Pcastrando holds kcal/day, not the weight it was parsed from, so it is
            // the value formatted into the message.
            String receita = "Para o(a) "+ agata + ", \n \n  Estipulamos uma dieta de "+ Df.format(Pcastrando) + " Kcal/dia. \n \n O que no alimentos " + aliAnimal + " significa uma quantidade de: "+  aliEnergia + " gramas/dia. \n \n Recomendamos que: \n essa quantidade total, seja divida em porções que serão fornecidas ao longo do dia, podendo ser: \n 2x  de "+ duasRefei+" gramas, ou \n 3x de "+ tresRefei+" gramas, ou \n 4x de "+ quatroRefei+" gramas.";
            Bundle bundle = new Bundle();
            // The message travels under the key "receite". Code that reads this extra has to use
            // exactly that spelling.
            bundle.putString("receite", receita);
            Intent intent = new Intent(Castrados.this, Receitas.class);
            intent.putExtras(bundle);

            // Showing the ad does not open Receitas. Navigation waits for the onAdClosed listener
            // set just below, and the else branch covers the case where no ad is ready.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // Caso o anúncio não esteja carregado, inicie a atividade diretamente
                startActivity(intent);
            }

            // The listener is replaced on every press, so closing the ad starts the Intent from
            // the latest calculation. It also queues a new load, which lets isLoaded become true
            // again on a later press.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Iniciar a atividade Receitas após o anúncio ser fechado
                    startActivity(intent);
                    // Recarregar o anúncio intersticial para a próxima vez
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    // Construir a funcionalidade dos botões de navegação
    public void Voltarc (View view) {
        // Starts a new MainActivity without finishing this one.
        Intent intentCal = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intentCal);
    }


    /**
     * Opens oqeEnergia, without finishing this screen.
     */
    public void pergf(View view) {
        Intent intentCal = new Intent(getApplicationContext(), oqeEnergia.class);
        startActivity(intentCal);
    }

}
