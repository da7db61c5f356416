// Remplacant d'une classe du serveur de paye hote : la tranche A, plafonnee au plafond de la securite sociale.
package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

public abstract class CalculIrcantecTrA extends CalculCotisationPlafonnee {

	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal montant) throws Exception {
		setPlafondSS(plafondSS().doubleValue());
		super.effectuerCalcul(codeTaux, codeAssiette, montant);
	}
}
