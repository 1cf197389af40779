/*
 * Static helpers for creating, writing, reading, listing and deleting files by path. Relative
 * paths resolve against the working directory, except in readAsByteArray and getAbsolutePath,
 * which look names up through the system class loader.
 */
package com.syralin.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class FileUtil {
	private FileUtil() {
	}

	private static final ClassLoader CLASS_LOADER = ClassLoader.getSystemClassLoader();

	/**
	 * Acts only when the file is missing, so an existing file is returned untouched; mkdirs
	 * failures are not checked, and createNewFile then throws.
	 */
	private static File createFile(String filepath) throws IOException {
		File file = new File(filepath);
		if (!file.exists()) {
			// paths without a separator have no parent directory to create
			int separatorIndex = filepath.lastIndexOf(File.separator);
			// With a slash separator, "a/b/c.txt" gives index 3 and creates "a/b"; "c.txt" or
			// "/c.txt" gives -1 or 0, leaving nothing to create.
			String dirPath = separatorIndex > 0 ? filepath.substring(0, separatorIndex) : "";
			if (dirPath != null && !"".equals(dirPath)) {
				new File(dirPath).mkdirs();
			}
			file.createNewFile();
		}
		return file;
	}

	public static void save(String filepath, String data) throws IOException {
		BufferedWriter out = null;

		File file = createFile(filepath);
		// FileWriter truncates existing content and encodes with the platform default charset.
		FileWriter filewriter = new FileWriter(file);

		try {
			out = new BufferedWriter(filewriter);
			out.write(data);
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	public static void save(String filepath, byte[] data) throws IOException {
		FileOutputStream fos = null;

		createFile(filepath);

		try {
			fos = new FileOutputStream(filepath);
			fos.write(data);
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

	public static String read(String filepath) throws IOException {
		File file = new File(filepath);
		if (!file.exists()) {
			throw new FileNotFoundException("File: " + filepath + ", doesn't exist.");
		}

		StringBuilder contents = new StringBuilder();

		FileReader freader = new FileReader(file);
		BufferedReader input = new BufferedReader(freader);
		try {
			String line = null; 
			// readLine drops each terminator and one line.separator is appended instead, so
			// "a\r\nb" becomes "a", separator, "b", separator; an empty file yields "".
			while ((line = input.readLine()) != null) {
				contents.append(line);
				contents.append(System.getProperty("line.separator"));
			}
		} finally {
			if (input != null) {
				input.close();
			}
		}

		return contents.toString();
	}

	public static byte[] readAsByteArray(String filepath) throws IOException {
		URL fileUrl = CLASS_LOADER.getResource(filepath);
		if (fileUrl == null) {
			throw new FileNotFoundException("File: " + filepath + ", doesn't exist.");
		}
		File file;
		try {
			// Only resources that are plain files work, since jar entries have no file URI; a
			// malformed URI falls back to the raw URL path.
			file = new File(fileUrl.toURI());
		} catch (URISyntaxException e) {
			file = new File(fileUrl.getPath());
		}
		if (!file.exists()) {
			throw new FileNotFoundException("File: " + filepath + ", doesn't exist.");
		}

		// The int cast requires a file under 2 GB; the loop repeats because one read may return
		// fewer bytes than requested.
		int size = (int) file.length();
		byte[] bytes = new byte[size];
		DataInputStream dis = new DataInputStream(new FileInputStream(file));
		int read = 0;
		int numRead = 0;
		while (read < bytes.length && (numRead = dis.read(bytes, read, bytes.length - read)) >= 0) {
			read = read + numRead;
		}
		dis.close();
		return bytes;
	}
	
	public static byte[] obtainByteData(String filename) throws IOException        
    {
        File f = new File(filename);
        FileInputStream inputStream = new FileInputStream(f);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);

        int readBytes;
        // read returns -1 at end of file, ending the loop, and the output buffer grows past its
        // initial 1024 bytes as needed.
        byte[] bytes = new byte[512];

        // Read the file contents in bytes
        // Read bytes should be greater than 0.
        while ((readBytes = inputStream.read(bytes)) > 0)
        {
            // Write all the read bytes to Byte array
            outputStream.write(bytes, 0, readBytes);
        }

        byte[] byteData = outputStream.toByteArray(); 

        // Close all the streams
        inputStream.close();
        outputStream.close();

        return byteData;
    }

	public static String getAbsolutePath(String filename) {
		return new File(URI.create(CLASS_LOADER.getResource(filename).toString())).getAbsolutePath();
	}

	/**
	 * Does nothing for a missing path and discards both the delete result and any
	 * SecurityException, so callers cannot tell whether removal happened.
	 */
	public static void delete(String fileName) {
		try {
			File target = new File(fileName);
			if (!target.exists())
				return;
			target.delete();
		} catch (SecurityException ex) {
		}
	}

	public static String[] readAllFiles(String dirPath) throws FileNotFoundException {

		File dir = new File(dirPath);
		if (!dir.exists()) {
			throw new FileNotFoundException("Directory: " + dirPath + ", doesn't exist.");
		}
		// Returns bare entry names, not full paths; for an existing plain file, list returns null.
		return dir.list();
	}

	/**
	 * Deletes the water profile file with the given name (the water profile
	 * suffix is appended).
	 * 
	 * @param fileName
	 * @return true if the file was deleted
	 * @throws FileNotFoundException
	 */
	public static Boolean deleteWaterProfile(String fileName) throws FileNotFoundException {
		// The suffix is always appended, so "tap.h2o" targets "tap.h2o.h2o".
		File file = new File(fileName + Config.WATER_PROFILE_SUFFIX);
		return file.delete();

	}

	/**
	 * @param filePath
	 * @return true If exists else false
	 */
	public static boolean checkIfExists(String filePath) {
		boolean isExists = true;
		File file = new File(filePath);
		if (!file.exists()) {
			isExists = false;
		}

		return isExists;
	}
}
