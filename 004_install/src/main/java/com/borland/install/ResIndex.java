/*
 * Integer keys for the installer's message strings, passed to Res.getString. Each value equals the
 * position of the entry labelled with that constant's name in ResTable and in each of its language
 * tables. The values run from 0 to 36, so every table holds 37 strings. A new key needs the next
 * free number and an entry at that same position in every table.
 */
package com.borland.install;

// **************************************************************************
//      ResIndex.java
// **************************************************************************
public class ResIndex {
public final static int ENT_RESETJDK                  = 0;
public final static int ENT_JVM                       = 1;
public final static int MissingLicenseMsg             = 2;
public final static int AbotPanelCreate               = 3;
public final static int ErrTargetDirDoesnExists       = 4;
public final static int JBuilderConfigHeader          = 5;
public final static int PanelIsDisplayed              = 6;
public final static int JVM_NOT_OK                    = 7;
public final static int FND_JVM                       = 8;
public final static int AcceptLicense                 = 9;
public final static int TOOLS_ADD_COMMENT             = 10;
public final static int ErrCopyGenericError           = 11;
public final static int ErrDestFileExists             = 12;
public final static int LeavingJVM                    = 13;
public final static int JDK_PATH_COMMENT              = 14;
/**
 * This second half of AbortPanel's message has a lower number than the first half at 18.
 * AbortPanel still shows entry 18 above entry 15, so the numbers need not follow reading order.
 */
public final static int MsgJBuilderNotFound2          = 15;
public final static int JBLicenseTitle                = 16;
public final static int CANT_FIND_JAVAC               = 17;
public final static int MsgJBuilderNotFound1          = 18;
public final static int DBG_CreateLicensePanel        = 19;
public final static int ErrSourceFileDoesntExists     = 20;
public final static int JVM_OK                        = 21;
public final static int RUN_WBUND_JVM                 = 22;
public final static int SAVE_JB_INST_INFO             = 23;
public final static int bntOk                         = 24;
public final static int ErrWrongVersion               = 25;
public final static int ErrCannotStartChmod           = 26;
public final static int LEAVE_RESETJDK                = 27;
public final static int FIND_JVM                      = 28;
public final static int JB_HOME_NULL                  = 29;
public final static int ErrCopyOrigFileDoesnExist     = 30;
public final static int ERR_CANT_FIND_INST_DIR        = 31;
/**
 * Its text holds a {0} that UnsupportedOSException fills with the OS name.
 */
public final static int NOT_SUPPORTED_OPERATING_SYSTEM = 32;
public final static int JDK_DIR_NULL                  = 33;
public final static int ERR_SET_FIL_ATTR              = 34;
public final static int ERR_NOVER_IN_MANIFEST         = 35;
public final static int ErrCannotRename               = 36;
}
