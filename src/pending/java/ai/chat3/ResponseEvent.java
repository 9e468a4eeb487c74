/*
 * Singleton whose equality is by type: any ResponseEvent equals any other, its hash is a fixed
 * constant and its text form is "Response".
 */
package ai.chat3;

import app.ui.common.AppUtilsKt;

public final class ResponseEvent extends AppUtilsKt {
	
	public static final ResponseEvent INSTANCE = new ResponseEvent();
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			if (!(other instanceof ResponseEvent)) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		return 1147649335;
	}
	
	@Override
	public final String toString() {
		return "Response";
	}
}
