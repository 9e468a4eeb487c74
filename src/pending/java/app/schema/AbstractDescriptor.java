/*
 * Abstract Descriptor base that defines nothing, so concrete subclasses must implement every
 * interface method.
 */
package app.schema;

public abstract class AbstractDescriptor implements Descriptor {
}
