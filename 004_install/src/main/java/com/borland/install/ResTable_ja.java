/*
 * The Japanese installer messages: 37 entries in ResIndex order, with entry n translating entry n
 * of ResTable. Japanese text is written directly, so the compiler's source encoding must match the
 * file's. Many error texts and labels are in Japanese, while the findJVM and resetJDKPath log
 * lines, bntOk and several makeJDKConfig errors keep their English text.
 */
package com.borland.install;

import com.borland.util.StringArrayResourceBundle;

// **************************************************************************
//      ResTable_ja.java
// **************************************************************************

public class ResTable_ja extends StringArrayResourceBundle
{
  /**
   * Fills the inherited strings array on each construction.
   */
  public ResTable_ja()
  {
	// MissingLicenseMsg breaks its two sentences with \n. Entry 18 is a full sentence here and
	// entry 15 a second one, so each of AbortPanel's two labels shows a complete sentence.
	// ErrCannotRename keeps {0} before {1}: with a and b it formats as 名前 a を b に変更できません.
	strings = new String[]{
/*ENT_RESETJDK                  >>>*/   "Entering resetJDKPath...",
/*ENT_JVM                       >>>*/   "Entering findJVM...",
/*MissingLicenseMsg             >>>*/   "ライセンス情報ファイルが見つかりません。\nライセンスについては印刷された情報を参照してください。",
/*AbotPanelCreate               >>>*/   "Creating Abort Panel",
/*ErrTargetDirDoesnExists       >>>*/   "エラー: ディレクトリ {0} は存在しません。{1} のコピーは中止されました",
/*JBuilderConfigHeader          >>>*/   "JBuilder configuration parameters",
/*PanelIsDisplayed              >>>*/   "Panel displayed",
/*JVM_NOT_OK                    >>>*/   "findJVM: JVM is NOT ok",
/*FND_JVM                       >>>*/   "findJVM: JVM ",
/*AcceptLicense                 >>>*/   "ライセンス契約に同意します",
/*TOOLS_ADD_COMMENT             >>>*/   "# tools.jar を追加",
/*ErrCopyGenericError           >>>*/   "ファイルのコピーエラー: ",
/*ErrDestFileExists             >>>*/   "コピー先に \"{0}\" は既に存在します",
/*LeavingJVM                    >>>*/   "Leaving findJVM...",
/*JDK_PATH_COMMENT              >>>*/   "# JDK へのパスの設定",
/*MsgJBuilderNotFound2          >>>*/   "setup.html の手順に従って、正しい方法で JBuilder をインストールしてください",
/*JBLicenseTitle                >>>*/   "JBuilder ライセンス契約",
/*CANT_FIND_JAVAC               >>>*/   "resetJDKPath: cannot find javac in JDK !",
/*MsgJBuilderNotFound1          >>>*/   "正しいバージョンの JBuilder Foundation が見つかりません。",
/*DBG_CreateLicensePanel        >>>*/   "Creating License agreement panel",
/*ErrSourceFileDoesntExists     >>>*/   "ソースファイル \"{0}\" は存在しません。リネームは中止されました。",
/*JVM_OK                        >>>*/   "findJVM: JVM is ok",
/*RUN_WBUND_JVM                 >>>*/   "findJVM: Running with a bundled JVM",
/*SAVE_JB_INST_INFO             >>>*/   "Saving JBuilder install info: ",
/*bntOk                         >>>*/   "Ok",
/*ErrWrongVersion               >>>*/   "コンフィギュレーションエラー",
/*ErrCannotStartChmod           >>>*/   "Cannot start chmod process",
/*LEAVE_RESETJDK                >>>*/   "Leaving resetJDKPath...",
/*FIND_JVM                      >>>*/   "findJVM: testing evironment",
/*JB_HOME_NULL                  >>>*/   "Error: (makeJDKConfig) JBUILDER_HOME is null !",
/*ErrCopyOrigFileDoesnExist     >>>*/   "エラー: ファイル {0} が存在しません",
/*ERR_CANT_FIND_INST_DIR        >>>*/   "エラー: インストールディレクトリが見つかりません",
/*NOT_SUPPORTED_OPERATING_SYSTEM >>>*/   "\"{0}\" はサポートされていない OS です。",
/*JDK_DIR_NULL                  >>>*/   "Error: (makeJDKConfig) JDK_DIR is null !",
/*ERR_SET_FIL_ATTR              >>>*/   "chModFromListFile: error setting file attributes !",
/*ERR_NOVER_IN_MANIFEST         >>>*/   "JBuilder バージョンチェック: バージョン情報が manifest に見つかりません",
/*ErrCannotRename               >>>*/   "名前 {0} を {1} に変更できません"
	};
  }
}
