/*
 * Checks that Utils.currDir() names the JVM working directory given by the user.dir property, as
 * an absolute path to an existing directory.
 */
package com.miderix.jmeter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void currDirIsTheExistingWorkingDirectory() {
		File dir = new File(Utils.currDir());
		assertEquals(new File(System.getProperty("user.dir")).getAbsoluteFile(), dir);
		assertTrue(dir.isAbsolute() && dir.isDirectory());
	}
}
