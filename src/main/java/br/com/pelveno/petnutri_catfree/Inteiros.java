/*
 * Turns a cat's body weight and a food's energy value into a daily calorie target and a daily gram
 * amount, then opens Receitas with the finished text. onCreate must run first: it binds the four
 * EditText fields and starts loading both a banner and an interstitial ad. Calculari reads and
 * checks the fields, computes 100 × weight^0.67, divides by the energy value and splits the grams
 * into 2, 3 or 4 meals. Calculari shares the interstitial across calls: if an ad is loaded it is
 * shown, and its close listener opens the result and loads a fresh ad; otherwise the result opens
 * at once.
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

public class Inteiros extends AppCompatActivity {
    /**
     * Weight and energy value are required numbers; name and food are optional text that only
     * change the message wording.
     */
    private EditText editPesoInteiros, editEMInteiros, editNome, editAlimento;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inteiros);


        // The completion callback is empty, so the ad loads below are requested without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_inteiro));

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded here and again after each close, so a tap before a load finishes goes straight to
        // the result without an ad.
        mInterstitialAd.loadAd(adRequest);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

        editPesoInteiros = findViewById(R.id.edit_Pesoi);
        editEMInteiros = findViewById(R.id.edit_EMi);
        editNome = findViewById(R.id.edit_Nomei);
        editAlimento = findViewById(R.id.edit_Alimentoi);
    }

    public void Calculari(View view) {

        String nome;
        nome = editNome.getText().toString();

        // A blank name or food falls back to a generic word in the message; it never blocks the
        // calculation.
        if(editNome.getText().toString().isEmpty()){
            nome = "gato(a)";

        }

        String alimento;
        alimento = editAlimento.getText().toString();

        if(editAlimento.getText().toString().isEmpty()){
            alimento = "escolhido";
        }


        // Required fields are checked before parsing so an empty box gives the same hint as
        // unparsable text; whitespace-only input passes here but fails in parseDouble below.
        if (editPesoInteiros.getText().toString().isEmpty()) {
            Toast.makeText(Inteiros.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        }

        if (editEMInteiros.getText().toString().isEmpty()) {
            Toast.makeText(Inteiros.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        } else {
            double pesoInteiros;
            double emInteiros;
            try {
                // Commas become dots so entries like "4,5" parse as 4.5; anything still unparsable
                // lands in the catch and stops with the hint.
                pesoInteiros = Double.parseDouble(editPesoInteiros.getText().toString().replaceAll(",", "."));
                emInteiros = Double.parseDouble(editEMInteiros.getText().toString().replaceAll(",", "."));
            } catch (NumberFormatException e) {
                Toast.makeText(Inteiros.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
                return;
            }
            // Example: 4 kg gives 4^0.67 ≈ 2.53, so about 253.15 kcal/day; a negative weight makes
            // pow return NaN.
            double kcalInteiros = 100 * Math.pow(pesoInteiros, 0.67);
            DecimalFormat df = new DecimalFormat("0.00");
            // The cast truncates: 253.15 / 3.5 ≈ 72.3 becomes 72 g. An energy value of zero gives
            // Infinity, which the cast turns into Integer.MAX_VALUE, and NaN becomes 0.
            int alimentoI1 = (int) (kcalInteiros / emInteiros);
            // Integer division drops the remainder, so 72 g gives 36, 24 and 18 g per meal, and
            // the meals can add up to less than the daily total.
            int refeicoesI2 = alimentoI1 / 2;
            int refeicoesI3 = alimentoI1 / 3;
            int refeicoesI4 = alimentoI1 / 4;

            //cria receita
            String receitaI;
            receitaI = ("Para o(a) " + nome + ", \n \n" + "  Estipulamos uma dieta de " + df.format(kcalInteiros) + " Kcal/dia. \n \n O que no alimentos " + alimento + " significa uma quantidade de: " + alimentoI1 + " gramas/dia. \n \n Recomendamos que: \n essa quantidade total, seja divida em porções que serão fornecidas ao longo do dia, podendo ser: \n 2x  de " + refeicoesI2 + " gramas, ou \n 3x de " + refeicoesI3 + " gramas, ou \n 4x de " + refeicoesI4 + " gramas.");

            Bundle bundlei = new Bundle();
            // The text travels only under the key "receite"; the screen that shows it must read
            // that same key.
            bundlei.putString("receite", receitaI);

            final Intent intent = new Intent(this, Receitas.class);
            intent.putExtras(bundlei);

            //mostra receitas depois do anuncio
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Runs when the shown ad is dismissed and opens this call's result; a new ad
                    // is requested because a shown interstitial must be loaded again before it can
                    // be shown.
                    startActivity(intent);
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    public void Voltari(View view) {
        // Starts MainActivity with a plain Intent and does not finish this screen.
        Intent menuI = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(menuI);
    }

    /**
     * Opens oqeEnergia with no extras; the View argument only lets it serve as a click handler.
     */
    public void pergf(View view) {

        Intent perguntasf = new Intent(getApplicationContext(), oqeEnergia.class);

        startActivity(perguntasf);
    }
}
