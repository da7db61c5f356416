/*
 * Runs each doctor payroll rubric class through PayeCalcul, as the payroll server would, against
 * in-memory data rows. It checks the amounts the rubric leaves in its results and in the payslip
 * being prepared. chargerDonnees rebuilds the rows before every test, and calculer builds a fresh
 * context from them for each computation. echec changes one row, expects the computation to fail
 * and then restores the rows. Expected values are compared as BigDecimal strings, so scale counts
 * as well as value.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSDictionary;

import java.io.StringReader;
import java.util.Properties;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayePrepa;
import org.junit.Before;
import org.junit.Test;

/**
 * Les rubriques calculees comme le serveur de paye le fait, par PayeCalcul. Le traitement annuel
 * vaut 1000 (indice 1000 x point 1 en decembre 2025), la base 1250 ; a 1 / 8 x 0.5 heure, 78.125.
 */
public class RubriquesMedecinTest {

	/**
	 * Rows read through EOEditingContext.valeur under prefixes such as periode., mois., param. and
	 * perso.; a test may change them before calling calculer.
	 */
	private Properties donnees;
	/**
	 * Context of the last calculer call, kept so verifierRemuneration can read the preparation the
	 * rubric updated; it only holds something after calculer has run.
	 */
	private NSDictionary contexte;

	@Before
	public void chargerDonnees() throws Exception {
		donnees = new Properties();
		// Properties.load drops leading whitespace, so the text block indentation never reaches
		// the values; mois.202512 is what EOPayeMois.moisPrecedent looks up from 202601 (202601 -
		// 89).
		donnees.load(new StringReader("""
				periode.mois=202601
				preparation.bssmois=1000
				transport.taux=2
				code.TRMTBASE=Traitement de base
				mois.202512=1
				mois.202601=2
				mois.202602=3
				indice.1200=1000
				param.INDREMMR=1200
				param.TXMEDPR1=1
				param.TXMEDPR2=3
				param.TXMEDPR3=1
				param.TXINREPA=25
				param.COEFDIVM=8
				perso.NBHEUMED=0.5
				param.TXMALMRP=13
				param.ASMALMRP=100
				param.TXMALMRS=0.75
				param.ASMALMRS=100
				param.TXVEUMRS=0.1
				param.ASVEUMRS=100
				param.TXSLVMRP=1.6
				param.ASSLVMRP=50
				param.PLAFMSSS=800
				param.TXVPLMRP=8.55
				param.ASVPLMRP=100
				param.TXVPLMRS=6.9
				param.ASVPLMRS=100
				param.TXIRTAMP=4.2
				param.ASIRTAMP=100
				param.TXIRTAMS=2.8
				param.ASIRTAMS=100
				param.TXIRT2MP=12.55
				param.ASIRT2MP=100
				param.TXIRT2MS=6.95
				param.ASIRT2MS=100
				param.TXVTRMRP=50
				param.ASVTRMRP=100
				"""));
	}

	private NSDictionary calculer(String classe) throws Exception {
		// A new editing context and preparation each time, so the bssmois restarts from
		// preparation.bssmois and two calculations never add up.
		contexte = PayeCalcul.contexte(new EOEditingContext(donnees));
		return PayeCalcul.calculer(classe, contexte);
	}

	/** L'exception de la classe quand la ligne cle prend la valeur (null : ligne absente) */
	private String echec(String classe, String cle, String valeur) {
		// Properties.clone copies the table, so the finally block can restore every row even when
		// the rubric fails; the string values are immutable and can be shared.
		Properties origine = (Properties)donnees.clone();
		if (valeur == null)
			donnees.remove(cle);
		else
			donnees.setProperty(cle, valeur);
		try {
			calculer(classe);
		} catch (Exception e) {
			// toString keeps the exception class before the message, so a NumberFormatException
			// can be checked by prefix and the other failures by suffix.
			return e.toString();
		} finally {
			donnees = origine;
		}
		// Reached only when the rubric succeeded; by then the finally block has already restored
		// the rows.
		throw new AssertionError(classe + " aurait du echouer");
	}

