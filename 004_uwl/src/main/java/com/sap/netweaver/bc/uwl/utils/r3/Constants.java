package com.sap.netweaver.bc.uwl.utils.r3;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines constants for transactions in this package
 */
public class Constants {

  /**
   * Data types
   */
  public static final String DATATYPE_STRING         = "C";
  /**
   * These one-letter codes are compared by exact string, so case matters: "I" and "b" are distinct
   * integer codes, as are "X" and "y".
   */
  public static final String DATATYPE_DIGITSTRING    = "N";
  public static final String DATATYPE_DATE           = "D";
  public static final String DATATYPE_TIME           = "T";
  public static final String DATATYPE_BYTESEQUENCE   = "X";
  public static final String DATATYPE_BYTESEQUENCE1  = "y";
  public static final String DATATYPE_INTEGER        = "I";
  public static final String DATATYPE_INTEGER1       = "b";
  public static final String DATATYPE_INTEGER2       = "s";
  public static final String DATATYPE_PACKEDNUM      = "P";
  public static final String DATATYPE_FLOAT          = "F";
  public static final String DATATYPE_CHARSTRING     = "g";
  public static final String DATATYPE_OBJECT         = "o";
  /**
   * Char form of DATATYPE_OBJECT for switch or charAt comparisons; keep it equal to the string
   * constant's only character.
   */
  public static final char   DATATYPE_OBJECT_CHAR    = 'o';

  /**
   * Names of backend function modules passed to ITransaction.executeFunction; they must match the
   * backend names exactly.
   */
  public static final String FM_USERNAME_GET = "USER_NAME_GET"; // $NON-NLS-1$
  public static final String FM_CURRSYSTIME_GET = "MSS_GET_SY_DATE_TIME"; // $NON-NLS-1$ get current system time
  public static final String FM_CHECK_CLASS_EXISTENCE = "RPY_EXISTENCE_CHECK_CLAS";
  public static final String FM_CHECK_TX_EXISTENCE = "RPY_EXISTENCE_CHECK_TRAN";

  /**
   * Maximum user name length; longer names must be cut or rejected before they are sent to the
   * backend.
   */
  public static final int USER_NAME_LENGTH = 12;

