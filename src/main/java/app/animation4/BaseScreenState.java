/*
 * Empty abstract base type with no members; subclasses inherit only the type itself.
 */
package app.animation4;

public abstract class BaseScreenState {}
