// Kotlin's Function (the supertype of every function type) under its short name; ip0, tp0 and yp0 are its function types.
package app.core;

public interface fq0 extends kotlin.Function {
}
