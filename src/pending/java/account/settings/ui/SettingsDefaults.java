/*
 * Builds one shared v0.c_2 when the class loads, wrapping a LambdaDispatcher made with 24.
 */
package account.settings.ui;

import app.helpcenter.LambdaDispatcher;

public abstract class SettingsDefaults {
	public static final v0.c_2 DEFAULT_CONTENT;

	static {
		LambdaDispatcher introScreen24 = new LambdaDispatcher(24);
		DEFAULT_CONTENT = new v0.c_2(-40664157, false, introScreen24);
	}
}
