/*
 * Works out one contribution: after the parent's calculer has run on dico, the inherited simple
 * calculation applies the rate and base parameter codes to the prepared payeBssmois amount, and
 * resultats() is returned.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

public class Medecin_Veuvage_Salariale extends CalculCotisationSimple {

	private static String TAUX = "TXVEUMRS";
	private static String TAUX_ASSIETTE = "ASVEUMRS";
	
	public Medecin_Veuvage_Salariale() {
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
