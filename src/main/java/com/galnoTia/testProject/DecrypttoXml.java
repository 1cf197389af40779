/*
 * Command-line tool that reads an encrypted project file named by the first argument, decrypts it
 * through the shared Decrypter, and writes the plain text beside it under the same name with
 * ".xml" appended.
 */
package com.galnoTia.testProject;

import com.syralin.encryption.Decrypter;
import com.syralin.util.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class DecrypttoXml {
	public static void main(String[] args) {
		// Decrypt the nhp file into an xml file
		if (args.length < 1) {
			System.out.println("The syntax is com.galnoTia.testProject <filename>");
		} else {		
			String myFileName = args[0];
			System.out.println("Reading the SyraLin project file: " + myFileName);
			String xml = null;
			if (myFileName != null) {
				// A missing input file, an unreadable key file or a bad ciphertext all arrive here
				// as IOException and end the run with exit status 1, before any output file is
				// created.
				try {					
					// read the encryped nhp file
					String encrypted_xml = FileUtil.read(myFileName);
					// decrypt the file contents
					xml = Decrypter.getInstance().decrypt(encrypted_xml);
				} catch (IOException e1) {
					e1.printStackTrace();
					System.exit(1);
				}			
				
				Writer output = null;
				String outFileName = myFileName + ".xml";
				System.out.println("Extracting the xml project file is: " + outFileName);
				File myFile = new File(outFileName);
				try {
					output = new BufferedWriter(new FileWriter(myFile));
					output.write(xml);
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}				
			}
		}
	}
}
