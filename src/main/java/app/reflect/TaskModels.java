package app.reflect;

/** The type of a reflective callable's result (kotlin-reflect's KType), as Callable2 names it. */
public interface TaskModels {
    boolean isMarkedNullable();
}
