/*
 * Supplies a value from the drink detail fragment on each call: getDrinkLong for kind 0,
 * getDrinkTimes for every other kind. Nothing is cached.
 */
package animation;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {

	public final int kind;
	public final DrinkDetailFragment owner;

	public ValueSupplier(final DrinkDetailFragment owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		return switch (kind) {
			case 0 -> owner.getDrinkLong();
			default -> owner.getDrinkTimes();
		};
	}
}
