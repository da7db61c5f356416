// Remplacant d'une classe du serveur de paye hote : la tranche B, sur la part de l'assiette au-dessus du plafond.
package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

public abstract class CalculIrcantecTrB extends CalculCotisationSimple {

	/** La tranche B n'est due qu'avec la tranche A : son taux doit etre defini */
	public void effectuerCalcul(String codeTaux, String codeAssiette, String codeTauxTrancheA, BigDecimal montant) throws Exception {
		parametreObligatoire(codeTauxTrancheA);
		BigDecimal assiette = assiette(codeAssiette, montant).subtract(plafondSS()).max(BigDecimal.ZERO);
		enregistrer(arrondir(assiette), parametreObligatoire(codeTaux).pparTaux());
	}
}
