/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package code.stub;

public class EmptyStub {
}
