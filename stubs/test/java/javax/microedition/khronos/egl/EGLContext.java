/*
 * Stand-in for the device's EGL, on the test classpath only: Robolectric loads javax.* from
 * android-all, whose EGL is native. getEGL() offers one config, so libGDX sees GLES 2, and
 * answers defaults (false, 0, null) otherwise; no GL is ever made.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig")) {
					((EGLConfig[]) args[2])[0] = new EGLConfig() {
					};
					((int[]) args[4])[0] = 1;
					return true;
				}
				Class<?> type = method.getReturnType();
				return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
