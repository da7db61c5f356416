/*
 * Works out one contribution: after the parent's calculer has processed dico, effectuerCalcul
 * applies this class's rate and base parameter codes to the prepared payeBssmois amount, and
 * resultats() returns the outcome.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculIrcantecTrA;

public class Medecin_Ircantec_TrA_Salariale extends CalculIrcantecTrA {

	private static String TAUX = "TXIRTAMS";
	private static String TAUX_ASSIETTE = "ASIRTAMS";
	
	public Medecin_Ircantec_TrA_Salariale() {
	}
	public NSDictionary calculer(NSDictionary dico)	throws Exception {
		try {
			super.calculer(dico);
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			// Exceptions are passed on unchanged.
			throw e;
		}	
	}

}
