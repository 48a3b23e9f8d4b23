package com.torretix.products.gateway.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Maps a locale, such as "ja_JP", to its charset name, such as "Shift_JIS". The table is read
 * from locale=charset lines in the file LOCALE_CHARSET_FILE_NAME of the config folder.
 */
public class LocaleToCharsetMap extends Properties {

	public static final String LOCALE_CHARSET_FILE_NAME = "locale-charset-map.properties";

	private static LocaleToCharsetMap instance = null;

	private LocaleToCharsetMap() {
	}

	public static synchronized LocaleToCharsetMap getInstance() {
		if (instance == null) {
			instance = new LocaleToCharsetMap();
		}
		return instance;
	}

	/**
	 * Replaces the table with the file's entries. A missing file throws FileNotFoundException
	 * and keeps the table as it was.
	 */
	public synchronized void load(String configDir) throws IOException {
		FileInputStream stream = new FileInputStream(new File(configDir,
				LOCALE_CHARSET_FILE_NAME));
		try {
			clear();
			load(stream);
		} finally {
			stream.close();
		}
	}
}
