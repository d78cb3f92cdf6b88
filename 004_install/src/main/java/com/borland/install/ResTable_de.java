/*
 * The German installer messages: 37 entries in the same order as ResTable, with entry n
 * translating entry n there. Umlauts are written as Unicode escapes, such as the one for ü. The
 * Java compiler turns these into characters before compiling, so the file reads the same under any
 * source encoding.
 */
package com.borland.install;

import com.borland.util.StringArrayResourceBundle;

// **************************************************************************
//      ResTable_de.java
// **************************************************************************

public class ResTable_de extends StringArrayResourceBundle
{
  /**
   * Fills the inherited strings array on each construction. Unlike the English, French, Spanish
   * and Japanese tables, MissingLicenseMsg here is a single literal with no line break.
   */
  public ResTable_de()
  {
	// The JBuilder-not-found halves split the German sentence after "Informationen über" in entry
	// 18, and entry 15 continues with "die korrekte Installation". Entries with {0} or {1} keep
	// the numbered placeholders of the English text, so the same arguments fill them. In
	// ErrCannotRename, {0} is the name being renamed and {1} the new one, as in "{0} kann nicht zu
	// {1} umbenannt werden". In ErrTargetDirDoesnExists, {0} is the directory and {1} the item
	// being copied.
	strings = new String[]{
/*ENT_RESETJDK                  >>>*/   "Start von resetJDKPath...",
/*ENT_JVM                       >>>*/   "Start von findJVM...",
/*MissingLicenseMsg             >>>*/   "Die Lizenzinformationen konnten nicht gefunden werden. Ziehen Sie wegen der Lizenzbestimmungen die gedruckte Dokumentation zu Rate.",
/*AbotPanelCreate               >>>*/   "Erzeugen des Bereichs f\u00fcr Abbruch",
/*ErrTargetDirDoesnExists       >>>*/   "Fehler: Verzeichnis {0} existiert nicht. Kopieren von {1} wird abgebrochen!",
/*JBuilderConfigHeader          >>>*/   "JBuilder - Konfigurationsparameter",
/*PanelIsDisplayed              >>>*/   "Angezeigter Bereich",
/*JVM_NOT_OK                    >>>*/   "findJVM: JVM ist nicht in Ordnung",
/*FND_JVM                       >>>*/   "findJVM: JVM ",
/*AcceptLicense                 >>>*/   "Ich bin mit diesen Lizenzbedingungen einverstanden",
/*TOOLS_ADD_COMMENT             >>>*/   "# Hinzuf\u00fcgen von tools.jar",
/*ErrCopyGenericError           >>>*/   "Fehler beim Kopieren von Dateien: ",
/*ErrDestFileExists             >>>*/   "Zieldatei \"{0}\" gibt es bereits",
/*LeavingJVM                    >>>*/   "Verlassen von findJVM...",
/*JDK_PATH_COMMENT              >>>*/   "# Setzen des Pfades fuer das JDK",
/*MsgJBuilderNotFound2          >>>*/   "die korrekte Installation von JBuilder finden Sie in setup.html.",
/*JBLicenseTitle                >>>*/   "JBuilder - Lizenzvereinbarung",
/*CANT_FIND_JAVAC               >>>*/   "resetJDKPath: javac kann in JDK nicht gefunden werden!",
/*MsgJBuilderNotFound1          >>>*/   "Die richtige Version von JBuilder Foundation konnte nicht gefunden werden. Informationen \u00fcber",
/*DBG_CreateLicensePanel        >>>*/   "Erzeugen des Bereichs f\u00fcr Lizenzvereinbarung",
/*ErrSourceFileDoesntExists     >>>*/   "Die Quelldatei  \"{0}\" existiert nicht. Das Umbenennen wird abgebrochen",
/*JVM_OK                        >>>*/   "findJVM: JVM ist in Ordnung",
/*RUN_WBUND_JVM                 >>>*/   "findJVM: Ausf\u00fchrung mit geb\u00fcndelter JVM",
/*SAVE_JB_INST_INFO             >>>*/   "Speichern der Installationsinformationen von JBuilder: ",
/*bntOk                         >>>*/   "OK",
/*ErrWrongVersion               >>>*/   "Konfigurationsfehler",
/*ErrCannotStartChmod           >>>*/   "chmod-Prozess kann nicht gestartet werden",
/*LEAVE_RESETJDK                >>>*/   "Verlassen von resetJDKPath...",
/*FIND_JVM                      >>>*/   "findJVM: Testen der Umgebung",
/*JB_HOME_NULL                  >>>*/   "Fehler: (makeJDKConfig) JBUILDER_HOME ist null",
/*ErrCopyOrigFileDoesnExist     >>>*/   "Fehler: Datei {0} existiert nicht!",
/*ERR_CANT_FIND_INST_DIR        >>>*/   "Das Installationsverzeichnis kann nicht gefunden werden",
/*NOT_SUPPORTED_OPERATING_SYSTEM >>>*/   "\"{0}\" ist kein unterst\u00fctztes Betriebssystem.",
/*JDK_DIR_NULL                  >>>*/   "Fehler: (makeJDKConfig) JDK_DIR ist null !",
/*ERR_SET_FIL_ATTR              >>>*/   "chModFromListFile: Fehler beim Setzen der Dateiattribute!",
/*ERR_NOVER_IN_MANIFEST         >>>*/   "JBuilder-Versionspr\u00fcfung: Keine Versionsinfo im Manifest",
/*ErrCannotRename               >>>*/   "{0} kann nicht zu {1} umbenannt werden"
	};
  }
}
