// Remplacant d'une classe du serveur de paye hote : un parametre de paye (ligne param.CODE), qui n'a qu'une valeur.
package org.cocktail.papaye.server.modele.jefy_paye;

import java.math.BigDecimal;

public class PayeParam {

	private String valeur;

	/** valeur vide : le parametre n'a pas de valeur */
	public PayeParam(String valeur) {
		this.valeur = valeur.isEmpty() ? null : valeur;
	}

	public BigDecimal pparTaux() {
		return pparMontant();
	}

	public BigDecimal pparMontant() {
		return valeur == null ? null : new BigDecimal(valeur);
	}

	public Integer pparEntier() {
		return valeur == null ? null : Integer.valueOf(valeur);
	}

	public String pparIndice() {
		return valeur;
	}
}
