// Remplacant d'une classe du serveur de paye hote : garde en memoire les lignes de sa base, lues d'un fichier de donnees.
package com.webobjects.eocontrol;

import java.util.Properties;

public class EOEditingContext {

	private Properties lignes;

	public EOEditingContext(Properties lignes) {
		this.lignes = lignes;
	}

	/** La valeur de la ligne, sans blancs autour ; null si la ligne est absente */
	public String valeur(String cle) {
		String valeur = lignes.getProperty(cle);
		return valeur == null ? null : valeur.trim();
	}
}
