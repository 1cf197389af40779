/*
 * Tests FileUtil against a JUnit temporary folder that is created fresh for each test. The tests
 * check text and byte saves, including the creation of missing parent folders, and not-found
 * errors for missing files and folders. They also cover folder listing, deletion of plain files
 * and water profiles, existence checks, and reading a class-path resource either by name or
 * through its absolute path.
 */
package com.syralin.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {
	/**
	 * The spaces in the resource name check that such names still resolve on the class path.
	 */
	private static final String RESOURCE = "file util resource.txt";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	@Test
	public void savesAndReadsTextAndBytes() throws Exception {
		// Neither "new" nor "dir" exists yet, so save must create both folders.
		String text = path("new" + File.separator + "dir" + File.separator + "a.txt");
		FileUtil.save(text, "one\ntwo");
		String sep = System.lineSeparator();
		// read gives back each line followed by the platform separator, so "one\ntwo" becomes
		// "one", sep, "two", sep.
		assertEquals("one" + sep + "two" + sep, FileUtil.read(text));

		// Zero, 0xFF and a newline byte would be changed by any text conversion, so they show the
		// bytes are stored untouched.
		byte[] data = { 0, 1, (byte) 0xFF, '\n', 42 };
		String bytes = path("other" + File.separator + "b.bin");
		FileUtil.save(bytes, data);
		assertArrayEquals(data, FileUtil.obtainByteData(bytes));
	}

	@Test
	public void missingFileOrFolderIsNotFound() {
		assertThrows(FileNotFoundException.class, () -> FileUtil.read(path("missing.txt")));
		assertThrows(FileNotFoundException.class, () -> FileUtil.readAllFiles(path("missing")));
	}

	@Test
	public void listsDeletesAndChecksFiles() throws Exception {
		FileUtil.save(path("a.txt"), "a");
		FileUtil.save(path("x" + Config.WATER_PROFILE_SUFFIX), "water");
		String[] names = FileUtil.readAllFiles(folder.getRoot().getPath());
		Arrays.sort(names);
		// The expected name "x.h2o" pins the value of WATER_PROFILE_SUFFIX to ".h2o".
		assertArrayEquals(new String[] { "a.txt", "x.h2o" }, names);

		// deleteWaterProfile takes the path without its suffix and returns true once the file is
		// removed.
		assertTrue(FileUtil.deleteWaterProfile(path("x")));
		assertFalse(FileUtil.checkIfExists(path("x.h2o")));

		assertTrue(FileUtil.checkIfExists(path("a.txt")));
		FileUtil.delete(path("a.txt"));
		assertFalse(FileUtil.checkIfExists(path("a.txt")));
	}

	@Test
	public void readsClassPathResource() throws Exception {
		byte[] expected = "a small class-path resource\n".getBytes("UTF-8");
		assertArrayEquals(expected, FileUtil.readAsByteArray(RESOURCE));
		// getAbsolutePath turns the resource name into a file path that obtainByteData can read,
		// giving the same bytes as the direct read.
		assertArrayEquals(expected, FileUtil.obtainByteData(FileUtil.getAbsolutePath(RESOURCE)));
	}
}
