// Remplacant d'une classe du serveur de paye hote : le versement transport, au taux de la localite.
package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

public abstract class CalculCotisationTransport extends CalculCotisationSimple {

	/** cotisation = assiette x taux transport de la localite / 100 x pourcentTaux / 100 */
	public void effectuerCalcul(String codeAssiette, BigDecimal montant, double pourcentTaux) throws Exception {
		String tauxTransport = editingContext().valeur("transport.taux");
		if (tauxTransport == null || tauxTransport.isEmpty())
			throw new Exception("Pour la classe : " + nomClasse() + ", le taux de transport de la localite n'est pas defini");
		BigDecimal taux = new BigDecimal(tauxTransport).multiply(BigDecimal.valueOf(pourcentTaux)).movePointLeft(2);
		enregistrer(assiette(codeAssiette, montant), taux);
	}
}
