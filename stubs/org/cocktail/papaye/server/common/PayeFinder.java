// Remplacant d'une classe du serveur de paye hote : les recherches dans sa base.
package org.cocktail.papaye.server.common;

import com.webobjects.eocontrol.EOEditingContext;

public class PayeFinder {

	/** L'indice majore de l'indice brut (ligne indice.BRUT) */
	public static Integer indiceMajore(EOEditingContext ec, String indiceBrut) throws Exception {
		String majore = ec.valeur("indice." + indiceBrut);
		if (majore == null)
			throw new Exception("L'indice brut " + indiceBrut + " n'a pas d'indice majore");
		return Integer.valueOf(majore);
	}
}