  /**
   * Maps backend time zone codes to Java time zone IDs. Several codes share one ID, for example
   * AUSACT, AUSNSW, AUSTAS and AUSVIC all map to Australia/Sydney, so the mapping cannot be
   * reversed. A code missing from the map yields null from get, and callers must supply their own
   * fallback. The map is a plain HashMap filled once in the static initializer, so it must not be
   * changed after class loading if it is read from several threads. Keys are case-sensitive, and a
   * repeated put with the same key would silently replace the earlier value.
   */
  static final Map SAP_TZ_MAP = new HashMap();
  static {
    SAP_TZ_MAP.put("AFGHAN", "Asia/Kabul");
    SAP_TZ_MAP.put("ALA", "America/Anchorage");
    SAP_TZ_MAP.put("ALAW", "America/Adak");
    SAP_TZ_MAP.put("AST", "America/Halifax");
    SAP_TZ_MAP.put("AUSACT", "Australia/Sydney");
    SAP_TZ_MAP.put("AUSLHI", "Australia/Lord_Howe");
    SAP_TZ_MAP.put("AUSNSW", "Australia/Sydney");
    SAP_TZ_MAP.put("AUSNT", "Australia/Darwin");
    SAP_TZ_MAP.put("AUSQLD", "Australia/Brisbane");
    SAP_TZ_MAP.put("AUSSA", "Australia/Adelaide");
    SAP_TZ_MAP.put("AUSTAS", "Australia/Sydney");
    SAP_TZ_MAP.put("AUSVIC", "Australia/Sydney");
    SAP_TZ_MAP.put("AUSWA", "Australia/Perth");
    SAP_TZ_MAP.put("AZOREN", "Atlantic/Azores");
    SAP_TZ_MAP.put("BRAZIL", "America/Sao_Paulo");
    SAP_TZ_MAP.put("BRZLAN", "America/Noronha");
    SAP_TZ_MAP.put("BRZLEA", "America/Sao_Paulo");
    SAP_TZ_MAP.put("BRZLWE", "America/Cuiaba");
    SAP_TZ_MAP.put("CAT", "Africa/Blantyre");
    SAP_TZ_MAP.put("CET", "Europe/Budapest");
    SAP_TZ_MAP.put("CHILE", "America/Santiago");
    SAP_TZ_MAP.put("CHILEE", "America/Mexico_City");
    SAP_TZ_MAP.put("CST", "America/Chicago");
    SAP_TZ_MAP.put("CSTNO", "America/Regina");
    SAP_TZ_MAP.put("CYPRUS", "Europe/Athens");
    SAP_TZ_MAP.put("EET", "Europe/Sofia");
    SAP_TZ_MAP.put("EGYPT", "Africa/Cairo");
    SAP_TZ_MAP.put("EST", "America/New_York");
    SAP_TZ_MAP.put("ESTNO", "America/Indianapolis");
    // The trailing underscore is part of the key and keeps it apart from EST above.
    SAP_TZ_MAP.put("EST_", "America/Montreal");
    SAP_TZ_MAP.put("FLKLND", "America/Santiago");
    SAP_TZ_MAP.put("GMTUK", "Europe/London");
    SAP_TZ_MAP.put("GST", "America/Godthab");
    SAP_TZ_MAP.put("GSTE", "America/Scoresbysund");
    SAP_TZ_MAP.put("GSTW", "America/Thule");
    SAP_TZ_MAP.put("HAW", "Pacific/Honolulu");
    SAP_TZ_MAP.put("INDIA", "Asia/Calcutta");
    SAP_TZ_MAP.put("IRAN", "Asia/Tehran");
    SAP_TZ_MAP.put("IRAQ", "Asia/Baghdad");
    SAP_TZ_MAP.put("ISRAEL", "Asia/Jerusalem");
    SAP_TZ_MAP.put("JAPAN", "Asia/Tokyo");
    SAP_TZ_MAP.put("JORDAN", "Asia/Amman");
    SAP_TZ_MAP.put("LBANON", "Asia/Beirut");
    SAP_TZ_MAP.put("MST", "America/Denver");
    SAP_TZ_MAP.put("MSTNO", "America/Phoenix");
    SAP_TZ_MAP.put("NEPAL", "Asia/Katmandu");
    SAP_TZ_MAP.put("NFDL", "America/St_Johns");
    SAP_TZ_MAP.put("NORFLK", "Pacific/Norfolk");
    SAP_TZ_MAP.put("NST", "America/St_Johns");
    SAP_TZ_MAP.put("NZCHA", "Pacific/Chatham");
    SAP_TZ_MAP.put("NZST", "Pacific/Auckland");
    SAP_TZ_MAP.put("PARAGY", "America/Asuncion");
    SAP_TZ_MAP.put("PIERRE", "America/Miquelon");
    SAP_TZ_MAP.put("PST", "America/Los_Angeles");
    SAP_TZ_MAP.put("RUS03", "Europe/Moscow");
    SAP_TZ_MAP.put("RUS04", "Europe/Samara");
    SAP_TZ_MAP.put("RUS05", "Asia/Yekaterinburg");
    SAP_TZ_MAP.put("RUS06", "Asia/Novosibirsk");
    SAP_TZ_MAP.put("RUS07", "Asia/Krasnoyarsk");
    SAP_TZ_MAP.put("RUS08", "Asia/Irkutsk");
    SAP_TZ_MAP.put("RUS09", "Asia/Yakutsk");
    SAP_TZ_MAP.put("RUS10", "Asia/Vladivostok");
    SAP_TZ_MAP.put("RUS11", "Asia/Magadan");
    SAP_TZ_MAP.put("RUS12", "Asia/Kamchatka");
    SAP_TZ_MAP.put("RUS13", "Pacific/Enderbury");
    SAP_TZ_MAP.put("RUS14", "Pacific/Kiritimati");
    SAP_TZ_MAP.put("SYRIA", "Asia/Damascus");
    SAP_TZ_MAP.put("UK", "Europe/London");
    SAP_TZ_MAP.put("WAT", "Africa/Bangui");
    SAP_TZ_MAP.put("WDFT", "Europe/Berlin");
    SAP_TZ_MAP.put("WET", "Europe/London");
    // The UTC offset keys name whole hours except UTC+53 and UTC+63, which map to zones with
    // half-hour offsets; each offset key gets one fixed zone.
    SAP_TZ_MAP.put("UTC", "UTC");
    SAP_TZ_MAP.put("UTC+1", "Africa/Bangui");
    SAP_TZ_MAP.put("UTC+10", "Pacific/Saipan");
    SAP_TZ_MAP.put("UTC+11", "Pacific/Ponape");
    SAP_TZ_MAP.put("UTC+12", "Pacific/Wallis");
    SAP_TZ_MAP.put("UTC+13", "Pacific/Tongatapu");
    SAP_TZ_MAP.put("UTC+14", "Pacific/Kiritimati");
    SAP_TZ_MAP.put("UTC+2", "Africa/Johannesburg");
    SAP_TZ_MAP.put("UTC+3", "Africa/Nairobi");
    SAP_TZ_MAP.put("UTC+4", "Asia/Dubai");
    SAP_TZ_MAP.put("UTC+5", "Indian/Maldives");
    // Same target as INDIA, so two codes resolve to one Java zone.
    SAP_TZ_MAP.put("UTC+53", "Asia/Calcutta");
    SAP_TZ_MAP.put("UTC+6", "Antarctica/Mawson");
    SAP_TZ_MAP.put("UTC+63", "Indian/Cocos");
    SAP_TZ_MAP.put("UTC+7", "Asia/Bangkok");
    SAP_TZ_MAP.put("UTC+8", "Asia/Hong_Kong");
    SAP_TZ_MAP.put("UTC+9", "Asia/Tokyo");
    SAP_TZ_MAP.put("UTC-1", "Atlantic/Cape_Verde");
    SAP_TZ_MAP.put("UTC-10", "Pacific/Tahiti");
    SAP_TZ_MAP.put("UTC-11", "Pacific/Pago_Pago");
    SAP_TZ_MAP.put("UTC-2", "Atlantic/South_Georgia");
    SAP_TZ_MAP.put("UTC-3", "America/Buenos_Aires");
    SAP_TZ_MAP.put("UTC-4", "America/Aruba");
    SAP_TZ_MAP.put("UTC-5", "America/Rio_Branco");
    SAP_TZ_MAP.put("UTC-6", "America/Belize");
    SAP_TZ_MAP.put("UTC-7", "America/Dawson_Creek");
    SAP_TZ_MAP.put("UTC-8", "Pacific/Pitcairn");
    SAP_TZ_MAP.put("UTC-9", "Pacific/Gambier");
  }

