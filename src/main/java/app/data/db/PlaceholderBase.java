/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.data.db;

public class PlaceholderBase {
}
