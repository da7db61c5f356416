// Remplacant d'une classe du serveur de paye hote : un mois AAAAMM et la valeur annuelle du point d'indice (ligne mois.AAAAMM).
package org.cocktail.papaye.server.metier.jefy_paye;

import com.webobjects.eocontrol.EOEditingContext;

import java.math.BigDecimal;

public class EOPayeMois {

	private int mois;
	private BigDecimal valeurPoint;

	private EOPayeMois(int mois, BigDecimal valeurPoint) {
		this.mois = mois;
		this.valeurPoint = valeurPoint;
	}

	public static EOPayeMois rechercherMois(EOEditingContext ec, String mois) throws Exception {
		String valeur = ec.valeur("mois." + mois);
		if (valeur == null)
			throw new Exception("Le mois " + mois + " n'est pas defini");
		return new EOPayeMois(Integer.parseInt(mois), new BigDecimal(valeur));
	}

	/** Le mois d'avant : decembre de l'annee precedente pour janvier */
	public EOPayeMois moisPrecedent(EOEditingContext ec) throws Exception {
		int precedent = (mois % 100 == 1) ? mois - 89 : mois - 1;
		return rechercherMois(ec, String.valueOf(precedent));
	}

	public BigDecimal valeurPoint() {
		return valeurPoint;
	}
}
