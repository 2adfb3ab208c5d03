// Stand-in for the application framework (norvora.util), which this repository does not hold.
package norvora.util.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Passwords kept in the settings: AES, base64 text. Encrypt one with
 * java -cp CLASSPATH norvora.util.security.EncryptionUtil PASSWORD
 */
public final class EncryptionUtil {

  private static final byte[] kKey = "norvora.gss.key!".getBytes(StandardCharsets.US_ASCII);

  private EncryptionUtil() {
  }

  public static void main(final String[] args) throws GeneralSecurityException {
    System.out.println(encryptPassword(args[0]));
  }

  public static String encryptPassword(final String plain) throws GeneralSecurityException {
    final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(kKey, "AES"));
    return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
  }

  public static String decryptPassword(final String encrypted) throws GeneralSecurityException {
    final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(kKey, "AES"));
    return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
  }

  public static String decryptDBPassword(final String encrypted) throws GeneralSecurityException {
    return decryptPassword(encrypted);
  }
}
