/*
 * Works out a transport contribution: after the parent's calculer handles dico, preparerParametres
 * reads a percentage into pourcentTaux, and the inherited effectuerCalcul applies it with the base
 * code to the prepared payeBssmois amount.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationTransport;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public class Medecin_Transport_Patronale extends CalculCotisationTransport {

	private static String POURCENT_TAUX = "TXVTRMRP";
	private static String TAUX_ASSIETTE = "ASVTRMRP";

	/**
	 * Set by preparerParametres on each call before effectuerCalcul reads it.
	 */
	private double pourcentTaux;

	public Medecin_Transport_Patronale() {
	}

	public NSDictionary calculer(NSDictionary dico)	throws Exception {
		try {
			super.calculer(dico);
			preparerParametres();
			// Unlike rate-code calculations, this passes the percentage value itself, so
			// preparerParametres must have run first.
			super.effectuerCalcul(TAUX_ASSIETTE, preparation().payeBssmois(), pourcentTaux);
			return resultats();
		} catch (Exception e) {
			throw e;
		}
	}

	// Utilitaires
	private void preparerParametres() throws Exception {

		PayeParam param = parametrePourCode(POURCENT_TAUX);
		if (param == null)
			throw new Exception("Pour la classe Medecin_Transport_Patronale, le pourcentage du taux a appliquer n'est pas defini");
		Number	n = param.pparTaux();
		// A missing parameter and a null value fail separately; a zero percentage is accepted.
		if (n == null)
			throw new Exception("Pour la classe Medecin_Transport_Patronale, la valeur du pourcentage du taux n'est pas definie");
		pourcentTaux = n.doubleValue();
	}

}
