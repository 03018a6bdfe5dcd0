/*
 * Decrypts Base64-encoded AES-CBC ciphertext with a key and IV fixed in constants and returns the
 * UTF-8 plaintext. Null or empty input gives an empty string. Any failure in decoding or
 * decryption returns the input unchanged.
 */
package com.prinetro.frames.photo.core.common.utils

import android.os.Build
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object  DecryptionUtils {

    private const val SECRET_KEY = "YOUR_AES_SECRET_KEY_HERE"
    private const val IV = "YOUR_AES_IV_HERE"
    private const val AES = "AES"
    private const val AES_TRANSFORMATION = "AES/CBC/PKCS5Padding"

    fun decryptAES(ciphertext: String?): String =
        if (ciphertext.isNullOrEmpty()) {
            ""
        } else
            try {
                // java.util.Base64 exists from API 26; older devices use android.util.Base64 with
                // the standard alphabet.
                val encryptedData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Base64.getDecoder().decode(ciphertext)
                    } else {
                        android.util.Base64.decode(ciphertext, android.util.Base64.DEFAULT)
                    }
                // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw,
                // which lands in the catch.
                val keyBytes = SECRET_KEY.toByteArray(Charsets.UTF_8)
                val ivBytes = IV.toByteArray(Charsets.UTF_8)
                val keySpec = SecretKeySpec(keyBytes, AES)
                // CBC needs a 16-byte IV; another length also makes init throw.
                val ivSpec = IvParameterSpec(ivBytes)
                val cipher = Cipher.getInstance(AES_TRANSFORMATION)

                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

                // doFinal removes PKCS5 padding and throws on bad padding, as a wrong key usually
                // causes.
                val decryptedData = cipher.doFinal(encryptedData)

                String(decryptedData, Charsets.UTF_8)
            } catch (e: Exception) {
                // Callers cannot tell a failed decryption from input that was passed straight
                // through.
                ciphertext
             }
}
