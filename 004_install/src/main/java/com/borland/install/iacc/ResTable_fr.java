/*
 * French message table, picked for French locales by the _fr suffix. It mirrors ResTable entry for
 * entry so that ResIndex keys line up, and accented letters are written as Unicode escapes to keep
 * the file ASCII.
 */
package com.borland.install.iacc;

import com.borland.util.StringArrayResourceBundle;

public class ResTable_fr extends StringArrayResourceBundle
{
  public ResTable_fr()
  {
    // Entry 8 keeps the product name as it is. Each trailing space or trailing ": " is part of a
    // prefix that callers join directly with a value, as with entry 20 and the JBUILDER_HOME path.
    strings = new String[]
    {
      /* 0*/ "Erreur lors de la cr\u00E9ation des lanceurs ",
      /* 1*/ "Information de licence",
      /* 2*/ "Erreur : (makeJDKConfig) JBUILDER_HOME est nul !",
      /* 3*/ "Ic\u00F4ne Serveur explorateur Datastore",
      /* 4*/ "Renommer les fichiers",
      /* 5*/ "Ic\u00F4ne explorateur jdbc",
      /* 6*/ "Lanceurs JDatastore",
      /* 7*/ "Cr\u00E9ation du fichier jdk.config",
      /* 8*/ "JBuilder",
      /* 9*/ "Serveur JDataStore",
      /*10*/ "Erreur : (makeJDKConfig) JDK_DIR est nul !",
      /*11*/ "Ic\u00F4ne serveur Datastore",
      /*12*/ "Lanceurs JBuilder",
      /*13*/ "Renommer les fichiers",
      /*14*/ "Lanceurs JDatastore",
      /*15*/ "Explorateur JDBC",
      /*16*/ "Copie des fichiers texte",
      /*17*/ "Configuration des droits d'acc\u00E8s",
      /*18*/ "Erreur : re\u00E7u un UnixDesktopMenu (KDEJBuilderIcons) nul",
      /*19*/ "Action de renommer l'\u00E9tat",
      /*20*/ "JBUILDER_HOME d\u00E9fini \u00E0 : ",
      /*21*/ "Lanceurs JBuilder",
      /*22*/ "Erreur : re\u00E7u un UnixDesktopMenu (KDEJDatastoreIcons) nul",
      /*23*/ "Explorateur JDataStore",
      /*24*/ "Impossible de renommer : ",
      /*25*/ "Conversions de fichier texte"
    };
  }
}
