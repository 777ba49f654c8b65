/*
 * Reports whether the package named by the second argument is installed. It returns "ok" if the
 * package manager knows it, "no" if not, and the exception text for other failures, such as fewer
 * than two arguments.
 */
package air.com.eeadd.cl.service;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class IsWxInstall implements FREFunction{

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject control=null;
		String ret ="ok";
		try{
		       Activity activity =pContext.getActivity();
		       String pkgName =pParams[1].getAsString();
			   PackageInfo packageInfo = null;
		       PackageManager packageManager = activity.getPackageManager();
		       try {
		    	   // Flags 0 asks only for basic package info. A missing package throws
		    	   // NameNotFoundException, which the inner catch turns into "no".
		    	   packageInfo = packageManager.getPackageInfo(pkgName, 0);
		       } catch (PackageManager.NameNotFoundException e) {
		    	   packageInfo = null;
		       }
		       if(packageInfo == null) ret="no";
		}catch(Exception e){
			ret = e.toString();
		}
		try {
			control = FREObject.newObject(ret);
		} catch (Exception e){
			e.printStackTrace();
		}
		return control;
	}

	
}
