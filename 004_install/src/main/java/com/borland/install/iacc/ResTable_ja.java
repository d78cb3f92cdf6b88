/*
 * Japanese message table, chosen for Japanese locales by the _ja suffix. It holds 26 entries in
 * ResTable order so that ResIndex keys keep working, and all Japanese text is written as Unicode
 * escapes to keep the source ASCII.
 */
package com.borland.install.iacc;

import com.borland.util.StringArrayResourceBundle;

public class ResTable_ja extends StringArrayResourceBundle
{
  public ResTable_ja()
  {
    // Some entries, such as 3, 17 and 19, are English text, and Japanese users see those strings
    // as written. Entries that a caller joins to a value keep their trailing separator, such as
    // entry 20.
    strings = new String[]
    {
      /* 0*/ "Cannot rename : ",
      /* 1*/ "\u30E9\u30A4\u30BB\u30F3\u30B9\u60C5\u5831",
      /* 2*/ "Cannot rename :",
      /* 3*/ "datastore Explorer Server icon",
      /* 4*/ "\u30D5\u30A1\u30A4\u30EB\u540D\u306E\u5909\u66F4\u4E2D",
      /* 5*/ "jdbc Explorer icon",
      /* 6*/ "JDataStore \u30E9\u30A6\u30F3\u30C1\u30E3",
      /* 7*/ "jdk.config \u306E\u66F8\u304D\u8FBC\u307F\u4E2D",
      /* 8*/ "JBuilder",
      /* 9*/ "JDataStore \u30B5\u30FC\u30D0\u30FC",
      /*10*/ "Cannot rename :",
      /*11*/ "datastore Server icon",
      /*12*/ "JBuilder \u30E9\u30A6\u30F3\u30C1\u30E3",
      /*13*/ "\u30D5\u30A1\u30A4\u30EB\u540D\u306E\u5909\u66F4\u4E2D",
      /*14*/ "JDataStore \u30E9\u30A6\u30F3\u30C1\u30E3",
      /*15*/ "JDBC \u30A8\u30AF\u30B9\u30D7\u30ED\u30FC\u30E9",
      /*16*/ "\u30C6\u30AD\u30B9\u30C8\u30D5\u30A1\u30A4\u30EB\u306E\u30B3\u30D4\u30FC\u4E2D",
      /*17*/ "Setting access rights",
      /*18*/ "Cannot rename :",
      /*19*/ "Stating renaming action",
      /*20*/ "JBUILDER_HOME set to: ",
      /*21*/ "JBuilder \u30E9\u30A6\u30F3\u30C1\u30E3",
      /*22*/ "Cannot rename :",
      /*23*/ "JDataStore \u30A8\u30AF\u30B9\u30D7\u30ED\u30FC\u30E9",
      /*24*/ "Cannot rename : ",
      /*25*/ "\u30C6\u30AD\u30B9\u30C8\u30D5\u30A1\u30A4\u30EB\u5909\u63DB"
    };
  }
}
