/*
 * Works out a daily diet for a kitten from its current weight, its expected adult weight and the
 * food's metabolizable energy, then passes the text to Receitas. onCreate starts the banner and
 * interstitial loads and binds the five inputs. Gerarf builds the message and reaches Receitas
 * through the interstitial's close listener when an ad is ready, or opens it at once otherwise.
 * The remaining handlers open MainActivity, oqeEnergia and PesoAdultos.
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

public class Filhotes extends AppCompatActivity {
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private EditText editNomef;
    private EditText editAlimento;
    private EditText editPesoFilhote;
    private EditText editPesoAdulto;
    private EditText editEMFilhotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filhotes);

        // Inicializar o Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Inter
        mInterstitialAd = new InterstitialAd(this);
        // The unit id comes from the interstitial_ad_filhote string resource, separate from the
        // ones the other calculator screens use.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_filhote));
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialAdRequest);

        // Obter uma nova instância do AdView do layout
        mAdView = findViewById(R.id.adView);
        // Criar uma solicitação de bloco de anúncios para carregar um anúncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Carregar o AdView com o bloco de anúncios
        mAdView.loadAd(adRequest);

        editPesoFilhote = findViewById(R.id.edit_Pesof);
        editPesoAdulto = findViewById(R.id.edit_PesofA);
        editEMFilhotes = findViewById(R.id.edit_EMf);
        editNomef = findViewById(R.id.edit_Nomef);
        editAlimento = findViewById(R.id.edit_Alimentof);
    }

    /**
     * Click handler for generating the diet. Name and food are optional and get default words;
     * only the two weights and the energy value are checked for empty text and then parsed.
     */
    public void Gerarf(View view) {
        String agata=editNomef.getText().toString();
        if (editNomef.getText().toString().isEmpty()){
            agata= "gato(a)";
        }
        String aliAnimal=editAlimento.getText().toString();
        if (editAlimento.getText().toString().isEmpty()){
            aliAnimal="escolhido";
        }
        if (editPesoFilhote.getText().toString().isEmpty()){
            Toast.makeText(Filhotes.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else if (editPesoAdulto.getText().toString().isEmpty()) {
            Toast.makeText(Filhotes.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        } else if (editEMFilhotes.getText().toString().isEmpty()) {
            Toast.makeText(Filhotes.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
        }else{
            double Penergia;
            int aliEnergia;
            int quatroRefei;
            int tresRefei;
            int duasRefei;
            double Pfilhotes;
            double PAfilhotes;
            double AliMet;

            // Commas become dots so "1,5" reads as 1.5. Text that is still not a number gets
            // the same warning as an empty field.
            try {
                Pfilhotes = Double.parseDouble(editPesoFilhote.getText().toString().replaceAll(",","."));
                PAfilhotes = Double.parseDouble(editPesoAdulto.getText().toString().replaceAll(",","."));
                AliMet = Double.parseDouble(editEMFilhotes.getText().toString().replaceAll(",","."));
            } catch (NumberFormatException e) {
                Toast.makeText(Filhotes.this, "Preencha todos os dados", Toast.LENGTH_SHORT).show();
                return;
            }

            // The growth factor depends on how close the kitten is to adult size, taken as current
            // weight divided by adult weight. For 1.5 kg now and 4 kg as an adult, the ratio is
            // 0.375.
            Penergia = (Pfilhotes /PAfilhotes);
            // The factor is e^(−0.189 × ratio) − 0.66, with 2.71828 approximating e. A ratio of
            // 0.375 gives ≈ 0.93158 − 0.66 = 0.27158, and a ratio of 1 gives about 0.168, so
            // smaller kittens get the larger factor.
            Penergia = Math.pow(2.71828,Penergia*(-0.189))-0.66;
            // kcal/day = 100 × weight^0.67 × 6.7 × factor. Here 1.5^0.67 ≈ 1.3121, so 131.21 ×
            // 1.8196 ≈ 238.76 kcal/day. Penergia is overwritten at each step and ends as kcal/day.
            Penergia = (Math.pow(Pfilhotes, 0.67) * 100 * (Penergia*6.7));
            // With an energy value of 4.0, 238.76 / 4.0 ≈ 59.7, which is truncated to 59 g per
            // day.
            aliEnergia = (int) (Penergia /AliMet);

            // Portions are truncated too: 59 g gives 14, 19 and 29 g, so the meals can add up to
            // less than the daily amount.
            quatroRefei = (aliEnergia/4);
            tresRefei = (aliEnergia/3);
            duasRefei = (aliEnergia/2);
            // Two decimals for kcal/day, using the default locale's decimal separator.
            DecimalFormat Df = new DecimalFormat("0.00");


            String receita = "Para o(a) " + agata + ", \n \n  Estipulamos uma dieta de " + Df.format(Penergia) + " Kcal/dia. \n \n O que no alimentos " + aliAnimal + " significa uma quantidade de: " + aliEnergia + " gramas/dia. \n \n Recomendamos que: \n essa quantidade total, seja divida em porções que serão fornecidas ao longo do dia, podendo ser: \n 2x  de " + duasRefei + " gramas, ou \n 3x de " + tresRefei + " gramas, ou \n 4x de " + quatroRefei + " gramas.";
            Bundle bundle = new Bundle();
            // Same extra key as the other diet screens. Code that reads the message needs exactly
            // "receite".
            bundle.putString("receite", receita);
            Intent intent = new Intent(Filhotes.this, Receitas.class);
            intent.putExtras(bundle);

            // Receitas opens only from the close listener when an ad is shown; without an ad, it
            // starts right away in the else branch.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                // Caso o anúncio não esteja carregado, inicie a atividade diretamente
                startActivity(intent);
            }

            // Replaced on each press, so closing the ad starts the Intent from the newest
            // calculation. It then loads another interstitial so a later press can show one again.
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
    public void Voltar(View view) {
        // Starts a new MainActivity without finishing this one.
        Intent intentCal = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intentCal);
    }

    public void pergf (View view){
        Intent intentCal = new Intent(getApplicationContext(), oqeEnergia.class);
        startActivity(intentCal);
    }

    /**
     * Opens PesoAdultos, without finishing this screen.
     */
    public void pesoasfdsf (View view){
        Intent intentCal = new Intent(getApplicationContext(), PesoAdultos.class);
        startActivity(intentCal);
    }


}
