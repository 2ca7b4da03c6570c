/*
 * One-method contract turning one input object into one result object.
 */
package app.transform;

public interface Transformer {
	Object apply(Object input);
}
