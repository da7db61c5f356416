/*
 * Works out a capped contribution: after the parent's calculer handles dico, preparerParametres
 * loads the social security ceiling from parameter PLAFMSSS into the parent through setPlafondSS,
 * then the inherited effectuerCalcul applies the rate and base codes to the prepared payeBssmois
 * amount. A missing ceiling parameter or a null amount stops the run with an Exception.
 */
import com.webobjects.foundation.NSDictionary;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationPlafonnee;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public class Medecin_VieillessePlafonnee_Salariale extends CalculCotisationPlafonnee {

	private static String TAUX = "TXVPLMRS";
	private static String TAUX_ASSIETTE = "ASVPLMRS";
	private static String PLAFOND_SS="PLAFMSSS";

	public Medecin_VieillessePlafonnee_Salariale() {

	}

	public NSDictionary calculer(NSDictionary dico)	throws Exception {
		try {
			super.calculer(dico);
			// The ceiling is set before effectuerCalcul, which runs with whatever ceiling
			// setPlafondSS was last given.
			preparerParametres();
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}	
	}

	// Utilitaires
	private void preparerParametres() throws Exception {

		PayeParam param = parametrePourCode(PLAFOND_SS);
		if (param == null)
			throw new Exception("Pour la classe Medecin_VieillessePlafonnee_Salariale, le plafond de securite sociale " + PLAFOND_SS + " n'est pas defini");
		// The ceiling comes from the amount field, not the rate field used for the other codes.
		BigDecimal n = param.pparMontant();
		if (n == null)
			throw new Exception("Pour la classe Medecin_VieillessePlafonnee_Salariale, la valeur du plafond de securite sociale n'est pas definie");
		// Converted to double for setPlafondSS; a zero amount is not rejected here.
		setPlafondSS(n.doubleValue());
	}

}
