/*
 * Central path and name constants, built once when the class loads from the user.home and
 * syralin.app.dir system properties. Per-user data lives under a syralin folder in the home
 * directory, while bundled configuration lives under conf in the application directory.
 */
package com.syralin.util;

import java.io.File;

public class Config {
	/**
	 * Each path below is concatenated from fields declared above it; static fields initialize in
	 * text order, and a simple-name reference to a later field would not compile.
	 */
	public static final String USER_HOME = System.getProperty("user.home");
	/**
	 * When syralin.app.dir is unset this is null, and every path derived from it then starts with
	 * the literal text null.
	 */
	public static final String SYRALIN_HOME = System.getProperty("syralin.app.dir");
	public static final String USER_SYRALIN_HOME = USER_HOME + File.separator + "syralin";
	public static final String USER_DOCUMENT = USER_HOME + File.separator + "My Documents";
	public static final String SYS_CONF_DIR = SYRALIN_HOME + File.separator + "conf";
	public static final String SYRALIN_TESTING_DIR = USER_SYRALIN_HOME + File.separator + "testing";

	public static final String SYS_WATER_PROFILES_DIR = SYS_CONF_DIR + File.separator + "water-profiles";
	public static final String USER_WATER_PROFILES_DIR = USER_SYRALIN_HOME + File.separator + "water-profiles";
	public static final String SYS_ELEMENTS_DIR = SYS_CONF_DIR + File.separator + "elements";
	public static final String USER_ELEMENTS_DIR = USER_SYRALIN_HOME + File.separator + "elements";
	public static final String DEFAULT_PROJECT_FOLDER = USER_SYRALIN_HOME + File.separator + "user-projects";
	public static final String SYS_SETTINGS_DIR = SYS_CONF_DIR + File.separator + "settings";
	public static final String DEFAULT_SETTINGS = SYS_CONF_DIR + File.separator + "settings" + File.separator
			+ "settings.xml";
	public static final String USER_PREFERENCES = USER_SYRALIN_HOME + File.separator + "settings" + File.separator
			+ "preferences.xml";
	public static final String EMAIL_SERVER_CONFIG = USER_SYRALIN_HOME + File.separator + "settings" + File.separator
			+ "mailserver.xml";

	public static final String RECENT_PROJECTS_DIR = USER_SYRALIN_HOME + File.separator + "settings";
	/**
	 * With user.home set to /home/u and a slash as separator, this resolves to
	 * /home/u/syralin/settings/recent-projects.xml.
	 */
	public static final String RECENT_PROJECTS_FILE = RECENT_PROJECTS_DIR + File.separator + "recent-projects.xml";
	public static final String REPORT_FILEPATH = USER_HOME + File.separator + "syralin-report.xls";
	public static final String HELP_FILE = SYS_SETTINGS_DIR + File.separator + "SyraLin Projection Application.pdf";
	public static final String APP_INFO_FILE_NAME = SYS_SETTINGS_DIR + File.separator + "app-info.xml";
	public static final String DUMMY_VERSION_FILE_NAME = SYS_SETTINGS_DIR + File.separator + "version.html";
	/**
	 * A bare file name with no directory part, unlike the paths above; ERROR_MESSAGE_FILE is the
	 * same.
	 */
	public static final String PROPERTIES_FILE_NAME = "app-settings.xml";
	// Name for NaCl profile (base profile)
	public static final String NACL_PROFILE_NAME = "NaCl";
	// Water profile suffix
	public static final String WATER_PROFILE_SUFFIX = ".h2o";
	// Water profile extension
	public static final String WATER_PROFILE_EXTENSION = "h2o";
	// Extension for the SyraLin projection file
	public static final String PROJECT_EXTN = "nhp";

	// Name of the text file for about box
	public static final String ABOUT_US_TEXT_FILE = SYS_SETTINGS_DIR + File.separator + "aboutus.txt";
	
	// Name of the error message properties file
	public static final String ERROR_MESSAGE_FILE = "errormessage.properties";

	/**
	 * Holds the name of the temporary-directory system property, not a directory path.
	 */
	public static final String TEMP_FOLDER = "java.io.tmpdir";
	public static final int BUFFER_SIZE = 2048;
	public static final String UPDATER_APP_NAME = "updater.exe";
}
