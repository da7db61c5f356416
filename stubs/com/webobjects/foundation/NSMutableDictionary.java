// Remplacant d'une classe du serveur de paye hote : le dictionnaire que l'on remplit.
package com.webobjects.foundation;

public class NSMutableDictionary extends NSDictionary {

	public void setObjectForKey(Object valeur, Object cle) {
		put(cle, valeur);
	}
}
