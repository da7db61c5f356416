// Exemple qui tient le role du serveur de paye hote : il charge les rubriques par leur nom de classe et les calcule sur un bulletin.
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Properties;

import org.cocktail.papaye.server.calcul.CalculRubrique;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayeMois;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayePeriode;
import org.cocktail.papaye.server.metier.jefy_paye.EOPayePrepa;

/**
 * java -cp target/classes PayeCalcul FICHIER CLASSE [CLASSE...]
 */
public class PayeCalcul {

	/** Le dictionnaire que le serveur donne aux rubriques : la periode et un bulletin en preparation */
	public static NSDictionary contexte(EOEditingContext ec) throws Exception {
		String moisTraitement = ec.valeur("periode.moisTraitement");
		EOPayePeriode periode = new EOPayePeriode(EOPayeMois.rechercherMois(ec, ec.valeur("periode.mois")),
				moisTraitement == null ? null : EOPayeMois.rechercherMois(ec, moisTraitement));
		String bssmois = ec.valeur("preparation.bssmois");
		NSMutableDictionary dico = new NSMutableDictionary();
		dico.setObjectForKey(ec, "editingContext");
		dico.setObjectForKey(periode, "periode");
		dico.setObjectForKey(new EOPayePrepa(bssmois == null ? BigDecimal.ZERO : new BigDecimal(bssmois)), "preparation");
		return dico;
	}

	/** Charge la rubrique par son nom de classe, la calcule et rend ses resultats */
	public static NSDictionary calculer(String nomClasse, NSDictionary contexte) throws Exception {
		CalculRubrique rubrique = (CalculRubrique)Class.forName(nomClasse).getDeclaredConstructor().newInstance();
		rubrique.calculer(contexte);
		return rubrique.resultats();
	}

	public static void main(String[] args) throws Exception {
		Properties donnees = new Properties();
		try (FileInputStream fichier = new FileInputStream(args[0])) {
			donnees.load(fichier);
		}
		String classe = "PayeCalcul";
		try {
			NSDictionary contexte = contexte(new EOEditingContext(donnees));
			for (int i = 1; i < args.length; i++) {
				classe = args[i];
				for (Map.Entry<Object, Object> resultat : calculer(classe, contexte).entrySet())
					System.out.println(classe + " " + resultat.getKey() + " = " + resultat.getValue());
			}
			EOPayePrepa preparation = (EOPayePrepa)contexte.objectForKey("preparation");
			System.out.println("preparation payeBssmois = " + preparation.payeBssmois());
			System.out.println("preparation nbHeures = " + preparation.nbHeures());
		}
		catch (Exception e) {
			System.err.println(classe + " : " + e.getMessage());
			System.exit(1);
		}
	}
}
