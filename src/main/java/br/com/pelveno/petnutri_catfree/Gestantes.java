/*
 * Works out a daily diet for a pregnant cat from body weight and the food's metabolizable energy,
 * then passes the text to Receitas. onCreate loads the banner and an interstitial and binds the
 * four inputs. CalcluarG builds the message and opens Receitas right away when no ad is ready, or
 * after the interstitial closes when one is. Voltarg and pergf open MainActivity and oqeEnergia.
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

public class Gestantes extends AppCompatActivity {

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private EditText editNomeg;
    private EditText editAlimentog;
    private EditText editPesoGestantes;
    private EditText editEMGestantes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestantes);

        // Inicializar o Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Inter
        mInterstitialAd = new InterstitialAd(this);
        // The unit id is read from the interstitial_ad_gestante string resource, giving this
        // screen its own ad unit.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_gestante));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialAdRequest);

        // Obter uma nova instância do AdView do layout
        mAdView = findViewById(R.id.adView);
        // Criar uma solicitacao de bloco de anuncios para carregar um anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Carregar o AdView com o bloco de anuncios
        mAdView.loadAd(adRequest);

        editPesoGestantes = findViewById(R.id.edit_Pesog);
        editEMGestantes = findViewById(R.id.edit_EMg);
        editNomeg = findViewById(R.id.edit_Nomeg);
        editAlimentog = findViewById(R.id.edit_Alimentog);
    }

    /**
     * Starts a new MainActivity without finishing this screen.
     */
    public void Voltarg (View view){
        Intent intentCal = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intentCal);
    }

    /**
     * Click handler for the calculation. Unlike the other diet screens, the default name here is
     * "gata" and the message opens with "Para a".
     */
    public void CalcluarG(View view) {
        String agata=editNomeg.getText().toString();
        if (editNomeg.getText().toString().isEmpty()){
            agata= "gata";
        }
        String aliAnimal=editAlimentog.getText().toString();
        if (editAlimentog.getText().toString().isEmpty()){
            aliAnimal="escolhido";
        }
        // Only weight and energy are required. Name and food have already fallen back to defaults
        // above.
        if (editPesoGestantes.getText().toString().isEmpty()){
            Toast.makeText(Gestantes.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else if (editEMGestantes.getText().toString().isEmpty()) {
            Toast.makeText(Gestantes.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        }else{
            double Penergia;
            int aliEnergia;
            int quatroRefei;
            int tresRefei;
            int duasRefei;
            double Pgestante;
            double AliMet;

            // Commas become dots so "3,8" reads as 3.8. Text that is still not a number gets
            // the same warning as an empty field.
            try {
                Pgestante = Double.parseDouble(editPesoGestantes.getText().toString().replaceAll(",", "."));
                AliMet = Double.parseDouble(editEMGestantes.getText().toString().replaceAll(",", "."));
            } catch (NumberFormatException e) {
                Toast.makeText(Gestantes.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
                return;
            }

            // The requirement is 140 × weight^0.67 kcal/day. For 4 kg, 4^0.67 ≈ 2.5315, which
            // gives ≈ 354.41 kcal/day.
            Penergia = (Math.pow(Pgestante, 0.67) * 140);
            // Grams per day is kcal divided by the energy value, cast down to int: 354.41 / 4.0 ≈
            // 88.6 becomes 88.
            aliEnergia = (int) (Penergia / AliMet);

            // 88 g splits into 22, 29 and 44 g portions. Integer division drops remainders, so
            // three meals come to 87 g.
            quatroRefei = (aliEnergia / 4);
            tresRefei = (aliEnergia / 3);
            duasRefei = (aliEnergia / 2);

            // Two decimals for kcal/day, using the default locale's decimal separator.
            DecimalFormat Df = new DecimalFormat("0.00");


            String receita = "Para a " + agata + ", \n \n  Estipulamos uma dieta de " + Df.format(Penergia) + " Kcal/dia. \n \n O que no alimentos " + aliAnimal + " significa uma quantidade de: " + aliEnergia + " gramas/dia. \n \n Recomendamos que: \n essa quantidade total, seja divida em porções que serão fornecidas ao longo do dia, podendo ser: \n 2x  de " + duasRefei + " gramas, ou \n 3x de " + tresRefei + " gramas, ou \n 4x de " + quatroRefei + " gramas.";
            Bundle bundle = new Bundle();
            // The message goes under the key "receite", the same key the other diet screens use.
            bundle.putString("receite", receita);
            Intent intent = new Intent(Gestantes.this, Receitas.class);
            intent.putExtras(bundle);

            // Showing the ad does not start Receitas; the listener below does that on close. The
            // else branch opens it right away when no ad is ready.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // Caso o anuncio não esteja carregado, inicie a atividade diretamente
                startActivity(intent);
            }

            // Set again on each press, so closing the ad opens the Intent from the latest
            // calculation. It then requests a new interstitial, so isLoaded can turn true again
            // later.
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

    /**
     * Opens oqeEnergia without finishing this screen.
     */
    public void pergf (View view){
        Intent intentCal = new Intent(getApplicationContext(), oqeEnergia.class);
        startActivity(intentCal);
    }

}
