// Remplacant d'une classe du serveur de paye hote : un parametre personnel de l'agent (ligne perso.CODE).
package org.cocktail.papaye.server.modele.jefy_paye;

public class PayeParamPerso {

	private String valeur;

	/** valeur vide : le parametre n'a pas de valeur */
	public PayeParamPerso(String valeur) {
		this.valeur = valeur.isEmpty() ? null : valeur;
	}

	public String pparValeur() {
		return valeur;
	}
}