	private void verifierRemuneration(String classe, String montant, String bssmois) throws Exception {
		assertEquals(montant, calculer(classe).objectForKey("TRMTBASE").toString());
		EOPayePrepa preparation = (EOPayePrepa)contexte.objectForKey("preparation");
		// mettreAJourPrepa adds the amount rounded half up, so the preparation can be one cent
		// above TRMTBASE.
		assertEquals(bssmois, preparation.payeBssmois().toString());
		assertEquals("0.5", preparation.nbHeures().toString());
	}

	private void verifierCotisation(String classe, String assiette, String montant) throws Exception {
		NSDictionary resultats = calculer(classe);
		assertEquals(assiette, resultats.objectForKey("assiette").toString());
		assertEquals(montant, resultats.objectForKey("montant").toString());
	}

	@Test
	public void remunerationTaux1ArrondiAuDemiInferieur() throws Exception {
		// 78.125 is kept as 78.12 in TRMTBASE, while the preparation gets 1000 + 78.13.
		verifierRemuneration("Medecin_Remuneration_Taux1", "78.12", "1078.13");
	}

	@Test
	public void remunerationTaux2() throws Exception {
		// Three times the hourly base gives 234.375: TRMTBASE holds 234.37 and the preparation
		// gets 1000 + 234.38.
		verifierRemuneration("Medecin_Remuneration_Taux2", "234.37", "1234.38");
	}

	@Test
	public void remunerationTaux3ArrondiAuDemiSuperieur() throws Exception {
		verifierRemuneration("Medecin_Remuneration_Taux3", "78.13", "1078.13");
	}

	@Test
	public void maladiePatronale() throws Exception {
		// Assiette 1000 x 100 / 100 = 1000.00, then 1000.00 x 13 / 100 = 130.00.
		verifierCotisation("Medecin_Maladie_Patronale", "1000.00", "130.00");
	}

	@Test
	public void maladieSalariale() throws Exception {
		verifierCotisation("Medecin_Maladie_Salariale", "1000.00", "7.50");
	}

	@Test
	public void veuvageSalariale() throws Exception {
		verifierCotisation("Medecin_Veuvage_Salariale", "1000.00", "1.00");
	}

	@Test
	public void solidariteVieillessePatronale() throws Exception {
		// Assiette at 50 percent gives 500.00, and 1.6 % of that gives 8.00.
		verifierCotisation("Medecin_SolidariteVieillesse_Patronale", "500.00", "8.00");
	}

	@Test
	public void vieillessePlafonneePatronale() throws Exception {
		// The assiette is capped at PLAFMSSS, min(1000, 800) = 800.00, and 8.55 % of that gives
		// 68.40.
		verifierCotisation("Medecin_VieillessePlafonnee_Patronale", "800.00", "68.40");
	}

	@Test
	public void vieillessePlafonneeSalariale() throws Exception {
		verifierCotisation("Medecin_VieillessePlafonnee_Salariale", "800.00", "55.20");
	}

	@Test
	public void ircantecTrancheAPatronale() throws Exception {
		verifierCotisation("Medecin_Ircantec_TrA_Patronale", "800.00", "33.60");
	}

	@Test
	public void ircantecTrancheASalariale() throws Exception {
		verifierCotisation("Medecin_Ircantec_TrA_Salariale", "800.00", "22.40");
	}

	@Test
	public void ircantecTrancheBPatronale() throws Exception {
		// Only the part above the ceiling counts: 1000 - 800 = 200.00, and 12.55 % of that gives
		// 25.10.
		verifierCotisation("Medecin_Ircantec_TrB_Patronale", "200.00", "25.10");
	}

	@Test
	public void ircantecTrancheBSalariale() throws Exception {
		verifierCotisation("Medecin_Ircantec_TrB_Salariale", "200.00", "13.90");
	}

