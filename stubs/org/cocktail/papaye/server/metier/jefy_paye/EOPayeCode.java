// Remplacant d'une classe du serveur de paye hote : un code de paye (ligne code.CODE = libelle).
package org.cocktail.papaye.server.metier.jefy_paye;

import com.webobjects.eocontrol.EOEditingContext;

public class EOPayeCode {

	private String code;

	private EOPayeCode(String code) {
		this.code = code;
	}

	public static EOPayeCode rechercherCode(EOEditingContext ec, String code) throws Exception {
		if (ec.valeur("code." + code) == null)
			throw new Exception("Le code " + code + " n'est pas defini");
		return new EOPayeCode(code);
	}

	public String code() {
		return code;
	}
}
