/* Stand-in for libsurwise-jni, the native device authorisation (licence) library, which can't be
 * had. It always refuses: no auth code is given for any device id. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_air_com_eeadd_cl_service_AuthService_getAuthCode(JNIEnv *env, jobject self,
		jobject activity, jstring deviceId) {
	return NULL;
}
