/*
 * Estimates a food's metabolizable energy in kcal per gram from its proximate analysis: protein,
 * ether extract, fiber, mineral and moisture, each as a percentage. onCreate starts the banner and
 * interstitial loads, then binds the five inputs and the result TextView. CalcularEnergia shows
 * the interstitial if one is ready, checks and parses the inputs, and writes the result into that
 * TextView on this same screen. VoltarEM returns to MainActivity.
 */
package br.com.pelveno.petnutri_catfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;

public class EnergiaM extends AppCompatActivity {

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private EditText editProteina;
    private EditText editExtratoE;
    private EditText editFibra;
    private EditText editMineral;
    private EditText editUmidade;
    private TextView textEnergiaM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energia_m);

        // Inicializar o Google Mobile Ads SDK
          MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Inter
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_energiam));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialAdRequest);

        // Obter uma nova instância do AdView do layout
        mAdView = findViewById(R.id.adView);
        // Criar uma solicitação de bloco de anúncios para carregar um anúncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Carregar o AdView com o bloco de anúncios
        mAdView.loadAd(adRequest);

        editProteina = findViewById(R.id.edit_Proteina);
        editExtratoE = findViewById(R.id.edit_ExtratoE);
        editFibra = findViewById(R.id.edit_Fibra);
        editMineral = findViewById(R.id.edit_Mineral);
        editUmidade = findViewById(R.id.edit_Umidade);

        textEnergiaM = findViewById(R.id.text_EnergiaM);

    }

    /**
     * The result stays on this screen, so the ad is shown directly with no close listener. The ad
     * check comes before input validation.
     */
    public void  CalcularEnergia(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        if (editProteina.getText().toString().isEmpty()){
            Toast.makeText(EnergiaM.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else if (editExtratoE.getText().toString().isEmpty()) {
            Toast.makeText(EnergiaM.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else if (editFibra.getText().toString().isEmpty()) {
            Toast.makeText(EnergiaM.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else if (editMineral.getText().toString().isEmpty()) {
            Toast.makeText(EnergiaM.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else if (editUmidade.getText().toString().isEmpty()) {
            Toast.makeText(EnergiaM.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        }else{
            double nCarbo;
            double nProteina;
            double nExtratoE;
            double nFibra;
            double nMineral;
            double nUmidade;

            double Energia;
            double Ptn;
            double Ecc;

            // Commas become dots so a decimal comma parses. Text that is still not a number gets
            // the same warning as an empty field.
            try {
                nProteina = Double.parseDouble(editProteina.getText().toString().replaceAll(",","."));
                nExtratoE = Double.parseDouble(editExtratoE.getText().toString().replaceAll(",", "."));
                nFibra = Double.parseDouble(editFibra.getText().toString().replaceAll(",","."));
                nMineral = Double.parseDouble(editMineral.getText().toString().replaceAll(",", "."));
                nUmidade = Double.parseDouble(editUmidade.getText().toString().replaceAll(",","."));
            } catch (NumberFormatException e) {
                Toast.makeText(EnergiaM.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
                return;
            }


            // Carbohydrate by difference: the percentage left after moisture, protein, fat, fiber
            // and mineral. With 30 protein, 12 fat, 3 fiber, 7 mineral and 10 moisture, this gives
            // 38.
            nCarbo = (100 - (nUmidade + nProteina + nExtratoE + nFibra + nMineral));
            nProteina = (nProteina/100);
            nExtratoE = (nExtratoE/100);
            // Carboidratos somados à fibra
            nCarbo = ((nCarbo/100) + (nFibra/100));


            // Gross energy per gram, with every nutrient as a fraction of 1 and fiber already
            // added into nCarbo (0.38 + 0.03 = 0.41). In the example, 0.30×5.7 + 0.12×9.4 +
            // 0.41×4.1 = 4.519.
            Ecc = (nProteina*5.7) + (nExtratoE*9.4) + (nCarbo*4.1);
            // Ptn first holds a digestibility percentage: 91.2 minus 1.43 times fiber as a share
            // of dry matter. Evaluated left to right, 3/(100−10)×100×1.43 ≈ 4.767, so Ptn ≈
            // 86.433.
            Ptn = (91.2 - ((nFibra/(100-nUmidade)*100 * 1.43)));
            // Scales gross energy by digestibility: 4.519 × 0.86433 ≈ 3.906.
            Ecc = (Ecc *(Ptn /100 ));
            // Ptn is reused as the protein correction, 1.04 times the protein fraction: 0.30 ×
            // 1.04 = 0.312. Energia is then 3.906 − 0.312 ≈ 3.594.
            Ptn = (nProteina * 1.04);
            Energia = (Ecc-Ptn);

            // Three decimals with the default locale's separator, so the example shows 3.594 or
            // 3,594 followed by Kcal/g.
            DecimalFormat Df = new DecimalFormat("0.000");
            textEnergiaM.setText(Df.format(Energia)+" Kcal/g");
        }
    }
    public void VoltarEM (View view) {
        Intent intentCal = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intentCal);
    }

}
