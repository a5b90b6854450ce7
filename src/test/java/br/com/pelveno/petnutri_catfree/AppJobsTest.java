/*
 * Drives the app's screens under Robolectric the way a user would: it builds a screen, fills its
 * EditTexts, clicks a button and reads the Intent the screen queued, following it with a real
 * activity when the next screen matters. The helpers chain so a test reads as a path:
 * abrirPeloMenu clicks in MainActivity, seguir builds the target, and receita checks that it is
 * Receitas and reads its text. The FORMULARIOS and CAMPOS tables are indexed together so the later
 * tests can sweep every calculating form with the same rules. Because getNextStartedActivity
 * removes what it returns, each click is checked against its own Intent.
 */
package br.com.pelveno.petnutri_catfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One test for each job of the app, through its screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * setup() runs create, start and resume, so the views and handlers wired in onCreate are ready
     * to click.
     */
    private static <T extends Activity> T abrir(Class<T> tela) {
        return Robolectric.buildActivity(tela).setup().get();
    }

    /** Opens the screen that an Intent names, as the app starts it. */
    private static Activity seguir(Intent intent) {
        try {
            // The class is loaded from the Intent's component name so the screen is built with
            // this very Intent and keeps its extras; Receitas needs the "receite" extra sent by a
            // diet screen.
            Class<? extends Activity> tela =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(tela, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion, so callers need not declare a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that a button of the launcher's menu opens. */
    private static Activity abrirPeloMenu(int botao) {
        return seguir(clicar(abrir(MainActivity.class), botao));
    }

    /** Presses a button and gives the Intent that the screen then started, or null. */
    private static Intent clicar(Activity tela, int botao) {
        tela.findViewById(botao).performClick();
        // Robolectric removes the Intent it returns, so the next call gives the following one or
        // null, and a click that starts nothing yields null.
        return shadowOf(tela).getNextStartedActivity();
    }

    private static void preencher(Activity tela, int campo, String texto) {
        ((EditText) tela.findViewById(campo)).setText(texto);
    }

    private static void assertAbre(Class<?> esperada, Intent intent) {
        // Only the class name is compared, and the check fails if the click started nothing and
        // the Intent is null.
        assertEquals(esperada.getName(), intent.getComponent().getClassName());
    }

    /** Follows the Intent to Receitas and gives the text that the screen shows. */
    private static String receita(Intent intent) {
        assertAbre(Receitas.class, intent);
        return ((TextView) seguir(intent).findViewById(R.id.text_Receita)).getText().toString();
    }

    private static void assertContem(String texto, String... partes) {
        for (String parte : partes) {
            // Each part is a substring check, so an expected piece such as "2x  de 24 gramas" may
            // sit anywhere in the text and the parts may come in any order. The message shows the
            // missing part and the whole text.
            assertTrue("\"" + parte + "\" em: " + texto, texto.contains(parte));
        }
    }

    @Test
    public void lancadorAbreOMenuQueAbreCadaTela() {
        Context contexto = RuntimeEnvironment.getApplication();
        // Starting from the package's launch Intent checks that MainActivity is the screen the
        // launcher really opens.
        Activity menu = seguir(contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName()));
        assertTrue(menu instanceof MainActivity);
        // Each click consumes its own Intent, so one menu instance serves all nine buttons.
        assertAbre(Filhotes.class, clicar(menu, R.id.abrirFilhotes));
        assertAbre(Gestantes.class, clicar(menu, R.id.abrirGestantes));
        assertAbre(Castrados.class, clicar(menu, R.id.abrirCastrados));
        assertAbre(Inteiros.class, clicar(menu, R.id.abrirInteiros));
        assertAbre(Magros.class, clicar(menu, R.id.abrirMagros));
        assertAbre(Obesos.class, clicar(menu, R.id.abrirObesos));
        assertAbre(EnergiaM.class, clicar(menu, R.id.abrirEnergiaM));
        assertAbre(info.class, clicar(menu, R.id.abrirInfo));
        assertAbre(Sobre.class, clicar(menu, R.id.abrirSobre));
    }

    @Test
    public void dietaDeFilhote() {
        Activity tela = abrirPeloMenu(R.id.abrirFilhotes);
        // The name and food are echoed in the recipe, and the three numeric fields set the Kcal,
        // the grams per day and the portions for two to four meals.
        preencher(tela, R.id.edit_Nomef, "Mimi");
        preencher(tela, R.id.edit_Alimentof, "Ração A");
        preencher(tela, R.id.edit_Pesof, "1");
        preencher(tela, R.id.edit_PesofA, "4");
        preencher(tela, R.id.edit_EMf, "4");
        assertContem(receita(clicar(tela, R.id.Gerarf)), "Para o(a) Mimi,", "196.88 Kcal/dia",
                "alimentos Ração A", "49 gramas/dia", "2x  de 24 gramas", "3x de 16 gramas", "4x de 12 gramas");
    }

    @Test
    public void dietaDeGestante() {
        Activity tela = abrirPeloMenu(R.id.abrirGestantes);
        preencher(tela, R.id.edit_Nomeg, "Luna");
        preencher(tela, R.id.edit_Alimentog, "Ração B");
        preencher(tela, R.id.edit_Pesog, "4");
        preencher(tela, R.id.edit_EMg, "4");
        assertContem(receita(clicar(tela, R.id.CalcluarG)), "Para a Luna,", "354.41 Kcal/dia",
                "alimentos Ração B", "88 gramas/dia", "2x  de 44", "3x de 29", "4x de 22");
    }

    @Test
    public void dietaDeCastrado() {
        Activity tela = abrirPeloMenu(R.id.abrirCastrados);
        preencher(tela, R.id.edit_Nomec, "Tom");
        preencher(tela, R.id.edit_Alimentoc, "Ração C");
        preencher(tela, R.id.edit_Pesoc, "4");
        // The comma in "3,5" tests the decimal-comma reading on a full recipe.
        preencher(tela, R.id.edit_EMc, "3,5");
        assertContem(receita(clicar(tela, R.id.calcularNecessidade)), "Para o(a) Tom,", "162.02 Kcal/dia",
                "alimentos Ração C", "46 gramas/dia", "2x  de 23", "3x de 15", "4x de 11");
    }

    @Test
    public void dietaDeInteiro() {
        Activity tela = abrirPeloMenu(R.id.abrirInteiros);
        preencher(tela, R.id.edit_Nomei, "Rex");
        preencher(tela, R.id.edit_Alimentoi, "Ração D");
        preencher(tela, R.id.edit_Pesoi, "4");
        preencher(tela, R.id.edit_EMi, "4");
        assertContem(receita(clicar(tela, R.id.Calculari)), "Para o(a) Rex,", "253.15 Kcal/dia",
                "alimentos Ração D", "63 gramas/dia", "2x  de 31", "3x de 21", "4x de 15");
    }

    @Test
    public void dietaDeMagroParaGanharPeso() {
        Activity tela = abrirPeloMenu(R.id.abrirMagros);
        preencher(tela, R.id.edit_Nomem, "Fino");
        preencher(tela, R.id.edit_Alimentom, "Ração E");
        preencher(tela, R.id.edit_PCm, "4");
        // With current weight 4 and goal 10, the expected text has a target of 4.40 Kg, besides
        // the energy and the portions.
        preencher(tela, R.id.edit_Metam, "10");
        preencher(tela, R.id.edit_EMm, "4");
        assertContem(receita(clicar(tela, R.id.Calcular)), "Para o Fino,", "peso meta de: 4.40 Kg",
                "350.80 Kcal/dia", "alimentos Ração E", "87 gramas/dia", "2x  de 43", "3x de 29", "4x de 21");
    }

    @Test
    public void dietaDeObesoParaPerderPeso() {
        Activity tela = abrirPeloMenu(R.id.abrirObesos);
        preencher(tela, R.id.edit_Nomeo, "Bola");
        preencher(tela, R.id.edit_Alimentoo, "Ração F");
        preencher(tela, R.id.edit_PCo, "5");
        preencher(tela, R.id.edit_Metao, "20");
        preencher(tela, R.id.edit_EMo, "3.5");
        // Only this form's expected text also carries a five-meal portion.
        assertContem(receita(clicar(tela, R.id.CalcularO)), "Para o Bola,", "peso meta de: 4.00 Kg",
                "147.99 Kcal/dia", "alimentos Ração F", "42 gramas/dia", "2x  de 21", "3x de 14", "4x de 10",
                "5x de 8 gramas");
    }

    @Test
    public void energiaDoAlimento() {
        Activity tela = abrirPeloMenu(R.id.abrirEnergiaM);
        preencher(tela, R.id.edit_Proteina, "30");
        preencher(tela, R.id.edit_ExtratoE, "12");
        preencher(tela, R.id.edit_Fibra, "3");
        preencher(tela, R.id.edit_Mineral, "7");
        preencher(tela, R.id.edit_Umidade, "10");
        // EnergiaM starts no screen: the result, 3.594 Kcal/g for these five values, is written
        // into text_EnergiaM on the same screen.
        assertNull(clicar(tela, R.id.CalcularEnergia));
        assertEquals("3.594 Kcal/g", ((TextView) tela.findViewById(R.id.text_EnergiaM)).getText().toString());
    }

    @Test
    public void receitasMostraOTextoRecebido() {
        // Receitas is built straight from a hand-made Intent, apart from any diet screen, and
        // setClassName gives seguir the component it needs.
        Intent intent = new Intent().putExtra("receite", "Para o(a) Mimi, 10 gramas/dia");
        intent.setClassName("br.com.pelveno.petnutri_catfree", Receitas.class.getName());
        assertEquals("Para o(a) Mimi, 10 gramas/dia", receita(intent));
    }

    @Test
    public void telasDeAjudaAbremEVoltam() {
        Activity filhotes = abrir(Filhotes.class);
        // pergf is the help button id that Filhotes shares with Gestantes, Castrados and Inteiros,
        // and on each it opens oqeEnergia.
        assertTrue(seguir(clicar(filhotes, R.id.pergf)) instanceof oqeEnergia);
        // The screen behind pesoasfdsf returns to Filhotes through Voltaroq, not to the menu.
        Activity pesoAdultos = seguir(clicar(filhotes, R.id.pesoasfdsf));
        assertAbre(Filhotes.class, clicar(pesoAdultos, R.id.Voltaroq));
        assertAbre(oqeEnergia.class, clicar(abrir(Gestantes.class), R.id.pergf));
        assertAbre(oqeEnergia.class, clicar(abrir(Castrados.class), R.id.pergf));
        assertAbre(oqeEnergia.class, clicar(abrir(Inteiros.class), R.id.pergf));
        Activity magros = abrir(Magros.class);
        assertAbre(oqeEnergia.class, clicar(magros, R.id.pergm));
        // The screen that Magros opens with sera leads back to MainActivity through Voltarpe.
        Activity score = seguir(clicar(magros, R.id.sera));
        assertAbre(MainActivity.class, clicar(score, R.id.Voltarpe));
        Activity obesos = abrir(Obesos.class);
        assertAbre(oqeEnergia.class, clicar(obesos, R.id.pergo));
        assertAbre(Score.class, clicar(obesos, R.id.sera));
    }

    @Test
    public void topicosDeInformacaoAbremEVoltam() {
        Activity menu = abrirPeloMenu(R.id.abrirInfo);
        int[] botoes = {R.id.abrirCarboidratos, R.id.abrirDescobrindoAlimentos, R.id.abrirOmega3,
                R.id.abrirLari, R.id.abrirLipidose};
        Class<?>[] telas = {Carboidratos.class, DescobrindoAlimentos.class, Omega3.class, Lari.class,
                Lipidose.class};
        // Both arrays are indexed together, so each button is checked against its topic screen,
        // and that screen's Voltarca is checked against info.
        for (int i = 0; i < botoes.length; i++) {
            Intent intent = clicar(menu, botoes[i]);
            assertAbre(telas[i], intent);
            assertAbre(info.class, clicar(seguir(intent), R.id.Voltarca));
        }
    }

    @Test
    public void sobreVoltaAoMenu() {
        assertAbre(MainActivity.class, clicar(abrirPeloMenu(R.id.abrirSobre), R.id.Back));
    }

    @Test
    public void botoesVoltarLevamAoMenu() {
        // Each diet form and EnergiaM has its own back button id, and each one leads to
        // MainActivity.
        assertAbre(MainActivity.class, clicar(abrir(Filhotes.class), R.id.Voltar));
        assertAbre(MainActivity.class, clicar(abrir(Castrados.class), R.id.Voltarc));
        assertAbre(MainActivity.class, clicar(abrir(Gestantes.class), R.id.Voltarg));
        assertAbre(MainActivity.class, clicar(abrir(Inteiros.class), R.id.Voltari));
        assertAbre(MainActivity.class, clicar(abrir(Magros.class), R.id.Voltarm));
        assertAbre(MainActivity.class, clicar(abrir(Obesos.class), R.id.VoltarO));
        assertAbre(MainActivity.class, clicar(abrir(EnergiaM.class), R.id.VoltarEM));
    }

    @Test
    public void telasAbremComBannerSemAnuncio() {
        Class<?>[] telas = {Filhotes.class, Gestantes.class, Castrados.class, Inteiros.class, Magros.class,
                Obesos.class, EnergiaM.class, Carboidratos.class, DescobrindoAlimentos.class, Omega3.class,
                Lari.class, PesoAdultos.class, Score.class, Sobre.class};
        for (Class<?> tela : telas) {
            Activity aberta = abrir(tela.asSubclass(Activity.class));
            // Only the presence of an AdView under adView is checked. The simple name in the
            // message tells which screen failed.
            assertTrue(tela.getSimpleName(), aberta.findViewById(R.id.adView) instanceof AdView);
        }
    }

    // Regras de que os cálculos dependem: as seis telas de dieta e a de energia, na mesma ordem.

    private static final Class<?>[] FORMULARIOS = {Filhotes.class, Gestantes.class, Castrados.class,
            Inteiros.class, Magros.class, Obesos.class, EnergiaM.class};

    /** Each form's button, then its required fields. */
    private static final int[][] CAMPOS = {
            {R.id.Gerarf, R.id.edit_Pesof, R.id.edit_PesofA, R.id.edit_EMf},
            {R.id.CalcluarG, R.id.edit_Pesog, R.id.edit_EMg},
            {R.id.calcularNecessidade, R.id.edit_Pesoc, R.id.edit_EMc},
            {R.id.Calculari, R.id.edit_Pesoi, R.id.edit_EMi},
            {R.id.Calcular, R.id.edit_PCm, R.id.edit_Metam, R.id.edit_EMm},
            {R.id.CalcularO, R.id.edit_PCo, R.id.edit_Metao, R.id.edit_EMo},
            {R.id.CalcularEnergia, R.id.edit_Proteina, R.id.edit_ExtratoE, R.id.edit_Fibra, R.id.edit_Mineral,
                    R.id.edit_Umidade}};

    /**
     * f indexes FORMULARIOS and CAMPOS together: 0 to 5 are the diet forms and 6 is EnergiaM.
     */
    private static Activity formulario(int f) {
        return abrir(FORMULARIOS[f].asSubclass(Activity.class));
    }

    /** Fills form f's required fields with the value, field campo with outro, and presses its button. */
    private static Activity calcular(Activity tela, int f, String valor, int campo, String outro) {
        // The loop starts at 1 because column 0 is the button, so campo 0 never matches and every
        // field gets valor. For example, calcular(tela, 2, "4", 2, ",") puts "4" in edit_Pesoc and
        // "," in edit_EMc.
        for (int c = 1; c < CAMPOS[f].length; c++) {
            preencher(tela, CAMPOS[f][c], c == campo ? outro : valor);
        }
        // The button is pressed only after every field is filled, so the handler reads the values
        // just set.
        tela.findViewById(CAMPOS[f][0]).performClick();
        return tela;
    }

    /** What the user sees after the form is calculated: the recipe, or the energy on the same screen. */
    private static String resultado(int f, String valor) {
        // With campo 0, every required field gets valor, and the name and food stay empty.
        Activity tela = calcular(formulario(f), f, valor, 0, valor);
        Intent intent = shadowOf(tela).getNextStartedActivity();
        // A null Intent means the form is EnergiaM, whose result stays on screen; any other form
        // must lead to Receitas.
        return intent == null ? ((TextView) tela.findViewById(R.id.text_EnergiaM)).getText().toString()
                : receita(intent);
    }

    @Test
    public void campoVazioOuInvalidoAvisaENaoAbreNada() {
        // This runs 40 cases: two bad values times the 20 required fields across the seven forms.
        for (String errado : new String[] {"", ","}) {
            for (int f = 0; f < FORMULARIOS.length; f++) {
                for (int campo = 1; campo < CAMPOS[f].length; campo++) {
                    // Taking the count before each case proves that this case showed exactly one
                    // new toast, not one left from an earlier pass.
                    int avisos = ShadowToast.shownToastCount();
                    Activity tela = calcular(formulario(f), f, "4", campo, errado);
                    String onde = FORMULARIOS[f].getSimpleName() + " campo " + campo + " \"" + errado + "\"";
                    assertEquals(onde, avisos + 1, ShadowToast.shownToastCount());
                    assertEquals(onde, "Preencha todos os dados", ShadowToast.getTextOfLatestToast());
                    assertNull(onde, shadowOf(tela).getNextStartedActivity());
                    // Diet screens have no text_EnergiaM, so findViewById gives null, and that
                    // counts as nothing shown.
                    TextView energia = tela.findViewById(R.id.text_EnergiaM);
                    assertTrue(onde, energia == null || energia.getText().length() == 0);
                }
            }
        }
    }

    /** An interstitial that stays loaded until it is shown, and that the test closes. */
    private static class AnuncioCarregado extends InterstitialAd {
        /**
         * The ad starts loaded so the first valid calculation finds it ready to show.
         */
        boolean carregado = true;
        int exibicoes;
        AdListener ouvinte;

        AnuncioCarregado(Context contexto) {
            super(contexto);
        }

        @Override
        public void loadAd(AdRequest request) {
            carregado = true;
        }

        @Override
        public boolean isLoaded() {
            return carregado;
        }

        @Override
        public void show() {
            // Showing clears the flag, so isLoaded then answers false until loadAd runs again.
            carregado = false;
            exibicoes++;
        }

        @Override
        public void setAdListener(AdListener adListener) {
            // Keeping the listener lets the test fire onAdClosed itself, as a user closing the ad
            // would.
            ouvinte = adListener;
        }
    }

    @Test
    public void anuncioCarregadoAbreAReceitaUmaVezAoFechar() throws Exception {
        // Only the six diet forms, f 0 to 5, are run; EnergiaM is left out of this test.
        for (int f = 0; f < 6; f++) {
            Activity tela = formulario(f);
            AnuncioCarregado anuncio = new AnuncioCarregado(tela);
            // This replaces the screen's private mInterstitialAd after setup, so its handlers use
            // this ad instead of the one they held.
            Field campo = tela.getClass().getDeclaredField("mInterstitialAd");
            campo.setAccessible(true);
            campo.set(tela, anuncio);
            String onde = FORMULARIOS[f].getSimpleName();
            calcular(tela, f, "4", 0, "4");
            assertEquals(onde, 1, anuncio.exibicoes);
            // While the ad is showing, no screen has been started yet.
            assertNull(onde, shadowOf(tela).getNextStartedActivity());
            anuncio.ouvinte.onAdClosed();
            assertAbre(Receitas.class, shadowOf(tela).getNextStartedActivity());
            // A second null proves that closing the ad started Receitas once only.
            assertNull(onde, shadowOf(tela).getNextStartedActivity());
            // An empty first required field must not show the ad again, so exibicoes stays at 1.
            calcular(tela, f, "4", 1, "");
            assertEquals(onde, 1, anuncio.exibicoes);
        }
    }

    @Test
    public void nomeEAlimentoVaziosUsamAPalavraDoCodigo() {
        // The expected openings come one per diet form in FORMULARIOS order. resultado leaves the
        // name and food blank, so each recipe falls back to these words.
        String[] aberturas = {"Para o(a) gato(a),", "Para a gata,", "Para o(a) gato(a),", "Para o(a) gato(a),",
                "Para o gato(a),", "Para o gato(a),"};
        for (int f = 0; f < aberturas.length; f++) {
            assertContem(resultado(f, "4"), aberturas[f], "alimentos escolhido significa");
        }
    }

    @Test
    public void virgulaDecimalLeComoPonto() {
        for (int f = 0; f < FORMULARIOS.length; f++) {
            // Each of the seven forms must give the same text for "4.5" and "4,5", so the comma is
            // read as a decimal point.
            assertEquals(FORMULARIOS[f].getSimpleName(), resultado(f, "4.5"), resultado(f, "4,5"));
        }
    }
}