	@Test
	public void transportPatronale() throws Exception {
		// The locality rate 2 x 50 / 100 = 1, so 1000.00 x 1 / 100 = 10.00.
		verifierCotisation("Medecin_Transport_Patronale", "1000.00", "10.00");
	}

	@Test
	public void indicielDuMoisPrecedantLeMoisDeTraitement() throws Exception {
		donnees.setProperty("periode.moisTraitement", "202602");
		// The expected 156.25 is twice 78.125, matching the point value 2 of 202601 against 1 for
		// 202512.
		assertEquals("156.25", calculer("Medecin_Remuneration_Taux1").objectForKey("TRMTBASE").toString());
	}

	@Test
	public void parametresDeLaRemunerationRefuses() throws Exception {
		String classe = "Medecin_Remuneration_Taux1";
		assertTrue(echec(classe, "param.INDREMMR", "0").endsWith("la valeur de l'indice de calcul n'est pas definie"));
		// A blank value is trimmed to empty, which PayeParam treats as no value; 0 is a defined
		// value and is refused by the rubric itself.
		assertTrue(echec(classe, "param.TXMEDPR1", "").endsWith("le parametre de taux a une valeur nulle"));
		assertTrue(echec(classe, "param.COEFDIVM", "0").endsWith("le coefficient diviseur a une valeur nulle"));
		assertTrue(echec(classe, "perso.NBHEUMED", null).endsWith("le parametre nb Heures travaillees n'est pas defini"));
		assertTrue(echec(classe, "perso.NBHEUMED", "dix").startsWith("java.lang.NumberFormatException"));
		// This wording is the one parametreObligatoire builds; the class sits in the default
		// package, so nomClasse has no package prefix.
		assertTrue(echec("Medecin_Maladie_Patronale", "param.TXMALMRP", "").endsWith("Pour la classe : Medecin_Maladie_Patronale, le parametre TXMALMRP n'est pas defini"));
	}

	@Test
	public void assiettesSousLePlafond() throws Exception {
		donnees.setProperty("preparation.bssmois", "500");
		verifierCotisation("Medecin_VieillessePlafonnee_Patronale", "500.00", "42.75");
		verifierCotisation("Medecin_Ircantec_TrA_Patronale", "500.00", "21.00");
		// 500 - 800 is negative, so the tranche B expectation is floored at 0.00.
		verifierCotisation("Medecin_Ircantec_TrB_Patronale", "0.00", "0.00");
	}

	@Test
	public void plafondOuTrancheAManquants() throws Exception {
		assertTrue(echec("Medecin_Ircantec_TrB_Patronale", "param.TXIRTAMP", "").endsWith("le parametre TXIRTAMP n'est pas defini"));
		// The same missing row gives two wordings: the capped vieillesse rubric uses its own
		// message, while the Ircantec ones match parametreObligatoire.
		assertTrue(echec("Medecin_VieillessePlafonnee_Salariale", "param.PLAFMSSS", null).endsWith("le plafond de securite sociale PLAFMSSS n'est pas defini"));
		assertTrue(echec("Medecin_Ircantec_TrA_Salariale", "param.PLAFMSSS", null).endsWith("le parametre PLAFMSSS n'est pas defini"));
		assertTrue(echec("Medecin_Ircantec_TrB_Salariale", "param.PLAFMSSS", "").endsWith("le parametre PLAFMSSS n'est pas defini"));
	}

	@Test
	public void pourcentageDuTransport() throws Exception {
		assertTrue(echec("Medecin_Transport_Patronale", "param.TXVTRMRP", "").endsWith("la valeur du pourcentage du taux n'est pas definie"));
		donnees.setProperty("param.TXVTRMRP", "0");
		// A zero percentage is accepted and gives a zero contribution, whereas a blank one fails.
		verifierCotisation("Medecin_Transport_Patronale", "1000.00", "0.00");
	}
}
