/*
 * Computes a base remuneration from an index and an hour count. calculer first lets the parent
 * process dico, then preparerParametres loads the index, rate, IR rate and divisor into fields and
 * picks the reference month for the indiciel treatment. calculer then reads the per-person hour
 * count, applies (TB + TB*TXIR/100) * TAUX / COEFFDIV * NBHEURES, rounds to cents and records it
 * under the TRMTBASE code, then updates the preparation. A missing, null or zero parameter (for
 * the main rate, only null) stops the run with an Exception.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.remuneration.CalculTraitement;
import org.cocktail.papaye.server.common.PayeFinder;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeMois;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParamPerso;

public class Medecin_Remuneration_Taux2 extends CalculTraitement {

	/**
	 * Codes looked up through parametrePourCode; NB_HEURES is instead read per person through
	 * parametrePersoPourCode.
	 */
	private static final String INDICE_CALCUL = "INDREMMR";
	private static final String TAUX = "TXMEDPR2";
	private static final String TAUX_IR  = "TXINREPA";
	private static final String COEFFICIENT = "COEFDIVM";
	private static final String NB_HEURES = "NBHEUMED";
	
	/**
	 * Set by preparerParametres on each call and read by calculer right after, so they reflect
	 * only the latest run.
	 */
	private int indice;
	private double taux, tauxIR, diviseur;
	private EOPayeMois moisPrecedent;
	
	public Medecin_Remuneration_Taux2() {
	
	}

	public NSDictionary calculer(NSDictionary dico)	throws Exception {
			
		try {
			
			super.calculer(dico);
			preparerParametres();
			// A missing per-person record and a null value fail separately; a non-numeric value
			// makes Double.parseDouble throw NumberFormatException.
			PayeParamPerso perso = parametrePersoPourCode(NB_HEURES);
			if (perso == null)
				throw new Exception("Pour la classe Medecin_Remuneration_Taux2 le parametre nb Heures travaillees n'est pas defini");
			String valeur = perso.pparValeur();
			if (valeur == null)
				throw new Exception("Pour la classe Medecin_Remuneration_Taux2 la valeur du parametre nb Heures travaillees n'est pas definie");
			double nbHeures = Double.parseDouble(valeur);

			double brut = calculTraitementIndicielAnnuel(indice, moisPrecedent).doubleValue();
			// Example: brut 24000 with tauxIR 5 gives base 25200; with taux 3, diviseur 1200 and
			// nbHeures 4, montant is 25200 * 3 / 1200 * 4 = 252.
			double base = brut + brut*(tauxIR/100);
			double montant = (base * taux / diviseur * nbHeures);
			
			// arrondi à 2 digits
			BigDecimal montantArrondi = new BigDecimal(montant);
			// ROUND_HALF_DOWN sends an exact half downward, so 0.125 becomes 0.12; new
			// BigDecimal(double) keeps the binary value, so 2.675 already lies just below the half
			// and gives 2.67.
			montantArrondi = montantArrondi.setScale(2, BigDecimal.ROUND_HALF_DOWN);		
			ajouterRemuneration(EOPayeCode.rechercherCode(editingContext(), "TRMTBASE"), montantArrondi);
			// This receives the unrounded montant, not the rounded montantArrondi recorded above.
			mettreAJourPrepa(montant, nbHeures);
			
			return resultats();

		} 
		catch (Exception e) {
			throw e;
		}	
	}
	
	/**
	 * Recuperation des parametres
	 */
	protected void preparerParametres() 	throws Exception {

		PayeParam param = parametrePourCode(INDICE_CALCUL);
		if (param == null)
			throw new Exception("Pour la classe : " + nomClasse() + ", le parametre de l'indice de calcul n'est pas defini");
			
		String unIndice = param.pparIndice();
		// An index stored as the text "0" counts as not set.
		if (unIndice.equals("0"))
			throw new Exception("Pour la classe : " + nomClasse() + ", la valeur de l'indice de calcul n'est pas definie");
		// PayeFinder.indiceMajore turns the stored index into the int later passed to
		// calculTraitementIndicielAnnuel.
		indice = PayeFinder.indiceMajore(editingContext(), unIndice).intValue();

		param = parametrePourCode(TAUX);
		if (param == null)
			throw new Exception("Pour la classe : " + nomClasse() + ", le taux n'est pas defini");
		// Only a null rate throws; a zero rate passes and makes montant 0.
		if (param.pparTaux() == null)
			throw new Exception("Pour la classe : " + nomClasse() + ", le parametre de taux a une valeur nulle");
		
		taux = param.pparTaux().doubleValue();

		
		param = parametrePourCode(TAUX_IR);
		if (param == null)
			throw new Exception("Pour la classe : " + nomClasse() + ", le taux de l'IR n'est pas defini");
		// A zero IR rate is rejected, unlike a zero main rate.
		if (param.pparTaux().doubleValue() == 0)
			throw new Exception("Pour la classe : " + nomClasse() + ", le parametre de taux d'IR a une valeur nulle");
		tauxIR = param.pparTaux().doubleValue();
		
		
		param = parametrePourCode(COEFFICIENT);
		if (param == null)
			throw new Exception("Pour la classe : " + nomClasse() + ", le coefficient diviseur n'est pas defini");
		// The divisor is read from the integer field and must be non-zero, so the division in
		// calculer cannot give Infinity or NaN.
		if (param.pparEntier().doubleValue() == 0)
			throw new Exception("Pour la classe : " + nomClasse() + ", le coefficient diviseur a une valeur nulle");
		diviseur = param.pparEntier().doubleValue();
		
		// L'indiciel est celui du mois precedant le mois de traitement (ou le mois de la periode)
		EOPayeMois mois = periode().moisTraitement();
		if (mois != null)	
			moisPrecedent = mois.moisPrecedent(editingContext());
		else
			mois = periode().mois();
		// Whichever branch ran, moisPrecedent is the month before moisTraitement when that is set,
		// otherwise the month before the period's month.
		moisPrecedent = mois.moisPrecedent(editingContext());

	}
}
