/*
 * Holds functional interfaces for lambdas of three, four and five arguments that return a result.
 */
package mx.org.solbevik.geo.fp;

/**
 * Functions of three, four and five arguments.
 */
public final class Functions {

	private Functions() {
	}

	@FunctionalInterface
	public interface TriFunction<A, B, C, R> {
		R apply(A a, B b, C c);
	}

	@FunctionalInterface
	public interface TetraFunction<A, B, C, D, R> {
		R apply(A a, B b, C c, D d);
	}

	@FunctionalInterface
	public interface PentaFunction<A, B, C, D, E, R> {
		R apply(A a, B b, C c, D d, E e);
	}
}
