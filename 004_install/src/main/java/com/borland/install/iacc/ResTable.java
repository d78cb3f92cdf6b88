/*
 * Message table without a locale suffix, built as a StringArrayResourceBundle whose strings array
 * is filled in the constructor. The position of each string in the array is its ResIndex key, as
 * the index comments show.
 */
package com.borland.install.iacc;

import com.borland.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle
{
  public ResTable()
  {
    // The order is the contract. Entry 12 must stay the text for ResIndex key 12, so new strings
    // go only at the end and none may be removed. Entries 4 and 13 share a text but are separate
    // keys.
    strings = new String[]
    {
      /* 0*/ "Error creating the launchers ",
      /* 1*/ "Licensing Information",
      /* 2*/ "Error: (makeJDKConfig) JBUILDER_HOME is null !",
      /* 3*/ "datastore Explorer Server icon",
      /* 4*/ "Renaming files",
      /* 5*/ "jdbc Explorer icon",
      /* 6*/ "JDatastore launchers",
      /* 7*/ "Writing the jdk.config file",
      /* 8*/ "JBuilder",
      /* 9*/ "JDataStore Server",
      /*10*/ "Error: (makeJDKConfig) JDK_DIR is null !",
      /*11*/ "datastore Server icon",
      /*12*/ "JBuilder launchers",
      /*13*/ "Renaming files",
      /*14*/ "JDatastore launchers",
      /*15*/ "JDBC Explorer",
      /*16*/ "Copying textfiles",
      /*17*/ "Setting access rights",
      /*18*/ "Error: got a null UnixDesktopMenu (KDEJBuilderIcons)",
      /*19*/ "Stating renaming action",
      /*20*/ "JBUILDER_HOME set to: ",
      /*21*/ "JBuilder launchers",
      /*22*/ "Error: got a null UnixDesktopMenu (KDEJDatastoreIcons)",
      /*23*/ "JDataStore Explorer",
      /*24*/ "Cannot rename : ",
      /*25*/ "Text file conversions"
    };
  }
}
