/*
 * Holds one shared Codec, built with argument 0 when the class loads.
 */
package logging;

public abstract class LoggerHolder {
    public static final Codec defaultInstance = new Codec(0);
}
