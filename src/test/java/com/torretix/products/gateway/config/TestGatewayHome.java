package com.torretix.products.gateway.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import com.torretix.products.gateway.util.Constants;

/**
 * A copy of the shipped gateway home in the folder that GATEWAY_HOME names for the tests
 * (target/test-gateway-home, set by the surefire configuration).
 */
class TestGatewayHome {

	static File home() {
		return new File(System.getenv(Constants.GATEWAY_HOME_KEY));
	}

	static File configFile(String name) {
		return new File(home(), "config" + File.separator + name);
	}

	static File shadowDir() {
		return new File(home(), "shadow");
	}

	/**
	 * Replaces the copy with the shipped files, its RootShadowDirPath pointing at its own shadow
	 * folder.
	 */
	static void copyShipped() throws IOException {
		File[] old = new File(home(), "config").listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		configFile("").mkdirs();
		shadowDir().mkdirs();
		File[] shipped = new File("gateway-home", "config").listFiles();
		for (int i = 0; i < shipped.length; i++) {
			Files.copy(shipped[i].toPath(), configFile(shipped[i].getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		setProperty("gateway-config.properties", "RootShadowDirPath",
				shadowDir().getAbsolutePath());
	}

	/**
	 * Sets a property in a properties file of the copy; a null value removes it.
	 */
	static void setProperty(String fileName, String key, String value) throws IOException {
		Properties props = new Properties();
		FileInputStream in = new FileInputStream(configFile(fileName));
		props.load(in);
		in.close();
		if (value == null) {
			props.remove(key);
		} else {
			props.setProperty(key, value);
		}
		FileOutputStream out = new FileOutputStream(configFile(fileName));
		props.store(out, null);
		out.close();
	}

	static void setGatewayProperty(String key, String value) throws IOException {
		setProperty("gateway-config.properties", key, value);
	}

	static File write(File file, String text) throws IOException {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
		return file;
	}
}
