/*
 * Decrypts Base64 text with AES in CBC mode and PKCS5 padding, using a UTF-8 key and IV taken from
 * the caller. Every error, including a bad key length, bad Base64 or a padding failure, ends in a
 * null return rather than an exception; main runs decrypt on one fixed sample and prints what
 * comes back.
 */
package cn.soldevex.clink.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCipher {

    public static void main(String[] args) {
        System.out.println(decrypt("UkX/JsqhC5xOzt5v6zW4ZNwVB7e+C9RcFqk3Ocp/sGYD3PVOEcc2bqM0DrsbeIOjYzbZjrx03Qy7SPp6qOrw5ZE1IqjcV80WCSjj+1g5bb6lihM09nBgLjFlz5sEgiVwNvSqM9PSbp3gbj2PDY3nsnc66EQMfvDotMuI6ik0SK9dL8X+PuIlMkHOHp3LeTwDQ0z9dQaNr2kkPqx88fY+gHhj0a4JchC6O7FD2eq2/TwCceK3ztY1O1ax0oxGZRlye60V/oenYpGgHp63UyZK9Na7SVDWLdKP+oUG6Q0Nen2ykZFM4Rz2W/Q2dva8PW41AgEnZd/nITrJ0KiHnaFJgd4Y6rP3nHsKwsvw8aet2LxAE8P6Kyi9I8+Bs4GzOlyFC4qDR3O7Tt0PnRXNRtGRm7kAZYxV/0a3kDjF1cpMvR0zwHGoCpaR2oaDK+6lDOkrHQurYl5uLLqj3BMtNNwXOKwq4p5Is8bWLz7PEFCHdy9pZmpAS4v82Ljrp7Osk2etjbATStiB0/00yXp/E6T626Qw/hi6mBk5e9C+nEPmDMU=",
                "YOUR_AES_KEY_16B", "0102030405060708"));
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static String decrypt(String content, String password, String iv) {
        try {
            // Base64 '+' often arrives as a space after form or URL decoding, so spaces are turned
            // back before decoding.
            content = content.replaceAll(" ", "+");
            if (password.length() > 16) {
                password = password.substring(0, 16);
            }
            if (password.length() == 16) {
                // These literals are the two-character texts backslash-n and backslash-r, not real
                // line breaks; they are removed before Base64 decoding.
                String newLine = new String("\\n\\r");
                String returnLine = new String("\\r");
                String line = new String("\\n");
                content = content.replace(newLine, "");
                content = content.replace(returnLine, "");
                content = content.replace(line, "");
                // A 16-character key gives a 128-bit AES key only when every character is one
                // UTF-8 byte; otherwise key setup throws and the outer catch returns null.
                SecretKeySpec secretKey = new SecretKeySpec(password.getBytes("utf-8"), "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                IvParameterSpec ivParameter = new IvParameterSpec(iv.getBytes("utf-8"));
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameter);
                byte[] decrypted = Base64.decode(content, Base64.NO_WRAP);
                try {
                    byte[] original = cipher.doFinal(decrypted);
                    // The plaintext bytes are turned into text with the platform default charset.
                    String originalString = new String(original);
                    return originalString;
                } catch (Exception e) {
                    System.out.println(e.toString());
                    return null;
                }

            } else {
                return null;
            }
        } catch (Exception e) {
            System.out.println(e.toString());
            return null;
        }
    }
}