  /**
   * Maps Java locale strings, in the form Locale.toString gives such as "de_DE_EURO", to
   * single-character backend language keys. Lookup is by exact string, so a locale with a variant
   * not listed here, or a different separator or case, finds nothing and get returns null. Every
   * listed region of a language maps to the same key as the bare language, except Chinese, where
   * zh_HK and zh_TW share a key different from zh and zh_CN. Callers that want a language-only
   * fallback must strip the country and variant themselves and look up again. Like the time zone
   * map, this HashMap is filled once at class load and must stay read-only afterwards for
   * concurrent readers.
   */
  static final Map SAP_LANGU_MAP = new HashMap();
  static {
    SAP_LANGU_MAP.put("en", "E"); //English
    SAP_LANGU_MAP.put("en_US", "E"); //English (US)
    SAP_LANGU_MAP.put("ar", "A"); //Arabic
    SAP_LANGU_MAP.put("ar_AE", "A"); //Arabic (United Arab Emirates)
    SAP_LANGU_MAP.put("ar_BH", "A"); //Arabic (Bahrain)
    SAP_LANGU_MAP.put("ar_DZ", "A"); //Arabic (Algeria)
    SAP_LANGU_MAP.put("ar_EG", "A"); //Arabic (Egypt)
    SAP_LANGU_MAP.put("ar_IQ", "A"); //Arabic (Iraq)
    SAP_LANGU_MAP.put("ar_JO", "A"); //Arabic (Jordan)
    SAP_LANGU_MAP.put("ar_KW", "A"); //Arabic (Kuwait)
    SAP_LANGU_MAP.put("ar_LB", "A"); //Arabic (Lebanon)
    SAP_LANGU_MAP.put("ar_LY", "A"); //Arabic (Libya)
    SAP_LANGU_MAP.put("ar_MA", "A"); //Arabic (Morocco)
    SAP_LANGU_MAP.put("ar_OM", "A"); //Arabic (Oman)
    SAP_LANGU_MAP.put("ar_QA", "A"); //Arabic (Qatar)
    SAP_LANGU_MAP.put("ar_SA", "A"); //Arabic (Saudi Arabia)
    SAP_LANGU_MAP.put("ar_SD", "A"); //Arabic (Sudan)
    SAP_LANGU_MAP.put("ar_SY", "A"); //Arabic (Syria)
    SAP_LANGU_MAP.put("ar_TN", "A"); //Arabic (Tunisia)
    SAP_LANGU_MAP.put("ar_YE", "A"); //Arabic (Yemen)
    // Some keys are non-ASCII characters given as Unicode escapes; keep them as escapes so the
    // source encoding cannot alter them.
    SAP_LANGU_MAP.put("be", "\uB8E5");
    SAP_LANGU_MAP.put("be_BY", "\uB8E5");
    SAP_LANGU_MAP.put("bg", "W"); //Bulgarian
    SAP_LANGU_MAP.put("bg_BG", "W"); //Bulgarian (Bulgaria)
    SAP_LANGU_MAP.put("ca", "c"); //Catalan
    SAP_LANGU_MAP.put("ca_ES", "c"); //Catalan (Spain)
    SAP_LANGU_MAP.put("ca_ES_EURO", "c"); //Catalan (Spain,Euro)
    SAP_LANGU_MAP.put("cs", "C"); //Czech
    SAP_LANGU_MAP.put("cs_CZ", "C"); //Czech (Czech Republic)
    SAP_LANGU_MAP.put("da", "K"); //Danish
    SAP_LANGU_MAP.put("da_DK", "K"); //Danish (Denmark)
    SAP_LANGU_MAP.put("de", "D"); //German
    SAP_LANGU_MAP.put("de_AT", "D"); //German (Austria)
    SAP_LANGU_MAP.put("de_AT_EURO", "D"); //German (Austria,Euro)
    SAP_LANGU_MAP.put("de_CH", "D"); //German (Switzerland)
    SAP_LANGU_MAP.put("de_DE", "D"); //German (Germany)
    SAP_LANGU_MAP.put("de_DE_EURO", "D"); //German (Germany,Euro)
    SAP_LANGU_MAP.put("de_LU", "D"); //German (Luxembourg)
    SAP_LANGU_MAP.put("de_LU_EURO", "D"); //German (Luxembourg,Euro)
    SAP_LANGU_MAP.put("el", "G"); //Greek
    SAP_LANGU_MAP.put("el_GR", "G"); //Greek (Greece)
    SAP_LANGU_MAP.put("en_AU", "E"); //English (Australia)
    SAP_LANGU_MAP.put("en_CA", "E"); //English (Canada)
    SAP_LANGU_MAP.put("en_GB", "E"); //English (United Kingdom)
    SAP_LANGU_MAP.put("en_IE", "E"); //English (Ireland)
    SAP_LANGU_MAP.put("en_IE_EURO", "E"); //English (Ireland,Euro)
    SAP_LANGU_MAP.put("en_IN", "E"); //English (India)
    SAP_LANGU_MAP.put("en_NZ", "E"); //English (New Zealand)
    SAP_LANGU_MAP.put("en_ZA", "E"); //English (South Africa)
    SAP_LANGU_MAP.put("es", "S"); //Spanish
    SAP_LANGU_MAP.put("es_AR", "S"); //Spanish (Argentina)
    SAP_LANGU_MAP.put("es_BO", "S"); //Spanish (Bolivia)
    SAP_LANGU_MAP.put("es_CL", "S"); //Spanish (Chile)
    SAP_LANGU_MAP.put("es_CO", "S"); //Spanish (Colombia)
    SAP_LANGU_MAP.put("es_CR", "S"); //Spanish (Costa Rica)
    SAP_LANGU_MAP.put("es_DO", "S"); //Spanish (Dominican Republic)
    SAP_LANGU_MAP.put("es_EC", "S"); //Spanish (Ecuador)
    SAP_LANGU_MAP.put("es_ES", "S"); //Spanish (Spain)
    SAP_LANGU_MAP.put("es_ES_EURO", "S"); //Spanish (Spain,Euro)
    SAP_LANGU_MAP.put("es_GT", "S"); //Spanish (Guatemala)
    SAP_LANGU_MAP.put("es_HN", "S"); //Spanish (Honduras)
    SAP_LANGU_MAP.put("es_MX", "S"); //Spanish (Mexico)
    SAP_LANGU_MAP.put("es_NI", "S"); //Spanish (Nicaragua)
    SAP_LANGU_MAP.put("es_PA", "S"); //Spanish (Panama)
    SAP_LANGU_MAP.put("es_PE", "S"); //Spanish (Peru)
    SAP_LANGU_MAP.put("es_PR", "S"); //Spanish (Puerto Rico)
    SAP_LANGU_MAP.put("es_PY", "S"); //Spanish (Paraguay)
    SAP_LANGU_MAP.put("es_SV", "S"); //Spanish (El Salvador)
    SAP_LANGU_MAP.put("es_UY", "S"); //Spanish (Uruguay)
    SAP_LANGU_MAP.put("es_VE", "S"); //Spanish (Venezuela)
    SAP_LANGU_MAP.put("et", "9"); //Estonian
    SAP_LANGU_MAP.put("et_EE", "9"); //Estonian (Estonia)
    SAP_LANGU_MAP.put("fi", "U"); //Finnish
    SAP_LANGU_MAP.put("fi_FI", "U"); //Finnish (Finland)
    SAP_LANGU_MAP.put("fi_FI_EURO", "U"); //Finnish (Finland,Euro)
    SAP_LANGU_MAP.put("fr", "F"); //French
    SAP_LANGU_MAP.put("fr_BE", "F"); //French (Belgium)
    SAP_LANGU_MAP.put("fr_BE_EURO", "F"); //French (Belgium,Euro)
    SAP_LANGU_MAP.put("fr_CA", "F"); //French (Canada)
    SAP_LANGU_MAP.put("fr_CH", "F"); //French (Switzerland)
    SAP_LANGU_MAP.put("fr_FR", "F"); //French (France)
    SAP_LANGU_MAP.put("fr_FR_EURO", "F"); //French (France,Euro)
    SAP_LANGU_MAP.put("fr_LU", "F"); //French (Luxembourg)
    SAP_LANGU_MAP.put("fr_LU_EURO", "F"); //French (Luxembourg,Euro)
    SAP_LANGU_MAP.put("hi_IN", "\uBB29");
    SAP_LANGU_MAP.put("hr", "6"); //Croatian
    SAP_LANGU_MAP.put("hr_HR", "6"); //Croatian (Croatia)
    SAP_LANGU_MAP.put("hu", "H"); //Hungarian
    SAP_LANGU_MAP.put("hu_HU", "H"); //Hungarian (Hungary)
    SAP_LANGU_MAP.put("is", "b"); //Icelandic
    SAP_LANGU_MAP.put("is_IS", "b"); //Icelandic (Iceland)
    SAP_LANGU_MAP.put("it", "I"); //Italian
    SAP_LANGU_MAP.put("it_CH", "I"); //Italian (Switzerland)
    SAP_LANGU_MAP.put("it_IT", "I"); //Italian (Italy)
    SAP_LANGU_MAP.put("it_IT_EURO", "I"); //Italian (Italy,Euro)
    // Java's legacy code "iw" is used here, so a lookup with the newer "he" form finds nothing.
    SAP_LANGU_MAP.put("iw", "B"); //Hebrew
    SAP_LANGU_MAP.put("iw_IL", "B"); //Hebrew (Israel)
    SAP_LANGU_MAP.put("ja", "J"); //Japanese
    SAP_LANGU_MAP.put("ja_JP", "J"); //Japanese (Japan)
    SAP_LANGU_MAP.put("ko", "3"); //Korean
    SAP_LANGU_MAP.put("ko_KR", "3"); //Korean (South Korea)
    SAP_LANGU_MAP.put("lt", "X"); //Lithuanian
    SAP_LANGU_MAP.put("lt_LT", "X"); //Lithuanian (Lithuania)
    SAP_LANGU_MAP.put("lv", "Y"); //Latvian
    SAP_LANGU_MAP.put("lv_LV", "Y"); //Latvian (Latvia)
    SAP_LANGU_MAP.put("mk", "\uBD0B");
    SAP_LANGU_MAP.put("mk_MK", "\uBD0B");
    SAP_LANGU_MAP.put("nl", "N"); //Dutch
    SAP_LANGU_MAP.put("nl_BE", "N"); //Dutch (Belgium)
    SAP_LANGU_MAP.put("nl_BE_EURO", "N"); //Dutch (Belgium,Euro)
    SAP_LANGU_MAP.put("nl_NL", "N"); //Dutch (Netherlands)
    SAP_LANGU_MAP.put("nl_NL_EURO", "N"); //Dutch (Netherlands,Euro)
    SAP_LANGU_MAP.put("no", "O"); //Norwegian
    SAP_LANGU_MAP.put("no_NO", "O"); //Norwegian (Norway)
    SAP_LANGU_MAP.put("no_NO_NY", "O"); //Norwegian (Norway,Nynorsk)
    SAP_LANGU_MAP.put("pl", "L"); //Polish
    SAP_LANGU_MAP.put("pl_PL", "L"); //Polish (Poland)
    SAP_LANGU_MAP.put("pt", "P"); //Portuguese
    SAP_LANGU_MAP.put("pt_BR", "P"); //Portuguese (Brazil)
    SAP_LANGU_MAP.put("pt_PT", "P"); //Portuguese (Portugal)
    SAP_LANGU_MAP.put("pt_PT_EURO", "P"); //Portuguese (Portugal,Euro)
    SAP_LANGU_MAP.put("ro", "4"); //Romanian
    SAP_LANGU_MAP.put("ro_RO", "4"); //Romanian (Romania)
    SAP_LANGU_MAP.put("ru", "R"); //Russian
    SAP_LANGU_MAP.put("ru_RU", "R"); //Russian (Russia)
    SAP_LANGU_MAP.put("sh", "d"); //Serbo-Croatian
    SAP_LANGU_MAP.put("sh_YU", "d"); //Serbo-Croatian (Yugoslavia)
    SAP_LANGU_MAP.put("sk", "Q"); //Slovak
    SAP_LANGU_MAP.put("sk_SK", "Q"); //Slovak (Slovakia)
    SAP_LANGU_MAP.put("sl", "5"); //Slovenian
    SAP_LANGU_MAP.put("sl_SI", "5"); //Slovenian (Slovenia)
    SAP_LANGU_MAP.put("sq", "\uBF51");
    SAP_LANGU_MAP.put("sq_AL", "\uBF51");
    SAP_LANGU_MAP.put("sr", "0"); //Serbian
    SAP_LANGU_MAP.put("sr_YU", "0"); //Serbian (Yugoslavia)
    SAP_LANGU_MAP.put("sv", "V"); //Swedish
    SAP_LANGU_MAP.put("sv_SE", "V"); //Swedish (Sweden)
    SAP_LANGU_MAP.put("th", "2"); //Thai
    SAP_LANGU_MAP.put("th_TH", "2"); //Thai (Thailand)
    SAP_LANGU_MAP.put("th_TH_TH", "2"); //Thai (Thailand,TH)
    SAP_LANGU_MAP.put("tr", "T"); //Turkish
    SAP_LANGU_MAP.put("tr_TR", "T"); //Turkish (Turkey)
    SAP_LANGU_MAP.put("uk", "8"); //Ukrainian
    SAP_LANGU_MAP.put("uk_UA", "8"); //Ukrainian (Ukraine)
    SAP_LANGU_MAP.put("vi", "\uC069");
    SAP_LANGU_MAP.put("vi_VN", "\uC069");
    // Bare "zh" shares its key with zh_CN, not with zh_HK or zh_TW.
    SAP_LANGU_MAP.put("zh", "1"); //Chinese
    SAP_LANGU_MAP.put("zh_CN", "1"); //Chinese (China)
    SAP_LANGU_MAP.put("zh_HK", "M"); //Chinese (Hong Kong)
    SAP_LANGU_MAP.put("zh_TW", "M"); //Chinese (Taiwan)
  }

}
