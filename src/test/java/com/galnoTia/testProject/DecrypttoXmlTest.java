/*
 * Tests the DecrypttoXml command-line entry point. The first test encrypts XML into a temporary
 * .nhp file, runs main on it and expects the same text in a file at that path with ".xml"
 * appended. The second runs the class in a child JVM on a missing file and expects exit status 1
 * and no output file. The third captures the usage line printed when no argument is given.
 */
package com.galnoTia.testProject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syralin.encryption.Encrypter;
import com.syralin.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DecrypttoXmlTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void decryptsNhpFileIntoXmlBesideIt() throws Exception {
		// Tabs, newlines and quotes in the text show that the written file matches the input
		// exactly, whitespace included.
		String xml = "<project name=\"demo\">\n\t<element id=\"1\"/>\n</project>\n";
		String nhp = new File(folder.getRoot(), "demo.nhp").getPath();
		FileUtil.save(nhp, Encrypter.getInstance().encrypt(xml));

		DecrypttoXml.main(new String[] { nhp });

		assertEquals(xml, FileUtil.read(nhp + ".xml"));
	}

	@Test
	public void missingFileFailsWithoutWritingXml() throws Exception {
		String nhp = new File(folder.getRoot(), "missing.nhp").getPath();
		// Uses the java executable of the running JVM, so the child gets the same runtime and
		// class path as the test.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process run = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), DecrypttoXml.class.getName(), nhp)
				.redirectErrorStream(true).start();
		// Drains the merged output so the child cannot block on a full pipe before waitFor returns
		// its exit status.
		run.getInputStream().readAllBytes();

		assertEquals(1, run.waitFor());
		assertFalse(new File(nhp + ".xml").exists());
	}

	@Test
	public void printsUsageWithoutArgument() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes sure the usage line reaches the buffer before it is compared.
		System.setOut(new PrintStream(printed, true));
		try {
			DecrypttoXml.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("The syntax is com.galnoTia.testProject <filename>" + System.lineSeparator(), printed.toString());
	}
}
