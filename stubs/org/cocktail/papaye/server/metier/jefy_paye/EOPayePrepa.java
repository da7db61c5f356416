// Remplacant d'une classe du serveur de paye hote : le bulletin en preparation, son brut securite sociale du mois et ses heures.
package org.cocktail.papaye.server.metier.jefy_paye;

import java.math.BigDecimal;

public class EOPayePrepa {

	private BigDecimal payeBssmois, nbHeures = BigDecimal.ZERO;

	public EOPayePrepa(BigDecimal payeBssmois) {
		this.payeBssmois = payeBssmois;
	}

	public BigDecimal payeBssmois() {
		return payeBssmois;
	}

	public void setPayeBssmois(BigDecimal payeBssmois) {
		this.payeBssmois = payeBssmois;
	}

	public BigDecimal nbHeures() {
		return nbHeures;
	}

	public void setNbHeures(BigDecimal nbHeures) {
		this.nbHeures = nbHeures;
	}
}
