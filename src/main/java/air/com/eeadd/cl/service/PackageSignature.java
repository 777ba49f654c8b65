/*
 * Computes fingerprints of the running app: a SHA-1 of the whole installed package file, the
 * CRC-32 of its classes.dex entry, and an MD5 of its first signing certificate. Each returns a
 * string, or null if any step throws. The shown methods are all static synchronized, so they run
 * one at a time on the class lock.
 */
package air.com.eeadd.cl.service;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PackageSignature {

	public static synchronized String getHash(Activity activity){
		String ret = null;
		
		try{
			String apkPath = activity.getPackageCodePath();
			MessageDigest msgDigest = MessageDigest.getInstance("SHA-1");
			byte[] bytes = new byte[1024];
			int byteCount;
			FileInputStream fis = new FileInputStream(new File(apkPath));
			// The file is read in 1024-byte chunks until read returns -1 at the end of the file.
			while ((byteCount = fis.read(bytes)) > 0)
			{
				msgDigest.update(bytes, 0, byteCount);
			}
			
			// Signum 1 keeps the value positive. toString(16) gives lower-case hex without leading
			// zeros, so a digest whose first byte is 0x0a yields 39 characters, not 40.
			BigInteger bi = new BigInteger(1, msgDigest.digest());
			String sha = bi.toString(16);
			fis.close();
			
			ret = sha;
		}catch(Exception e){}
		
		return ret;
	}
	
	@SuppressWarnings("resource")
	public static synchronized String getCRC(Activity activity)  {
		String ret = null;
		
		try{
			String apkPath = activity.getPackageCodePath();
			ZipFile zipfile = new ZipFile(apkPath);
			// A missing entry leaves ze null, and the exception that follows makes the result
			// null.
			ZipEntry ze = zipfile.getEntry("classes.dex");
			// getCrc returns a long, so the CRC is written as plain decimal digits.
			ret = String.valueOf(ze.getCrc());
			zipfile.close();
		}catch(Exception e){}
		
		return ret;
	}
	
	public static synchronized String getSignature(Activity activity) throws Exception {
		String ret = null;
		
		try{
			PackageManager packageManager = activity.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(),PackageManager.GET_SIGNATURES);
			// Only the first signature is hashed.
			ret = getMessageDigest(packageInfo.signatures[0].toByteArray());
		}catch(Exception e){}
		
		return ret;
	}
	
	synchronized static String getMessageDigest(byte[] data) {
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        String str = null;
        try {
           MessageDigest messageDigest = MessageDigest
                   .getInstance("MD5");
           messageDigest.update(data);
           byte[] digest = messageDigest.digest();
           char[] hexChars = new char[digest.length * 2];
           int j = 0;
           int k = 0;

           while (j < digest.length) {
               int b = digest[j];
               // Here >>> binds tighter than &. Each byte becomes two lower-case hex characters,
               // high nibble first. For example, byte 0xA3 is -93 as an int: (b >>> 4) & 0xF gives
               // 0xA and b & 0xF gives 3, so the output is "a3". The 16-byte MD5 gives 32
               // characters.
               hexChars[k++] = hexDigits[(0xF & b >>> 4)];
               hexChars[k++] = hexDigits[(b & 0xF)];
               ++j;
           }

           str = new String(hexChars);
        } catch (Exception e) {
        }
        return str;
    }
	
	
	
}
