/*
 * Turns Base64 text or a byte stream produced by Encrypter back into plain data. It uses one
 * lazily created DES/CBC cipher with PKCS5 padding, the key from Key and a fixed IV. Both decrypt
 * methods share that cipher, and after a failed final block they swap in a fresh one built from
 * the stored key so that the next call starts clean.
 */
package com.syralin.encryption;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;

public class Decrypter {
	Cipher dcipher;
	private SecretKey key;
	private static Decrypter decrypter;

	private Decrypter() {}
	
	/**
	 * Synchronized so that concurrent first callers build only one instance; a key-file or
	 * cipher-setup failure propagates as IOException and leaves the field null, so the next call
	 * tries again.
	 */
	public static synchronized Decrypter getInstance() throws IOException{
		if(decrypter==null){
			decrypter=new Decrypter(Key.getSecretKey());
		}
		return decrypter;
	}

	Decrypter(SecretKey key) throws IOException {	
		this.key = key;
		// Create an 8-byte initialization vector
		byte[] iv = new byte[] { (byte) 0x8E, 0x12, 0x39, (byte) 0x9C, 0x07, 0x72, 0x6F, 0x5A };
		AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
		
		try {
			dcipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			dcipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
		}
		catch (Exception exp) {
			throw new IOException("Exception ocurred during decrypter instantiation", exp);
		}
	}
	
	// Decrypts the input stream into the output stream, then closes the output stream
	public void decrypt(InputStream in, OutputStream out) throws IOException {
		CipherInputStream cis = new CipherInputStream(in, dcipher);
		int numRead=0;
		byte[] buf = new byte[1024];
		try {
			while ((numRead = cis.read(buf)) >= 0) {
				out.write(buf, 0, numRead);
			}
		} catch (IOException e) {
			// a failed final block leaves the cipher unreset: start a fresh one
			dcipher = new Decrypter(key).dcipher;
			throw e;
		}
		out.close();
	}
	
	public String decrypt(String data) throws IOException {
		String decrypted = null;
		try {
			byte[] dec = Base64.decodeBase64(data);
			
			// doFinal returns the cipher to its initialized state, so each call decrypts
			// independently from the same IV; decoded input whose length is not a multiple of 8
			// raises IllegalBlockSizeException.
			byte[] utf8 = dcipher.doFinal(dec);

			// Decode using utf-8
			decrypted = new String(utf8, "UTF8");
		} catch (BadPaddingException e) {
			// the failed final block leaves the cipher unreset: start a fresh one
			dcipher = new Decrypter(key).dcipher;
			throw new IOException("Exception ocurred during decryption", e);
		} catch (IllegalBlockSizeException e) {
			throw new IOException("Exception ocurred during decryption", e);
		} catch (UnsupportedEncodingException e) {
			System.out.println("Exception ocurred during decryption" + e);
		}
		
		return decrypted;
		
	}
}
