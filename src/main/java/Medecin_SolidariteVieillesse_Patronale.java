/*
 * Works out one contribution: after the parent's calculer has run on dico, the inherited simple
 * calculation applies the rate and base parameter codes to the prepared payeBssmois amount, and
 * resultats() is returned.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

public class Medecin_SolidariteVieillesse_Patronale extends CalculCotisationSimple {

	private static String TAUX = "TXSLVMRP";
	private static String TAUX_ASSIETTE = "ASSLVMRP";
	
	public Medecin_SolidariteVieillesse_Patronale() {
	}

	public NSDictionary calculer(NSDictionary dico)	throws Exception {
		try {
			super.calculer(dico);
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			// Failures reach the caller unchanged.
			throw e;
		}	
	}

}
