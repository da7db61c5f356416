// Remplacant d'une classe du serveur de paye hote : une cotisation a un taux sur une assiette.
package org.cocktail.papaye.server.calcul.cotisation;

import java.math.BigDecimal;

import org.cocktail.papaye.server.calcul.CalculRubrique;
import org.cocktail.papaye.server.modele.jefy_paye.PayeParam;

public abstract class CalculCotisationSimple extends CalculRubrique {

	private static final String PLAFOND_SS = "PLAFMSSS";

	/** assiette = montant x taux d'assiette / 100 ; cotisation = assiette x taux / 100 */
	public void effectuerCalcul(String codeTaux, String codeAssiette, BigDecimal montant) throws Exception {
		enregistrer(assiette(codeAssiette, montant), parametreObligatoire(codeTaux).pparTaux());
	}

	protected BigDecimal assiette(String codeAssiette, BigDecimal montant) throws Exception {
		return arrondir(montant.multiply(parametreObligatoire(codeAssiette).pparTaux()).movePointLeft(2));
	}

	/** Range l'assiette et la cotisation (assiette x taux / 100) dans les resultats */
	protected void enregistrer(BigDecimal assiette, BigDecimal taux) {
		resultats().setObjectForKey(assiette, "assiette");
		resultats().setObjectForKey(arrondir(assiette.multiply(taux).movePointLeft(2)), "montant");
	}

	/** Le plafond mensuel de la securite sociale */
	protected BigDecimal plafondSS() throws Exception {
		return parametreObligatoire(PLAFOND_SS).pparMontant();
	}

	/** Le parametre, qui doit exister et avoir une valeur */
	protected PayeParam parametreObligatoire(String code) throws Exception {
		PayeParam param = parametrePourCode(code);
		if (param == null || param.pparMontant() == null)
			throw new Exception("Pour la classe : " + nomClasse() + ", le parametre " + code + " n'est pas defini");
		return param;
	}
}
