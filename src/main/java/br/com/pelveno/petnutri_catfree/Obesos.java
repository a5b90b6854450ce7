/*
 * Calculates a weight-loss feeding plan. The entered percentage is taken off the current weight,
 * 85 × goalWeight^0.40 gives daily calories, and dividing by the food's energy value gives grams
 * per day, split into 2, 3, 4 or 5 meals. onCreate binds the five fields and starts loading a
 * banner and one interstitial that CalcularO and sera share. Each handler shows the interstitial
 * when it is loaded and registers a close listener that opens its own screen and reloads the ad;
 * if no ad is ready, it opens the screen at once.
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

public class Obesos extends AppCompatActivity {
    /**
     * Weight, loss percentage and energy value must be numbers; name and food are optional and
     * only shape the message.
     */
    private EditText editPesoObesos, editEMObesos, editMetaO, editNomeo, editAlimentoo;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obesos);


        // Nothing waits for this callback; the ad loads below start right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_obeso));


        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial is loaded here and after each close, so while a reload is pending the
        // handlers skip straight to their screen.
        mInterstitialAd.loadAd(adRequest);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

        editPesoObesos = findViewById(R.id.edit_PCo);
        editEMObesos = findViewById(R.id.edit_EMo);
        editMetaO = findViewById(R.id.edit_Metao);
        editNomeo = findViewById(R.id.edit_Nomeo);
        editAlimentoo = findViewById(R.id.edit_Alimentoo);
    }

    public void VoltarO(View view) {
        // Starts MainActivity with a plain Intent without finishing this screen.
        Intent menuO = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(menuO);
    }

    public void CalcularO(View view) {

        String nome;
        nome = editNomeo.getText().toString();

        // A blank name or food is replaced by a generic word rather than stopping the calculation.
        if (editNomeo.getText().toString().isEmpty()) {
            nome = "gato(a)";

        }

        String alimento;
        alimento = editAlimentoo.getText().toString();

        if (editAlimentoo.getText().toString().isEmpty()) {
            alimento = "escolhido";
        }


        // Checked in the order weight, percentage, energy value; any empty box shows the same hint
        // and ends the call before parsing.
        if (editPesoObesos.getText().toString().isEmpty()) {
            Toast.makeText(Obesos.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editMetaO.getText().toString().isEmpty()) {
            Toast.makeText(Obesos.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editEMObesos.getText().toString().isEmpty()) {
            Toast.makeText(Obesos.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        }
            double pesoObesos;
            double MetaO;
            double emObesos;
            try {
                // Commas become dots so "6,5" reads as 6.5; text that parseDouble rejects,
                // including spaces only, is caught and gives the hint.
                pesoObesos = Double.parseDouble(editPesoObesos.getText().toString().replaceAll(",", "."));
                MetaO = Double.parseDouble(editMetaO.getText().toString().replaceAll(",", "."));
                //transforma percentual em decimal
                MetaO = MetaO / 100;

                emObesos = Double.parseDouble(editEMObesos.getText().toString().replaceAll(",", "."));
            } catch (NumberFormatException e) {
                Toast.makeText(Obesos.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
                return;
            }
            // Unlike Magros, the fraction is subtracted: 6 kg at 20% gives 6 × 0.8 = 4.8 kg. A
            // percentage of 100 gives 0 kg and 0 kcal; above 100 the goal turns negative and pow
            // returns NaN.
            double pesoMetaO = pesoObesos * (1 - MetaO);
            // Example: 4.8^0.40 ≈ 1.87, so about 159.20 kcal/day.
            double kcalObesos = 85 * Math.pow(pesoMetaO, 0.40);
            DecimalFormat df = new DecimalFormat("0.00");
            // The cast truncates: 159.20 / 3.5 ≈ 45.5 becomes 45 g; NaN becomes 0, and a zero
            // energy value gives Integer.MAX_VALUE.
            int alimentoO1 = (int) (kcalObesos / emObesos);
            // Integer division drops remainders: 45 g gives 22, 15, 11 and 9 g, so the meals can
            // add up to less than the daily amount.
            int refeicoesO2 = alimentoO1 / 2;
            int refeicoesO3 = alimentoO1 / 3;
            int refeicoesO4 = alimentoO1 / 4;
            int refeicoesO5 = alimentoO1 / 5;

            //cria receita
            String receitaO;
            receitaO = ("Para o " + nome + ", \n" + " Com peso meta de: " + df.format(pesoMetaO) + " Kg, \n \n Estipulamos uma dieta de " + df.format(kcalObesos) + " Kcal/dia. \n \n O que no alimentos " + alimento + " significa uma quantidade de: " + alimentoO1 + " gramas/dia. \n \n Recomendamos que: \n essa quantidade total, seja divida em porções que serão fornecidas ao longo do dia, podendo ser:\n \n 2x  de " + refeicoesO2 + " gramas, ou \n 3x de " + refeicoesO3 + " gramas, ou \n 4x de " + refeicoesO4 + " gramas, ou \n 5x de " + refeicoesO5 + " gramas.");


            Bundle bundleo = new Bundle();
            // The text is passed only under the key "receite", which the result screen must read.
            bundleo.putString("receite", receitaO);

            final Intent intent = new Intent(this, Receitas.class);
            intent.putExtras(bundleo);

            //mostra receitas depois do anuncio
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                startActivity(intent);
            }
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Runs when the ad is dismissed: it opens this call's result and requests a
                    // new ad, since a shown interstitial has to be loaded again.
                    startActivity(intent);
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

    public void pergo(View view) {
        // Opens oqeEnergia with no extras.
        Intent perguntaso = new Intent(getApplicationContext(), oqeEnergia.class);
        startActivity(perguntaso);
    }

    /**
     * Opens Score behind the shared interstitial. Because CalcularO and sera each set the ad's
     * listener, the one set last decides what opens when the ad closes.
     */
    public void sera(View view) {


        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent mostrascore = new Intent(getApplicationContext(), Score.class);
            startActivity(mostrascore);
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent mostrascore = new Intent(getApplicationContext(), Score.class);
                startActivity(mostrascore);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
}
