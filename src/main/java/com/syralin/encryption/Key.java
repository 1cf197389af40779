/*
 * Loads the DES key once from the file des-key, resolved against the working directory, and caches
 * it in a static field for Encrypter and Decrypter.
 */
package com.syralin.encryption;

import com.syralin.util.FileUtil;

import java.io.IOException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Key {
	private static final String KEY_FILE = "des-key";

	private static final String ALGORITHEM = "DES";

	private static SecretKey key = null;

	private Key() {
	}

	public static synchronized SecretKey getSecretKey() throws IOException {
		if (key == null) {
			byte[] keyBytes = FileUtil.obtainByteData(KEY_FILE);
		    key = new SecretKeySpec(keyBytes, ALGORITHEM);
		}
		return key;
	}
}
