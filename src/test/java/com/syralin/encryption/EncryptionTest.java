/*
 * Tests the DES key loading and the Encrypter and Decrypter singletons. The string methods
 * exchange Base64 text, which the tests decode with commons-codec to reach or alter the raw
 * ciphertext. The tests cover string and stream round trips, and check that altered, short or
 * truncated input is rejected with IOException without breaking later use of the same decrypter.
 */
package com.syralin.encryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.syralin.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

public class EncryptionTest {
	@Test
	public void keyIsLoadedFromDesKeyFile() throws Exception {
		assertEquals("DES", Key.getSecretKey().getAlgorithm());
		// The encoded key must be exactly the bytes that obtainByteData reads for "des-key".
		assertArrayEquals(FileUtil.obtainByteData("des-key"), Key.getSecretKey().getEncoded());
	}

	@Test
	public void stringRoundTrip() throws Exception {
		// The non-ASCII character checks that the character encoding survives encryption and
		// decryption.
		String text = "<project name=\"d\u00e9mo\"/>";
		String encrypted = Encrypter.getInstance().encrypt(text);

		assertEquals(text, Decrypter.getInstance().decrypt(encrypted));
		// text read back from a file has line breaks, which the decoding skips
		assertEquals(text, Decrypter.getInstance().decrypt(encrypted.replaceAll("(.{4})", "$1\n")));
	}

	@Test
	public void alteredOrTruncatedDataIsAnError() throws Exception {
		Decrypter decrypter = Decrypter.getInstance();
		byte[] enc = Base64.decodeBase64(Encrypter.getInstance().encrypt("some project text"));
		// Flips the lowest bit of the last ciphertext byte, so the final block no longer decrypts
		// to what was encrypted.
		enc[enc.length - 1] ^= 1;

		assertThrows(IOException.class, () -> decrypter.decrypt(Base64.encodeBase64String(enc)));
		// A short Base64 input that the encrypter never produced must also fail.
		assertThrows(IOException.class, () -> decrypter.decrypt("AAAAAA=="));
		// Only the first 12 bytes of the ciphertext are passed, so the stream ends part-way
		// through the data.
		assertThrows(IOException.class, () -> decrypter.decrypt(new ByteArrayInputStream(enc, 0, 12), new ByteArrayOutputStream()));
		// a failed decryption leaves the decrypter usable
		assertEquals("next", decrypter.decrypt(Encrypter.getInstance().encrypt("next")));
	}

	@Test
	public void streamRoundTrip() throws Exception {
		// The 3000 bytes cycle through every byte value because the cast wraps; for example i =
		// 255 gives -1 and i = 256 gives 0.
		byte[] data = new byte[3000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
		Encrypter.getInstance().encrypt(new ByteArrayInputStream(data), encrypted);
		ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
		Decrypter.getInstance().decrypt(new ByteArrayInputStream(encrypted.toByteArray()), decrypted);

		assertArrayEquals(data, decrypted.toByteArray());
	}
}
