// Stand-in for the missing jc.lib: an application's name, version and release date.
package jc.lib.lang.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JcAppInfo {
	String aTitle();
	int bVMjr() default 0;
	int cVMnr() default 0;
	int dVSec() default 0;
	JcEAppReleaseState eVState() default JcEAppReleaseState.BETA;
	int fRelYr() default 0;
	int gRelMth() default 0;
	int hRelDy() default 0;
}
