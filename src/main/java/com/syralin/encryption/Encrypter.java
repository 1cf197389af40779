/*
 * Mirror of Decrypter: it encrypts strings to Base64 text, or copies a stream through the cipher,
 * using the same algorithm, key source and fixed IV so that Decrypter can reverse the output. The
 * single cipher is created once by getInstance.
 */
package com.syralin.encryption;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;

public class Encrypter {
	Cipher ecipher;
	private static Encrypter encrypter;

	private Encrypter() {}
	
	public static synchronized Encrypter getInstance() throws IOException{
		if(encrypter==null){
			encrypter=new Encrypter(Key.getSecretKey());
		}
		return encrypter;
	}

	private Encrypter(SecretKey key) throws IOException {
		// 8-byte initialization vector
		byte[] iv = new byte[] { (byte) 0x8E, 0x12, 0x39, (byte) 0x9C, 0x07, 0x72, 0x6F, 0x5A };
		AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
		
		try {
			ecipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			ecipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
		} catch (Exception exp) {
			throw new IOException("Exception ocurred during encrypter instantiation.", exp);
		}
	}

	public void encrypt(InputStream in, OutputStream out) throws IOException {
		OutputStream cos = new CipherOutputStream(out, ecipher);
		byte[] buf = new byte[1024];
		int numRead = 0;
		while ((numRead = in.read(buf)) >= 0) {
			cos.write(buf, 0, numRead);
		}
		// Closing the cipher stream writes the final padded block and also closes out; without it
		// the last block of ciphertext is never written.
		cos.close();
	}
	
	public String encrypt(String data) {
		System.out.println("Encrypting...\n" + data);
		String encrypted = null;
		try {
			// Encode the string into bytes using utf-8
			byte[] utf8 = data.getBytes("UTF8");
			// Encrypt
			byte[] enc = ecipher.doFinal(utf8);
			// Encode bytes to base64 to get a string
			encrypted = Base64.encodeBase64String(enc);
		} catch (BadPaddingException e) {
			System.out.println("Exception ocurred during encryption" + e);
		} catch (IllegalBlockSizeException e) {
			System.out.println("Exception ocurred during encryption" + e);
		} catch (UnsupportedEncodingException e) {
			System.out.println("Exception ocurred during encryption" + e);
		}
		
		return encrypted;
		
	}
}
