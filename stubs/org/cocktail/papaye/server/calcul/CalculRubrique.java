// Remplacant d'une classe du serveur de paye hote : la base de toutes les rubriques qu'il charge par leur nom de classe.
package org.cocktail.papaye.server.calcul;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.cocktail.papaye.server.metier.jefy_paye.EOPayePeriode;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayePrepa;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public abstract class CalculRubrique {

	private NSDictionary dictionnaire;
	private NSMutableDictionary resultats;

	/** Garde le dictionnaire du serveur et part de resultats vides */
	public NSDictionary calculer(NSDictionary dico) throws Exception {
		dictionnaire = dico;
		resultats = new NSMutableDictionary();
		return resultats;
	}

	public NSMutableDictionary resultats() {
		return resultats;
	}

	public EOEditingContext editingContext() {
		return (EOEditingContext)dictionnaire.objectForKey("editingContext");
	}

	public EOPayePeriode periode() {
		return (EOPayePeriode)dictionnaire.objectForKey("periode");
	}

	public EOPayePrepa preparation() {
		return (EOPayePrepa)dictionnaire.objectForKey("preparation");
	}

	/** null quand le parametre est absent */
	public PayeParam parametrePourCode(String code) {
		String valeur = editingContext().valeur("param." + code);
		return valeur == null ? null : new PayeParam(valeur);
	}

	public String nomClasse() {
		return getClass().getName();
	}

	/** arrondi au centime, le demi vers le haut */
	protected BigDecimal arrondir(BigDecimal montant) {
		return montant.setScale(2, RoundingMode.HALF_UP);
	}
}
