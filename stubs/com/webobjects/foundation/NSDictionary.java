// Remplacant d'une classe du serveur de paye hote : un dictionnaire qui garde l'ordre d'insertion.
package com.webobjects.foundation;

import java.util.LinkedHashMap;

public class NSDictionary extends LinkedHashMap<Object, Object> {

	public Object objectForKey(Object cle) {
		return get(cle);
	}
}
