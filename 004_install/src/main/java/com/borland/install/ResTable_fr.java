/*
 * The French installer messages: 37 entries in ResIndex order, with entry n translating entry n of
 * ResTable. Accented letters are written directly, so the compiler's source encoding must match
 * the file's. Entries holding {0} or {1} double every apostrophe, as in "n''existe", while texts
 * without placeholders, such as "JVM n'est pas ok", use single ones.
 */
package com.borland.install;

import com.borland.util.StringArrayResourceBundle;

// **************************************************************************
//      ResTable_fr.java
// **************************************************************************

public class ResTable_fr extends StringArrayResourceBundle
{
  /**
   * Fills the inherited strings array on each construction.
   */
  public ResTable_fr()
  {
	// For NOT_SUPPORTED_OPERATING_SYSTEM with the name abc, MessageFormat yields abc in quotes
	// followed by " n'est pas un système d'exploitation supporté.": each doubled apostrophe
	// becomes one. The not-found halves split after "Veuillez vous reporter au fichier" in entry
	// 18, and entry 15 continues with "setup.html pour les instructions".
	// ErrSourceFileDoesntExists doubles both "n''existe" and "L''opération" for the same reason.
	strings = new String[]{
/*ENT_RESETJDK                  >>>*/   "Entrée de resetJDKPath...",
/*ENT_JVM                       >>>*/   "Entrée de findJVM...",
/*MissingLicenseMsg             >>>*/   "Impossible de trouver les informations de licence. Veuillez consulter\n" +
                                          "la documentation imprimée pour les conditions de licence.",
/*AbotPanelCreate               >>>*/   "Création du panneau Abandon",
/*ErrTargetDirDoesnExists       >>>*/   "Erreur : le répertoire {0} n''existe pas. Copie de {1} abandonnée !",
/*JBuilderConfigHeader          >>>*/   "Paramètres de configuration JBuilder",
/*PanelIsDisplayed              >>>*/   "Panneau affiché",
/*JVM_NOT_OK                    >>>*/   "findJVM : JVM n'est pas ok",
/*FND_JVM                       >>>*/   "findJVM : JVM ",
/*AcceptLicense                 >>>*/   "J'accepte les conditions de licence",
/*TOOLS_ADD_COMMENT             >>>*/   "# Ajouter les tools.jar",
/*ErrCopyGenericError           >>>*/   "Erreur de copie de fichiers :",
/*ErrDestFileExists             >>>*/   "Le fichier destination \"{0}\" existe déjà",
/*LeavingJVM                    >>>*/   "Sortie de findJVM...",
/*JDK_PATH_COMMENT              >>>*/   "# Définir le chemin pour le JDK",
/*MsgJBuilderNotFound2          >>>*/   "setup.html pour les instructions sur la façon de configurer correctement JBuilder.",
/*JBLicenseTitle                >>>*/   "Contrat de licence JBuilder",
/*CANT_FIND_JAVAC               >>>*/   "resetJDKPath : javac introuvable dans le JDK !",
/*MsgJBuilderNotFound1          >>>*/   "La version correcte de JBuilder Fondation est introuvable. Veuillez vous reporter au fichier",
/*DBG_CreateLicensePanel        >>>*/   "Création du panneau Contrat de licence",
/*ErrSourceFileDoesntExists     >>>*/   "Le fichier source \"{0}\" n''existe pas. L''opération pour renommer a été abandonnée.",
/*JVM_OK                        >>>*/   "findJVM: JVM est ok",
/*RUN_WBUND_JVM                 >>>*/   "findJVM : exécution avec une JVM associée",
/*SAVE_JB_INST_INFO             >>>*/   "Sauvegarde des informations d'installation JBuilder : ",
/*bntOk                         >>>*/   "Ok",
/*ErrWrongVersion               >>>*/   "Erreur de configuration",
/*ErrCannotStartChmod           >>>*/   "Impossible de démarrer le processus chmod",
/*LEAVE_RESETJDK                >>>*/   "Sortie de resetJDKPath...",
/*FIND_JVM                      >>>*/   "findJVM : test de l'environnement",
/*JB_HOME_NULL                  >>>*/   "Erreur : (makeJDKConfig) JBUILDER_HOME est nul !",
/*ErrCopyOrigFileDoesnExist     >>>*/   "Erreur : le fichier {0} n''existe pas !",
/*ERR_CANT_FIND_INST_DIR        >>>*/   "Erreur : impossible de trouver le répertoire d'installation",
/*NOT_SUPPORTED_OPERATING_SYSTEM >>>*/   "\"{0}\" n''est pas un système d''exploitation supporté.",
/*JDK_DIR_NULL                  >>>*/   "Error: (makeJDKConfig) JDK_DIR est nul !",
/*ERR_SET_FIL_ATTR              >>>*/   "chModFromListFile : erreur de paramétrage d'attributs de fichier !",
/*ERR_NOVER_IN_MANIFEST         >>>*/   "Vérification de version JBuilder : aucune information de version dans le manifest",
/*ErrCannotRename               >>>*/   "Impossible de renommer {0} en {1}"
	};
  }
}
