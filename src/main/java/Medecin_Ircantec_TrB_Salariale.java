/*
 * Works out one contribution through the inherited tranche B calculation. After the parent's
 * calculer runs on dico, effectuerCalcul receives the rate code, the base code and a tranche A
 * rate code, and applies them to the prepared payeBssmois amount.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculIrcantecTrB;

public class Medecin_Ircantec_TrB_Salariale extends CalculIrcantecTrB {

	private static String TAUX = "TXIRT2MS";
	private static String TAUX_ASSIETTE = "ASIRT2MS";
	/**
	 * Holds the same code as the rate of the tranche A employee class, so the two calculations
	 * read one parameter.
	 */
	private static String IRCANTEC_TRANCHE_A="TXIRTAMS";

	public Medecin_Ircantec_TrB_Salariale() {
	}
	public NSDictionary calculer(NSDictionary dico)	throws Exception {
		try {
			super.calculer(dico);
			effectuerCalcul(TAUX, TAUX_ASSIETTE, IRCANTEC_TRANCHE_A, preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			throw e;
		}	
	}

}
