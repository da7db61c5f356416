// Remplacant d'une classe du serveur de paye hote : la base des remunerations.
package org.cocktail.papaye.server.calcul.remuneration;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.CalculRubrique;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeCode;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeMois;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayePrepa;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParamPerso;

public abstract class CalculTraitement extends CalculRubrique {

	/** null quand le parametre personnel est absent */
	public PayeParamPerso parametrePersoPourCode(String code) {
		String valeur = editingContext().valeur("perso." + code);
		return valeur == null ? null : new PayeParamPerso(valeur);
	}

	/** indice x valeur annuelle du point du mois */
	public BigDecimal calculTraitementIndicielAnnuel(int indice, EOPayeMois mois) {
		return mois.valeurPoint().multiply(BigDecimal.valueOf(indice));
	}

	public void ajouterRemuneration(EOPayeCode code, BigDecimal montant) {
		resultats().setObjectForKey(montant, code.code());
	}

	/** Ajoute le montant, arrondi au centime, au brut du mois de la preparation, et les heures aux siennes */
	public void mettreAJourPrepa(double montant, double nbHeures) {
		EOPayePrepa preparation = preparation();
		preparation.setPayeBssmois(preparation.payeBssmois().add(arrondir(new BigDecimal(montant))));
		preparation.setNbHeures(preparation.nbHeures().add(BigDecimal.valueOf(nbHeures)));
	}
}
