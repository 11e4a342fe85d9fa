/*
 * Differs from RobolectricTestRunner only in the class-loader configuration, which is built from
 * the default one for each test method.
 */
package org.cocos2dx.incrediblejack;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

// Robolectric, leaving org.apache.http to httpclient 4.5 rather than android-all's old copy.
public class GameRunner extends RobolectricTestRunner {
	public GameRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Classes in a package that is not acquired load from the ordinary test classpath, not
		// through Robolectric's instrumenting loader.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").build();
	}
}
