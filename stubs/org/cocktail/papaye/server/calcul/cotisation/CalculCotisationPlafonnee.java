// Remplacant d'une classe du serveur de paye hote : une cotisation dont l'assiette est plafonnee.
package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

public abstract class CalculCotisationPlafonnee extends CalculCotisationSimple {

	private BigDecimal plafondSS;

	public void setPlafondSS(double plafond) {
		plafondSS = arrondir(BigDecimal.valueOf(plafond));
	}

	protected BigDecimal assiette(String codeAssiette, BigDecimal montant) throws Exception {
		return super.assiette(codeAssiette, montant).min(plafondSS);
	}
}
