// Remplacant d'une classe du serveur de paye hote : la periode de paye, son mois et son mois de traitement.
package org.cocktail.papaye.server.metier.jefy_paye;

public class EOPayePeriode {

	private EOPayeMois mois, moisTraitement;

	public EOPayePeriode(EOPayeMois mois, EOPayeMois moisTraitement) {
		this.mois = mois;
		this.moisTraitement = moisTraitement;
	}

	public EOPayeMois mois() {
		return mois;
	}

	/** null quand la periode n'a pas de mois de traitement */
	public EOPayeMois moisTraitement() {
		return moisTraitement;
	}
}
