/*
 * Calculates a feeding plan toward a higher goal weight. The entered percentage raises the current
 * weight, 130 × goalWeight^0.67 gives daily calories, and dividing by the food's energy value
 * gives grams per day, split into 2, 3 or 4 meals. onCreate binds the five fields and starts
 * loading a banner and one interstitial that Calcular and sera share. Each of those handlers shows
 * the interstitial when it is loaded and registers a close listener that opens its own target and
 * reloads the ad; otherwise it opens the target straight away.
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

public class Magros extends AppCompatActivity {
    /**
     * Weight, goal percentage and energy value are required numbers; name and food only change the
     * wording.
     */
    private EditText editPesoMagros, editEMMagros, editMetaM, editNomem, editAlimentom;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magros);
        // The completion callback is empty, so the ad requests below go out without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_magro));


        AdRequest adRequest = new AdRequest.Builder().build();
        // This single interstitial is reloaded only from a close listener, so after one is shown,
        // taps made before the reload finishes skip the ad.
        mInterstitialAd.loadAd(adRequest);


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

        editPesoMagros = findViewById(R.id.edit_PCm);
        editEMMagros = findViewById(R.id.edit_EMm);
        editMetaM = findViewById(R.id.edit_Metam);
        editNomem = findViewById(R.id.edit_Nomem);
        editAlimentom = findViewById(R.id.edit_Alimentom);
    }

    public void Voltarm(View view) {
        // Starts MainActivity with a plain Intent and does not finish this screen.
        Intent menu = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(menu);
    }

    public void Calcular(View view) {

        String nome;
        nome = editNomem.getText().toString();

        // A blank name or food falls back to a generic word instead of blocking the calculation.
        if (editNomem.getText().toString().isEmpty()) {
            nome = "gato(a)";
        }

        String alimento;
        alimento = editAlimentom.getText().toString();

        if (editAlimentom.getText().toString().isEmpty()) {
            alimento = "escolhido";
        }


        // All three numbers must be filled in before parsing; whitespace-only text passes these
        // checks but fails in parseDouble and reaches the same hint.
        if (editPesoMagros.getText().toString().isEmpty()) {
            Toast.makeText(Magros.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editMetaM.getText().toString().isEmpty()) {
            Toast.makeText(Magros.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editEMMagros.getText().toString().isEmpty()) {
            Toast.makeText(Magros.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        }

        double pesoMagros;
        double metaM;
        double emMagros;
        try {
            // Commas are turned into dots so "4,5" parses as 4.5.
            pesoMagros = Double.parseDouble(editPesoMagros.getText().toString().replaceAll(",", "."));
            metaM = Double.parseDouble(editMetaM.getText().toString().replaceAll(",", "."));
            //transforma percentual em decimal e soma com um
            metaM = metaM / 100;
            // Example: 20 becomes 0.20 and then 1.20, a 20% gain; a negative percentage gives a
            // factor below one.
            metaM = metaM + 1;

            emMagros = Double.parseDouble(editEMMagros.getText().toString().replaceAll(",", "."));
        } catch (NumberFormatException e) {
            Toast.makeText(Magros.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
            return;
        }
        double pesoMetaM = pesoMagros * metaM;
        // Example: 4 kg at 20% gives a goal of 4.8 kg, and 4.8^0.67 ≈ 2.86, so about 371.87
        // kcal/day.
        double kcalMagros = 130 * Math.pow(pesoMetaM, 0.67);
        DecimalFormat df = new DecimalFormat("0.00");
        // The cast truncates: 371.87 / 3.5 ≈ 106.2 becomes 106 g; an energy value of zero yields
        // Infinity and then Integer.MAX_VALUE.
        int alimentoM1 = (int) (kcalMagros / emMagros);
        // Integer division drops any remainder: 106 g gives 53, 35 and 26 g.
        int refeicoesM2 = alimentoM1 / 2;
        int refeicoesM3 = alimentoM1 / 3;
        int refeicoesM4 = alimentoM1 / 4;

        //cria receita
        String receitaM;
        receitaM = ("Para o " + nome + ", \n" + " Com peso meta de: " + df.format(pesoMetaM) + " Kg, \n \n Estipulamos uma dieta de " + df.format(kcalMagros) + " Kcal/dia. \n \n O que no alimentos " + alimento + " significa uma quantidade de: " + alimentoM1 + " gramas/dia. \n \n Recomendamos que: \n essa quantidade total, seja divida em porções que serão fornecidas ao longo do dia, podendo ser:\n \n 2x  de " + refeicoesM2 + " gramas, ou \n 3x de " + refeicoesM3 + " gramas, ou \n 4x de " + refeicoesM4 + " gramas.");


        Bundle bundlem = new Bundle();
        // The result screen gets the text only under the key "receite", which must match what it
        // reads.
        bundlem.putString("receite", receitaM);

        final Intent intent = new Intent(this, Receitas.class);
        intent.putExtras(bundlem);

        //mostra receitas depois do anuncio
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startActivity(intent);
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Runs when the shown ad is dismissed and opens this call's result; a new ad is
                // requested because a shown interstitial must be loaded again before the next
                // show.
                startActivity(intent);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    /**
     * Opens oqeEnergia with no extras.
     */
    public void pergm(View view) {
        Intent perguntasm = new Intent(getApplicationContext(), oqeEnergia.class);
        startActivity(perguntasm);
    }

    /**
     * Opens Score behind the same interstitial. Calcular and sera both set the ad's listener, so
     * the handler that set it last decides which screen appears when the ad closes.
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
