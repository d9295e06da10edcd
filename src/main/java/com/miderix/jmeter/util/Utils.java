/*
 * Returns the JVM's current working directory, read from the user.dir property.
 */
package com.miderix.jmeter.util;

import java.io.File;

public class Utils {
	public static String currDir() {
		File file = new File(System.getProperty("user.dir"));
		return file.toString();
	}
}
